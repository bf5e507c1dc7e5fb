/*
 * Shared base for the order list fragments. After the activity is created, it injects the root
 * layout, list, empty image and progress bar. It then asks the subclass for an adapter through
 * createAdapter, attaches it and starts the first load with loadOrders(true). Once pulling is
 * enabled, pull-down calls refresh and pull-up calls loadOrders(false). Deletes remove one order
 * by id, edits refresh the list, and subclasses add handlers for their own events.
 */
package com.it.car.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.event.DeleteSuccessEvent;
import com.it.car.event.EditSuccessEvent;
import com.it.car.order.adapter.BaseOrderAdapter;

public class BaseOrderFragment extends BaseFragment {

    BaseOrderAdapter adapter;

    @InjectView(R.id.layout)
    RelativeLayout mLayout;
    @InjectView(R.id.ptrListView)
    PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.defaultBgIV)
    ImageView mDefaultBgIV;
    @InjectView(R.id.progressBar)
    ProgressBar pb;

    public BaseOrderFragment() {
        super(R.layout.order_list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection needs the fragment's view and must come before setupListView, which reads the
        // injected list.
        ButterKnife.inject(this, getView());
        setupListView();

    }

    public void setupListView() {
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setShowIndicator(false);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                adapter.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                adapter.loadOrders(false);
            }
        });

        ListView listView = mPullRefreshListView.getRefreshableView();
        // createAdapter must assign adapter here. If a subclass leaves it null, the list gets no
        // adapter and loadOrders(true) throws a NullPointerException.
        createAdapter();
        listView.setAdapter(adapter);
        adapter.loadOrders(true);
    }

    // Subclasses assign the adapter for their order list here.
    public void createAdapter(){

    }

    public void hideProgress() {
        // pb is checked for null, so the call does nothing before injection or after reset.
        if (pb != null && pb.getVisibility() == View.VISIBLE) {
            pb.setVisibility(View.GONE);
        }
    }

    /** 首次加载完成，隐藏加载进度 */
    public void hideLoading() {
        hideProgress();
    }

    public void setDefaultBgVisible(boolean isShow) {
        // INVISIBLE rather than GONE keeps the image's space in the layout.
        mDefaultBgIV.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLayoutBackground(int resid){
        mLayout.setBackgroundColor(resid);
    }

    /**
     * A delete removes one order by id rather than refreshing the whole list.
     */
    public void onEventMainThread(DeleteSuccessEvent event) {
        String orderId = event.getOrderId();
        adapter.removeOrder(orderId);
    }

    public void onEventMainThread(EditSuccessEvent event) {
        adapter.refresh();
    }
}
