/*
 * Extends BaseBean with a list of ShopItemBean entries, held in a field named data.
 */
package com.it.car.bean;

import java.util.List;

public class ShopBean extends BaseBean {

    private List<ShopItemBean> data;

    public List<ShopItemBean> getData() {
        return data;
    }

    public void setData(List<ShopItemBean> data) {
        this.data = data;
    }
}
