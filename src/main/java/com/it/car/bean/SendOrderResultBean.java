/*
 * Carries one OrderItemBean in orderInfo on top of BaseBean; null until set.
 */
package com.it.car.bean;

public class SendOrderResultBean extends BaseBean {
    private OrderItemBean orderInfo;

    public OrderItemBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderItemBean orderInfo) {
        this.orderInfo = orderInfo;
    }
}
