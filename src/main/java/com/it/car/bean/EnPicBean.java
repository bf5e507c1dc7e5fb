/*
 * Holds one picture entry: its URL, an add flag, an Android View tied to it, and a urlType that
 * callers set to TYPE_NET or TYPE_LOCAL. Nothing enforces those two values, and an unset urlType
 * is 0, which matches neither constant.
 */
package com.it.car.bean;

import android.view.View;

public class EnPicBean {

    public static final int TYPE_NET=1;
    public static final int TYPE_LOCAL=2;
    private String picUrl;
    private boolean isAdd;
    private View view;
    private int urlType;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }
}
