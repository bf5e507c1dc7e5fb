/*
 * Quote line that adds type and icon strings to BaseGoodsBean. It is Serializable, so a list of
 * lines can go into an Intent extra.
 */
package com.it.car.qa.bean;

import com.it.car.bean.BaseGoodsBean;

import java.io.Serializable;

public class QuotationItemBean extends BaseGoodsBean implements Serializable {

    private String type;
    private String icon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
