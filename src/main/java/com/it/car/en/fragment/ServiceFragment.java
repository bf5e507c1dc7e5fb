/*
 * Shop service tab: binds a list and an inquiry text view, and loads the host shop's services
 * through a ServiceListAdapter. Clicking the inquiry view opens an AskPriceDialog for that shop,
 * and setInquiryVisible lets other code show or hide that view.
 */
package com.it.car.en.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.en.ShopDetailActivity;
import com.it.car.en.adapter.ServiceListAdapter;
import com.it.car.en.view.AskPriceDialog;

public class ServiceFragment extends BaseFragment {
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.inquiriesTV)
    TextView mInquires;

    ServiceListAdapter adapter;
    String shopId;

    public ServiceFragment(){
        super(R.layout.service_fragment);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before initList, which uses listView and mInquires.
        ButterKnife.inject(this, getView());

        initList();
    }

    public void initList() {
        shopId = ((ShopDetailActivity)getActivity()).getShopId();
        adapter = new ServiceListAdapter(this, listView, shopId);
        listView.setAdapter(adapter);

        adapter.loadData();

        mInquires.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shopId field at click time, which is the value stored by initList.
                new AskPriceDialog(getActivity(), shopId).show();
            }
        });
    }

    public void setInquiryVisible(boolean visible) {
        // GONE removes the view from the layout entirely. Calling this before onActivityCreated
        // has injected mInquires hits a null field.
        mInquires.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
