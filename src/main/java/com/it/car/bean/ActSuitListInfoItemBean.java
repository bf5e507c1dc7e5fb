/*
 * Data object for one package entry, with every field held as a String behind plain getters and
 * setters. Its ids link it to its package and activity, and its name and description are for
 * display. Further text fields hold limits and counts, and a flag marks whether it is disabled.
 * Implementing Serializable lets an item be put into an Intent or Bundle whole.
 */
package com.it.car.bean;

import java.io.Serializable;

/**
 * 买优惠套餐列表的内部集合items数据对象
 */
public class ActSuitListInfoItemBean implements Serializable {

    /**
     * 套餐Id
     */
    private String suitId;
    /**
     * 活动id
     */
    private String activityId;
    /**
     * 套餐名称
     */
    private String suitName;
    /**
     * 套餐描述
     */
    private String suitIntro;
    /**
     * assess and total are kept exactly as received, as text; nothing in this class parses,
     * formats or validates them.
     */
    private String assess;
    private String total;

    /**
     * remark and sortValue are also plain strings, so any numeric ordering by sortValue needs
     * parsing first.
     */
    private String remark;
    private String sortValue;

    /**
     * 每人最大购买次数
     */
    private String eachLimitNum;

    /**
     * totalLimitNum and totalNum are strings like eachLimitNum, so any limit check must parse them
     * and handle null or non-numeric text.
     */
    private String totalLimitNum;
    private String totalNum;

    /**
     * 是否禁用
     */
    private String isDisabled;

    public String getSuitId() {
        return suitId;
    }

    public void setSuitId(String suitId) {
        this.suitId = suitId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSuitName() {
        return suitName;
    }

    public void setSuitName(String suitName) {
        this.suitName = suitName;
    }

    public String getSuitIntro() {
        return suitIntro;
    }

    public void setSuitIntro(String suitIntro) {
        this.suitIntro = suitIntro;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public String getEachLimitNum() {
        return eachLimitNum;
    }

    public void setEachLimitNum(String eachLimitNum) {
        this.eachLimitNum = eachLimitNum;
    }

    public String getTotalLimitNum() {
        return totalLimitNum;
    }

    public void setTotalLimitNum(String totalLimitNum) {
        this.totalLimitNum = totalLimitNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getIsDisabled() {
        return isDisabled;
    }

    /**
     * Setters only assign. No accessor in this class checks for null or rejects a value.
     */
    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

}
