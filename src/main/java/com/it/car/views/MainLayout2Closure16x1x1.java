/*
 * Refreshes user info through ApiClient on whatever thread runs it, then posts
 * MainLayout2Closure16x1x1x1 to the layout's handler, reaching the layout through two outer links.
 */
package com.it.car.views;

import com.it.car.api.ApiClient;

/** 后台刷新用户信息（含默认车辆），然后刷新列表 */
class MainLayout2Closure16x1x1 implements Runnable {
    final MainLayout2Closure16x1 outer;

    MainLayout2Closure16x1x1(MainLayout2Closure16x1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ApiClient.getInstance().refreshUserInfo();
        outer.outer.layout.handler.post(new MainLayout2Closure16x1x1x1(this));
    }
}
