/*
 * Binds the twelve views of a front-pay order row to the fields of
 * AllOrderListAdapter.ViewHolder_frontPay by resource id, and gives the row's layout view a
 * debounced click that calls the holder's onClick. reset sets those same twelve fields back to
 * null so the holder no longer refers to the inflated views.
 */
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
  /**
   * target is final so the anonymous click listener below can capture it and call back into the
   * holder after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final AllOrderListAdapter.ViewHolder_frontPay target, Object source)
  {
    // findRequiredView throws when source has no view with this id; the quoted text names the
    // field in that error, and each result is cast to the field's declared type.
    target.mHeadClickLayout = finder.findRequiredView(source, R.id.headClickLayout, "field 'mHeadClickLayout'");
    target.mTechnicianHeadIV = ((CircleImageView)finder.findRequiredView(source, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'"));
    target.mTechnicianNameTV = ((TextView)finder.findRequiredView(source, R.id.technicianNameTV, "field 'mTechnicianNameTV'"));
    target.mTechnicianPhoneTV = ((TextView)finder.findRequiredView(source, R.id.technicianPhoneTV, "field 'mTechnicianPhoneTV'"));
    target.mOrderStateTV = ((TextView)finder.findRequiredView(source, R.id.orderStateTV, "field 'mOrderStateTV'"));
    target.mCarLogoIV = ((ImageView)finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'"));
    target.mCarNameTV = ((TextView)finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'"));
    target.mTypeTV = ((TextView)finder.findRequiredView(source, R.id.typeTV, "field 'mTypeTV'"));
    target.mTimeTV = ((TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'"));
    target.mMessageTV = ((TextView)finder.findRequiredView(source, R.id.messageTV, "field 'mMessageTV'"));
    target.mFrontPriceTV = ((TextView)finder.findRequiredView(source, R.id.frontPriceTV, "field 'mFrontPriceTV'"));
    target.mAllPriceTV = ((TextView)finder.findRequiredView(source, R.id.allPriceTV, "field 'mAllPriceTV'"));
    // The view with id layout is looked up only to attach the listener and is not stored on the
    // holder; DebouncingOnClickListener ignores further clicks that arrive before its re-enable
    // post runs, so a fast double tap calls target.onClick() once.
    finder.findRequiredView(source, R.id.layout, "method 'clickLayout'").setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick();
      }
    });
  }

  /**
   * Only the twelve fields are cleared; the click listener set on the layout view in inject stays
   * attached to that view.
   */
  public static void reset(AllOrderListAdapter.ViewHolder_frontPay target)
  {
    target.mHeadClickLayout = null;
    target.mTechnicianHeadIV = null;
    target.mTechnicianNameTV = null;
    target.mTechnicianPhoneTV = null;
    target.mOrderStateTV = null;
    target.mCarLogoIV = null;
    target.mCarNameTV = null;
    target.mTypeTV = null;
    target.mTimeTV = null;
    target.mMessageTV = null;
    target.mFrontPriceTV = null;
    target.mAllPriceTV = null;
  }
}
