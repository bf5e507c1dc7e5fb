/*
 * Binds a city row's container and name label into ProvinceListAdapter.ViewHolder_item, and reset
 * nulls them. bind puts the click listener on mItemLayout and the city name into mCityNameTV.
 */
package com.it.car.login.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class ProvinceListAdapter$ViewHolder_item$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ProvinceListAdapter.ViewHolder_item target, Object source)
  {
    target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mCityNameTV = ((TextView)finder.findRequiredView(source, R.id.cityNameTV, "field 'mCityNameTV'"));
  }

  public static void reset(ProvinceListAdapter.ViewHolder_item target)
  {
    target.mItemLayout = null;
    target.mCityNameTV = null;
  }
}
