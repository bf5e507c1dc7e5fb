/*
 * Shows provinces in an expandable list for choosing an area; onCreate injects the view, and
 * initViews builds the adapter, which loads the provinces itself.
 */
package com.it.car.login;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.login.adapter.ProvinceListAdapter;

public class ProvinceListActivity extends BaseTitleActivity {

    @InjectView(R.id.listView)
    ExpandableListView mListView;

    private ProvinceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.province_list);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.areaChoose));
        initViews();
    }

    public void initViews() {
        // Passing null removes the default expand and collapse indicator from each group row.
        mListView.setGroupIndicator(null);
        // The adapter gets the list view as well as the activity.
        adapter = new ProvinceListAdapter(this, mListView);
        mListView.setAdapter(adapter);
        //获取省列表
        adapter.loadProvinces();
    }
}
