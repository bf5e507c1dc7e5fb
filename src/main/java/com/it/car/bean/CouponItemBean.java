/*
 * Describes one coupon through string fields for identity, value, validity dates and city, plus an
 * int item_type and a nested ActItemBean. Price and dates stay raw strings, so any arithmetic or
 * date comparison needs parsing by the caller.
 */
package com.it.car.bean;

public class CouponItemBean {

    /**
     * Stays 0 until set; it is the only primitive field, so it never reads as null.
     */
    private int item_type;
    private String couponId;
    private String type;
    private String name;
    /**
     * Stored as text, not a number, so parsing is left to whoever reads it.
     */
    private String price;
    private String consume;
    private String intro;
    private String startDay;
    private String expiryDate;
    private String cityId;
    private String cityName;
    /**
     * Null unless set, so callers must check it before reading its members.
     */
    private ActItemBean sellActivityInfo;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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

    public ActItemBean getSellActivityInfo() {
        return sellActivityInfo;
    }

    public void setSellActivityInfo(ActItemBean sellActivityInfo) {
        this.sellActivityInfo = sellActivityInfo;
    }

    /**
     * These accessors sit after the others but read and write the field declared second.
     */
    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
