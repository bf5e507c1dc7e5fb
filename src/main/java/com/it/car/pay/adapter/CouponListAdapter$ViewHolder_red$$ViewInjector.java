package com.it.car.pay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CouponListAdapter$ViewHolder_red$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CouponListAdapter.ViewHolder_red holder, Object source)
  {
    holder.mLayout = finder.a(source, R.id.layout, "field 'mLayout'");
    holder.mBgIV = ((ImageView)finder.a(source, R.id.bgIV, "field 'mBgIV'"));
    holder.mTagIV = ((ImageView)finder.a(source, R.id.tagIV, "field 'mTagIV'"));
    holder.mMoneyTV = ((TextView)finder.a(source, R.id.moneyTV, "field 'mMoneyTV'"));
    holder.mCityTV = ((TextView)finder.a(source, R.id.cityTV, "field 'mCityTV'"));
    holder.mNameTV = ((TextView)finder.a(source, R.id.nameTV, "field 'mNameTV'"));
    holder.mImmediatelyUseTV = ((TextView)finder.a(source, R.id.immediatelyUseTV, "field 'mImmediatelyUseTV'"));
    holder.mTextTV = ((TextView)finder.a(source, R.id.textTV, "field 'mTextTV'"));
    holder.mTimeTV = ((TextView)finder.a(source, R.id.timeTV, "field 'mTimeTV'"));
    holder.mExpireTV = ((TextView)finder.a(source, R.id.expireTV, "field 'mExpireTV'"));
  }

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
