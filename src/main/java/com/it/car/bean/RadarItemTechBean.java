package com.it.car.bean;

import java.io.Serializable;

public class RadarItemTechBean implements Serializable {

    private String userId;
    private String name;
    private String headImg;
    private String phone;
    private String chatId;
    private String grade;
    private EnterpriseItemBean comInfo;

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

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public EnterpriseItemBean getComInfo() {
        return comInfo;
    }

    public void setComInfo(EnterpriseItemBean comInfo) {
        this.comInfo = comInfo;
    }
}
