/*
 * Plain data holder pairing a city's identifier with its name, both strings read and written
 * through plain getters and setters.
 */
package com.it.car.bean;

public class UsableCityItemBean {

    private String cityId;
    private String city;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
