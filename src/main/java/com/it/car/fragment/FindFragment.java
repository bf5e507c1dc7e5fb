/*
 * Shows the find screen: a question list inside a swipe-to-refresh layout, plus buttons that open
 * question search and question asking. Once the host activity is created, the views are bound and
 * setupList connects swipe refresh to a FindListAdapter and starts the first load. The adapter
 * receives this fragment and the refresh layout. Each click handler launches a new activity.
 */
package com.it.car.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.adapter.FindListAdapter;
import com.it.car.base.BaseFragment;
import com.it.car.qa.activity.AskActivity;
import com.it.car.qa.activity.QASearchActivity;

/**
 * 发现：问答搜索与提问
 */
public class FindFragment extends BaseFragment {

    @InjectView(R.id.srLayout)
    SwipeRefreshLayout srLayout;
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.defaultBgIV)
    ImageView mDefaultBgIV;

    @InjectView(R.id.progressBar)
    ProgressBar pb;

    FindListAdapter adapter;

    /**
     * Hands the layout resource to BaseFragment; FragmentFactory creates this fragment for the
     * same id.
     */
    public FindFragment() {
        super(R.layout.fragment_find);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before setupList, which uses srLayout and mListView.
        ButterKnife.inject(this, getView());

        setupList();
    }

    public void setupList() {
        srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A swipe calls loadData(false); the first load below passes true.
                adapter.loadData(false);
            }
        });
        // The listener reads this field only when a swipe happens, so creating the adapter after
        // registering the listener is fine.
        adapter = new FindListAdapter(getActivity(), this, srLayout);
        mListView.setAdapter(adapter);
        adapter.loadData(true);
    }

    @OnClick(R.id.inputTV)
    public void openSearch() {
        // Each tap starts a new QASearchActivity with no extras.
        startActivity(new Intent(getActivity(), QASearchActivity.class));
    }

    @OnClick(R.id.askIV)
    public void openAsk() {
        startActivity(new Intent(getActivity(), AskActivity.class));
    }

    public void hideProgressBar() {
        // Null once reset has run; the visibility check makes repeat calls do nothing.
        if (pb != null && pb.getVisibility() == View.VISIBLE) {
            pb.setVisibility(View.GONE);
        }
    }

    public void setDefaultBgVisible(boolean isVisible) {
        // INVISIBLE keeps the image's space in the layout while it is hidden.
        mDefaultBgIV.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

}
