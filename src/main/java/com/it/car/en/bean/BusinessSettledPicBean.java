/*
 * Mutable holder for one picture entry: a type code, a file path, the view it is shown in and a
 * checked flag, with plain getters and setters and no checks.
 */
package com.it.car.en.bean;

import android.view.View;

/**
 * (商家认证)图片bean类
 */
public class BusinessSettledPicBean {

    /**
     * Allowed type codes; a new bean's type is 0, which matches neither constant.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_ADD = 2;

    private int type;
    private String path;
    private View itemView;
    private boolean checked;


    public View getItemView() {
        return itemView;
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
