/*
 * Describes one section of a sectioned list: the rows it holds and which of four kinds it is, with
 * sectionType taking one of the TYPE_ constants 0 to 3.
 */
package com.it.car.qa.bean;

import java.util.List;

public class QABean {

    public static final int TYPE_SEARCH = 0;
    public static final int TYPE_HOTCAR = 1;
    public static final int TYPE_HOTKEY = 2;
    public static final int TYPE_TOPTEN = 3;
    private List<QAListBean> itemList;
    private int sectionType;


    public List<QAListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<QAListBean> itemList) {
        this.itemList = itemList;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

}
