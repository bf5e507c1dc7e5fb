/*
 * Root of the question item beans: the hot-question, my-question and my-answer item classes extend
 * it. Its three string fields are plain properties with no checks or defaults.
 */
package com.it.car.qa.bean;

/** 问题：问题Id、标题、提问人 */
public class BaseQuestionBean {

    private String questionId;
    private String title;
    private String userId;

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
}
