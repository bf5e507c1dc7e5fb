/*
 * Reloads the main orders from ApiClient and rebuilds the order display on layout.handler. A
 * successful, non-empty list replaces layout.orderList and is cleared and shown again; a
 * successful empty or null list only clears the display.
 */
package com.it.car.views;

import com.it.car.api.ApiClient;
import com.it.car.bean.OrderBean;

/** 订单有变化（下单、修改、删除、选技师、支付）后重新加载首页的订单 */
class MainLayout2Closure18 implements Runnable {
    final MainLayout2 layout;

    MainLayout2Closure18(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        final OrderBean bean = ApiClient.getInstance().getMainOrders(1, 10);
        layout.handler.post(new Runnable() {
            @Override
            public void run() {
                // A null bean or a failed status leaves whatever is on screen untouched.
                if (bean == null || !"1".equals(bean.getStatus())) {
                    return;
                }
                if (bean.getList() != null && bean.getList().size() > 0) {
                    layout.orderList = bean.getList();
                    layout.clearOrders();
                    layout.showOrders();
                } else {
                    // orderList still holds the old list here; only the display is cleared.
                    layout.clearOrders();
                }
            }
        });
    }
}
