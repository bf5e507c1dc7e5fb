/*
 * Looks up the add item's outer layout and picture view in the given source by resource id and
 * stores them on the holder, while reset sets both fields back to null so the holder stops
 * referencing those views.
 */
package com.it.car.car.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.it.car.R;

public class AnimCarListAdapter$ViewHolder_add$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AnimCarListAdapter.ViewHolder_add target, Object source) {
    target.mAddLayout = (RelativeLayout) finder.findRequiredView(source, R.id.item_add_layout, "field 'mAddLayout'");
    target.mPicIV = (ImageView) finder.findRequiredView(source, R.id.item_add_picIV, "field 'mPicIV'");
  }

  public static void reset(AnimCarListAdapter.ViewHolder_add target) {
    target.mAddLayout = null;
    target.mPicIV = null;
  }
}
