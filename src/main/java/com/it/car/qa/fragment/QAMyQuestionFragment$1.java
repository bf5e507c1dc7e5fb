/*
 * Refresh listener for one QAMyQuestionFragment: a pull down calls the adapter's refresh and a
 * pull up calls loadData with false. Both read the fragment's adapter field at the moment of the
 * pull.
 */
package com.it.car.qa.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QAMyQuestionFragment$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	QAMyQuestionFragment$1(QAMyQuestionFragment fragment) {
		this.fragment = fragment;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.adapter.refresh();
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.adapter.loadData(false);
	}
	
	final QAMyQuestionFragment fragment;
}
