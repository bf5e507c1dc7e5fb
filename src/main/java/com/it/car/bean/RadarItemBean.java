/*
 * Describes one entry of the list RadarBean carries: ids for the user, order, company and
 * technician, a state, a quotation id with its items and total, and a nested technician object. It
 * implements Serializable, so an instance can go through Java serialization; that also writes
 * techInfo and each itemInfo element, whose runtime types must be serializable too.
 */
package com.it.car.bean;

import com.it.car.qa.bean.QuotationItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default one is computed from the class structure, and
 * adding or removing fields makes older serialized forms incompatible.
 */
public class RadarItemBean implements Serializable {
    private String userId;
    private String orderId;
    private String comId;
    private String state;
    private String techId;
    private String earnest;
    private String assess;
    private String details;
    private String quotId;
    /**
     * Same RadarItemTechBean type that OrderDetailItemBean.techInfo holds.
     */
    private RadarItemTechBean techInfo;
    /**
     * total and earnest stay Strings like the other fields; nothing here parses them.
     */
    private String total;
    private List<QuotationItemBean> itemInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTechId() {
        return techId;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public String getEarnest() {
        return earnest;
    }

    public void setEarnest(String earnest) {
        this.earnest = earnest;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getQuotId() {
        return quotId;
    }

    public void setQuotId(String quotId) {
        this.quotId = quotId;
    }

    public RadarItemTechBean getTechInfo() {
        return techInfo;
    }

    public void setTechInfo(RadarItemTechBean techInfo) {
        this.techInfo = techInfo;
    }

    public List<QuotationItemBean> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<QuotationItemBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
