/*
 * Shows a PinnedHeaderListView backed by TechListAdapter. onCreate sets the layout and title and
 * binds the view. initViews then builds the adapter, turns header pinning off, attaches the
 * adapter, and hands the launching intent to the adapter's initFromIntent.
 */
package com.it.car.order;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseScanActivity;
import com.it.car.order.adapter.TechListAdapter;
import com.plistview.PinnedHeaderListView;

/**
 * 
 * 技工列表
 */
public class TechListActivity extends BaseScanActivity {

    private TechListAdapter adapter;
    @InjectView(R.id.listView)
    PinnedHeaderListView    mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_tech_list);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.techList));
        initViews();
    }

    public void initViews() {
        adapter = new TechListAdapter(this);
        mListView.setPinHeaders(false);
        mListView.setAdapter(adapter);
        // Runs after setAdapter, so the adapter is already attached to the list when it reads the
        // intent.
        adapter.initFromIntent(getIntent());
    }
}
