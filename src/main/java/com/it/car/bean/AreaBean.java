/*
 * Holds one area's id, name, city code and full name as strings, each null until set.
 */
package com.it.car.bean;

public class AreaBean {

    private String areaId;
    private String areaName;
    /**
     * The city code is text, so codes are compared as strings and any leading zeros are kept.
     */
    private String cityCode;
    private String fullName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
