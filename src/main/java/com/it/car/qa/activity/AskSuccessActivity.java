/*
 * Shows the result of a newly asked question. It reads the QuestionInfoBean from the askInfo extra
 * and passes it to AskSuccessAdapter, which fills a PinnedHeaderListView with pinning turned off.
 */
package com.it.car.qa.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseScanActivity;
import com.it.car.qa.adapter.AskSuccessAdapter;
import com.it.car.qa.bean.QuestionInfoBean;
import com.plistview.PinnedHeaderListView;

/**
 * 问答提问成功界面
 *
 */
public class AskSuccessActivity extends BaseScanActivity {

	@InjectView(R.id.listView)
	PinnedHeaderListView mListView;

	AskSuccessAdapter adapter;

	QuestionInfoBean questionInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_success);
		ButterKnife.inject(this);
		setupList();
	}

	private void setupList() {
		Intent intent = getIntent();
		// With no askInfo extra, questionInfo stays null and the adapter is built with null.
		if (intent.getSerializableExtra("askInfo") != null) {
			questionInfo = (QuestionInfoBean) intent
					.getSerializableExtra("askInfo");
		}
		adapter = new AskSuccessAdapter(this, mListView, questionInfo);
		// Headers scroll with the list instead of sticking to its top.
		mListView.setPinHeaders(false);
		mListView.setAdapter(adapter);
		adapter.loadData();
	}

}
