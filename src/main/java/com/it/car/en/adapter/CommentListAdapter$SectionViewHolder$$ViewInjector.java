/*
 * Binds the header views of a CommentListAdapter section to a SectionViewHolder: the two count
 * labels and the four star containers. reset nulls them again. inject finds each view by id in the
 * given root through findRequiredView, so all six ids must be present in the header layout.
 */
package com.it.car.en.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CommentListAdapter$SectionViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, CommentListAdapter.SectionViewHolder sectionViewHolder, Object obj) {
        sectionViewHolder.mOrderCount = (TextView) finder.findRequiredView(obj, R.id.orderCountTV, "field 'mOrderCount'");
        sectionViewHolder.mEvaluationCount = (TextView) finder.findRequiredView(obj, R.id.evaluationCountTV, "field 'mEvaluationCount'");
        // These are plain LinearLayout containers; the holder's bind later reads the first child
        // of each as the actual star view.
        sectionViewHolder.mStarLayout1 = (LinearLayout) finder.findRequiredView(obj, R.id.starLayout1, "field 'mStarLayout1'");
        sectionViewHolder.mStarLayout2 = (LinearLayout) finder.findRequiredView(obj, R.id.starLayout2, "field 'mStarLayout2'");
        sectionViewHolder.mStarLayout3 = (LinearLayout) finder.findRequiredView(obj, R.id.starLayout3, "field 'mStarLayout3'");
        sectionViewHolder.mStarLayout4 = (LinearLayout) finder.findRequiredView(obj, R.id.starLayout4, "field 'mStarLayout4'");
    }

    public static void reset(CommentListAdapter.SectionViewHolder sectionViewHolder) {
        sectionViewHolder.mOrderCount = null;
        sectionViewHolder.mEvaluationCount = null;
        sectionViewHolder.mStarLayout1 = null;
        sectionViewHolder.mStarLayout2 = null;
        sectionViewHolder.mStarLayout3 = null;
        sectionViewHolder.mStarLayout4 = null;
    }
}
