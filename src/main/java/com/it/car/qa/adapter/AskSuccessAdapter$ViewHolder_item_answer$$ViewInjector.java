/*
 * Wires the answer-row holder to its layout. inject looks up each required id in the source
 * through the ButterKnife finder, casts the view and stores it on the holder. reset clears both
 * fields so the holder no longer holds the views.
 */
package com.it.car.qa.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;

public class AskSuccessAdapter$ViewHolder_item_answer$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AskSuccessAdapter.ViewHolder_item_answer target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.askTitleTV, "field 'askTitleTV'");
        target.askTitleTV = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.askLayout, "field 'askLayout'");
        target.askLayout = (android.widget.LinearLayout) view;
    }

    public static void reset(AskSuccessAdapter.ViewHolder_item_answer target) {
        target.askTitleTV = null;
        target.askLayout = null;
    }
}
