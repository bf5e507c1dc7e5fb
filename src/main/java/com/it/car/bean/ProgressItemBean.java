/*
 * Describes one progress trace entry, linked to its order and quotation through orderId and
 * quotId. ProgressBean carries a list of these and SubmitProgressReturnBean carries a single one,
 * so the same shape serves both a list of entries and the entry returned after a submission. Every
 * field is a String with a plain getter and setter; no value is parsed or checked here.
 */
package com.it.car.bean;

public class ProgressItemBean {
    private String id;
    private String orderId;
    private String quotId;
    private String atTime;
    /**
     * atTime and traceTime are two separate time Strings with no link between them in this class.
     */
    private String traceTime;
    private String content;
    private String imgs;
    private String traceType;
    /**
     * nowTotal, duration and addPrice are kept as Strings, so callers parse them before any
     * arithmetic and must handle null when a field was never set.
     */
    private String nowTotal;
    private String duration;
    private String senderUserType;
    private String addPrice;
    private String nowAssess;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQuotId() {
        return quotId;
    }

    public void setQuotId(String quotId) {
        this.quotId = quotId;
    }

    public String getAtTime() {
        return atTime;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public String getTraceTime() {
        return traceTime;
    }

    public void setTraceTime(String traceTime) {
        this.traceTime = traceTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getTraceType() {
        return traceType;
    }

    public void setTraceType(String traceType) {
        this.traceType = traceType;
    }

    public String getNowTotal() {
        return nowTotal;
    }

    public void setNowTotal(String nowTotal) {
        this.nowTotal = nowTotal;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSenderUserType() {
        return senderUserType;
    }

    public void setSenderUserType(String senderUserType) {
        this.senderUserType = senderUserType;
    }

    public String getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public String getNowAssess() {
        return nowAssess;
    }

    public void setNowAssess(String nowAssess) {
        this.nowAssess = nowAssess;
    }

}
