package com.it.car.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HistoryOrderActivity$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    
        final HistoryOrderActivity activity;

        HistoryOrderActivity$1(HistoryOrderActivity paramHistoryOrderActivity) {
            this.activity = paramHistoryOrderActivity;
        }
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            this.activity.adapter.refresh();
        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            this.activity.adapter.loadOrders(false);
        }
}
