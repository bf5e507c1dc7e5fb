package com.it.car.bean;

public class EditQuotationBean {

    private String techId;
    private String earnest;
    private String assess;
    private TechInfoItemBean techInfo;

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

    public TechInfoItemBean getTechInfo() {
        return techInfo;
    }

    public void setTechInfo(TechInfoItemBean techInfo) {
        this.techInfo = techInfo;
    }
}
