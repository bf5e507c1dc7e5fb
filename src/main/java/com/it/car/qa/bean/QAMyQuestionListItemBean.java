/*
 * Question item that adds an answer count, kept as a string, to the base question fields.
 */
package com.it.car.qa.bean;

public class QAMyQuestionListItemBean extends BaseQuestionBean {

    private String answerCount;

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }
}
