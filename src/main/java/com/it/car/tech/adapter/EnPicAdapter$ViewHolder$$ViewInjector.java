/*
 * Finds the picIV view in the source, casts it to SquareCenterImageView for the EnPicAdapter
 * holder's picture field, and reset clears it again.
 */
package com.it.car.tech.adapter;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.SquareCenterImageView;

public class EnPicAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EnPicAdapter.ViewHolder target, Object source) {
    target.mPicIV = (SquareCenterImageView) finder.findRequiredView(source, R.id.picIV, "field 'mPicIV'");
  }

  public static void reset(EnPicAdapter.ViewHolder target) {
    target.mPicIV = null;
  }
}
