/*
 * Shows the user's past orders in a pull-to-refresh list whose rows and loading are handled by
 * HistoryOrderAdapter. The activity builds the list, hands the adapter both itself and the pull
 * view, then starts the first load. Pull-down gestures ask the adapter to refresh, and pull-up
 * gestures ask it to load again with a false flag. The adapter can show or hide a placeholder
 * image through setDefaultBgVisible.
 */
package com.it.car.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.order.adapter.HistoryOrderAdapter;

public class HistoryOrderActivity extends BaseTitleActivity{

    @InjectView(R.id.ptrListView)
    PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.defaultBgIV)
    ImageView mDefaultBgIV;

    HistoryOrderAdapter  adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_order_list);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.historyOrder));
        initViews();
    }


    public void initViews() {
        // Pull gestures start disabled, so neither refresh callback fires until the mode is
        // changed elsewhere, for example by the adapter, which receives the pull view.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setOnRefreshListener(new OrderListRefreshListener(this));
        ListView listView = mPullRefreshListView.getRefreshableView();
        adapter = new HistoryOrderAdapter(this,mPullRefreshListView);
        listView.setAdapter(adapter);
        // The first load passes true, while the pull-up callback calls the same method with false.
        adapter.loadOrders(true);
    }

    /**
     * INVISIBLE rather than GONE, so the hidden image still keeps its layout space.
     */
    public void setDefaultBgVisible(boolean visible){
        mDefaultBgIV.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * The listener is attached before initViews assigns the adapter, and its callbacks dereference
     * activity.adapter, so they rely on no refresh arriving before that assignment.
     */
    static class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    
            final HistoryOrderActivity activity;

            OrderListRefreshListener(HistoryOrderActivity activity) {
                this.activity = activity;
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
}
