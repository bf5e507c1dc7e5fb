/*
 * Binds the package ListView of OrderActionChoosePackagesActivity by view id, and reset clears it
 * again. Both first run the base title activity's inject or reset, so inherited fields are handled
 * in the same call.
 */
package com.it.car.act;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class OrderActionChoosePackagesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderActionChoosePackagesActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails with this field description if the source has no packageListView.
    target.mPackageListView = (ListView) finder.findRequiredView(source, R.id.packageListView, "field 'mPackageListView'");
  }

  public static void reset(OrderActionChoosePackagesActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mPackageListView = null;
  }
}
