package com.it.car.qa.bean;

public class QAItemBean {

    private String questionId;
    private String title;
    private String userId;
    private String atTime;
    private String answerCount;
    private QAItemAnswerBean answerIntro;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAtTime() {
        return atTime;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public QAItemAnswerBean getAnswerIntro() {
        return answerIntro;
    }

    public void setAnswerIntro(QAItemAnswerBean answerIntro) {
        this.answerIntro = answerIntro;
    }
}
