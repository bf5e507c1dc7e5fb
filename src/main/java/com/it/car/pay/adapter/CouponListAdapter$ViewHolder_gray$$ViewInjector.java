package com.it.car.pay.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CouponListAdapter$ViewHolder_gray$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CouponListAdapter.ViewHolder_gray holder, Object source)
  {
    holder.mMoneyTV = ((TextView)finder.a(source, R.id.moneyTV, "field 'mMoneyTV'"));
    holder.mCityTV = ((TextView)finder.a(source, R.id.cityTV, "field 'mCityTV'"));
    holder.mNameTV = ((TextView)finder.a(source, R.id.nameTV, "field 'mNameTV'"));
    holder.mTextTV = ((TextView)finder.a(source, R.id.textTV, "field 'mTextTV'"));
    holder.mTimeTV = ((TextView)finder.a(source, R.id.timeTV, "field 'mTimeTV'"));
  }

  public static void reset(CouponListAdapter.ViewHolder_gray holder)
  {
    holder.mMoneyTV = null;
    holder.mCityTV = null;
    holder.mNameTV = null;
    holder.mTextTV = null;
    holder.mTimeTV = null;
  }
}
