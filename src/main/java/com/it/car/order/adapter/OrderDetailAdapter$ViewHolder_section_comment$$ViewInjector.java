/*
 * Connects OrderDetailAdapter's comment-section row holder to its views. inject looks up each view
 * by resource id in the given source and stores it in the holder, cast where needed. reset clears
 * those same fields, so the holder no longer refers to the views, and inject has to run before the
 * holder uses any of them.
 */
package com.it.car.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.StarLinearLayout;

public class OrderDetailAdapter$ViewHolder_section_comment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_comment target, Object source)
    {
        // Each lookup is required, so a layout lacking one of these ids fails with an exception
        // naming the field. Fields assigned before the missing one stay set.
        target.mStarLayout = ((StarLinearLayout)finder.findRequiredView(source, R.id.starLayout, "field 'mStarLayout'"));
        target.mAllPointTV = ((TextView)finder.findRequiredView(source, R.id.allPointTV, "field 'mAllPointTV'"));
        target.mTimeTV = ((TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'"));
        target.mPointTV1 = ((TextView)finder.findRequiredView(source, R.id.pointTV1, "field 'mPointTV1'"));
        target.mPointTV2 = ((TextView)finder.findRequiredView(source, R.id.pointTV2, "field 'mPointTV2'"));
        target.mPointTV3 = ((TextView)finder.findRequiredView(source, R.id.pointTV3, "field 'mPointTV3'"));
        target.mPointTV4 = ((TextView)finder.findRequiredView(source, R.id.pointTV4, "field 'mPointTV4'"));
        target.mCommentTV = ((TextView)finder.findRequiredView(source, R.id.commentTV, "field 'mCommentTV'"));
        // Kept as a plain View with no cast, so any view type may carry this id.
        target.mTechCommentLayout = finder.findRequiredView(source, R.id.techCommentLayout, "field 'mTechCommentLayout'");
        target.mTechCommentTV = ((TextView)finder.findRequiredView(source, R.id.techCommentTV, "field 'mTechCommentTV'"));
    }

    public static void reset(com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_comment target)
    {
        target.mStarLayout = null;
        target.mAllPointTV = null;
        target.mTimeTV = null;
        target.mPointTV1 = null;
        target.mPointTV2 = null;
        target.mPointTV3 = null;
        target.mPointTV4 = null;
        target.mCommentTV = null;
        target.mTechCommentLayout = null;
        target.mTechCommentTV = null;
    }
}
