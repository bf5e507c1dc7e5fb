/*
 * Shared base for question list fragments that filter by keyword. It inflates question_list and
 * binds its views once the activity exists, then wires a pull-to-refresh list to an adapter that
 * the subclass supplies through createAdapter. setupList reads the keyword argument, installs
 * refresh callbacks that forward to the adapter, attaches the adapter and starts the first load.
 * The public view helpers need binding to have run first.
 */
package com.it.car.qa.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.qa.adapter.QuestionListAdapter;

public abstract class BaseQuestionFragment extends Fragment {

	@InjectView(R.id.layout)
	RelativeLayout mLayout;
	@InjectView(R.id.ptrListView)
	public PullToRefreshListView mPullRefreshListView;
	@InjectView(R.id.defaultBgIV)
	ImageView mDefaultBgIV;
	@InjectView(R.id.progressBar)
	ProgressBar pb;
	public QuestionListAdapter adapter;
	/**
	 * Search keyword taken from the fragment arguments and used by the first load and by every
	 * refresh callback; it is null when the argument is absent.
	 */
	String keyword;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.question_list, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are bound here and not in onCreateView, so the bound fields stay null until the
		// activity is created; setupList depends on them.
		ButterKnife.inject(this, getView());
		setupList();
	}

	public abstract void createAdapter();

	public void setupList() {
		// getArguments must be non-null: a fragment built without an arguments Bundle throws
		// NullPointerException here.
		keyword = getArguments().getString("keyword");
		// Pulling starts disabled, so the refresh callbacks below fire only after the mode is
		// switched on.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setShowIndicator(false);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh(keyword);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.loadAsync(false, keyword);
			}

		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		// createAdapter must assign adapter at this point, or the loadAsync call two lines below
		// throws NullPointerException.
		createAdapter();
		actualListView.setAdapter(adapter);
		// The first load passes true and uses the same keyword as the refresh callbacks.
		adapter.loadAsync(true, keyword);
	}

	public void hideProgressBar() {
		// The null check makes this harmless before binding or after reset, and a bar that is
		// already hidden is left alone.
		if (pb != null && pb.getVisibility() == View.VISIBLE) {
			pb.setVisibility(View.GONE);
		}
	}

	public void setDefaultBgVisible(boolean visible) {
		// INVISIBLE, unlike GONE, keeps the image's space in the layout while it is hidden.
		mDefaultBgIV.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setLayoutBackgroundColor(int color) {
		mLayout.setBackgroundColor(color);
	}

}
