/*
 * Question item that adds a time string and an answer summary to the my-question item, which
 * already brings the answer count and base question fields.
 */
package com.it.car.qa.bean;

public class QAItemBean extends QAMyQuestionListItemBean {

    private String atTime;
    private QAItemAnswerBean answerIntro;

    public String getAtTime() {
        return atTime;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public QAItemAnswerBean getAnswerIntro() {
        return answerIntro;
    }

    public void setAnswerIntro(QAItemAnswerBean answerIntro) {
        this.answerIntro = answerIntro;
    }
}
