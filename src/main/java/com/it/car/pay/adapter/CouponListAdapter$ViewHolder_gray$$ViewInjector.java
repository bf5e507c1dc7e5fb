/*
 * Binds the five text views of the gray coupon row holder by looking each one up by resource id in
 * the inflated row, and can clear them again. inject must run before the holder's bind touches
 * these fields.
 */
package com.it.car.pay.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CouponListAdapter$ViewHolder_gray$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CouponListAdapter.ViewHolder_gray holder, Object source)
  {
    holder.mMoneyTV = ((TextView)finder.findRequiredView(source, R.id.moneyTV, "field 'mMoneyTV'"));
    holder.mCityTV = ((TextView)finder.findRequiredView(source, R.id.cityTV, "field 'mCityTV'"));
    holder.mNameTV = ((TextView)finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'"));
    holder.mTextTV = ((TextView)finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'"));
    holder.mTimeTV = ((TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'"));
  }

  /**
   * Nulls every bound view so the holder stops referencing the row's views.
   */
  public static void reset(CouponListAdapter.ViewHolder_gray holder)
  {
    holder.mMoneyTV = null;
    holder.mCityTV = null;
    holder.mNameTV = null;
    holder.mTextTV = null;
    holder.mTimeTV = null;
  }
}
