/*
 * Refresh listener for one QAMyAnswerFragment: a pull down calls the adapter's refresh and a pull
 * up calls loadData with false. The adapter field is read at each pull, so it must already be
 * assigned.
 */
package com.it.car.qa.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QAMyAnswerFragment$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	QAMyAnswerFragment$1(QAMyAnswerFragment fragment) {
		this.fragment = fragment;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.adapter.refresh();
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.adapter.loadData(false);
	}
	
	final QAMyAnswerFragment fragment;
}
