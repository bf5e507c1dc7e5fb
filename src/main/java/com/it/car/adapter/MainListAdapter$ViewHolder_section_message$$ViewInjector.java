/*
 * Binds the logo image, title and "more" text of the message section header holder by id, and
 * clears all three on reset.
 */
package com.it.car.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class MainListAdapter$ViewHolder_section_message$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.it.car.adapter.MainListAdapter.ViewHolder_section_message target, Object source) {
        View view;
        // Lookups run in field order; the first missing id throws and leaves the later fields
        // unset.
        view = finder.findRequiredView(source, R.id.logoIV, "field 'mLogoIV'");
        target.mLogoIV = (ImageView) view;
        view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
        target.mTitleTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.moreTV, "field 'mMoreTV'");
        target.mMoreTV = (TextView) view;
    }

    public static void reset(com.it.car.adapter.MainListAdapter.ViewHolder_section_message target) {
        // Reset mirrors inject and nulls every field that inject sets.
        target.mLogoIV = null;
        target.mTitleTV = null;
        target.mMoreTV = null;
    }
}
