/*
 * Binds the chain list screen's views for ButterKnife: inject binds the base title views first,
 * then looks up the required list view in the source and stores it on the activity, and reset
 * clears both in the same order.
 */
package com.it.car.tech;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class ChainListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ChainListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(ChainListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
