/*
 * Binds MainFragment's main layout and location text view, and makes the location view call
 * chooseCity when clicked. reset nulls both fields; the click listener is left on the view.
 */
package com.it.car.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.views.MainLayout2;

public class MainFragment$$ViewInjector {
  public static void reset(MainFragment target) {
    target.mMainLayout = null;
    target.mLocationTV = null;
  }

  public static void inject(ButterKnife.Finder finder, final MainFragment target, Object source) {
    target.mMainLayout = (MainLayout2) finder.findRequiredView(source, R.id.mainLayout, "field 'mMainLayout'");
    View view;
    // One lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.locationTV, "field 'mLocationTV' and method 'chooseCity'");
    target.mLocationTV = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.chooseCity();
        }
      });
  }
}
