/*
 * Fills the five view fields of MyCarsAdapter.ViewHolder_other from source through ButterKnife's
 * finder, and reset clears them again.
 */
package com.it.car.car.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class MyCarsAdapter$ViewHolder_other$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCarsAdapter.ViewHolder_other target, Object source) {
    // findRequiredView fails when an id is absent and names the field in its message; only the
    // image and text views are cast to their types.
    target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mCarLogoIV = (ImageView) finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mDelBtn = finder.findRequiredView(source, R.id.delBtn, "field 'mDelBtn'");
    target.mSwitchBtn = finder.findRequiredView(source, R.id.switchBtn, "field 'mSwitchBtn'");
  }

  /**
   * Nulls every field so the holder keeps no reference to the bound views.
   */
  public static void reset(MyCarsAdapter.ViewHolder_other target) {
    target.mLayout = null;
    target.mCarLogoIV = null;
    target.mCarNameTV = null;
    target.mDelBtn = null;
    target.mSwitchBtn = null;
  }
}
