/*
 * Groups a list of FindItemBean entries under one int section_type, which is 0 until set; the list
 * is stored and returned as the same reference.
 */
package com.it.car.bean;

import java.util.List;

public class FindSectionBean {

    private int section_type;
    private List<FindItemBean> itemList;

    public int getSection_type() {
        return section_type;
    }

    public void setSection_type(int section_type) {
        this.section_type = section_type;
    }

    public List<FindItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<FindItemBean> itemList) {
        this.itemList = itemList;
    }
}
