/*
 * Groups a list of AskSuccessItemBean under one section type, chosen from the three constants
 * below.
 */
package com.it.car.bean;

import java.util.List;

public class AskSuccessBean {

    public static final int TYPE_SECTION_STATUS = 0;
    public static final int TYPE_SECTION_ANSWER = 1;
    public static final int TYPE_SECTION_ORDER = 2;

    /**
     * An unset section_type is 0, which equals TYPE_SECTION_STATUS, so a bean never given a type
     * reads as a status section.
     */
    private int section_type;

    private List<AskSuccessItemBean> itemList;

    public int getSection_type() {
        return section_type;
    }

    public void setSection_type(int section_type) {
        this.section_type = section_type;
    }

    public List<AskSuccessItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<AskSuccessItemBean> itemList) {
        this.itemList = itemList;
    }
}
