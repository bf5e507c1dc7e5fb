/*
 * Holds one province's id and name with its cities as CityItemBean entries, all set only through
 * setters since the class has only the implicit empty constructor.
 */
package com.it.car.bean;

import java.util.List;

public class ProvinceBean {

    private String provinceId;
    private String provinceName;
    /**
     * Null until set; the list is kept by reference, not copied.
     */
    private List<CityItemBean> itemList;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CityItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<CityItemBean> itemList) {
        this.itemList = itemList;
    }
}
