/*
 * Fills and clears the single title TextView of a NewProvinceListAdapter section header holder.
 * The holder's constructor calls inject through ButterKnife, and reset nulls the field.
 */
package com.it.car.login.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class NewProvinceListAdapter$ViewHolder_section$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, NewProvinceListAdapter.ViewHolder_section target, Object source)
  {
    target.mTv = ((TextView)finder.findRequiredView(source, R.id.tv, "field 'mTv'"));
  }

  public static void reset(NewProvinceListAdapter.ViewHolder_section target)
  {
    target.mTv = null;
  }
}
