/*
 * Holds one city's id, name and first letter as strings, all supplied together through the only
 * constructor and changeable later through setters.
 */
package com.it.car.bean;

public class CityItemBean {

    private String cityId;
    private String cityName;
    private String firstLetter;

    /**
     * There is no no-argument constructor, so every instance starts with exactly the three values
     * the caller passed, nulls included.
     */
    public CityItemBean(String cityId, String cityName, String firstLetter) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.firstLetter = firstLetter;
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

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
