/*
 * Binds the five views of a maintenance list row onto a ViewHolder's fields by resource id, and
 * gives the row's layout view a debounced click listener that calls openDetail on the holder.
 * reset sets those five fields back to null.
 */
package com.it.car.maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class MaintenanceListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MaintenanceListAdapter.ViewHolder target, Object source) {
    target.mTitleImg = (ImageView) finder.findRequiredView(source, R.id.titleImgIV, "field 'mTitleImg'");
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.titleTV, "field 'mTitle'");
    target.mViewDetail = (TextView) finder.findRequiredView(source, R.id.viewDetailTV, "field 'mViewDetail'");
    target.mContent = (TextView) finder.findRequiredView(source, R.id.contentTV, "field 'mContent'");
    target.mGoodsLayout = (LinearLayout) finder.findRequiredView(source, R.id.goodsLayout, "field 'mGoodsLayout'");
    // The layout view is not stored in a field. Only its click listener keeps a reference to
    // target, and reset leaves that listener in place.
    finder.findRequiredView(source, R.id.layout, "method 'layout'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openDetail();
        }
      });
  }

  public static void reset(MaintenanceListAdapter.ViewHolder target) {
    target.mTitleImg = null;
    target.mTitle = null;
    target.mViewDetail = null;
    target.mContent = null;
    target.mGoodsLayout = null;
  }
}
