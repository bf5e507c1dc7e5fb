/*
 * Wires and clears the three views of a top-ten row holder: the ranking badge, the question text
 * and the clickable row layout, each found as a required view in source.
 */
package com.it.car.qa.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class QAListAdapter$ViewHolder_topten$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final QAListAdapter.ViewHolder_topten viewHolder_topten, final Object source) {
        viewHolder_topten.mRankingTV = (TextView)finder.findRequiredView(source, R.id.rankingTV, "field 'mRankingTV'");
        viewHolder_topten.mQuestionTV = (TextView)finder.findRequiredView(source, R.id.questionTV, "field 'mQuestionTV'");
        viewHolder_topten.mQATopTenLayout = (LinearLayout)finder.findRequiredView(source, R.id.QATopTenLayout, "field 'mQATopTenLayout'");
    }
    
    /**
     * Clears the same three fields that inject fills, in the same order.
     */
    public static void reset(final QAListAdapter.ViewHolder_topten viewHolder_topten) {
        viewHolder_topten.mRankingTV = null;
        viewHolder_topten.mQuestionTV = null;
        viewHolder_topten.mQATopTenLayout = null;
    }
}
