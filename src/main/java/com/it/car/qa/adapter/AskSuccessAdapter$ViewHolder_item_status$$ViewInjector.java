/*
 * Fills the nine view fields of the question row holder from its layout, and clears them again.
 * inject must run before the holder's bind reads any field. Each lookup goes through
 * findRequiredView, whose description string names the field in the error raised when an id is
 * absent. reset sets every field to null, after which the holder can't be bound until it is
 * injected again.
 */
package com.it.car.qa.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;

public class AskSuccessAdapter$ViewHolder_item_status$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AskSuccessAdapter.ViewHolder_item_status target, Object source) {
        View view;
        // The id askTitleTV is also used by the answer row's layout, but here it lands in the
        // field askTitle.
        view = finder.findRequiredView(source, R.id.askTitleTV, "field 'askTitle'");
        target.askTitle = (android.widget.TextView) view;
        // Kept as a plain View, since bind only toggles its visibility.
        view = finder.findRequiredView(source, R.id.picLayout, "field 'mPicLayout'");
        target.mPicLayout = (android.view.View) view;
        view = finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
        target.mImagesLayout = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.timeTV, "field 'mTime'");
        target.mTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.carNameTV, "field 'carNameTV'");
        target.carNameTV = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.labelLayout, "field 'labelLayout'");
        target.labelLayout = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.replenishInfoLayout, "field 'mReplenishInfoLayout'");
        target.mReplenishInfoLayout = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.addReplenishLayout, "field 'mAddReplenishLayout'");
        target.mAddReplenishLayout = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.answerNumLayout, "field 'mAnswerNumLayout'");
        target.mAnswerNumLayout = (android.widget.LinearLayout) view;
    }

    public static void reset(AskSuccessAdapter.ViewHolder_item_status target) {
        target.askTitle = null;
        target.mPicLayout = null;
        target.mImagesLayout = null;
        target.mTime = null;
        target.carNameTV = null;
        target.labelLayout = null;
        target.mReplenishInfoLayout = null;
        target.mAddReplenishLayout = null;
        target.mAnswerNumLayout = null;
    }
}
