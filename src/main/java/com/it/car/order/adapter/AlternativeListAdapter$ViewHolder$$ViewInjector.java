/*
 * Binds the eight views of one alternative-quote row to the fields of
 * AlternativeListAdapter.ViewHolder by resource id. Unlike the front-pay injector it attaches no
 * listeners; AlternativeListAdapter.ViewHolder.bind sets all click handlers each time a row is
 * shown. reset sets the same eight fields back to null.
 */
package com.it.car.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class AlternativeListAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AlternativeListAdapter.ViewHolder target, Object source)
  {
    // mLayout and mHeadClickLayout stay plain View because bind only sets click listeners on them.
    target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mSelectIV = ((ImageView)finder.findRequiredView(source, R.id.selectIV, "field 'mSelectIV'"));
    target.mHeadClickLayout = finder.findRequiredView(source, R.id.headClickLayout, "field 'mHeadClickLayout'");
    target.mTechnicianHeadIV = ((ImageView)finder.findRequiredView(source, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'"));
    target.mTechnicianNameTV = ((TextView)finder.findRequiredView(source, R.id.technicianNameTV, "field 'mTechnicianNameTV'"));
    target.mTechnicianPhoneTV = ((TextView)finder.findRequiredView(source, R.id.technicianPhoneTV, "field 'mTechnicianPhoneTV'"));
    target.mAssessTV = ((TextView)finder.findRequiredView(source, R.id.assessTV, "field 'mAssessTV'"));
    target.mEarnestTV = ((TextView)finder.findRequiredView(source, R.id.earnestTV, "field 'mEarnestTV'"));
  }

  public static void reset(AlternativeListAdapter.ViewHolder target)
  {
    target.mLayout = null;
    target.mSelectIV = null;
    target.mHeadClickLayout = null;
    target.mTechnicianHeadIV = null;
    target.mTechnicianNameTV = null;
    target.mTechnicianPhoneTV = null;
    target.mAssessTV = null;
    target.mEarnestTV = null;
  }
}
