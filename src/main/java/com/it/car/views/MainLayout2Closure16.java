/*
 * Calls ApiClient for the layout's main orders and posts the result, which may be null, to
 * layout.handler, where MainLayout2Closure16x1 handles it.
 */
package com.it.car.views;

import com.it.car.api.ApiClient;
import com.it.car.bean.OrderBean;

/** 后台加载用户当前的订单 */
class MainLayout2Closure16 implements Runnable {
    final MainLayout2 layout;

    MainLayout2Closure16(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        OrderBean bean = ApiClient.getInstance().getMainOrders(1, 10);
        layout.handler.post(new MainLayout2Closure16x1(this, bean));
    }
}
