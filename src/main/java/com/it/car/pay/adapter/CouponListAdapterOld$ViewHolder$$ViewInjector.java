/*
 * Looks up the outer layout, the image and the two text views of the old coupon row holder by
 * resource id and stores them in its fields; reset nulls them. All four ids must be present in the
 * row layout.
 */
package com.it.car.pay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CouponListAdapterOld$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CouponListAdapterOld.ViewHolder holder, Object source)
  {
    // The layout is kept as a plain View, matching the holder's field type.
    holder.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    holder.mCouponIV = ((ImageView)finder.findRequiredView(source, R.id.couponIV, "field 'mCouponIV'"));
    holder.mCouponTitleTV = ((TextView)finder.findRequiredView(source, R.id.couponTitleTV, "field 'mCouponTitleTV'"));
    holder.mTimeTV = ((TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'"));
  }

  public static void reset(CouponListAdapterOld.ViewHolder holder)
  {
    holder.mLayout = null;
    holder.mCouponIV = null;
    holder.mCouponTitleTV = null;
    holder.mTimeTV = null;
  }
}
