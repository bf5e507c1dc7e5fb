/*
 * Binds the five views of the waiting-for-technician row holder by id in inject, and sets the same
 * five fields back to null in reset.
 */
package com.it.car.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class OrderDetailAdapter$ViewHolder_item_waitTech$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderDetailAdapter.ViewHolder_item_waitTech target, Object source) {
    target.mCountTV = (TextView)finder.findRequiredView(source, R.id.countTV, "field 'mCountTV'");
    target.mMessageTV1 = (TextView)finder.findRequiredView(source, R.id.messageTV1, "field 'mMessageTV1'");
    target.mMessageTV2 = (TextView)finder.findRequiredView(source, R.id.messageTV2, "field 'mMessageTV2'");
    target.mMessageTV3 = (TextView)finder.findRequiredView(source, R.id.messageTV3, "field 'mMessageTV3'");
    // mEyeIV is read later by the pre-draw listener, which casts its background to
    // AnimationDrawable, so it must be bound before that listener runs.
    target.mEyeIV = (ImageView)finder.findRequiredView(source, R.id.eyeIV, "field 'mEyeIV'");
  }

  public static void reset(OrderDetailAdapter.ViewHolder_item_waitTech target) {
    target.mCountTV = null;
    target.mMessageTV1 = null;
    target.mMessageTV2 = null;
    target.mMessageTV3 = null;
    target.mEyeIV = null;
  }
}
