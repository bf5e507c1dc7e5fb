/*
 * Handles the fetched orders on layout.handler. A bean with status "1" and a non-empty list is
 * stored in layout.orderList and shown at once only when the layout is expanded. Any other
 * outcome, including a null bean, starts a new thread running MainLayout2Closure16x1x1.
 */
package com.it.car.views;

import com.it.car.bean.OrderBean;

/** 有订单时显示订单；没有时后台取用户信息（默认车辆）后显示车辆 */
class MainLayout2Closure16x1 implements Runnable {
    final MainLayout2Closure16 outer;
    final OrderBean bean;

    MainLayout2Closure16x1(MainLayout2Closure16 outer, OrderBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void run() {
        MainLayout2 layout = outer.layout;
        if (bean != null && "1".equals(bean.getStatus()) && bean.getList() != null && bean.getList().size() > 0) {
            layout.orderList = bean.getList();
            if (layout.expanded) {
                layout.showOrders();
            }
        } else {
            new Thread(new MainLayout2Closure16x1x1(this)).start();
        }
    }
}
