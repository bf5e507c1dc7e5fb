/*
 * Extends BaseUserBean with a chatId, a grade string and an EnterpriseItemBean named comInfo, and
 * is Serializable.
 */
package com.it.car.bean;

import java.io.Serializable;

public class RadarItemTechBean extends BaseUserBean implements Serializable {

    private String chatId;
    private String grade;
    /**
     * Serializing this bean also writes comInfo, so that object's class must be serializable too
     * or serialization fails.
     */
    private EnterpriseItemBean comInfo;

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
