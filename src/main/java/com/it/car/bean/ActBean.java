/*
 * Adds a list of ActItemBean to what BaseBean carries; the list is stored and handed back as the
 * same reference.
 */
package com.it.car.bean;

import java.util.List;

public class ActBean extends BaseBean {

    private List<ActItemBean> list;

    public List<ActItemBean> getList() {
        return list;
    }

    public void setList(List<ActItemBean> list) {
        this.list = list;
    }
}
