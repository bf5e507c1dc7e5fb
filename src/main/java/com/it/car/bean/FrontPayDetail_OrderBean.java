/*
 * Detail of one order: customer nick, image and phone, car type, order text, km, time, two price
 * strings, an order id, and two nested lists of image and flow entries. viewHolderType is a
 * display tag kept alongside the data, and callers set it to TYPE_TOP or TYPE_BOTTOM. No accessor
 * transforms its value.
 */
package com.it.car.bean;

import java.util.List;

public class FrontPayDetail_OrderBean {
    /**
     * An unset viewHolderType is 0, which equals TYPE_TOP, so an entry built without setting it
     * matches TYPE_TOP in any comparison against these constants.
     */
    public static final int TYPE_TOP=0;
    public static final int TYPE_BOTTOM=1;

    private String nick;
    private String userImg;
    private String phoneNum;
    private String carTypeName;
    private String type;
    private String ordertext;
    /**
     * km, dprice and price are strings that nothing here parses or formats, so arithmetic on them
     * must parse first and handle bad text.
     */
    private String km;
    private String addTime;
    private String dprice;
    private String price;
    private String orderId;
    /**
     * Both lists are stored and returned by reference with no copy, so edits made through
     * getImgList or getListFlow change this bean.
     */
    private List<FrontPayDetail_Order_imgListBean> imgList;
    private List<FrontPayDetail_Order_listFlowBean> listFlow;
    private int viewHolderType;


    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrdertext() {
        return ordertext;
    }

    public void setOrdertext(String ordertext) {
        this.ordertext = ordertext;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getDprice() {
        return dprice;
    }

    public void setDprice(String dprice) {
        this.dprice = dprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<FrontPayDetail_Order_imgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<FrontPayDetail_Order_imgListBean> imgList) {
        this.imgList = imgList;
    }

    public List<FrontPayDetail_Order_listFlowBean> getListFlow() {
        return listFlow;
    }

    public void setListFlow(List<FrontPayDetail_Order_listFlowBean> listFlow) {
        this.listFlow = listFlow;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getViewHolderType() {
        return viewHolderType;
    }

    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }
}
