/*
 * Wraps an ArrayList of TechInfoItemBean on top of BaseBean; the setter accepts only an ArrayList,
 * not any List.
 */
package com.it.car.bean;

import java.util.ArrayList;

public class TechListBean extends BaseBean {
    private ArrayList<TechInfoItemBean> techList;

    public ArrayList<TechInfoItemBean> getTechList() {
        return techList;
    }

    public void setTechList(ArrayList<TechInfoItemBean> techList) {
        this.techList = techList;
    }
}
