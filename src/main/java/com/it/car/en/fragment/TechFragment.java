/*
 * Shop tab that lists entries through a TechListAdapter. It binds a list and a default background
 * image, then passes the host shop's id to the adapter's loadData. setDefaultBgVisible shows or
 * hides that image.
 */
package com.it.car.en.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.en.ShopDetailActivity;
import com.it.car.en.adapter.TechListAdapter;

public class TechFragment extends BaseFragment {

    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.defaultBgIV)
    ImageView mDefaultBgIV;

    TechListAdapter adapter;
    String shopId;

    public TechFragment() {
        // Shares the service_fragment layout, so that layout must also hold a defaultBgIV view for
        // injection to succeed.
        super(R.layout.service_fragment);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.inject(this, getView());

        initList();
    }

    public void initList() {
        shopId = ((ShopDetailActivity) getActivity()).getShopId();
        // Unlike the other tabs, the adapter gets the shop id through loadData below rather than
        // its constructor.
        adapter = new TechListAdapter(this, listView);
        listView.setAdapter(adapter);

        adapter.loadData(shopId);
    }

    public void setDefaultBgVisible(boolean visible) {
        // INVISIBLE hides the image but keeps its space, unlike ServiceFragment's use of GONE.
        mDefaultBgIV.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
