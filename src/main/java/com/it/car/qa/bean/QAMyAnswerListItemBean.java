/*
 * Answer list item: the base question fields plus an answer summary of type
 * QAMyQuestionAnswerInfoBean, which is null until set.
 */
package com.it.car.qa.bean;

public class QAMyAnswerListItemBean extends BaseQuestionBean {

    private QAMyQuestionAnswerInfoBean answerIntro;

    public QAMyQuestionAnswerInfoBean getAnswerIntro() {
        return answerIntro;
    }

    public void setAnswerIntro(QAMyQuestionAnswerInfoBean answerIntro) {
        this.answerIntro = answerIntro;
    }
}
