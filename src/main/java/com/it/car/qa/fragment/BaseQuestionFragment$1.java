/*
 * Refresh listener tied to one BaseQuestionFragment: a pull down calls the adapter's refresh and a
 * pull up calls loadAsync with false. Both read the fragment's adapter and keyword at the moment
 * of the pull.
 */
package com.it.car.qa.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BaseQuestionFragment$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	BaseQuestionFragment$1(BaseQuestionFragment fragment) {
		this.fragment = fragment;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.adapter.refresh(fragment.keyword);
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.adapter.loadAsync(false, fragment.keyword);
	}
	
	final BaseQuestionFragment fragment;
}
