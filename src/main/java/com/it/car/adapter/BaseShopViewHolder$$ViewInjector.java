/*
 * Binds the nine views of a company row by id, casting each to its field type. The reset method
 * nulls every field that inject sets.
 */
package com.it.car.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.StarLinearLayout;

public class BaseShopViewHolder$$ViewInjector {
  /**
   * Required lookups fail, quoting the field name, if an id is missing. The casts also fail if the
   * layout declares the certificate or root views as other classes, since those fields are the
   * concrete LinearLayout and RelativeLayout.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.car.adapter.BaseShopViewHolder target, Object source) {
    target.mPicIV = (ImageView) finder.findRequiredView(source, R.id.picIV, "field 'mPicIV'");
    target.mDistanceTV = (TextView) finder.findRequiredView(source, R.id.distanceTV, "field 'mDistanceTV'");
    target.mEnNameTV = (TextView) finder.findRequiredView(source, R.id.enNameTV, "field 'mEnNameTV'");
    target.mStarLayout = (StarLinearLayout) finder.findRequiredView(source, R.id.starLayout, "field 'mStarLayout'");
    target.mPointTV = (TextView) finder.findRequiredView(source, R.id.pointTV, "field 'mPointTV'");
    target.mAddressTV = (TextView) finder.findRequiredView(source, R.id.addressTV, "field 'mAddressTV'");
    target.mServiceTV = (TextView) finder.findRequiredView(source, R.id.serviceTV, "field 'mServiceTV'");
    target.mCertificateLayout = (LinearLayout) finder.findRequiredView(source, R.id.certificateLayout, "field 'mCertificateLayout'");
    target.mLayout = (RelativeLayout) finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
  }

  public static void reset(com.it.car.adapter.BaseShopViewHolder target) {
    target.mPicIV = null;
    target.mDistanceTV = null;
    target.mEnNameTV = null;
    target.mStarLayout = null;
    target.mPointTV = null;
    target.mAddressTV = null;
    target.mServiceTV = null;
    target.mCertificateLayout = null;
    target.mLayout = null;
  }
}
