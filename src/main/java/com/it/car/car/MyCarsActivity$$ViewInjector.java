/*
 * Binds the single pinned-header list of the my-cars screen after the parent title-screen injector
 * has bound its views. reset clears it after the parent's fields. The lookup is required, so a
 * layout without listView fails during injection.
 */
package com.it.car.car;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.plistview.PinnedHeaderListView;

public class MyCarsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.car.MyCarsActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (PinnedHeaderListView) view;
  }

  public static void reset(com.it.car.car.MyCarsActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
