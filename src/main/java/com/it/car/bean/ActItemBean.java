/*
 * Holds one activity entry: ids, list and slide images, page and share links, share text, begin
 * and end times, the end and pageOnly flags, and counts. Every field is a String with a plain
 * getter and setter, and each starts as null.
 */
package com.it.car.bean;

public class ActItemBean {

    private String activityId;
    private String listImg;
    private String slideImg;
    private String showUrl;
    private String shareLogo;
    private String shareTitle;
    private String shareIntro;
    private String shareUrl;
    private String beginTime;
    private String endTime;
    /**
     * The end and pageOnly flags are stored as text, not booleans, so callers compare the string
     * values.
     */
    private String end;
    private String pageOnly;
    private String extendComId;
    /**
     * The limit and the current total are text as well and must be parsed before any numeric
     * comparison.
     */
    private String totalLimitNum;
    private String totalNum;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getListImg() {
        return listImg;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public String getSlideImg() {
        return slideImg;
    }

    public void setSlideImg(String slideImg) {
        this.slideImg = slideImg;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareIntro() {
        return shareIntro;
    }

    public void setShareIntro(String shareIntro) {
        this.shareIntro = shareIntro;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getPageOnly() {
        return pageOnly;
    }

    public void setPageOnly(String pageOnly) {
        this.pageOnly = pageOnly;
    }

    public String getExtendComId() {
        return extendComId;
    }

    public void setExtendComId(String extendComId) {
        this.extendComId = extendComId;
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
}
