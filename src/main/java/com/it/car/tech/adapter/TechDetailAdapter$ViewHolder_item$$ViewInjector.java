/*
 * Binds the views of one comment row to a TechDetailAdapter.ViewHolder_item and later releases
 * them. inject looks up each of the nine fields' views by resource id in source through the
 * finder, casting each to its field's type. reset nulls the same fields so the holder stops
 * referring to those views.
 */
package com.it.car.tech.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class TechDetailAdapter$ViewHolder_item$$ViewInjector {
    /**
     * findRequiredView throws an exception naming the quoted field when the id is absent from
     * source, so every id here must exist in the row layout. mTopLayout is typed as a plain View
     * and needs no cast.
     */
    public static void inject(ButterKnife.Finder finder, TechDetailAdapter.ViewHolder_item target, Object source) {
        target.mTopLayout = finder.findRequiredView(source, R.id.itemTopLayout, "field 'mTopLayout'");
        target.mCommentCountTV = (TextView)finder.findRequiredView(source, R.id.commentCountTV, "field 'mCommentCountTV'");
        target.mGoodPercentTV = (TextView)finder.findRequiredView(source, R.id.goodPercentTV, "field 'mGoodPercentTV'");
        target.mHeadIV = (ImageView)finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
        target.mNameTV = (TextView)finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
        target.mGoodBadIV = (ImageView)finder.findRequiredView(source, R.id.goodBadIV, "field 'mGoodBadIV'");
        target.mGoodBadTV = (TextView)finder.findRequiredView(source, R.id.goodBadTV, "field 'mGoodBadTV'");
        target.mContentTV = (TextView)finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'");
        target.mImagesLayout = (LinearLayout)finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    }

    public static void reset(TechDetailAdapter.ViewHolder_item target) {
        target.mTopLayout = null;
        target.mCommentCountTV = null;
        target.mGoodPercentTV = null;
        target.mHeadIV = null;
        target.mNameTV = null;
        target.mGoodBadIV = null;
        target.mGoodBadTV = null;
        target.mContentTV = null;
        target.mImagesLayout = null;
    }
}
