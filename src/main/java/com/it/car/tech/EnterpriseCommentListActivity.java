/*
 * Lists car owners' comments on one enterprise, chosen by the "enterpriseId" intent extra, and
 * loads more when the user pulls up at the end of the list. onCreate binds the pull-to-refresh
 * view, sets the title and calls initCommentList. That method configures the pull view, registers
 * the pull listener, attaches the adapter to the inner list and then starts the first load. The
 * adapter also gets the pull view itself.
 */
package com.it.car.tech;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseScanActivity;
import com.it.car.tech.adapter.EnterpriseCommentListAdapter;

/**
 * 企业评论列表
 */
public class EnterpriseCommentListActivity extends BaseScanActivity {

    @InjectView(R.id.ptrListView)
    PullToRefreshListView mPullRefreshListView;
    EnterpriseCommentListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_comment_list);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.carFriendComment));
        initCommentList();
    }

    public void initCommentList() {
        // Only pulling from the end is enabled, so of the two listener callbacks only
        // onPullUpToRefresh is triggered; the empty pull-down handler only fills out the
        // interface.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The listener reads the adapter field when a pull happens, not when it is
                // registered, so creating the adapter further down still works. It passes false,
                // unlike the first load, which passes true.
                adapter.loadComments(false);
            }
        });
        // The adapter goes on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper.
        ListView listView = mPullRefreshListView.getRefreshableView();
        adapter = new EnterpriseCommentListAdapter(this, mPullRefreshListView, getIntent().getStringExtra("enterpriseId"));
        listView.setAdapter(adapter);
        // The first load starts only after the adapter is attached to the list view.
        adapter.loadComments(true);
    }
}
