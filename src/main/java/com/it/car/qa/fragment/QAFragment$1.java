/*
 * Refresh listener bound to one QAFragment whose pull-down and pull-up callbacks both do nothing,
 * so a pull never starts a load.
 */
package com.it.car.qa.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QAFragment$1 implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	QAFragment$1(QAFragment fragment) {
		this.fragment = fragment;
	}
	
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
			
	final QAFragment fragment;
}
