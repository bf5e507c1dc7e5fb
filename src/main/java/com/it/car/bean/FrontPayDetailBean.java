/*
 * BaseBean response wrapper whose listOrder field holds a single FrontPayDetail_OrderBean, null
 * until set.
 */
package com.it.car.bean;

public class FrontPayDetailBean extends BaseBean {
    private FrontPayDetail_OrderBean listOrder;

    public FrontPayDetail_OrderBean getListOrder() {
        return listOrder;
    }

    public void setListOrder(FrontPayDetail_OrderBean listOrder) {
        this.listOrder = listOrder;
    }
}
