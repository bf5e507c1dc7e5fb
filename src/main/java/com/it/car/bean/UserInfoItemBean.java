/*
 * Holds user profile fields on top of those in BaseUserBean: two nickname strings, a chat id, a
 * city id, a score and the default car as a nested DefaultCarInfoBean. Every accessor is a plain
 * get or set with no checks, so nulls pass through unchanged.
 */
package com.it.car.bean;

public class UserInfoItemBean extends BaseUserBean {

    private String nickName;
    private String nickNameTrue;
    private String chatId;
    private String cityId;
    /**
     * Score is kept as a String rather than a number, so callers must parse it before doing
     * arithmetic.
     */
    private String score;
    private DefaultCarInfoBean defaultCarInfo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickNameTrue() {
        return nickNameTrue;
    }

    public void setNickNameTrue(String nickNameTrue) {
        this.nickNameTrue = nickNameTrue;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public DefaultCarInfoBean getDefaultCarInfo() {
        return defaultCarInfo;
    }

    public void setDefaultCarInfo(DefaultCarInfoBean defaultCarInfo) {
        this.defaultCarInfo = defaultCarInfo;
    }
}
