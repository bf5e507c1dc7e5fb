/*
 * Holds one question as listed and as shown in detail: title, body, image field, car data, reward,
 * tags, counts, state, and the accept and elite markers, plus the author's info, a preview answer
 * and a list of RepInfoBean, with nearly every scalar kept as a string. QuestionListAdapter reads
 * the title, answer count, time, tag, preview answer, questionId and userId to build each row and
 * its detail link. Because it is Serializable, writing an instance out also writes answerIntro,
 * userInfo and every repInfo element, so those types must be serializable too.
 */
package com.it.car.qa.bean;

import com.it.car.bean.AnswerInfoBean;
import com.it.car.bean.RepInfoBean;

import java.io.Serializable;
import java.util.List;

public class QuestionInfoBean implements Serializable {

    private String title;

    private String content;

    private String affixImg;

    private String carId;
    private String carBrand;
    //车型
    private String carModel;
    //匿名
    private String anonymity;
    //悬赏
    private String reward;
    /**
     * Together with userId, put into the Intent extras when a list row is tapped.
     */
    private String questionId;
    private String userId;
    /**
     * Passed through Utils.stripPort before it is shown in the list row.
     */
    private String atTime;
    //话题标签
    private String tag;
    //浏览次数
    private String view;
    private String titleImg;
    private String acceptAnswerId;
    private String acceptTime;
    //状态
    private String state;
    private String elite;
    private String eliteTime;

    //回答数
    private String answerCount;

    /**
     * Preview answer for the list row; when it is null the row hides its answer area, and when its
     * content holds the segment marker the row shows only the second segment.
     */
    private AnswerInfoBean answerIntro;

    private QAUserInfoBean userInfo;
    private List<RepInfoBean> repInfo;

    public List<RepInfoBean> getRepInfo() {
        return repInfo;
    }

    public void setRepInfo(List<RepInfoBean> repInfo) {
        this.repInfo = repInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAffixImg(String affixImg) {
        this.affixImg = affixImg;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAffixImg() {
        return affixImg;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getAnonymity() {
        return anonymity;
    }

    public String getReward() {
        return reward;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAtTime() {
        return atTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public void setAcceptAnswerId(String acceptAnswerId) {
        this.acceptAnswerId = acceptAnswerId;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Comma-separated; the list row splits it on commas into one tag chip each, and a blank value
     * hides the tag row.
     */
    public String getTag() {
        return tag;
    }

    public String getView() {
        return view;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getAcceptAnswerId() {
        return acceptAnswerId;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getState() {
        return state;
    }

    /**
     * Handed straight to the row's text view without any formatting.
     */
    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public AnswerInfoBean getAnswerIntro() {
        return answerIntro;
    }

    public void setAnswerIntro(AnswerInfoBean answerIntro) {
        this.answerIntro = answerIntro;
    }

    public void setElite(String elite) {
        this.elite = elite;
    }

    public void setEliteTime(String eliteTime) {
        this.eliteTime = eliteTime;
    }

    public String getElite() {
        return elite;
    }

    public String getEliteTime() {
        return eliteTime;
    }

    public QAUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(QAUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

}
