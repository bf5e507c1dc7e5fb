/*
 * Binds MyCarsAdapter.ViewHolder_add to its item view through ButterKnife: it finds the required
 * view with id layout in source and forwards its clicks to target.onAddClick through a debouncing
 * listener.
 */
package com.it.car.car.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class MyCarsAdapter$ViewHolder_add$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCarsAdapter.ViewHolder_add target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "method 'onAddClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v) {
          target.onAddClick();
        }
      });
  }

  /**
   * Nothing to clear, because inject stores no field on the target.
   */
  public static void reset(MyCarsAdapter.ViewHolder_add target) {
  }
}
