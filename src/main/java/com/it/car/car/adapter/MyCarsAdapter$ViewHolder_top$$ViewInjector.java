/*
 * Fills the logo image, name text and layout fields of MyCarsAdapter.ViewHolder_top from source
 * through ButterKnife's finder, and reset clears them.
 */
package com.it.car.car.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class MyCarsAdapter$ViewHolder_top$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCarsAdapter.ViewHolder_top target, Object source) {
    target.mCarLogoIV = (ImageView) finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
  }

  /**
   * Nulls each field so the holder no longer references the views.
   */
  public static void reset(MyCarsAdapter.ViewHolder_top target) {
    target.mCarLogoIV = null;
    target.mCarNameTV = null;
    target.mLayout = null;
  }
}
