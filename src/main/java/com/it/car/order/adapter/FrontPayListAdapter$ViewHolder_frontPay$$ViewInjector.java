/*
 * Binds the front-pay row holder's fields to the views inside one row, and later releases them.
 * inject finds each required view by id in the source, casts it to the field's type and stores it
 * on the holder. It then hooks the layout view's clicks to the holder's clickLayout. The holder's
 * bind relies on inject having run first, and reset sets every field back to null.
 */
package com.it.car.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.circleimageview.CircleImageView;

public class FrontPayListAdapter$ViewHolder_frontPay$$ViewInjector {
            /**
             * findRequiredView fails with an error carrying its description string when an id is
             * missing from the source, so every one of these ids must exist in the row layout.
             */
            public static void inject(ButterKnife.Finder finder, final FrontPayListAdapter.ViewHolder_frontPay target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headClickLayout, "field 'mHeadClickLayout'");
    target.mHeadClickLayout = (View) view;
    view = finder.findRequiredView(source, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'");
    target.mTechnicianHeadIV = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.technicianNameTV, "field 'mTechnicianNameTV'");
    target.mTechnicianNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.technicianPhoneTV, "field 'mTechnicianPhoneTV'");
    target.mTechnicianPhoneTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderStateTV, "field 'mOrderStateTV'");
    target.mOrderStateTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'");
    target.mCarLogoIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mCarNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.typeTV, "field 'mTypeTV'");
    target.mTypeTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.messageTV, "field 'mMessageTV'");
    target.mMessageTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.frontPriceTV, "field 'mFrontPriceTV'");
    target.mFrontPriceTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.allPriceTV, "field 'mAllPriceTV'");
    target.mAllPriceTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.payBtn, "field 'mPayBtn'");
    target.mPayBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout, "method 'clickLayout'");
    // Clicks arriving before the current one has been handled on the main thread are dropped, so
    // repeated taps call clickLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLayout();
      }
    });
  }

            /**
             * Only the fields are nulled; the listener set on the layout view remains on that
             * view.
             */
            public static void reset(FrontPayListAdapter.ViewHolder_frontPay target) {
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
    target.mPayBtn = null;
  }
}
