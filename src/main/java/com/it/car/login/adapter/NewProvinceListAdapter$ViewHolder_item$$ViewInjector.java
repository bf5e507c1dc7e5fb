/*
 * Binds the three views of a NewProvinceListAdapter item row into the ViewHolder_item fields, and
 * reset sets them back to null. inject has to run before bind reads these fields.
 */
package com.it.car.login.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class NewProvinceListAdapter$ViewHolder_item$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, NewProvinceListAdapter.ViewHolder_item target, Object source)
  {
    // findRequiredView throws when source has no view with the id, and the quoted field name in
    // the message says which binding failed.
    target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mProvinceTV = ((TextView)finder.findRequiredView(source, R.id.provinceTV, "field 'mProvinceTV'"));
    target.mLocationTV = ((TextView)finder.findRequiredView(source, R.id.locationTV, "field 'mLocationTV'"));
  }

  public static void reset(NewProvinceListAdapter.ViewHolder_item target)
  {
    target.mItemLayout = null;
    target.mProvinceTV = null;
    target.mLocationTV = null;
  }
}
