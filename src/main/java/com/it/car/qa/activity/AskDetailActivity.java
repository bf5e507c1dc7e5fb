/*
 * Shows one question and its answers in a pull-to-refresh list whose rows and loading come from
 * AskDetailAdapter. onCreate must inflate the layout and inject views before setupList reads the
 * intent extras and builds the adapter. The event handlers pass new answers, accepted answers and
 * follow-up messages from other screens to the adapter, so the list stays current without a full
 * reload.
 */
package com.it.car.qa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseScanActivity;
import com.it.car.event.AddAnswerEvent;
import com.it.car.qa.adapter.AskDetailAdapter;
import com.it.car.qa.event.AcceptEvent;
import com.it.car.qa.event.AddQAEvent;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;

/**
 * 问题详情界面
 *
 */
public class AskDetailActivity extends BaseScanActivity {

	@InjectView(R.id.listView)
	PullToRefreshListView mListView;

	@InjectView(R.id.progressBar)
	ProgressBar pb;

	AskDetailAdapter adapter;

	String questionId;

	String userId;

	@InjectView(R.id.answerLayout)
	View mAnswerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_list);
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.questionDetail));

		setupList();
	}

	private void setupList() {

		Intent intent = getIntent();
		questionId = intent.getStringExtra("questionId");
		userId = intent.getStringExtra("userId");

		// The answer bar is hidden only when the userId extra is non-blank and matches the cached
		// user, so an author cannot answer their own question; a missing extra leaves it visible.
		if (!StringUtils.isBlank(userId)
				&& userId.equals(CacheManager.getInstance().getUserId())) {
			mAnswerLayout.setVisibility(View.GONE);
		}

		// Pull gestures start disabled, so the listener below fires only once something changes
		// the list's mode.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mListView.setShowIndicator(false);
		// The listener reads the adapter field, which is only assigned further down; this works
		// because refresh callbacks come after setupList has finished.
		mListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(

					PullToRefreshBase<ListView> refreshView) {
						adapter.refresh();
					}

					@Override
					public void onPullUpToRefresh(

					PullToRefreshBase<ListView> refreshView) {
						adapter.loadData(false);
					}

				});

		ListView lv = mListView.getRefreshableView();
		adapter = new AskDetailAdapter(this, mListView, questionId);
		lv.setAdapter(adapter);
		// The first load passes true, while pull-up paging passes false.
		adapter.loadData(true);
	}

	/**
	 * The null check lets this run after reset has cleared pb.
	 */
	public void hideProgressBar() {
		if (pb != null && pb.getVisibility() == View.VISIBLE) {
			pb.setVisibility(View.GONE);
		}
	}

	// 有新回答时刷新列表
	public void onEventMainThread(AddAnswerEvent event) {

		adapter.refresh();
	}

	@OnClick(R.id.answerTV)
	public void answer() {
		Intent intent = new Intent(this, AnswerActivity.class);
		intent.putExtra("questionId", questionId);
		startActivity(intent);
	}

	// 标记被采纳的回答
	public void onEventMainThread(AcceptEvent event) {
		// Updates the row for the answer whose id the event carries.
		adapter.acceptAnswer(event.getAnswerId());
	}

	// 添加追问内容
	public void onEventMainThread(AddQAEvent event) {
		// The repType is "1" for the asker and "2" for the answerer.
		adapter.addReplenish(event.getAnswerId(), event.getText(),
				event.getPicPath(), event.getRepType());
	}

}
