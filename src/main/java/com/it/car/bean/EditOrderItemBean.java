/*
 * Plain mutable holder for one order's data. It covers the car's identity and description, the
 * order text and type, location and address, several timestamps and a state, and push, imprest and
 * refund values. It also nests beans for the quote, the user, the plan items, the trend entry, the
 * sell activity, the sell suit and the suit plan list. Each field is reached only through its
 * getter and setter pair, and no accessor validates, converts or defaults anything. All scalar
 * values are kept as text, so numbers, flags and times stay strings and any parsing happens in
 * callers. Every field is null until its setter runs.
 */
package com.it.car.bean;

import com.it.car.qa.bean.QuotInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an empty instance. Setters
 * then fill it one field at a time, in any order.
 */
public class EditOrderItemBean {

    private String carId;
    private String userId;
    private String carType;
    private String brandId;
    private String brandName;
    private String model;
    private String plate;
    /**
     * EN and VIN keep their upper-case names, and the accessors follow them as getEN/setEN and
     * getVIN/setVIN, so renaming a field changes those method names too.
     */
    private String EN;
    private String VIN;
    private String colour;
    private String showImgs;
    private String cityId;
    private String orderType;
    /**
     * Odometer is text, not a number, so a caller doing arithmetic with it must parse it and
     * handle values that fail to parse.
     */
    private String odometer;
    private String content;
    /**
     * Longitude and dimension are stored as raw strings with no format or range check; their
     * meaning is left to the code that reads them.
     */
    private String longitude;
    private String dimension;
    private String address;
    private String showVoice;
    private String appTime;
    private String addTime;
    private String state;
    private String orderId;
    private String pushCount;
    /**
     * Nested quote object from the qa bean package; it stays null when no quote has been set, so
     * readers must check it before dereferencing.
     */
    private QuotInfoBean quotInfo;
    private String ctTime;// 取消时间
    private UserInfoItemBean userInfo;// 用户基本信息
    /**
     * Declared as ArrayList rather than List, so setPlanItemList only accepts an ArrayList, and
     * getPlanItemList hands back that same instance.
     */
    private ArrayList<ProjectItemBean> planItemList;
    private String brandLogo;
    private String pushComId;
    private String trendId;
    private ScrollMessageItemBean trendInfo;
    private String imprestPayId;
    private String imprest;
    /**
     * needImprest is a string rather than a boolean, so any decision based on it is a text
     * comparison made by the caller.
     */
    private String needImprest;
    private String refundVal;
    private ActListInfoItemBean sellActivityInfo;
    private ActSuitBean sellSuitInfo;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getEN() {
        return EN;
    }

    public void setEN(String ENString) {
        this.EN = ENString;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VINString) {
        this.VIN = VINString;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getShowImgs() {
        return showImgs;
    }

    public void setShowImgs(String showImgs) {
        this.showImgs = showImgs;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShowVoice() {
        return showVoice;
    }

    public void setShowVoice(String showVoice) {
        this.showVoice = showVoice;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPushCount() {
        return pushCount;
    }

    /**
     * The parameter is called pushedCount, but it is stored in pushCount, which getPushCount
     * returns.
     */
    public void setPushCount(String pushedCount) {
        this.pushCount = pushedCount;
    }

    public QuotInfoBean getQuotInfo() {
        return quotInfo;
    }

    public void setQuotInfo(QuotInfoBean quotInfoBean) {
        this.quotInfo = quotInfoBean;
    }

    public String getCtTime() {
        return ctTime;
    }

    public void setCtTime(String ctTime) {
        this.ctTime = ctTime;
    }

    public UserInfoItemBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItemBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns the stored list itself with no copy, so adding or removing items through the result
     * changes this bean's list.
     */
    public ArrayList<ProjectItemBean> getPlanItemList() {
        return planItemList;
    }

    public void setPlanItemList(ArrayList<ProjectItemBean> planItemList) {
        this.planItemList = planItemList;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getPushComId() {
        return pushComId;
    }

    public void setPushComId(String pushComId) {
        this.pushComId = pushComId;
    }

    public String getTrendId() {
        return trendId;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public ScrollMessageItemBean getTrendInfo() {
        return trendInfo;
    }

    public void setTrendInfo(ScrollMessageItemBean trendInfo) {
        this.trendInfo = trendInfo;
    }

    public String getImprestPayId() {
        return imprestPayId;
    }

    public void setImprestPayId(String imprestPayId) {
        this.imprestPayId = imprestPayId;
    }

    public String getImprest() {
        return imprest;
    }

    public void setImprest(String imprest) {
        this.imprest = imprest;
    }

    public String getNeedImprest() {
        return needImprest;
    }

    public void setNeedImprest(String needImprest) {
        this.needImprest = needImprest;
    }

    public String getRefundVal() {
        return refundVal;
    }

    public void setRefundVal(String refundVal) {
        this.refundVal = refundVal;
    }

    public ActListInfoItemBean getSellActivityInfo() {
        return sellActivityInfo;
    }

    public void setSellActivityInfo(ActListInfoItemBean sellActivityInfo) {
        this.sellActivityInfo = sellActivityInfo;
    }

    public ActSuitBean getSellSuitInfo() {
        return sellSuitInfo;
    }

    public void setSellSuitInfo(ActSuitBean sellSuitInfo) {
        this.sellSuitInfo = sellSuitInfo;
    }

    /**
     * These accessors come before the sellSuitTlpList declaration further down; Java resolves
     * fields anywhere in the class body, so this order has no effect.
     */
    public List<ActSuitPlanBean> getSellSuitTlpList() {
        return sellSuitTlpList;
    }

    public void setSellSuitTlpList(List<ActSuitPlanBean> sellSuitTlpList) {
        this.sellSuitTlpList = sellSuitTlpList;
    }

    /**
     * Holds the suit plan list; like the other references, it is null until setSellSuitTlpList
     * runs.
     */
    private List<ActSuitPlanBean> sellSuitTlpList;



}
