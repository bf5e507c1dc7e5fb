/*
 * Binds the ten views of a trace row holder in inject and sets the same ten fields to null in
 * reset. There are no click bindings here, so the holder's fields are the only state it touches.
 */
package com.it.car.order.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class OrderDetailAdapter$ViewHolder_item_trace1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderDetailAdapter.ViewHolder_item_trace1 target, Object source) {
    // Each lookup throws when its id is absent and names the field in the error. The pic layout
    // and the line and point views are stored as plain View without a cast.
    target.mTraceTV = (TextView)finder.findRequiredView(source, R.id.traceTV, "field 'mTraceTV'");
    target.mContent = (TextView)finder.findRequiredView(source, R.id.contentTV, "field 'mContent'");
    target.mTimeTV = (TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mPicLayout = finder.findRequiredView(source, R.id.picLayout, "field 'mPicLayout'");
    target.mImagesLayout = (LinearLayout)finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    target.mVerticalTopLine = finder.findRequiredView(source, R.id.verticalTopLine, "field 'mVerticalTopLine'");
    target.mGrayPoint = finder.findRequiredView(source, R.id.grayPoint, "field 'mGrayPoint'");
    target.mCarPoint = finder.findRequiredView(source, R.id.carPoint, "field 'mCarPoint'");
    target.mBottomLine = finder.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    target.mBottomDotLine = finder.findRequiredView(source, R.id.bottomDotLine, "field 'mBottomDotLine'");
  }

  /**
   * Must cover every field inject assigns, so any binding added above needs a matching null here.
   */
  public static void reset(OrderDetailAdapter.ViewHolder_item_trace1 target) {
    target.mTraceTV = null;
    target.mContent = null;
    target.mTimeTV = null;
    target.mPicLayout = null;
    target.mImagesLayout = null;
    target.mVerticalTopLine = null;
    target.mGrayPoint = null;
    target.mCarPoint = null;
    target.mBottomLine = null;
    target.mBottomDotLine = null;
  }
}
