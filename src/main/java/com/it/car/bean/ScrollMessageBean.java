/*
 * Wraps a list of ScrollMessageItemBean entries on top of BaseBean; the list is null until set.
 */
package com.it.car.bean;

import java.util.List;

public class ScrollMessageBean extends BaseBean {
    private List<ScrollMessageItemBean> list;

    public List<ScrollMessageItemBean> getList() {
        return list;
    }

    public void setList(List<ScrollMessageItemBean> list) {
        this.list = list;
    }
}
