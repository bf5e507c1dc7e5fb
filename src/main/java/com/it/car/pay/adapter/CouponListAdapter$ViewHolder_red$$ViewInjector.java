/*
 * Fills the ten view fields of the red coupon row holder from the inflated row by resource id, and
 * can null them again. Every lookup is required, so any layout used with this holder must contain
 * all ten ids, including the clickable outer layout and the expiry text.
 */
package com.it.car.pay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CouponListAdapter$ViewHolder_red$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CouponListAdapter.ViewHolder_red holder, Object source)
  {
    // The outer layout is stored without a cast because the holder field is a plain View; the rest
    // are cast to ImageView or TextView to match their fields.
    holder.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    holder.mBgIV = ((ImageView)finder.findRequiredView(source, R.id.bgIV, "field 'mBgIV'"));
    holder.mTagIV = ((ImageView)finder.findRequiredView(source, R.id.tagIV, "field 'mTagIV'"));
    holder.mMoneyTV = ((TextView)finder.findRequiredView(source, R.id.moneyTV, "field 'mMoneyTV'"));
    holder.mCityTV = ((TextView)finder.findRequiredView(source, R.id.cityTV, "field 'mCityTV'"));
    holder.mNameTV = ((TextView)finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'"));
    holder.mImmediatelyUseTV = ((TextView)finder.findRequiredView(source, R.id.immediatelyUseTV, "field 'mImmediatelyUseTV'"));
    holder.mTextTV = ((TextView)finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'"));
    holder.mTimeTV = ((TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'"));
    holder.mExpireTV = ((TextView)finder.findRequiredView(source, R.id.expireTV, "field 'mExpireTV'"));
  }

  /**
   * Drops every reference that inject set.
   */
  public static void reset(CouponListAdapter.ViewHolder_red holder)
  {
    holder.mLayout = null;
    holder.mBgIV = null;
    holder.mTagIV = null;
    holder.mMoneyTV = null;
    holder.mCityTV = null;
    holder.mNameTV = null;
    holder.mImmediatelyUseTV = null;
    holder.mTextTV = null;
    holder.mTimeTV = null;
    holder.mExpireTV = null;
  }
}
