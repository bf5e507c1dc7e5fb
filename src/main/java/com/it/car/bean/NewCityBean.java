/*
 * Holds a list of ProvinceBean under itemList. Unlike the wrappers beside it, it does not extend
 * BaseBean.
 */
package com.it.car.bean;

import java.util.List;

public class NewCityBean {

    private List<ProvinceBean> itemList;

    public List<ProvinceBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ProvinceBean> itemList) {
        this.itemList = itemList;
    }
}
