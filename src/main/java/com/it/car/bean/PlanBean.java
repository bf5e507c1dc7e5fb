/*
 * Describes one plan by name, logo and remark, its item ids as one string, its items as an
 * ArrayList of ProjectItemBean, and a hasAdd flag.
 */
package com.it.car.bean;

import java.util.ArrayList;

public class PlanBean {

    private String name;
    private String logo;
    private String remark;
    /**
     * Item ids are held as a single string beside itemList; nothing here keeps the two in step.
     */
    private String itemIdList;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only that class and its
     * subclasses.
     */
    private ArrayList<ProjectItemBean> itemList;
    /**
     * False until set.
     */
    private boolean hasAdd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getItemIdList() {
        return itemIdList;
    }

    public void setItemIdList(String itemIdList) {
        this.itemIdList = itemIdList;
    }

    public ArrayList<ProjectItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ProjectItemBean> itemList) {
        this.itemList = itemList;
    }

    public boolean isHasAdd() {
        return hasAdd;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }
}
