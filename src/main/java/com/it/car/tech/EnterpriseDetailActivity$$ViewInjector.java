/*
 * Binds each view field of EnterpriseDetailActivity to its view in the inflated layout, wires the
 * shop-picture click to the activity's shopPicLayout method, and clears those fields again in
 * reset. inject first delegates to the BaseTitleActivity binder so the inherited title views are
 * bound before this class's own, and reset keeps the same base-first order. Every lookup goes
 * through ButterKnife.Finder, which resolves IDs against source, so the same code works whether
 * source is the activity itself or a view.
 */
package com.it.car.tech;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.views.LevelLinearLayout;

public class EnterpriseDetailActivity$$ViewInjector {
  /**
   * Must run after the layout is set, because findRequiredView throws when an ID is absent from
   * the view tree. The quoted "field '…'" text only names the member in that error message. A view
   * of the wrong class fails at the cast, also during inject.
   */
  public static void inject(ButterKnife.Finder finder, final EnterpriseDetailActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    // One local is reused for every lookup; each result is stored straight into the target before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.enterpriseHeadIV, "field 'mEnterpriseHeadIV'");
    target.mEnterpriseHeadIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.enterpriseTypeLogoIV, "field 'mEnterpriseTypeLogoIV'");
    target.mEnterpriseTypeLogoIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.enterpriseNameTV, "field 'mEnterpriseNameTV'");
    target.mEnterpriseNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.mainBrandLayout, "field 'mMainBrandLayout'");
    // Fields declared as plain View take the lookup result without a cast, so any widget class in
    // the layout is accepted there.
    target.mMainBrandLayout = view;
    view = finder.findRequiredView(source, R.id.mainBrandLogoLayout, "field 'mMainBrandLogoLayout'");
    target.mMainBrandLogoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.levelLayout, "field 'mLevelLayout'");
    // The layout must use LevelLinearLayout at this ID, or the cast throws a ClassCastException
    // while injecting.
    target.mLevelLayout = (LevelLinearLayout) view;
    view = finder.findRequiredView(source, R.id.techCountTV, "field 'mTechCountTV'");
    target.mTechCountTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.techListLayout1, "field 'mTechListLayout1'");
    target.mTechListLayout1 = view;
    view = finder.findRequiredView(source, R.id.techListLayout2, "field 'mTechListLayout2'");
    target.mTechListLayout2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.choosePicLayout, "field 'mChoosePicLayout'");
    target.mChoosePicLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.choosePicChildLayout, "field 'mChoosePicChildLayout'");
    target.mChoosePicChildLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.locationLayout, "field 'mLocationLayout'");
    target.mLocationLayout = view;
    view = finder.findRequiredView(source, R.id.locationTV, "field 'mLocationTV'");
    target.mLocationTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.enterprisePhoneLayout, "field 'mEnterprisePhoneLayout'");
    target.mEnterprisePhoneLayout = view;
    view = finder.findRequiredView(source, R.id.enterprisePhoneTV, "field 'mEnterprisePhoneTV'");
    target.mEnterprisePhoneTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'mCommentLayout'");
    target.mCommentLayout = view;
    view = finder.findRequiredView(source, R.id.commentTopLayout, "field 'mCommentTopLayout'");
    target.mCommentTopLayout = view;
    view = finder.findRequiredView(source, R.id.commentCountTV, "field 'mCommentCountTV'");
    target.mCommentCountTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodPercentTV, "field 'mGoodPercentTV'");
    target.mGoodPercentTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.commentItem1Layout, "field 'mCommentItem1Layout'");
    target.mCommentItem1Layout = view;
    view = finder.findRequiredView(source, R.id.commentItem2Layout, "field 'mCommentItem2Layout'");
    target.mCommentItem2Layout = view;
    view = finder.findRequiredView(source, R.id.introduceLayout, "field 'mIntroduceLayout'");
    target.mIntroduceLayout = view;
    view = finder.findRequiredView(source, R.id.introduceTV, "field 'mIntroduceTV'");
    target.mIntroduceTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.createTimeTV, "field 'mCreateTimeTV'");
    target.mCreateTimeTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.mainBusinessTV, "field 'mMainBusinessTV'");
    target.mMainBusinessTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.operatingAreaTV, "field 'mOperatingAreaTV'");
    target.mOperatingAreaTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.workSpaceCountTV, "field 'mWorkSpaceCountTV'");
    target.mWorkSpaceCountTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.chainLayout, "field 'mChainLayout'");
    target.mChainLayout = view;
    view = finder.findRequiredView(source, R.id.chainTV, "field 'mChainTV'");
    target.mChainTV = (TextView) view;
    // This view is looked up only to attach a listener; no field keeps it, and the "method" label
    // names the handler in the error if the ID is missing.
    view = finder.findRequiredView(source, R.id.shopPicLayout, "method 'shopPicLayout'");
    // DebouncingOnClickListener ignores rapid repeat clicks, and doClick forwards the clicked view
    // unchanged to target.shopPicLayout.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shopPicLayout(p0);
        }
      });
  }

  /**
   * Base fields are cleared first, then each field set by inject is nulled. The click listener on
   * the shop-picture view is not removed here.
   */
  public static void reset(EnterpriseDetailActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mEnterpriseHeadIV = null;
    target.mEnterpriseTypeLogoIV = null;
    target.mEnterpriseNameTV = null;
    target.mMainBrandLayout = null;
    target.mMainBrandLogoLayout = null;
    target.mLevelLayout = null;
    target.mTechCountTV = null;
    target.mTechListLayout1 = null;
    target.mTechListLayout2 = null;
    target.mChoosePicLayout = null;
    target.mChoosePicChildLayout = null;
    target.mLocationLayout = null;
    target.mLocationTV = null;
    target.mEnterprisePhoneLayout = null;
    target.mEnterprisePhoneTV = null;
    target.mCommentLayout = null;
    target.mCommentTopLayout = null;
    target.mCommentCountTV = null;
    target.mGoodPercentTV = null;
    target.mCommentItem1Layout = null;
    target.mCommentItem2Layout = null;
    target.mIntroduceLayout = null;
    target.mIntroduceTV = null;
    target.mCreateTimeTV = null;
    target.mMainBusinessTV = null;
    target.mOperatingAreaTV = null;
    target.mWorkSpaceCountTV = null;
    target.mChainLayout = null;
    target.mChainTV = null;
  }
}
