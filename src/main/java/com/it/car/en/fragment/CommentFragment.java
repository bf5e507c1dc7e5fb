/*
 * Shop comment tab: binds a list and a loading-more layout, hands both and the host's shop id to a
 * CommentListAdapter, loads once with true, then loads with false each time the layout reports a
 * load request.
 */
package com.it.car.en.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.en.ShopDetailActivity;
import com.it.car.en.adapter.CommentListAdapter;
import com.it.car.views.LoadingMoreLayout;

public class CommentFragment extends BaseFragment {
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.loadingMoreLayout)
    LoadingMoreLayout mLoadingMoreLayout;

    CommentListAdapter adapter;
    String shopId;

    public CommentFragment(){
        super(R.layout.comment_list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before initList, which uses both injected views.
        ButterKnife.inject(this, getView());

        initList();
    }

    public void initList() {
        shopId = ((ShopDetailActivity)getActivity()).getShopId();
        adapter = new CommentListAdapter(this, listView, shopId, mLoadingMoreLayout);
        listView.setAdapter(adapter);

        // The first load passes true, and every later load triggered by the listener below passes
        // false.
        adapter.loadData(true);

        mLoadingMoreLayout.setOnLoadListener(new LoadingMoreLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                adapter.loadData(false);
            }
        });
    }
}
