/*
 * Adds a list of chat entries to what BaseBean already holds; the list stays null until set.
 */
package com.it.car.qa.bean;

import com.it.car.bean.BaseBean;

import java.util.List;

public class QAChatSectionBean extends BaseBean {
    private List<QAChatItemBean> list;

    public List<QAChatItemBean> getList() {
        return list;
    }

    public void setList(List<QAChatItemBean> list) {
        this.list = list;
    }
}
