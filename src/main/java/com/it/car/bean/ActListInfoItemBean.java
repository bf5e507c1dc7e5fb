/*
 * Wraps a list of activity packages; the list is null until it is set.
 */
package com.it.car.bean;

import java.util.List;

public class ActListInfoItemBean {

    private List<ActSuitBean> suitList;

    public List<ActSuitBean> getSuitList() {
        return suitList;
    }

    public void setSuitList(List<ActSuitBean> suitList) {
        this.suitList = suitList;
    }
}
