/*
 * Assigns the question-section view holder's fields from views found by id in a source, and clears
 * them in reset. Most lookups are cast to a concrete widget type, but mPicLayout and
 * mReplenishPicLayout are stored without a cast. As with the answer holder, inject must run before
 * the fields are used.
 */
package com.it.car.qa.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AskDetailAdapter$ViewHolder_section_ask$$ViewInjector {
    /**
     * Each lookup throws if its id is missing from source, naming the quoted field in the message.
     * Field names and ids do not always match (mFlowLayout reads floatLayout, askTitle reads
     * askTitleTV), so when the layout changes, check the id rather than the field name.
     */
    public static void inject(ButterKnife.Finder finder, final AskDetailAdapter.ViewHolder_section_ask target, Object source) {
        target.askTitle = (TextView)finder.findRequiredView(source, R.id.askTitleTV, "field 'askTitle'");
        // No cast here, so this field accepts whatever view carries this id.
        target.mPicLayout = finder.findRequiredView(source, R.id.picLayout, "field 'mPicLayout'");
        target.mImagesLayout = (LinearLayout)finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
        target.mTime = (TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTime'");
        target.mCarNameTV = (TextView)finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
        target.mLabelLayout = (RelativeLayout)finder.findRequiredView(source, R.id.labelLayout, "field 'mLabelLayout'");
        target.mFlowLayout = (TagFlowLayout)finder.findRequiredView(source, R.id.floatLayout, "field 'mFlowLayout'");
        target.mReplenishInfoLayout = (LinearLayout)finder.findRequiredView(source, R.id.replenishInfoLayout, "field 'mReplenishInfoLayout'");
        target.mReplenishContentTV = (TextView)finder.findRequiredView(source, R.id.replenishContentTV, "field 'mReplenishContentTV'");
        target.mReplenishPicLayout = finder.findRequiredView(source, R.id.replenishPicLayout, "field 'mReplenishPicLayout'");
        target.mImagesLayout1 = (LinearLayout)finder.findRequiredView(source, R.id.imagesLayout1, "field 'mImagesLayout1'");
        target.mAddReplenishLayout = (RelativeLayout)finder.findRequiredView(source, R.id.addReplenishLayout, "field 'mAddReplenishLayout'");
        target.mAddReplenish = (RelativeLayout)finder.findRequiredView(source, R.id.addReplenish, "field 'mAddReplenish'");
        target.mEditReplenish = (TextView)finder.findRequiredView(source, R.id.editReplenish, "field 'mEditReplenish'");
        target.mAnswerNumTV = (TextView)finder.findRequiredView(source, R.id.answerNumTV, "field 'mAnswerNumTV'");
    }

    /**
     * Nulls the same fields that inject sets, releasing the holder's references to the views; any
     * field added to inject needs a matching line here.
     */
    public static void reset(AskDetailAdapter.ViewHolder_section_ask target) {
        target.askTitle = null;
        target.mPicLayout = null;
        target.mImagesLayout = null;
        target.mTime = null;
        target.mCarNameTV = null;
        target.mLabelLayout = null;
        target.mFlowLayout = null;
        target.mReplenishInfoLayout = null;
        target.mReplenishContentTV = null;
        target.mReplenishPicLayout = null;
        target.mImagesLayout1 = null;
        target.mAddReplenishLayout = null;
        target.mAddReplenish = null;
        target.mEditReplenish = null;
        target.mAnswerNumTV = null;
    }
}
