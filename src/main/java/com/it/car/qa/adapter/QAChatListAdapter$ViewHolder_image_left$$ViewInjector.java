/*
 * Binds the four view fields of the left image chat row holder to views looked up by id in source,
 * and clears them again in reset.
 */
package com.it.car.qa.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class QAChatListAdapter$ViewHolder_image_left$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, QAChatListAdapter.ViewHolder_image_left target, Object source) {
    // Each findRequiredView call fails, with the quoted field name in its message, when the layout
    // lacks that id.
    target.mPicLayout = (LinearLayout) finder.findRequiredView(source, R.id.picLayout, "field 'mPicLayout'");
    target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mPicIV = (ImageView) finder.findRequiredView(source, R.id.picIV, "field 'mPicIV'");
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views.
   */
  public static void reset(QAChatListAdapter.ViewHolder_image_left target) {
    target.mPicLayout = null;
    target.mHeadIV = null;
    target.mPicIV = null;
    target.mTimeTV = null;
  }
}
