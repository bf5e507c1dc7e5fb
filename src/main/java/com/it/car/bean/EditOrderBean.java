/*
 * Adds one EditOrderItemBean, held as orderInfo, to what BaseBean carries.
 */
package com.it.car.bean;

public class EditOrderBean extends BaseBean {
    private EditOrderItemBean orderInfo;

    public EditOrderItemBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(EditOrderItemBean orderInfo) {
        this.orderInfo = orderInfo;
    }
}
