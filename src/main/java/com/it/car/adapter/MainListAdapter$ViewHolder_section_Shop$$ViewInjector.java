/*
 * Binds the title and "more" text views of the shop section header holder by id, and clears both
 * on reset.
 */
package com.it.car.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class MainListAdapter$ViewHolder_section_Shop$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.it.car.adapter.MainListAdapter.ViewHolder_section_Shop target, Object source) {
        View view;
        // Both ids must exist in the source and be TextViews, or binding throws.
        view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
        target.mTitleTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.moreTV, "field 'mMoreTV'");
        target.mMoreTV = (TextView) view;
    }

    public static void reset(com.it.car.adapter.MainListAdapter.ViewHolder_section_Shop target) {
        target.mTitleTV = null;
        target.mMoreTV = null;
    }
}
