/*
 * Template for a screen that holds one swipeable, pageable list. Subclasses supply the adapter
 * through createAdapter and any extra setup through initViews. setupList then connects swipe-down
 * to adapter.refresh and load-more to loadData(false), and starts the first load.
 */
package com.it.car.qa.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.qa.adapter.BaseRefreshAdapter;
import com.zk.refreshLayout.MyRefreshLayout;

/**
 * 包含下拉刷新列表Activity
 *
 */
public abstract class BaseRefreshListActivity extends BaseTitleActivity {

	@InjectView(R.id.srLayout)
	MyRefreshLayout mRefreshLayout;

	@InjectView(R.id.listView)
	ListView mListView;

	public BaseRefreshAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_refresh_list);
		ButterKnife.inject(this);
		setupList();
	}

	/**
	 * createAdapter must assign the adapter field, since setRefreshLayout, setAdapter and loadData
	 * below dereference it.
	 */
	public void setupList() {
		createAdapter();
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				adapter.refresh();
			}

		});
		mRefreshLayout.setOnLoadListener(new MyRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				adapter.loadData(false);
			}
		});
		initViews();
		// The adapter gets the layout so it can stop the refresh or load spinners when data
		// arrives.
		adapter.setRefreshLayout(mRefreshLayout);
		mListView.setAdapter(adapter);
		adapter.loadData(true);

	}

	public abstract void initViews();

	public abstract void createAdapter();

}
