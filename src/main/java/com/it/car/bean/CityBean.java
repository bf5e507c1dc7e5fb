/*
 * Carries two kinds of data: a first letter with a list of CityItemBean entries, set by the
 * two-argument constructor, and a single city id and name, set only through setters.
 */
package com.it.car.bean;

import java.util.List;

public class CityBean {

    private String firstLetter;
    private List<CityItemBean> itemList;
    private String cityId;
    private String cityName;

    /**
     * Leaves all four fields null.
     */
    public CityBean() {
    }

    /**
     * Leaves cityId and cityName null; the list is stored by reference.
     */
    public CityBean(String firstLetter, List<CityItemBean> itemList) {
        this.firstLetter = firstLetter;
        this.itemList = itemList;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public List<CityItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<CityItemBean> itemList) {
        this.itemList = itemList;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
