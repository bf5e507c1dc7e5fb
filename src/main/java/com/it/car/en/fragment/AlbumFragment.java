/*
 * Shop album tab: once the host activity exists, it binds the grid, attaches an AlbumGridAdapter
 * built for the host's shop id and asks the adapter to load.
 */
package com.it.car.en.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.en.ShopDetailActivity;
import com.it.car.en.adapter.AlbumGridAdapter;
import com.zk.shg.StickyGridHeadersGridView;

public class AlbumFragment extends BaseFragment {
    @InjectView(R.id.listView)
    StickyGridHeadersGridView mShGridView;

    AlbumGridAdapter adapter;
    String shopId;

    public AlbumFragment() {
        super(R.layout.album_fragment);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before initAlbum, which dereferences mShGridView.
        ButterKnife.inject(this, getView());
        initAlbum();
    }

    public void initAlbum() {
        // Casts the host, so this fragment works only inside ShopDetailActivity; any other host
        // throws ClassCastException here.
        shopId = ((ShopDetailActivity)getActivity()).getShopId();
        adapter = new AlbumGridAdapter(this, shopId);
        mShGridView.setAdapter(adapter);

        adapter.loadData();
    }

}
