/*
 * Binds the province screen's pinned-header list: the parent title views are bound first, then the
 * list view is looked up by id and stored in the activity field, and reset releases that field
 * again.
 */
package com.it.car.login;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.plistview.PinnedHeaderListView;

public class NewProvinceListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.NewProvinceListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mListView = (PinnedHeaderListView) finder.findRequiredView(
        source, R.id.pListView, "field 'mListView'");
  }

  public static void reset(com.it.car.login.NewProvinceListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
