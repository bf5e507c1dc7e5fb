/*
 * Extends BaseUserBean with a comId, comLogo and shortName plus two grade strings, and is
 * Serializable.
 */
package com.it.car.bean;

import java.io.Serializable;

public class TechInfoItemBean extends BaseUserBean implements Serializable {

    private String comId;
    private String comLogo;
    private String shortName;
    private String grade;
    /**
     * Separate from grade; nothing here computes one from the other or checks that either is a
     * number.
     */
    private String badGrade;

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComLogo() {
        return comLogo;
    }

    public void setComLogo(String comLogo) {
        this.comLogo = comLogo;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getBadGrade() {
        return badGrade;
    }

    public void setBadGrade(String badGrade) {
        this.badGrade = badGrade;
    }
}
