/*
 * Binds TechFragment's list and default background image by id, and reset nulls both fields.
 */
package com.it.car.en.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.car.R;

public class TechFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TechFragment target, Object source) {
    View view;
    // Both lookups are required, so the inflated layout must contain listView and defaultBgIV or
    // injection fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
    target.mDefaultBgIV = (ImageView) view;
  }

  public static void reset(TechFragment target) {
    target.listView = null;
    target.mDefaultBgIV = null;
  }
}
