/*
 * Binds the package list activity's view fields. inject runs the base title injector first and
 * then looks up the required list view. reset clears the base fields and then the list view in the
 * same order.
 */
package com.it.car.act;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class ActPackageListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.act.ActPackageListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    // A required lookup, so a layout without packageListView fails here with a message naming the
    // field.
    target.mPackageListView = (ListView) finder.findRequiredView(source, R.id.packageListView, "field 'mPackageListView'");
  }

  public static void reset(com.it.car.act.ActPackageListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mPackageListView = null;
  }
}
