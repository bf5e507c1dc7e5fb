/*
 * Binds the views of one technician row in TechListAdapter to its holder fields, using
 * ButterKnife's Finder to look each one up by resource id inside a source view. inject is called
 * once, when the holder is built, and fills every field. reset sets every one of those fields back
 * to null so the holder stops referring to the views. Both methods cover the same nineteen fields,
 * so a field added to the holder must be added to both.
 */
package com.it.car.order.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.LevelLinearLayout;

public class TechListAdapter$ViewHolder_item_tech$$ViewInjector
{
    /**
     * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here at
     * once, and the string argument names the field in ButterKnife's error. The cast matches the
     * declared field type.
     */
    public static void inject(ButterKnife.Finder finder, TechListAdapter.ViewHolder_item_tech target, Object source)
    {
        target.mCheckIV = (ImageView)finder.findRequiredView(source, R.id.checkIV, "field 'mCheckIV'");
        target.mTechHeadIV = (ImageView)finder.findRequiredView(source, R.id.techHeadIV, "field 'mTechHeadIV'");
        target.mTechNameTV = (TextView)finder.findRequiredView(source, R.id.techNameTV, "field 'mTechNameTV'");
        target.mLevelLayout = (LevelLinearLayout)finder.findRequiredView(source, R.id.levelLayout, "field 'mLevelLayout'");
        target.mTv1 = (TextView)finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
        target.mCountTV = (TextView)finder.findRequiredView(source, R.id.countTV, "field 'mCountTV'");
        target.mYxPriceTV = (TextView)finder.findRequiredView(source, R.id.yxPriceTV, "field 'mYxPriceTV'");
        target.mAllPriceTV = (TextView)finder.findRequiredView(source, R.id.allPriceTV, "field 'mAllPriceTV'");
        target.mArrowIV = (ImageView)finder.findRequiredView(source, R.id.arrow, "field 'mArrowIV'");
        // These fields are declared as plain View in the holder, so the found view is assigned
        // without a cast.
        target.mHideLayout = finder.findRequiredView(source, R.id.hideLayout, "field 'mHideLayout'");
        target.mEnLayout = finder.findRequiredView(source, R.id.enLayout, "field 'mEnLayout'");
        target.mEnHeadIV = (ImageView)finder.findRequiredView(source, R.id.enHeadIV, "field 'mEnHeadIV'");
        target.mEnNameTV = (TextView)finder.findRequiredView(source, R.id.enNameTV, "field 'mEnNameTV'");
        target.mEnLocationLayout = finder.findRequiredView(source, R.id.enLocationLayout, "field 'mEnLocationLayout'");
        target.mDistanceTV = (TextView)finder.findRequiredView(source, R.id.distanceTV, "field 'mDistanceTV'");
        target.mQuotLayout = (LinearLayout)finder.findRequiredView(source, R.id.quotLayout, "field 'mQuotLayout'");
        target.mQuotCountTV = (TextView)finder.findRequiredView(source, R.id.quotCountTV, "field 'mQuotCountTV'");
        target.mPhoneBtn = finder.findRequiredView(source, R.id.phoneBtn, "field 'mPhoneBtn'");
        target.mPackUpBtn = finder.findRequiredView(source, R.id.packUpBtn, "field 'mPackUpBtn'");
    }

    /**
     * Nulls the same fields that inject fills, in the same order, so the holder no longer holds
     * any of those views.
     */
    public static void reset(TechListAdapter.ViewHolder_item_tech target)
    {
        target.mCheckIV = null;
        target.mTechHeadIV = null;
        target.mTechNameTV = null;
        target.mLevelLayout = null;
        target.mTv1 = null;
        target.mCountTV = null;
        target.mYxPriceTV = null;
        target.mAllPriceTV = null;
        target.mArrowIV = null;
        target.mHideLayout = null;
        target.mEnLayout = null;
        target.mEnHeadIV = null;
        target.mEnNameTV = null;
        target.mEnLocationLayout = null;
        target.mDistanceTV = null;
        target.mQuotLayout = null;
        target.mQuotCountTV = null;
        target.mPhoneBtn = null;
        target.mPackUpBtn = null;
    }
}
