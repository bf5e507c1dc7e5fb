package com.it.car.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.circleimageview.CircleImageView;

public class AllOrderListAdapter$ViewHolder_frontPay$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, final AllOrderListAdapter.ViewHolder_frontPay paramViewHolder_frontPay, Object paramObject)
  {
    paramViewHolder_frontPay.mHeadClickLayout = paramFinder.findRequiredView(paramObject, R.id.headClickLayout, "field 'mHeadClickLayout'");
    paramViewHolder_frontPay.mTechnicianHeadIV = ((CircleImageView)paramFinder.findRequiredView(paramObject, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'"));
    paramViewHolder_frontPay.mTechnicianNameTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.technicianNameTV, "field 'mTechnicianNameTV'"));
    paramViewHolder_frontPay.mTechnicianPhoneTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.technicianPhoneTV, "field 'mTechnicianPhoneTV'"));
    paramViewHolder_frontPay.mOrderStateTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.orderStateTV, "field 'mOrderStateTV'"));
    paramViewHolder_frontPay.mCarLogoIV = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.carLogoIV, "field 'mCarLogoIV'"));
    paramViewHolder_frontPay.mCarNameTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.carNameTV, "field 'mCarNameTV'"));
    paramViewHolder_frontPay.mTypeTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.typeTV, "field 'mTypeTV'"));
    paramViewHolder_frontPay.mTimeTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.timeTV, "field 'mTimeTV'"));
    paramViewHolder_frontPay.mMessageTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.messageTV, "field 'mMessageTV'"));
    paramViewHolder_frontPay.mFrontPriceTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.frontPriceTV, "field 'mFrontPriceTV'"));
    paramViewHolder_frontPay.mAllPriceTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.allPriceTV, "field 'mAllPriceTV'"));
    paramFinder.findRequiredView(paramObject, R.id.layout, "method 'clickLayout'").setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramViewHolder_frontPay.onClick();
      }
    });
  }

  public static void reset(AllOrderListAdapter.ViewHolder_frontPay paramViewHolder_frontPay)
  {
    paramViewHolder_frontPay.mHeadClickLayout = null;
    paramViewHolder_frontPay.mTechnicianHeadIV = null;
    paramViewHolder_frontPay.mTechnicianNameTV = null;
    paramViewHolder_frontPay.mTechnicianPhoneTV = null;
    paramViewHolder_frontPay.mOrderStateTV = null;
    paramViewHolder_frontPay.mCarLogoIV = null;
    paramViewHolder_frontPay.mCarNameTV = null;
    paramViewHolder_frontPay.mTypeTV = null;
    paramViewHolder_frontPay.mTimeTV = null;
    paramViewHolder_frontPay.mMessageTV = null;
    paramViewHolder_frontPay.mFrontPriceTV = null;
    paramViewHolder_frontPay.mAllPriceTV = null;
  }
}
