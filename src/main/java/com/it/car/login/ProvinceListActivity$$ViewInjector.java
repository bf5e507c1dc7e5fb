/*
 * Binds the expandable province list: the parent title views are bound first, then the view with
 * id listView is stored in the activity, and reset sets that field to null after resetting the
 * parent.
 */
package com.it.car.login;

import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class ProvinceListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.ProvinceListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mListView = (ExpandableListView) finder.findRequiredView(
        source, R.id.listView, "field 'mListView'");
  }

  public static void reset(com.it.car.login.ProvinceListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
