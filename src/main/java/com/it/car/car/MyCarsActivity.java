/*
 * Shows the user's cars in a pinned-header list. The adapter loads the cars once when the screen
 * is created. The onEventMainThread handler reloads them whenever an AddCarSuccessEvent is
 * delivered, so a newly added car appears without reopening the screen.
 */
package com.it.car.car;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.AddCarSuccessEvent;
import com.it.car.car.adapter.MyCarsAdapter;
import com.plistview.PinnedHeaderListView;

/**
 * 我的爱车
 */
public class MyCarsActivity extends BaseTitleActivity{
    @InjectView(R.id.listView)
    PinnedHeaderListView mListView;

    private MyCarsAdapter adapter;//爱车列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_cars);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.myCars));
        initViews();
    }

    public void initViews() {
        adapter = new MyCarsAdapter(this);
        mListView.setAdapter(adapter);
        adapter.loadCars();
    }
    public void onEventMainThread(AddCarSuccessEvent event){
        // Skips the reload if the event arrives before initViews has created the adapter.
        if (adapter != null){
            adapter.loadCars();
        }
    }
}
