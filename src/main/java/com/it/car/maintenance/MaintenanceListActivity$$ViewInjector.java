/*
 * Binds MaintenanceListActivity's list view and default background image after the base title
 * views, and routes clicks on R.id.inquiriesTV to onInquiriesClick. reset clears the two view
 * fields after the base reset, but it leaves the click listener attached.
 */
package com.it.car.maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class MaintenanceListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MaintenanceListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.mDefaultBgIV = (ImageView) finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
    View view;
    // ButterKnife's findRequiredView throws if the layout has no view with this id, so the layout
    // must contain it.
    view = finder.findRequiredView(source, R.id.inquiriesTV, "method 'inquiriesTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onInquiriesClick();
        }
      });
  }

  public static void reset(MaintenanceListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.listView = null;
    target.mDefaultBgIV = null;
  }
}
