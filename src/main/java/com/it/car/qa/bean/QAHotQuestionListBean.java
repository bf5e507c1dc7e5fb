/*
 * Hot-question list entry: the base question fields plus car, tag, view, image, acceptance,
 * reward, time and state values. Every field is a String with a plain getter and setter, so
 * numbers, flags and times arrive unparsed and callers convert them. QAListBean extends it to add
 * a row type and hot keywords.
 */
package com.it.car.qa.bean;

public class QAHotQuestionListBean extends BaseQuestionBean {

    private String carId;
    private String carBrand;
    private String carModel;
    private String tag;
    /**
     * Kept as a string; this class holds no mapping of its values to a yes or no.
     */
    private String anonymity;
    /**
     * getView here is a plain string getter, unrelated to Android views.
     */
    private String view;
    private String titleImg;
    /**
     * Stored as given; nothing here checks it against any answer.
     */
    private String acceptAnswerId;
    private String acceptTime;
    private String reward;
    /**
     * QAItemBean declares its own atTime, but it sits on a separate chain from BaseQuestionBean,
     * so the two never clash.
     */
    private String atTime;
    private String state;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAnonymity() {
        return anonymity;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getAcceptAnswerId() {
        return acceptAnswerId;
    }

    public void setAcceptAnswerId(String acceptAnswerId) {
        this.acceptAnswerId = acceptAnswerId;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getAtTime() {
        return atTime;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
