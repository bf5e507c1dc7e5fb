/*
 * Binds the shop detail layout's views to ShopDetailActivity's fields after the BaseTitleActivity
 * binding, and makes taps on the phone text call phone(); reset clears the same fields after the
 * base reset.
 */
package com.it.car.en;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.views.StarLinearLayout;
import com.zhy.view.SimpleViewPagerIndicator;
import com.zhy.view.StickyNavLayout_shop;

public class ShopDetailActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ShopDetailActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // Each findRequiredView fails with its quoted description if the id is absent from source, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.snLayout, "field 'snLayout'");
    target.snLayout = (StickyNavLayout_shop) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (SimpleViewPagerIndicator) view;
    view = finder.findRequiredView(source, R.id.starLayout, "field 'mStarLayout'");
    target.mStarLayout = (StarLinearLayout) view;
    view = finder.findRequiredView(source, R.id.enHeadIV, "field 'mEnHeadIV'");
    target.mEnHeadIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.enNameTV, "field 'mEnNameTV'");
    target.mEnNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.authImg1, "field 'mAuthImg1'");
    target.mAuthImg1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.authImg2, "field 'mAuthImg2'");
    target.mAuthImg2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.authImg3, "field 'mAuthImg3'");
    target.mAuthImg3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.enLocationTV, "field 'mEnLocationTV'");
    target.mEnLocationTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.gradeTV, "field 'mGrade'");
    target.mGrade = (TextView) view;
    view = finder.findRequiredView(source, R.id.startEndTime, "field 'mStartEndTime'");
    target.mStartEndTime = (TextView) view;
    // The phone text is both kept as mTel and made clickable. The debouncing listener ignores a
    // click that arrives just after another, so a quick double tap reaches phone() once.
    view = finder.findRequiredView(source, R.id.telTV, "field 'mTel' and method 'phone'");
    target.mTel = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.phone();
        }
      });
    view = finder.findRequiredView(source, R.id.techCountTV, "field 'mTechCount'");
    target.mTechCount = (TextView) view;
  }

  public static void reset(ShopDetailActivity target) {
    // Only fields are nulled, and the base reset runs first, mirroring the order in inject.
    BaseTitleActivity$$ViewInjector.reset(target);
    target.snLayout = null;
    target.mIndicator = null;
    target.mStarLayout = null;
    target.mEnHeadIV = null;
    target.mEnNameTV = null;
    target.mAuthImg1 = null;
    target.mAuthImg2 = null;
    target.mAuthImg3 = null;
    target.mEnLocationTV = null;
    target.mGrade = null;
    target.mStartEndTime = null;
    target.mTel = null;
    target.mTechCount = null;
  }
}
