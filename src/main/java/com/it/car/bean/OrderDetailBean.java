/*
 * Holds one section of an order detail screen: section_type picks which kind of section it is, and
 * the remaining fields carry the data that kind needs, from a list of OrderDetailItemBean rows to
 * payment, comment and user or technician fields. Instances are filled through setters and read
 * through getters with no checks or copying, so a getter returns the very list or object last
 * passed to its setter.
 */
package com.it.car.bean;

import java.util.List;

public class OrderDetailBean {
    /**
     * Section kinds for section_type. TYPE_ORDER_INFO is 0, the int default, so a bean whose
     * section_type was never set reads as an order info section.
     */
    public static final int TYPE_ORDER_INFO = 0;
    public static final int TYPE_TECH_LIST = 1;
    public static final int TYPE_ORDER_TRACE = 2;
    public static final int TYPE_PAY = 3;
    public static final int TYPE_COMMENT = 4;

    private int section_type;//区分item类型
    /**
     * The getter returns this same reference, so changes made to the returned list show up in the
     * bean.
     */
    private List<OrderDetailItemBean> itemList;//布局数据集合
    private boolean hasSelectTech;//是否选择了技师
    private CommentBean commentBean;//评论信息
    private String OrderNo;
    private String pay_tittle;//付款标题
    private String pay_time;//付款时间
    private String userHeadUrl;//用户头像
    private String userName;//用户名
    private String techName;//技师名称

    public int getSection_type() {
        return section_type;
    }

    public void setSection_type(int section_type) {
        this.section_type = section_type;
    }

    public List<OrderDetailItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderDetailItemBean> itemList) {
        this.itemList = itemList;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public boolean isHasSelectTech() {
        return hasSelectTech;
    }

    public void setHasSelectTech(boolean hasSelectTech) {
        this.hasSelectTech = hasSelectTech;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public String getTechName() {
        return techName;
    }

    public void setTechName(String techName) {
        this.techName = techName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPay_tittle() {
        return pay_tittle;
    }

    public void setPay_tittle(String pay_tittle) {
        this.pay_tittle = pay_tittle;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
