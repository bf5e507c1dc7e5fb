/*
 * Wires the accept-row holder to its layout: inject looks up ten view ids in the source and stores
 * each result, cast where needed, in the matching holder field. Reset sets those same fields back
 * to null. The holder constructor calls inject, so the fields are filled before bind reads them.
 */
package com.it.car.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class AcceptListAdapter$ViewHolder_accept$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids makes injection fail with a
   * message naming the field. mLayout and mStateLayout stay plain View; the rest are cast to
   * ImageView or TextView.
   */
  public static void inject(ButterKnife.Finder finder, final AcceptListAdapter.ViewHolder_accept target, Object source) {
    target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mStateLayout = finder.findRequiredView(source, R.id.stateLayout, "field 'mStateLayout'");
    target.mCarLogoIV = (ImageView) finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mTypeTV = (TextView) finder.findRequiredView(source, R.id.typeTV, "field 'mTypeTV'");
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mMessageTV = (TextView) finder.findRequiredView(source, R.id.messageTV, "field 'mMessageTV'");
    target.mCancelBtn = (TextView) finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn'");
    target.mAddBtn = (TextView) finder.findRequiredView(source, R.id.addBtn, "field 'mAddBtn'");
    target.mSeeAlternativeBtn = (TextView) finder.findRequiredView(source, R.id.seeAlternativeBtn, "field 'mSeeAlternativeBtn'");
  }

  /**
   * Drops every view reference that inject set, so the holder no longer holds the row's views.
   */
  public static void reset(AcceptListAdapter.ViewHolder_accept target) {
    target.mLayout = null;
    target.mStateLayout = null;
    target.mCarLogoIV = null;
    target.mCarNameTV = null;
    target.mTypeTV = null;
    target.mTimeTV = null;
    target.mMessageTV = null;
    target.mCancelBtn = null;
    target.mAddBtn = null;
    target.mSeeAlternativeBtn = null;
  }
}
