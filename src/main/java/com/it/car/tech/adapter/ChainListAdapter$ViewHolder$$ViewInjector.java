/*
 * Looks up each of the six ChainListAdapter row views by id in the source and stores it in the
 * matching ViewHolder field, casting it to the field's type; reset clears the same six fields.
 */
package com.it.car.tech.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.LevelLinearLayout;

public class ChainListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChainListAdapter.ViewHolder target, Object source) {
    // findRequiredView fails with an exception that names the field when the id is absent, so a
    // layout missing any of these ids cannot produce a half-filled holder.
    target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mEnterpriseHeadIV = (ImageView) finder.findRequiredView(source, R.id.enterpriseHeadIV, "field 'mEnterpriseHeadIV'");
    target.mEnterpriseTypeLogoIV = (ImageView) finder.findRequiredView(source, R.id.enterpriseTypeLogoIV, "field 'mEnterpriseTypeLogoIV'");
    target.mEnterpriseNameTV = (TextView) finder.findRequiredView(source, R.id.enterpriseNameTV, "field 'mEnterpriseNameTV'");
    target.mMainBrandLayout = (LinearLayout) finder.findRequiredView(source, R.id.mainBrandLayout, "field 'mMainBrandLayout'");
    target.mLevelLayout = (LevelLinearLayout) finder.findRequiredView(source, R.id.levelLayout, "field 'mLevelLayout'");
  }

  /**
   * Nulls every field that inject set, so the holder no longer references the row's views.
   */
  public static void reset(ChainListAdapter.ViewHolder target) {
    target.mLayout = null;
    target.mEnterpriseHeadIV = null;
    target.mEnterpriseTypeLogoIV = null;
    target.mEnterpriseNameTV = null;
    target.mMainBrandLayout = null;
    target.mLevelLayout = null;
  }
}
