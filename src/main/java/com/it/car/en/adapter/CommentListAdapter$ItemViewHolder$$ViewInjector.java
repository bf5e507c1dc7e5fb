/*
 * Binds the twelve views of one comment row to the fields of a CommentListAdapter.ItemViewHolder,
 * and clears them again. inject looks up each view by resource id inside the given root object and
 * casts it to the field's type. reset sets the same fields back to null, so the holder no longer
 * references the views.
 */
package com.it.car.en.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.circleimageview.CircleImageView;
import com.it.car.views.StarLinearLayout;

public class CommentListAdapter$ItemViewHolder$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, so every id must exist in the row layout; the
     * quoted field name is what ButterKnife reports when a view is missing. A view of a different
     * class than the field fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, CommentListAdapter.ItemViewHolder itemViewHolder, Object obj) {
        itemViewHolder.mHeadIV = (CircleImageView) finder.findRequiredView(obj, R.id.headIV, "field 'mHeadIV'");
        itemViewHolder.mName = (TextView) finder.findRequiredView(obj, R.id.nameTV, "field 'mName'");
        itemViewHolder.mTime = (TextView) finder.findRequiredView(obj, R.id.timeIV, "field 'mTime'");
        itemViewHolder.mStarLayout = (StarLinearLayout) finder.findRequiredView(obj, R.id.starLayout, "field 'mStarLayout'");
        itemViewHolder.mScore1 = (TextView) finder.findRequiredView(obj, R.id.scoreTV1, "field 'mScore1'");
        itemViewHolder.mScore2 = (TextView) finder.findRequiredView(obj, R.id.scoreTV2, "field 'mScore2'");
        itemViewHolder.mScore3 = (TextView) finder.findRequiredView(obj, R.id.scoreTV3, "field 'mScore3'");
        itemViewHolder.mScore4 = (TextView) finder.findRequiredView(obj, R.id.scoreTV4, "field 'mScore4'");
        itemViewHolder.mContent = (TextView) finder.findRequiredView(obj, R.id.contentTV, "field 'mContent'");
        itemViewHolder.mExplainLayout = (LinearLayout) finder.findRequiredView(obj, R.id.explainLayout, "field 'mExplainLayout'");
        itemViewHolder.mExplainTime = (TextView) finder.findRequiredView(obj, R.id.explainTimeTV, "field 'mExplainTime'");
        itemViewHolder.mExplainName = (TextView) finder.findRequiredView(obj, R.id.explainNameTV, "field 'mExplainName'");
    }

    /**
     * Covers the same fields as inject, so a view added to the holder must be added in both
     * methods.
     */
    public static void reset(CommentListAdapter.ItemViewHolder itemViewHolder) {
        itemViewHolder.mHeadIV = null;
        itemViewHolder.mName = null;
        itemViewHolder.mTime = null;
        itemViewHolder.mStarLayout = null;
        itemViewHolder.mScore1 = null;
        itemViewHolder.mScore2 = null;
        itemViewHolder.mScore3 = null;
        itemViewHolder.mScore4 = null;
        itemViewHolder.mContent = null;
        itemViewHolder.mExplainLayout = null;
        itemViewHolder.mExplainTime = null;
        itemViewHolder.mExplainName = null;
    }
}
