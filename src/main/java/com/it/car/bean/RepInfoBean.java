/*
 * Holds one rep record: ids for the rep, question and answer, a repType, text content, an affixImg
 * String, an atTime String, and the userId and userType it carries. It neither extends BaseBean
 * nor implements Serializable, and all nine fields are Strings with one setter and one getter
 * each.
 */
package com.it.car.bean;

public class RepInfoBean {

    private String repId;
    private String repType;
    private String questionId;
    private String answerId;
    private String content;
    private String affixImg;
    private String atTime;
    private String userId;
    private String userType;

    /**
     * Setters come before getters here; each just stores its argument, so no validation or
     * trimming happens on the way in.
     */
    public void setRepId(String repId) {
        this.repId = repId;
    }

    public void setRepType(String repType) {
        this.repType = repType;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAffixImg(String affixImg) {
        this.affixImg = affixImg;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getRepId() {
        return repId;
    }

    public String getRepType() {
        return repType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getContent() {
        return content;
    }

    public String getAffixImg() {
        return affixImg;
    }

    public String getAtTime() {
        return atTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}
