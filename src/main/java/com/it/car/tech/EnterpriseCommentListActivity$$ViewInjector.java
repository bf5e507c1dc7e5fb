/*
 * Binds the enterprise comment screen's views for ButterKnife: inject binds the base title views
 * first, then finds the required pull-to-refresh list and stores it on the activity, and reset
 * clears the base views and then that list.
 */
package com.it.car.tech;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class EnterpriseCommentListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, EnterpriseCommentListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ptrListView, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) view;
  }

  public static void reset(EnterpriseCommentListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mPullRefreshListView = null;
  }
}
