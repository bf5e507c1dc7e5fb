/*
 * A question entry of the scroll-message item type. It holds an int item type plus the question's
 * id, title, text, attached image, car id, brand and model, anonymity, reward, asker id and time.
 * Apart from item_type, every field is a String with a plain getter and setter.
 */
package com.it.car.bean;

public class AskSuccessItemBean extends ScrollMessageItemBean {

    /**
     * This is the only numeric field; it is 0 until set, while the string fields start as null.
     */
    private int item_type;
    private String questionId;
    private String title;
    private String content;
    private String affixImg;
    private String carId;
    private String carBrand;
    private String carModel;
    /**
     * The anonymity flag and the reward are kept as text, so callers must compare or parse them
     * themselves.
     */
    private String anonymity;
    private String reward;
    private String userId;
    private String atTime;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAffixImg() {
        return affixImg;
    }

    public void setAffixImg(String affixImg) {
        this.affixImg = affixImg;
    }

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

    public String getAnonymity() {
        return anonymity;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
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
}
