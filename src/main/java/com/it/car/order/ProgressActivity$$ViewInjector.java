/*
 * Binds ProgressActivity's list view and bottom layout by id and wires the pay button to pay(),
 * after first letting the base title injector bind the inherited views; reset clears the same
 * fields in the same order.
 */
package com.it.car.order;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class ProgressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProgressActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mBottomLayout = finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls pay once.
    finder.findRequiredView(source, R.id.payBtn, "method 'pay'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.pay();
      }
    });
  }

  public static void reset(ProgressActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
    target.mBottomLayout = null;
  }
}
