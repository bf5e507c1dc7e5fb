/*
 * Plain holder of five string statistics for a Q&A user, with getters and setters and no parsing.
 * Counts stay strings, so callers must convert them before doing arithmetic.
 */
package com.it.car.qa.bean;

public class QAFaqUserInfoItemBean {

    private String faqExp;
    private String questCount;
    private String answerCount;
    /**
     * The field is spelled aceptCount and its accessors follow that spelling, so any name-based
     * mapping must use it as written.
     */
    private String aceptCount;
    private String score;

    public String getFaqExp() {
        return faqExp;
    }

    public void setFaqExp(String faqExp) {
        this.faqExp = faqExp;
    }

    public String getQuestCount() {
        return questCount;
    }

    public void setQuestCount(String questCount) {
        this.questCount = questCount;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getAceptCount() {
        return aceptCount;
    }

    public void setAceptCount(String aceptCount) {
        this.aceptCount = aceptCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
