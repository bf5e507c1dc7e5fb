/*
 * Binds the answer-section view holder's fields to views found by id in a given source, and clears
 * them again. inject looks up each id through the ButterKnife finder and casts the result to the
 * field's type; reset sets the same fields back to null. Call inject before any holder field is
 * read, and reset once the views are no longer needed.
 */
package com.it.car.qa.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.circleimageview.CircleImageView;

public class AskDetailAdapter$ViewHolder_section_answer$$ViewInjector {
    /**
     * findRequiredView throws when an id is absent from source, and the quoted field name goes
     * into its message, so every id here must exist in the inflated layout; a view of the wrong
     * type fails at the cast with a ClassCastException instead.
     */
    public static void inject(ButterKnife.Finder finder, final AskDetailAdapter.ViewHolder_section_answer target, Object source) {
        target.mHeadIV = (CircleImageView)finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
        target.mUserName = (TextView)finder.findRequiredView(source, R.id.userNameTV, "field 'mUserName'");
        target.mTimeTV = (TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        target.mAdoptAsk = (TextView)finder.findRequiredView(source, R.id.adoptAskTV, "field 'mAdoptAsk'");
        target.mAskTV = (TextView)finder.findRequiredView(source, R.id.askTV, "field 'mAskTV'");
        target.mPicLayout = (LinearLayout)finder.findRequiredView(source, R.id.picLayout, "field 'mPicLayout'");
        target.mImagesLayout = (LinearLayout)finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
        target.mAdoptTV = (TextView)finder.findRequiredView(source, R.id.adoptTV, "field 'mAdoptTV'");
        target.mTopTV = (TextView)finder.findRequiredView(source, R.id.topTV, "field 'mTopTV'");
        target.mReplenishTV = (TextView)finder.findRequiredView(source, R.id.replenishTV, "field 'mReplenishTV'");
        target.mUserVipIM = (ImageView)finder.findRequiredView(source, R.id.userVipIM, "field 'mUserVipIM'");
        target.mReplenishLayout = (LinearLayout)finder.findRequiredView(source, R.id.replenishLayout, "field 'mReplenishLayout'");
        target.mAdoptIV = (ImageView)finder.findRequiredView(source, R.id.adoptIV, "field 'mAdoptIV'");
        target.mReplenishTV1 = (TextView)finder.findRequiredView(source, R.id.replenishTV1, "field 'mReplenishTV1'");
        target.mReplenishTV2 = (TextView)finder.findRequiredView(source, R.id.replenishTV2, "field 'mReplenishTV2'");
    }

    /**
     * Nulls exactly the fields that inject assigns, so the holder stops referencing the views; a
     * field added to inject needs a matching line here.
     */
    public static void reset(AskDetailAdapter.ViewHolder_section_answer target) {
        target.mHeadIV = null;
        target.mUserName = null;
        target.mTimeTV = null;
        target.mAdoptAsk = null;
        target.mAskTV = null;
        target.mPicLayout = null;
        target.mImagesLayout = null;
        target.mAdoptTV = null;
        target.mTopTV = null;
        target.mReplenishTV = null;
        target.mUserVipIM = null;
        target.mReplenishLayout = null;
        target.mAdoptIV = null;
        target.mReplenishTV1 = null;
        target.mReplenishTV2 = null;
    }
}
