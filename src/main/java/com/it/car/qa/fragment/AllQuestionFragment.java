/*
 * Question list fragment whose adapter gets null as its last argument, where the sibling fragments
 * pass "0" or "1".
 */
package com.it.car.qa.fragment;

import com.it.car.qa.adapter.QuestionListAdapter;

public class AllQuestionFragment extends BaseQuestionFragment {

	@Override
	public void createAdapter() {
		adapter = new QuestionListAdapter(getActivity(), this, mPullRefreshListView, null);
	}

}
