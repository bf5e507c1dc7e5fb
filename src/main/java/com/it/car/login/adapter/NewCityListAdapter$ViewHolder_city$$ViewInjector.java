/*
 * Stores the item layout and the city-name TextView of a NewCityListAdapter city row holder, found
 * by id in the source, failing on a missing id; reset sets both fields back to null.
 */
package com.it.car.login.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class NewCityListAdapter$ViewHolder_city$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewCityListAdapter.ViewHolder_city target, Object source) {
    target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mCityTV = (TextView) finder.findRequiredView(source, R.id.cityTV, "field 'mCityTV'");
  }

  public static void reset(NewCityListAdapter.ViewHolder_city target) {
    target.mItemLayout = null;
    target.mCityTV = null;
  }
}
