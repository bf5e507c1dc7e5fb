/*
 * Shows the coupon list inside a pull-to-refresh view. onCreate sets the layout, injects the views
 * and sets the title, then initViews reads from the intent whether the screen was opened from
 * payment and for which order. Both values go to the CouponListAdapter, which also receives the
 * list view and starts the first load.
 */
package com.it.car.pay;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.pay.adapter.CouponListAdapter;

/**
 * 优惠券界面
 *
 */
public class CouponListActivity extends BaseTitleActivity {

    @InjectView(R.id.ptrListView)
    PullToRefreshListView mPullRefreshListView;
    CouponListAdapter adapter;
    private boolean fromPay;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_list);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.iCarCoupon));

        initViews();
    }

    private void initViews() {
        // When the intent lacks these extras, isFromPay is false and orderId is null; both are
        // passed on to the adapter unchanged.
        fromPay = getIntent().getBooleanExtra("isFromPay", false);
        orderId = getIntent().getStringExtra("orderId");
        // Pull gestures start disabled, so the listener's callbacks only fire after the mode
        // changes somewhere else.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The callbacks read the adapter field when they fire; it is assigned below,
                // before any pull can happen.
                adapter.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                adapter.loadData(false);
            }
        });

        ListView listview = mPullRefreshListView.getRefreshableView();
        adapter = new CouponListAdapter(this, mPullRefreshListView, fromPay,orderId);
        listview.setAdapter(adapter);
        // The first load passes true, while a pull-up calls loadData(false).
        adapter.loadData(true);
    }


    /**
     * 下单成功，关闭此界面
     */
    public void onEventMainThread(MakeOrderSuccessEvent event) {
        // The event's contents are not read; any MakeOrderSuccessEvent closes the activity.
        finish();
    }
}
