/*
 * Bridges LoadingMoreLayout's load callback to layout.listAdapter.loadMoreShops, so scrolling to
 * the list's end asks the adapter for more shops.
 */
package com.it.car.views;

/** 列表底部加载更多商家 */
class MainLayout2Closure5 implements LoadingMoreLayout.OnLoadListener {
    final MainLayout2 layout;

    MainLayout2Closure5(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void onLoad() {
        layout.listAdapter.loadMoreShops();
    }
}
