/*
 * Describes one service suit tied to a comId: its id, name, description, assess and total, sort
 * value, hot flag, limit counts in eachLimitNum, totalLimitNum and totalNum, a state with reason,
 * a type, start and end times, and the GoodsBean list in tps. All these fields are Strings,
 * isDisabled included, so callers compare or parse text rather than numbers or booleans. hasAdd,
 * the one boolean, is marked for client-side state. Serializable also writes each tps element.
 */
package com.it.car.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the computed default changes whenever fields are added or
 * removed, breaking older serialized copies.
 */
public class ServiceInfoBean implements Serializable {

    private String suitId;
    private String comId;
    private String suitName;
    private String describe;
    private String assess;
    private String total;
    private String sortValue;
    private String hot;
    private String eachLimitNum;
    private String totalLimitNum;
    private String totalNum;
    /**
     * isDisabled is a String, not a boolean, so a check needs a text comparison and must handle
     * null when the field was never set.
     */
    private String isDisabled;
    private String state;
    private String reason;
    private String type;
    private String startTime;
    /**
     * startTime and endTime are plain Strings; nothing here compares them or checks that one comes
     * before the other.
     */
    private String endTime;

    private List<GoodsBean> tps;


    //    for client
    private boolean hasAdd;

    public String getSuitId() {
        return suitId;
    }

    public void setSuitId(String suitId) {
        this.suitId = suitId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getSuitName() {
        return suitName;
    }

    public void setSuitName(String suitName) {
        this.suitName = suitName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<GoodsBean> getTps() {
        return tps;
    }

    public void setTps(List<GoodsBean> tps) {
        this.tps = tps;
    }

    /**
     * A freshly constructed instance reports false until setHasAdd(true) is called; since the
     * field is not transient, its value travels with Java serialization.
     */
    public boolean isHasAdd() {
        return hasAdd;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }
}
