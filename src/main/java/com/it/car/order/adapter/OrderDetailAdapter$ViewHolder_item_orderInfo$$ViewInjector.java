/*
 * Binds the order-info row's view fields from a layout source by resource id, and clears them
 * again. inject looks up each id through the ButterKnife finder and casts to ImageView, TextView,
 * LinearLayout or Voice4Layout where the field has that type, leaving plain view fields uncast.
 * reset nulls the same sixteen fields, so the holder keeps no views once its row is released.
 * inject has to run before any of the holder's fields are read.
 */
package com.it.car.order.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.Voice4Layout;

public class OrderDetailAdapter$ViewHolder_item_orderInfo$$ViewInjector
{
  /**
   * findRequiredView is used for every field, so a layout missing any of these ids fails here at
   * binding time instead of later with a null field. The quoted description names the field in
   * that failure.
   */
  public static void inject(ButterKnife.Finder finder, OrderDetailAdapter.ViewHolder_item_orderInfo target, Object source)
  {
    target.mCarLogoIV = ((ImageView)finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'"));
    target.mCarNameTV = ((TextView)finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'"));
    target.mOrderTypeTV = ((TextView)finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'"));
    target.mTimeTV = ((TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'"));
    target.mKmTV = ((TextView)finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'"));
    target.mAppTimeTV = ((TextView)finder.findRequiredView(source, R.id.appTimeTV, "field 'mAppTimeTV'"));
    target.mContentTV = ((TextView)finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'"));
    target.mFacialRefitLayout = finder.findRequiredView(source, R.id.facialRefitLayout, "field 'mFacialRefitLayout'");
    target.mChooseItemLayout = ((LinearLayout)finder.findRequiredView(source, R.id.chooseItemLayout, "field 'mChooseItemLayout'"));
    target.mVoiceLayout = finder.findRequiredView(source, R.id.voiceLayout, "field 'mVoiceLayout'");
    target.mVoice4Layout = ((Voice4Layout)finder.findRequiredView(source, R.id.voice4Layout, "field 'mVoice4Layout'"));
    target.mPicLayout = finder.findRequiredView(source, R.id.picLayout, "field 'mPicLayout'");
    target.mImagesLayout = ((LinearLayout)finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'"));
    target.mEditOrderLine = finder.findRequiredView(source, R.id.editOrderLine, "field 'mEditOrderLine'");
    target.mEditOrderLayout = finder.findRequiredView(source, R.id.editOrderLayout, "field 'mEditOrderLayout'");
    target.mEditOrderBtn = finder.findRequiredView(source, R.id.editOrderBtn, "field 'mEditOrderBtn'");
  }

  /**
   * Clears each field that inject sets, in the same order, so the holder no longer keeps the views
   * reachable.
   */
  public static void reset(OrderDetailAdapter.ViewHolder_item_orderInfo target)
  {
    target.mCarLogoIV = null;
    target.mCarNameTV = null;
    target.mOrderTypeTV = null;
    target.mTimeTV = null;
    target.mKmTV = null;
    target.mAppTimeTV = null;
    target.mContentTV = null;
    target.mFacialRefitLayout = null;
    target.mChooseItemLayout = null;
    target.mVoiceLayout = null;
    target.mVoice4Layout = null;
    target.mPicLayout = null;
    target.mImagesLayout = null;
    target.mEditOrderLine = null;
    target.mEditOrderLayout = null;
    target.mEditOrderBtn = null;
  }
}
