/*
 * Finds the car item's outer layout, picture layout and image view in the source by resource id
 * and assigns them to the holder's fields. Reset nulls the same three fields, releasing the
 * holder's references to the views.
 */
package com.it.car.car.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.it.car.R;

public class AnimCarListAdapter$ViewHolder_car$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AnimCarListAdapter.ViewHolder_car target, Object source) {
    target.mCarLayout = (RelativeLayout) finder.findRequiredView(source, R.id.item_car_layout, "field 'mCarLayout'");
    target.mPicLayout = (RelativeLayout) finder.findRequiredView(source, R.id.item_car_picLayout, "field 'mPicLayout'");
    target.mPicIV = (ImageView) finder.findRequiredView(source, R.id.item_car_picIV, "field 'mPicIV'");
  }

  public static void reset(AnimCarListAdapter.ViewHolder_car target) {
    target.mCarLayout = null;
    target.mPicLayout = null;
    target.mPicIV = null;
  }
}
