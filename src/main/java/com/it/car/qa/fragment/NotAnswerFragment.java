/*
 * Question list fragment whose only change from its base is passing "0" as the adapter's last
 * argument.
 */
package com.it.car.qa.fragment;

import com.it.car.qa.adapter.QuestionListAdapter;

public class NotAnswerFragment extends BaseQuestionFragment {

	@Override
	public void createAdapter() {
		adapter = new QuestionListAdapter(getActivity(), this, mPullRefreshListView, "0");
	}
	
}
