/*
 * Holds one answer in a question's detail: the ids of the answer, the question and the person
 * answering, the text, attachments, vote counts, and the accept and elite flags with their times.
 * Every value, counts and flags included, is kept as a string, so callers compare or parse them
 * themselves, and a field missing from the data stays null.
 */
package com.it.car.qa.bean;

/**
 * 问题详情里面回答信息
 */
public class QAItemAnswerBean {

    private String answerId;
    private String questionId;
    private String content;
    private String affixImg;
    private String userId; //回答人的ID,
    private String userType; //回答人的类别
    private String agree; //赞成数目
    private String differ; //反对数目
    private String atTime; //回答时间
    /**
     * isAccept and elite hold flags as strings, so any test against them is a string comparison
     * rather than a boolean check.
     */
    private String isAccept; //是否接受
    private String elite; //是否精华
    private String acceptTime;//被采纳时间
    private String eliteTime;//被收录为精华贴时间
    /**
     * Marker that separates segments inside an answer's content text; this class never uses it
     * itself, so code splitting content must pass exactly this string.
     */
    public static final String split="&lt;@\u2588@&gt;";

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAffixImg(String affixImg) {
        this.affixImg = affixImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public void setDiffer(String differ) {
        this.differ = differ;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public void setElite(String elite) {
        this.elite = elite;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public String getAffixImg() {
        return affixImg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getAgree() {
        return agree;
    }

    public String getDiffer() {
        return differ;
    }

    public String getAtTime() {
        return atTime;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public String getElite() {
        return elite;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getEliteTime() {
        return eliteTime;
    }

    public void setEliteTime(String eliteTime) {
        this.eliteTime = eliteTime;
    }
}
