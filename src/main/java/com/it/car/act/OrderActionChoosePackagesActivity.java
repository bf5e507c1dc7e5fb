/*
 * Screen that lists the packages of one activity for ordering. onCreate sets the layout, binds the
 * views and sets the title. It then reads the activity id and an edit flag from the launching
 * intent and hands them to the adapter, which loads the packages into the list. When a
 * MakeOrderSuccessEvent arrives on the main thread, the screen closes itself.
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

public class OrderActionChoosePackagesActivity extends BaseScanActivity {

    @InjectView(R.id.packageListView)
    ListView mPackageListView;
    OrderActionChoosePackagesAdapter adapter;
    public String activityId;
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_action_choose_packages);
        // Injection must come after setContentView, otherwise packageListView cannot be found.
        ButterKnife.inject(this);

        setTitle(getResources().getString(R.string.orderActionPackagesChoose));
        initPackageList();
    }

    private void initPackageList() {
        // A missing extra leaves activityId null and isEdit false, and these values are passed on
        // unchanged.
        activityId = getIntent().getStringExtra("activityId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        adapter = new OrderActionChoosePackagesAdapter(this,isEdit);
        mPackageListView.setAdapter(adapter);
        adapter.loadPackages(activityId);
    }

    public void onEventMainThread(MakeOrderSuccessEvent event) {
        finish();
    }

}
