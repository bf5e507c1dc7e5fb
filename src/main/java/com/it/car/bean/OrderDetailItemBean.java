/*
 * Describes one row inside an order detail section; item_type says which kind of row it is, and
 * the existing comments group the fields into order info, quotation, technician and enterprise,
 * tracking, and payment projects. Nothing enforces that grouping: every field has a plain getter
 * and setter, and unset fields stay null, false or 0. Prices, counts and mileage are kept as
 * Strings, so any arithmetic needs parsing by the caller.
 */
package com.it.car.bean;

import com.it.car.qa.bean.QuotationItemBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailItemBean {
    /**
     * Row kinds for item_type, separate from the section constants in OrderDetailBean: the value 1
     * means TYPE_WAIT_TECH here but TYPE_TECH_LIST there, so the two sets must not be mixed. A
     * fresh instance has item_type 0, which reads as TYPE_ORDER_INFO.
     */
    public static final int TYPE_ORDER_INFO = 0;
    public static final int TYPE_WAIT_TECH = 1;
    public static final int TYPE_TECH_INFO = 2;
    public static final int TYPE_TRACE_1 = 3;
    public static final int TYPE_TRACE_2 = 4;
    public static final int TYPE_TRACE_3 = 5;

    /**
     * The setter stores any int unchecked, including values outside the six constants above.
     */
    private int item_type;//区分item类型
//    订单信息
    private String carLogo;
    private String carName;
    private String carThirdName;
    private String orderType;
    private String addTime;
    private String km;
    private String appTime;
    private String content;
    /**
     * Voices and images are each a single String; nothing here splits them into separate entries.
     */
    private String voices;
    private String images;
    private String pushCount;
    //单选checkbox
    private boolean checked;
//    等待报价

    private String quotCount;
    private String allPrice;
    /**
     * Uses the same QuotationItemBean element type as RadarItemBean.itemInfo; the getter hands
     * back the stored reference.
     */
    private List<QuotationItemBean> quotList;
    /**
     * Defaults to false, so isShowQuot on a new row returns false until setShowQuot(true) is
     * called.
     */
    private boolean showQuot;

    //技师信息
    private RadarItemTechBean techInfo;
    //    企业信息
    private EnterpriseItemBean enInfo;
    /**
     * quotId sits with the enterprise info but has its own accessors and is set independently of
     * enInfo.
     */
    private String quotId;
//    订单追踪

    private String trace_type;//追踪状态
    /**
     * The trace fields are all Strings, trace_type included, so state checks compare text rather
     * than numbers.
     */
    private String trace_title;//追踪清单标题
    private String trace_content;//追踪清单内容
    private String trace_images;//追踪清单图片
    private String trace_time;//追踪清单时间
    //    去付款项目集合
    private ArrayList<ProjectItemBean> frItemList;

    private String yxPrice;//定额报价意向金

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getCarLogo() {
        return carLogo;
    }

    public void setCarLogo(String carLogo) {
        this.carLogo = carLogo;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarThirdName() {
        return carThirdName;
    }

    public void setCarThirdName(String carThirdName) {
        this.carThirdName = carThirdName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoices() {
        return voices;
    }

    public void setVoices(String voices) {
        this.voices = voices;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getPushCount() {
        return pushCount;
    }

    public void setPushCount(String pushCount) {
        this.pushCount = pushCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public RadarItemTechBean getTechInfo() {
        return techInfo;
    }

    public void setTechInfo(RadarItemTechBean techInfo) {
        this.techInfo = techInfo;
    }

    public String getQuotCount() {
        return quotCount;
    }

    public void setQuotCount(String quotCount) {
        this.quotCount = quotCount;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public List<QuotationItemBean> getQuotList() {
        return quotList;
    }

    public void setQuotList(List<QuotationItemBean> quotList) {
        this.quotList = quotList;
    }

    public boolean isShowQuot() {
        return showQuot;
    }

    public void setShowQuot(boolean showQuot) {
        this.showQuot = showQuot;
    }

    public EnterpriseItemBean getEnInfo() {
        return enInfo;
    }

    public void setEnInfo(EnterpriseItemBean enInfo) {
        this.enInfo = enInfo;
    }

    public String getQuotId() {
        return quotId;
    }

    public void setQuotId(String quotId) {
        this.quotId = quotId;
    }

    public String getTrace_type() {
        return trace_type;
    }

    public void setTrace_type(String trace_type) {
        this.trace_type = trace_type;
    }

    public String getTrace_title() {
        return trace_title;
    }

    public void setTrace_title(String trace_title) {
        this.trace_title = trace_title;
    }

    public String getTrace_content() {
        return trace_content;
    }

    public void setTrace_content(String trace_content) {
        this.trace_content = trace_content;
    }

    public String getTrace_images() {
        return trace_images;
    }

    public void setTrace_images(String trace_images) {
        this.trace_images = trace_images;
    }

    public String getTrace_time() {
        return trace_time;
    }

    public void setTrace_time(String trace_time) {
        this.trace_time = trace_time;
    }

    public String getYxPrice() {
        return yxPrice;
    }

    public void setYxPrice(String yxPrice) {
        this.yxPrice = yxPrice;
    }

    /**
     * Typed as ArrayList rather than List, so setFrItemList accepts only an ArrayList and callers
     * get ArrayList methods from the getter.
     */
    public ArrayList<ProjectItemBean> getFrItemList() {
        return frItemList;
    }

    public void setFrItemList(ArrayList<ProjectItemBean> frItemList) {
        this.frItemList = frItemList;
    }

}
