/*
 * Binds the eight view fields of the history-order row holder to their layout views by id, and
 * clears them again. inject looks up each id in source through the finder and casts the result to
 * the field's widget type. reset sets the same fields back to null so the holder no longer refers
 * to any view.
 */
package com.it.car.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class HistoryOrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.order.adapter.HistoryOrderAdapter.ViewHolder target, Object source) {
    // mItemLayout is a plain View, so it needs no cast. The quoted text names the field and is the
    // description used when a required id is not found in source.
    target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mOrderNoTV = (TextView) finder.findRequiredView(source, R.id.orderNo, "field 'mOrderNoTV'");
    target.mCarLogoIV = (ImageView) finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mOrderTypeTV = (TextView) finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'");
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mKmTV = (TextView) finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'");
    target.mContentTV = (TextView) finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'");
  }

  /**
   * This must clear exactly the fields that inject assigns, so both lists need to change together.
   */
  public static void reset(com.it.car.order.adapter.HistoryOrderAdapter.ViewHolder target) {
    target.mItemLayout = null;
    target.mOrderNoTV = null;
    target.mCarLogoIV = null;
    target.mCarNameTV = null;
    target.mOrderTypeTV = null;
    target.mTimeTV = null;
    target.mKmTV = null;
    target.mContentTV = null;
  }
}
