/*
 * Binds the swipe refresh layout and the list inside it to BaseRefreshListActivity after the base
 * title bindings. Both are required views, so a subclass layout without srLayout or listView fails
 * here.
 */
package com.it.car.qa.activity;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.zk.refreshLayout.MyRefreshLayout;

public class BaseRefreshListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BaseRefreshListActivity activity, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, activity, source);
    activity.mRefreshLayout = (MyRefreshLayout) finder.findRequiredView(source, R.id.srLayout, "field 'mRefreshLayout'");
    activity.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
  }

  public static void reset(BaseRefreshListActivity activity) {
    BaseTitleActivity$$ViewInjector.reset(activity);
    activity.mRefreshLayout = null;
    activity.mListView = null;
  }
}
