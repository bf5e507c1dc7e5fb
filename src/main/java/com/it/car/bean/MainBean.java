/*
 * One section of a main list: an int section type code and the MainListBean items that belong to
 * it.
 */
package com.it.car.bean;

import java.util.List;

public class MainBean {

    public static final int TYPE_NULL = 0;
    public static final int TYPE_MESSAGE = 1;

    /**
     * A new bean starts at 0, which equals TYPE_NULL, until setSectionType is called.
     */
    private int sectionType;

    private List<MainListBean> itemList;

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public List<MainListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<MainListBean> itemList) {
        this.itemList = itemList;
    }
}
