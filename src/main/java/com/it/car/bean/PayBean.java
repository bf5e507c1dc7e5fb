/*
 * Extends BaseBean with one payUrl string, null until set.
 */
package com.it.car.bean;

public class PayBean extends BaseBean {

    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
