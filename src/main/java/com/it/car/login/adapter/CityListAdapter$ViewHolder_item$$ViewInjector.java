/*
 * Stores the layout view and the name TextView of a CityListAdapter item row holder, looked up by
 * id in the source, failing on a missing id; reset sets both fields back to null.
 */
package com.it.car.login.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CityListAdapter$ViewHolder_item$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityListAdapter.ViewHolder_item target, Object source) {
    target.mCarNameLayout = finder.findRequiredView(source, R.id.carNameLayout, "field 'mCarNameLayout'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
  }

  public static void reset(CityListAdapter.ViewHolder_item target) {
    target.mCarNameLayout = null;
    target.mCarNameTV = null;
  }
}
