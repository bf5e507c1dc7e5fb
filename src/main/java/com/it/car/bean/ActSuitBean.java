/*
 * Holds one set of values for an ActSuitBean record as plain strings, with a getter and setter per
 * field and no logic between them. It implements Serializable, so instances can be written to an
 * object stream, and every field is a String, which keeps that possible. Numbers and flags such as
 * totalNum or isDisabled arrive and stay as text, so any arithmetic or test on them is left to the
 * caller.
 */
package com.it.car.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it and makes instances serialized before the change
 * unreadable.
 */
public class ActSuitBean implements Serializable {
    /**
     * Fields start as null until a setter runs, and no getter substitutes a default, so callers
     * must handle null.
     */
    private String suitId;
    private String activityId;
    private String suitName;
    private String suitIntro;
    private String assess;
    private String total;
    private String remark;
    private String sortValue;
    /**
     * These limits and counts are strings; comparing them as text, e.g. "10" against "9", gives
     * the opposite order to the numeric one, so parse before comparing.
     */
    private String eachLimitNum;
    private String totalLimitNum;
    private String totalNum;
    /**
     * The flag-like fields from here on are strings as well, so a check must compare text rather
     * than test a boolean.
     */
    private String isDisabled;
    private String subsidy;
    private String comSubsidy;
    private String needCoupon;
    private String needImprest;
    private String refundVal;
    private String needConfirm;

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

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getComSubsidy() {
        return comSubsidy;
    }

    public void setComSubsidy(String comSubsidy) {
        this.comSubsidy = comSubsidy;
    }

    public String getNeedCoupon() {
        return needCoupon;
    }

    public void setNeedCoupon(String needCoupon) {
        this.needCoupon = needCoupon;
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

    public String getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(String needConfirm) {
        this.needConfirm = needConfirm;
    }
}
