package com.it.car.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class AlternativeListAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, AlternativeListAdapter.ViewHolder paramViewHolder, Object paramObject)
  {
    paramViewHolder.mLayout = paramFinder.findRequiredView(paramObject, R.id.layout, "field 'mLayout'");
    paramViewHolder.mSelectIV = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.selectIV, "field 'mSelectIV'"));
    paramViewHolder.mHeadClickLayout = paramFinder.findRequiredView(paramObject, R.id.headClickLayout, "field 'mHeadClickLayout'");
    paramViewHolder.mTechnicianHeadIV = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'"));
    paramViewHolder.mTechnicianNameTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.technicianNameTV, "field 'mTechnicianNameTV'"));
    paramViewHolder.mTechnicianPhoneTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.technicianPhoneTV, "field 'mTechnicianPhoneTV'"));
    paramViewHolder.mAssessTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.assessTV, "field 'mAssessTV'"));
    paramViewHolder.mEarnestTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.earnestTV, "field 'mEarnestTV'"));
  }

  public static void reset(AlternativeListAdapter.ViewHolder paramViewHolder)
  {
    paramViewHolder.mLayout = null;
    paramViewHolder.mSelectIV = null;
    paramViewHolder.mHeadClickLayout = null;
    paramViewHolder.mTechnicianHeadIV = null;
    paramViewHolder.mTechnicianNameTV = null;
    paramViewHolder.mTechnicianPhoneTV = null;
    paramViewHolder.mAssessTV = null;
    paramViewHolder.mEarnestTV = null;
  }
}
