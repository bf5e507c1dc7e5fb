/*
 * Holder for a Q&A user's type, name, nickname and head image. It is Serializable, so a whole
 * instance can be put into an Intent extra or a Bundle.
 */
package com.it.car.qa.bean;

import java.io.Serializable;

public class QAUserInfoBean implements Serializable {

    private String userType;
    private String name;
    private String nickName;
    /**
     * Raw path as received; AppUtils.toImageUri shows how relative paths, absolute paths and full
     * URLs are told apart when loading.
     */
    private String headImg;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
