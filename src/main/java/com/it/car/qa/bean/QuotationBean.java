/*
 * Holds two strings, earnest and assess, with plain getters and setters; both stay unparsed.
 */
package com.it.car.qa.bean;

public class QuotationBean {

    private String earnest;
    private String assess;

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
}
