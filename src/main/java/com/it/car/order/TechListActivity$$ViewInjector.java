/*
 * Binds TechListActivity's list view after the base title bindings, and reset clears that field
 * after the parent reset.
 */
package com.it.car.order;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class TechListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.order.TechListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mListView = (com.plistview.PinnedHeaderListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
  }

  public static void reset(com.it.car.order.TechListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
