/*
 * Wires the two text views of the end-of-list switch row holder by resource id and resets them to
 * null; the holder's constructor reaches inject through ButterKnife.inject before bind runs.
 */
package com.it.car.pay.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CouponListAdapter$ViewHolder_switch$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CouponListAdapter.ViewHolder_switch holder, Object source)
  {
    holder.mTextTV1 = ((TextView)finder.findRequiredView(source, R.id.textTV1, "field 'mTextTV1'"));
    holder.mTextTV2 = ((TextView)finder.findRequiredView(source, R.id.textTV2, "field 'mTextTV2'"));
  }

  public static void reset(CouponListAdapter.ViewHolder_switch holder)
  {
    holder.mTextTV1 = null;
    holder.mTextTV2 = null;
  }
}
