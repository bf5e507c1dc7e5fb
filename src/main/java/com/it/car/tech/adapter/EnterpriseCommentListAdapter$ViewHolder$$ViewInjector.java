/*
 * Finds the seven comment-row views by id in the source and assigns them to the matching
 * EnterpriseCommentListAdapter holder fields. Each view is cast to its field type, except the
 * plain View divider. reset clears them.
 */
package com.it.car.tech.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class EnterpriseCommentListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EnterpriseCommentListAdapter.ViewHolder target, Object source) {
    target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mNameTV = (TextView) finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mGoodBadIV = (ImageView) finder.findRequiredView(source, R.id.goodBadIV, "field 'mGoodBadIV'");
    target.mGoodBadTV = (TextView) finder.findRequiredView(source, R.id.goodBadTV, "field 'mGoodBadTV'");
    target.mContentTV = (TextView) finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'");
    target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    // mBottomDotLine is typed as plain View, so no cast is applied.
    target.mBottomDotLine = finder.findRequiredView(source, R.id.bottomDotLine, "field 'mBottomDotLine'");
  }

  /**
   * Sets every injected field back to null, releasing the holder's hold on the row views.
   */
  public static void reset(EnterpriseCommentListAdapter.ViewHolder target) {
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mGoodBadIV = null;
    target.mGoodBadTV = null;
    target.mContentTV = null;
    target.mImagesLayout = null;
    target.mBottomDotLine = null;
  }
}
