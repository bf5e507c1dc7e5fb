/*
 * Serializable, so a user can be passed in intents and bundles. Every field is a String with a
 * plain getter and setter, and each is null until set.
 */
package com.it.car.bean;

import java.io.Serializable;

/** 用户（车主或技师）：Id、姓名、头像、电话 */
public class BaseUserBean implements Serializable {

    private String userId;
    private String name;
    private String headImg;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
