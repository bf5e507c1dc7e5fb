/*
 * Holds an AnswerUserInfoBean's profile strings and turns them into a display name. getNickName
 * and getName each fall back to a masked form of phone when their own value is blank, and
 * getNameByUserType picks between those two by userType. A failure while masking or choosing is
 * printed and yields an empty string.
 */
package com.it.car.bean;

import com.it.car.utils.StringUtils;

public class AnswerUserInfoBean {
    private String userId;
    private String phone;
    private String unionId;
    private String openId;
    private String nickName;
    private String name;
    private String headImg;
    private String chatId;
    private String userState;
    private String cityId;
    /**
     * faqExp is an int and reads 0 until set.
     */
    private int faqExp;
    private String userType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setFaqExp(int faqExp) {
        this.faqExp = faqExp;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Blank nickName with a phone gives the first three and last four characters around four
     * asterisks: "12345678901" becomes "123****8901". From four to six characters the parts
     * overlap, e.g. "12345" gives "123****2345"; a phone shorter than four makes a substring call
     * throw, the exception is printed and "" is returned, as it is for a blank phone.
     */
    public String getNickName() {
        if (StringUtils.isBlank(nickName)) {
            String phoneStr = "";
            if (!StringUtils.isBlank(phone)) {
                try {
                    phoneStr = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return phoneStr;
        } else {
            return nickName;
        }
    }

    /**
     * Uses the same phone-masking fallback as getNickName, but keyed on a blank name instead of
     * nickName.
     */
    public String getName() {
        if (StringUtils.isBlank(name)) {
            String phoneStr = "";
            if (!StringUtils.isBlank(phone)) {
                try {
                    phoneStr = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return phoneStr;
        } else {
            return name;
        }
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getChatId() {
        return chatId;
    }

    public String getUserState() {
        return userState;
    }

    public String getCityId() {
        return cityId;
    }

    public int getFaqExp() {
        return faqExp;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns getNickName() when userType equals "1" and getName() otherwise; a null userType
     * raises NullPointerException inside the try, which is printed and leaves the result as "".
     */
    public String getNameByUserType() {
        String value = "";
        try {
            value = (getUserType().equals("1") ? getNickName() : getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }
}
