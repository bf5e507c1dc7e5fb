/*
 * Wraps a list of UsableCityItemBean entries on top of BaseBean; the list is null until set.
 */
package com.it.car.bean;

import java.util.List;

public class UsableCityBean extends BaseBean {
    private List<UsableCityItemBean> list;

    public List<UsableCityItemBean> getList() {
        return list;
    }

    public void setList(List<UsableCityItemBean> list) {
        this.list = list;
    }
}
