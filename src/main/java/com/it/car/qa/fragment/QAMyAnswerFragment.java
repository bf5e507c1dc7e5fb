/*
 * List screen backed by QAMyAnswerAdapter. Once the activity exists, it binds its views, wires the
 * pull callbacks to the adapter, attaches the adapter and starts the first load. The adapter is
 * given this fragment. hideProgressBar and setDefaultBgVisible are public so that other code can
 * toggle the progress bar and the default background image after binding.
 */
package com.it.car.qa.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.qa.adapter.QAMyAnswerAdapter;

public class QAMyAnswerFragment extends BaseFragment {

	@InjectView(R.id.ptrListView)
	PullToRefreshListView mPullRefreshListView;
	@InjectView(R.id.defaultBgIV)
	ImageView mDefaultBgIV;
	@InjectView(R.id.progressBar)
	ProgressBar pb;
	QAMyAnswerAdapter adapter;

	public QAMyAnswerFragment() {
		super(R.layout.qa_list_answers);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflates qa_list_answers itself, the same layout id passed to the super constructor,
		// without attaching it to the container.
		return inflater.inflate(R.layout.qa_list_answers, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Binding must happen before setupList, which uses every bound field.
		ButterKnife.inject(this, getView());
		setupList();
	}

	public void setupList() {
		// Pulling starts disabled; the callbacks below act only after the mode is changed.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setShowIndicator(false);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.loadData(false);
			}

		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		// The adapter is created here, before setAdapter and loadData, both of which need it.
		adapter = new QAMyAnswerAdapter(getActivity(), this, mPullRefreshListView);
		actualListView.setAdapter(adapter);
		// The first load passes true; pull-up loads pass false.
		adapter.loadData(true);
	}

	public void hideProgressBar() {
		// The null guard makes this harmless before binding or after reset, and a bar that is
		// already hidden is skipped.
		if (pb != null && pb.getVisibility() == View.VISIBLE) {
			pb.setVisibility(View.GONE);
		}
	}
	
	public void setDefaultBgVisible(boolean visible) {
		// INVISIBLE keeps the image's space in the layout while it is hidden.
		mDefaultBgIV.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	
}
