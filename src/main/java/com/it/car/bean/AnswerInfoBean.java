/*
 * Holds one AnswerInfoBean with string fields, a nested AnswerUserInfoBean in userInfo, a VoteBean
 * in myVote and a list of RepInfoBean, with no logic beyond getters and setters. The nested
 * objects and the list are stored and returned as the same references, so changes made through a
 * getter's result show up in this object.
 */
package com.it.car.bean;

import java.util.List;

public class AnswerInfoBean {

    /**
     * Every string field here starts as null and stays so until its setter runs; values such as
     * agree, differ and atTime are text, not numbers.
     */
    private String answerId;
    private String questionId;
    private String content;
    private String affixImg;
    private String userId;
    private String agree;
    private String differ;
    private String atTime;
    private String isAccept;
    private String acceptTime;
    private String elite;
    private String eliteTime;
    /**
     * userInfo, myVote and repInfo may each be null when never set, so callers reaching into them
     * must check first.
     */
    private AnswerUserInfoBean userInfo;
    private VoteBean myVote;

    private String repCount;
    /**
     * userType is an int and defaults to 0, unlike the String userType in AnswerUserInfoBean, so
     * the two cannot be compared directly.
     */
    private int userType;

    /**
     * The repInfo field these accessors use is declared just below them; field order in the class
     * has no effect on behavior.
     */
    public List<RepInfoBean> getRepInfo() {
        return repInfo;
    }

    public void setRepInfo(List<RepInfoBean> repInfo) {
        this.repInfo = repInfo;
    }

    private List<RepInfoBean> repInfo;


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

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setElite(String elite) {
        this.elite = elite;
    }

    public void setEliteTime(String eliteTime) {
        this.eliteTime = eliteTime;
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

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getElite() {
        return elite;
    }

    public String getEliteTime() {
        return eliteTime;
    }

    public AnswerUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AnswerUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public VoteBean getMyVote() {
        return myVote;
    }

    public void setMyVote(VoteBean myVote) {
        this.myVote = myVote;
    }

    public void setRepCount(String repCount) {
        this.repCount = repCount;
    }

    public String getRepCount() {
        return repCount;
    }


    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

}
