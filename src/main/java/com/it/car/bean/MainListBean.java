/*
 * Holds one entry that can carry different payloads: an int type plus slots for an order list, a
 * car, a scroll message, a QAItemBean and a shop, any of which may be null. Nothing in the class
 * ties type to which slot is filled, so readers must check the slot they need.
 */
package com.it.car.bean;

import com.it.car.qa.bean.QAItemBean;

import java.util.List;

public class MainListBean {

    private int type;
    /**
     * Stored by reference, so later changes to the caller's list show through getOrderList.
     */
    private List<OrderItemBean> orderList;
    /**
     * This and currentDataIndex are separate ints, both 0 until set, so a view position and a data
     * position can differ.
     */
    private int currentViewIndex;
    private int currentDataIndex;
    private DefaultCarInfoBean carItemBean;
    /**
     * The ugc slot is typed ScrollMessageItemBean, not UGCBean.
     */
    private ScrollMessageItemBean ugcItemBean;
    private QAItemBean qaItemBean;
    private ShopItemBean shopItemBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<OrderItemBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderItemBean> orderList) {
        this.orderList = orderList;
    }

    public int getCurrentViewIndex() {
        return currentViewIndex;
    }

    public void setCurrentViewIndex(int currentViewIndex) {
        this.currentViewIndex = currentViewIndex;
    }

    public int getCurrentDataIndex() {
        return currentDataIndex;
    }

    public void setCurrentDataIndex(int currentDataIndex) {
        this.currentDataIndex = currentDataIndex;
    }

    public DefaultCarInfoBean getCarItemBean() {
        return carItemBean;
    }

    public void setCarItemBean(DefaultCarInfoBean carItemBean) {
        this.carItemBean = carItemBean;
    }

    public ScrollMessageItemBean getUgcItemBean() {
        return ugcItemBean;
    }

    public void setUgcItemBean(ScrollMessageItemBean ugcItemBean) {
        this.ugcItemBean = ugcItemBean;
    }

    public QAItemBean getQaItemBean() {
        return qaItemBean;
    }

    public void setQaItemBean(QAItemBean qaItemBean) {
        this.qaItemBean = qaItemBean;
    }

    public ShopItemBean getShopItemBean() {
        return shopItemBean;
    }

    public void setShopItemBean(ShopItemBean shopItemBean) {
        this.shopItemBean = shopItemBean;
    }
}
