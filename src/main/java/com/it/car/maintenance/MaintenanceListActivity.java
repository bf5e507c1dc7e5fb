/*
 * Lists maintenance plans: after the views are bound, initViews gives the ListView to
 * MaintenanceListAdapter, sets it as the list's adapter and calls loadPlans. The inquiries button
 * opens MaintenanceDetailActivity, setDefaultBgVisible toggles the placeholder image, and a
 * MakeOrderSuccessEvent closes the screen.
 */
package com.it.car.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.event.MakeOrderSuccessEvent;

public class MaintenanceListActivity extends BaseTitleActivity {
    @InjectView(R.id.listView)
    ListView listView;
    MaintenanceListAdapter adapter;
    String keyword;
    @InjectView(R.id.defaultBgIV)
    ImageView mDefaultBgIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance_service_list);
        // Must come before initViews, because the adapter is built around listView.
        ButterKnife.inject(this);
        setTitle("保养服务");
        initViews();
    }

    public void initViews() {
        adapter = new MaintenanceListAdapter(this, listView, keyword);
        listView.setAdapter(adapter);
        adapter.loadPlans();
    }

    @OnClick(R.id.inquiriesTV)
    public void onInquiriesClick() {
        Intent intent = new Intent(this, MaintenanceDetailActivity.class);
        startActivity(intent);
    }

    public void setDefaultBgVisible(boolean isVisible) {
        // INVISIBLE hides the image but keeps its space in the layout.
        mDefaultBgIV.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /** 订单提交成功 */
    public void onEventMainThread(MakeOrderSuccessEvent event) {
        // EventBus calls methods with this name on the main thread, so finish runs safely from
        // here once an order succeeds.
        finish();
    }
}
