/*
 * Binds the ten widget fields of a service list row holder to views looked up by id, and clears
 * them again. inject fetches each view through the finder and casts it to the field's type, and
 * reset sets the same fields back to null so the holder no longer refers to the views.
 */
package com.it.car.en.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

// Generated code from Butter Knife. Do not modify!
public class ServiceListAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent from the source, and the quoted text names the
   * field in that failure; each cast fails at run time with ClassCastException if the layout puts
   * a different widget type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.car.en.adapter.ServiceListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleImgIV, "field 'mTitleImg'");
    target.mTitleImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.viewDetailTV, "field 'mViewDetail'");
    target.mViewDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.contentTV, "field 'mContent'");
    target.mContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsLayout, "field 'mGoodsLayout'");
    target.mGoodsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.buyTV, "field 'mBuy'");
    target.mBuy = (TextView) view;
    view = finder.findRequiredView(source, R.id.marketPriceTV, "field 'mMarketPrice'");
    target.mMarketPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.yxPriceTV, "field 'mYxPrice'");
    target.mYxPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.inquiriesLayout, "field 'mInquiriesLayout'");
    target.mInquiriesLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.inquiriesTV, "field 'mInquiries'");
    target.mInquiries = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject assigned, in the same order, leaving the holder's other
   * state untouched.
   */
  public static void reset(com.it.car.en.adapter.ServiceListAdapter.ViewHolder target) {
    target.mTitleImg = null;
    target.mTitle = null;
    target.mViewDetail = null;
    target.mContent = null;
    target.mGoodsLayout = null;
    target.mBuy = null;
    target.mMarketPrice = null;
    target.mYxPrice = null;
    target.mInquiriesLayout = null;
    target.mInquiries = null;
  }
}
