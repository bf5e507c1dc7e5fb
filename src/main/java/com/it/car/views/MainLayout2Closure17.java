/*
 * Requests shops by city from ApiClient and wraps each ShopItemBean in a MainListBean of type 4.
 * The finished list is posted to layout.handler, which stores it as layout.mainList and shows it
 * only if the layout is expanded.
 */
package com.it.car.views;

import com.it.car.api.ApiClient;
import com.it.car.bean.MainListBean;
import com.it.car.bean.ShopBean;
import com.it.car.bean.ShopItemBean;

import java.util.ArrayList;
import java.util.List;

/** 后台加载本城市推荐商家（第一页） */
class MainLayout2Closure17 implements Runnable {
    final MainLayout2 layout;

    MainLayout2Closure17(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        ShopBean shopBean = ApiClient.getInstance().getShopListByCity("1", "10");
        // A null bean, a status other than "1" or missing data ends silently without posting, so
        // mainList keeps its previous value.
        if (shopBean == null || !"1".equals(shopBean.getStatus()) || shopBean.getData() == null) {
            return;
        }
        // The list is built in full before posting, so the posted runnable sees the complete list
        // and mainList is replaced in a single assignment.
        final List<MainListBean> shopList = new ArrayList<MainListBean>();
        for (ShopItemBean shopItemBean : shopBean.getData()) {
            MainListBean item = new MainListBean();
            item.setType(4);
            item.setShopItemBean(shopItemBean);
            shopList.add(item);
        }
        layout.handler.post(new Runnable() {
            @Override
            public void run() {
                layout.mainList = shopList;
                if (layout.expanded) {
                    layout.showMainList();
                }
            }
        });
    }
}
