package com.it.car.qa.bean;

public class QAMyAnswerListItemBean {

    private String questionId;
    private String title;
    private String userId;
    private QAMyQuestionAnswerInfoBean answerIntro;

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

    public QAMyQuestionAnswerInfoBean getAnswerIntro() {
        return answerIntro;
    }

    public void setAnswerIntro(QAMyQuestionAnswerInfoBean answerIntro) {
        this.answerIntro = answerIntro;
    }
}
