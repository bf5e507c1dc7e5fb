/*
 * Binds the row views of the activity list holder by id, casting each one to the field's type. The
 * reset method clears those fields again.
 */
package com.it.car.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class ActListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is a required one, so ButterKnife fails with the quoted field description if a row
   * layout lacks that id. A view of the wrong class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.car.adapter.ActListAdapter.ViewHolder target, Object source) {
    target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mActIV = (ImageView) finder.findRequiredView(source, R.id.actIV, "field 'mActIV'");
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mLeftCountTV = (TextView) finder.findRequiredView(source, R.id.leftCountTV, "field 'mLeftCountTV'");
    target.mLeftCountTV1 = (TextView) finder.findRequiredView(source, R.id.leftCountTV1, "field 'mLeftCountTV1'");
    target.mNullView = finder.findRequiredView(source, R.id.nullView, "field 'mNullView'");
    target.mEndBg = finder.findRequiredView(source, R.id.endBg, "field 'mEndBg'");
    target.mEndIV = (ImageView) finder.findRequiredView(source, R.id.endIV, "field 'mEndIV'");
  }

  /**
   * Nulls all eight fields that inject sets, so the holder stops referencing the row views.
   */
  public static void reset(com.it.car.adapter.ActListAdapter.ViewHolder target) {
    target.mItemLayout = null;
    target.mActIV = null;
    target.mTimeTV = null;
    target.mLeftCountTV = null;
    target.mLeftCountTV1 = null;
    target.mNullView = null;
    target.mEndBg = null;
    target.mEndIV = null;
  }
}
