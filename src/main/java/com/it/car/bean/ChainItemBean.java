/*
 * Describes one company entry with string id, name, type, logo and grade, plus its main brands
 * kept twice: as one string and as a list of CarBean objects. Every field is a plain mutable
 * property with no checks, and the class is Serializable for Java object serialization.
 */
package com.it.car.bean;

import java.io.Serializable;
import java.util.List;

public class ChainItemBean implements Serializable {

    private String comId;
    private String comName;
    private String comType;
    private String logo;
    /**
     * Kept as a single string beside mainBrandList; nothing here keeps the two in step, so setting
     * one leaves the other unchanged.
     */
    private String mainBrands;
    private String grade;
    /**
     * The CarBean elements in this list are themselves Serializable.
     */
    private List<CarBean> mainBrandList;

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMainBrands() {
        return mainBrands;
    }

    public void setMainBrands(String mainBrands) {
        this.mainBrands = mainBrands;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<CarBean> getMainBrandList() {
        return mainBrandList;
    }

    public void setMainBrandList(List<CarBean> mainBrandList) {
        this.mainBrandList = mainBrandList;
    }
}
