/*
 * Extends BaseBean with one imgUrl string, null until set.
 */
package com.it.car.bean;

public class UpLoadHeadBean extends BaseBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
