/*
 * Describes one order through string fields for id, state, type, car, brand, model, odometer,
 * content and add time, plus three nested beans for tech, quotation and message data. An int
 * viewHolderType sits beside the data and defaults to 0. Every field is a plain mutable property
 * with no checks.
 */
package com.it.car.bean;

import com.it.car.qa.bean.QuotationBean;

public class OrderItemBean {

    private String orderId;
    /**
     * State is free text; no enum or constant here limits its values, so tests against it are
     * string comparisons.
     */
    private String state;
    private String orderType;
    /**
     * The car name, logo and type sit beside the brand id, name and logo as separate fields;
     * setting one group leaves the other untouched.
     */
    private String carName;
    private String carLogo;
    private String carType;
    private String brandId;
    private String brandName;
    private String brandLogo;
    private String model;
    /**
     * Odometer and addTime are strings, so numeric or date use needs parsing first.
     */
    private String odometer;
    private String content;
    private String addTime;
    /**
     * Each of the three nested beans is null until set, so readers must check before using their
     * members.
     */
    private RadarItemTechBean techInfo;
    private QuotationBean quotInfo;
    private UGCBean msg;
    /**
     * Unlike the other fields this is an int, so an unset value reads as 0 rather than null.
     */
    private int viewHolderType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarLogo() {
        return carLogo;
    }

    public void setCarLogo(String carLogo) {
        this.carLogo = carLogo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public RadarItemTechBean getTechInfo() {
        return techInfo;
    }

    public void setTechInfo(RadarItemTechBean techInfo) {
        this.techInfo = techInfo;
    }

    public QuotationBean getQuotInfo() {
        return quotInfo;
    }

    public void setQuotInfo(QuotationBean quotInfo) {
        this.quotInfo = quotInfo;
    }

    public UGCBean getMsg() {
        return msg;
    }

    public void setMsg(UGCBean msg) {
        this.msg = msg;
    }

    public int getViewHolderType() {
        return viewHolderType;
    }

    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }
}
