/*
 * Binds the province group row's container, name label and expand arrow into
 * ProvinceListAdapter.ViewHolder_group, and reset clears them. bind and setArrowState both
 * dereference these fields, so inject must run first.
 */
package com.it.car.login.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class ProvinceListAdapter$ViewHolder_group$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ProvinceListAdapter.ViewHolder_group target, Object source)
  {
    // Each lookup throws with the field name in its message when source lacks the id.
    target.mProvinceLayout = finder.findRequiredView(source, R.id.provinceLayout, "field 'mProvinceLayout'");
    target.mProvinceNameTV = ((TextView)finder.findRequiredView(source, R.id.provinceNameTV, "field 'mProvinceNameTV'"));
    target.arrow = ((ImageView)finder.findRequiredView(source, R.id.arrow, "field 'arrow'"));
  }

  public static void reset(ProvinceListAdapter.ViewHolder_group target)
  {
    target.mProvinceLayout = null;
    target.mProvinceNameTV = null;
    target.arrow = null;
  }
}
