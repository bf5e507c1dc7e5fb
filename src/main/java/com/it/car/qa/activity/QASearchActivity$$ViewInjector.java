/*
 * Binds and clears QASearchActivity's pull-to-refresh list field through ButterKnife's Finder
 * after delegating inherited fields to the BaseTitleActivity binder; the required lookup throws if
 * R.id.ptrListView is missing.
 */
package com.it.car.qa.activity;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class QASearchActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.it.car.qa.activity.QASearchActivity target, Object source) {
		BaseTitleActivity$$ViewInjector.inject(finder,target, source);
		
		target.mPtrListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.ptrListView, "field 'mPtrListView'");
		}

	public static void reset(com.it.car.qa.activity.QASearchActivity target) {
		BaseTitleActivity$$ViewInjector.reset(target);
		
		target.mPtrListView = null;
		}
}
