/*
 * Describes one shop through fourteen string fields covering identity, rating, address, business
 * details, coordinates and telephone. Every value, numeric or flag-like, is stored as text, so
 * callers parse before computing.
 */
package com.it.car.bean;

public class ShopItemBean {

    private String comId;
    private String shortName;
    private String defaultImg;
    /**
     * Distance is text, so sorting shops by it needs parsing first: as strings, "10" sorts before
     * "9".
     */
    private String distance;
    private String grade;
    /**
     * Kept apart from grade; neither is derived from the other here.
     */
    private String gradeCount;
    private String address;
    private String mainBusiness;
    private String comType;
    private String qualification;
    /**
     * Held as a string, not a boolean, so checks on it compare text.
     */
    private String isAuth;
    /**
     * The field and its accessors are spelled longititude; code reading this property must use
     * that spelling.
     */
    private String longititude;
    /**
     * Latitude is a string too, so it needs parsing before any map or distance math.
     */
    private String latitude;
    private String telephone;

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeCount() {
        return gradeCount;
    }

    public void setGradeCount(String gradeCount) {
        this.gradeCount = gradeCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getLongititude() {
        return longititude;
    }

    public void setLongititude(String longititude) {
        this.longititude = longititude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
