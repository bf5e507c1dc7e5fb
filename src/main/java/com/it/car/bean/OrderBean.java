/*
 * Extends BaseBean with a list of OrderItemBean entries, stored and returned by reference.
 */
package com.it.car.bean;

import java.util.List;

public class OrderBean extends BaseBean {

    private List<OrderItemBean> list;

    public List<OrderItemBean> getList() {
        return list;
    }

    public void setList(List<OrderItemBean> list) {
        this.list = list;
    }
}
