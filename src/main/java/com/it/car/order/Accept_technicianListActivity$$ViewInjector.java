/*
 * Binds the technician list screen's ListView to the activity after the base title views are
 * bound, and clears that field again on reset.
 */
package com.it.car.order;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;

public class Accept_technicianListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.order.Accept_technicianListActivity target, Object source) {
    // Base-class views are bound first so the title bar fields are set too.
    com.it.car.base.BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (android.widget.ListView) view;
  }

  public static void reset(com.it.car.order.Accept_technicianListActivity target) {
    com.it.car.base.BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
