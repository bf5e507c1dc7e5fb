/*
 * Binds the eight views of one package row to its holder. inject looks up each id in the inflated
 * row and casts seven of them to TextView. The clickable layout stays a plain View, because only
 * its listener is used. Every lookup is required, so a row layout missing any of these ids fails
 * during inject with a message naming the field. reset nulls all eight fields, which drops the
 * holder's references to the row views.
 */
package com.it.car.act.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class OrderActionChoosePackagesAdapter$ViewHolder_Bank$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.act.adapter.OrderActionChoosePackagesAdapter.ViewHolder_Bank target, Object source) {
    target.mActNameTV = (TextView) finder.findRequiredView(source, R.id.ActNameTV, "field 'mActNameTV'");
    target.mPackageNameTV = (TextView) finder.findRequiredView(source, R.id.PackageNameTV, "field 'mPackageNameTV'");
    target.mPackageInfoTV = (TextView) finder.findRequiredView(source, R.id.PackageInfoTV, "field 'mPackageInfoTV'");
    target.mLastPackagesTV = (TextView) finder.findRequiredView(source, R.id.lastPackagesTV, "field 'mLastPackagesTV'");
    target.mLastPackagesNumberTV = (TextView) finder.findRequiredView(source, R.id.lastPackagesNumberTV, "field 'mLastPackagesNumberTV'");
    target.mPackagesPriceTV1 = (TextView) finder.findRequiredView(source, R.id.PackagesPriceTV1, "field 'mPackagesPriceTV1'");
    target.mPackagesPriceTV2 = (TextView) finder.findRequiredView(source, R.id.PackagesPriceTV2, "field 'mPackagesPriceTV2'");
    // No cast here, since the holder declares this field as View.
    target.mOrderActionChooseLayout = finder.findRequiredView(source, R.id.orderActionChooseLayout, "field 'mOrderActionChooseLayout'");
  }

  public static void reset(com.it.car.act.adapter.OrderActionChoosePackagesAdapter.ViewHolder_Bank target) {
    target.mActNameTV = null;
    target.mPackageNameTV = null;
    target.mPackageInfoTV = null;
    target.mLastPackagesTV = null;
    target.mLastPackagesNumberTV = null;
    target.mPackagesPriceTV1 = null;
    target.mPackagesPriceTV2 = null;
    target.mOrderActionChooseLayout = null;
  }
}
