/*
 * Shows the packages of one activity, whose id comes from the launching intent's "activityId"
 * extra, and closes once an order-success event arrives. onCreate sets the layout before
 * injecting, because view lookup needs the inflated views. It then passes the "isEdit" flag and
 * the id to the adapter, which loads and renders the rows.
 */
package com.it.car.act;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.act.adapter.OrderActionChoosePackagesAdapter;
import com.it.car.base.BaseScanActivity;
import com.it.car.event.MakeOrderSuccessEvent;

/**
 * 活动套餐选择页面
 */
public class ActPackageListActivity extends BaseScanActivity {

    @InjectView(R.id.packageListView)
    ListView mPackageListView;
    public String activityId;
    OrderActionChoosePackagesAdapter adapter;
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_action_choose_packages);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.orderActionPackagesChoose));
        initViews();
    }

    private void initViews() {
        activityId = getIntent().getStringExtra("activityId");
        editMode = getIntent().getBooleanExtra("isEdit", false);
        adapter = new OrderActionChoosePackagesAdapter(this, editMode);
        mPackageListView.setAdapter(adapter);
        // Loading is asynchronous, so the list stays empty until the adapter's response arrives.
        adapter.loadPackages(activityId);
    }

    /**
     * Delivered by the event bus on the main thread, and closes this page once an order has been
     * made.
     */
    public void onEventMainThread(MakeOrderSuccessEvent event) {
        finish();
    }
}
