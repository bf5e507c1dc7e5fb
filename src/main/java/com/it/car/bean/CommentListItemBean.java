/*
 * Holds one CommentListItemBean: the identifier strings orderId, quotId, techId, comId and userId,
 * a grade with its text and images, rep and explain texts each with a time, and a nested
 * UserInfoItemBean. Only getters and setters are present, so no field is validated or derived from
 * another.
 */
package com.it.car.bean;

public class CommentListItemBean {

    /**
     * The five id fields are independent strings; nothing here checks them against each other or
     * against userInfo.
     */
    private String orderId;
    private String quotId;
    private String techId;
    private String comId;
    private String userId;
    /**
     * grade is text, not a number, so any average or star count must parse it first; a null or
     * non-numeric grade is passed through unchanged.
     */
    private String grade;
    private String gradeText;
    /**
     * gradeImgs and repGradeImgs are each a single String, so any split into several images is up
     * to the caller.
     */
    private String gradeImgs;
    /**
     * Every time field is a String; ordering by it compares text, which matches time order only if
     * all values share one fixed format.
     */
    private String atTime;
    private String repGradeText;
    private String repGradeImgs;
    private String repTime;
    private String explainText;
    private String explainTime;
    /**
     * userInfo is null until set, and the getter returns the stored reference itself.
     */
    private UserInfoItemBean userInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQuotId() {
        return quotId;
    }

    public void setQuotId(String quotId) {
        this.quotId = quotId;
    }

    public String getTechId() {
        return techId;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeText() {
        return gradeText;
    }

    public void setGradeText(String gradeText) {
        this.gradeText = gradeText;
    }

    public String getGradeImgs() {
        return gradeImgs;
    }

    public void setGradeImgs(String gradeImgs) {
        this.gradeImgs = gradeImgs;
    }

    public String getAtTime() {
        return atTime;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public String getRepGradeText() {
        return repGradeText;
    }

    public void setRepGradeText(String repGradeText) {
        this.repGradeText = repGradeText;
    }

    public String getRepGradeImgs() {
        return repGradeImgs;
    }

    public void setRepGradeImgs(String repGradeImgs) {
        this.repGradeImgs = repGradeImgs;
    }

    public String getRepTime() {
        return repTime;
    }

    public void setRepTime(String repTime) {
        this.repTime = repTime;
    }

    public String getExplainText() {
        return explainText;
    }

    public void setExplainText(String explainText) {
        this.explainText = explainText;
    }

    public String getExplainTime() {
        return explainTime;
    }

    public void setExplainTime(String explainTime) {
        this.explainTime = explainTime;
    }

    public UserInfoItemBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItemBean userInfo) {
        this.userInfo = userInfo;
    }
}
