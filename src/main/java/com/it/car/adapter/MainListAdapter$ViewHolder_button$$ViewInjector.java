/*
 * Binds the four button views of the button row holder by id and clears them on reset; all four
 * are stored as plain Views without a cast.
 */
package com.it.car.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;

public class MainListAdapter$ViewHolder_button$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.it.car.adapter.MainListAdapter.ViewHolder_button target, Object source) {
        View view;
        // Each lookup throws if its id is missing from the source, naming the field in the
        // message.
        view = finder.findRequiredView(source, R.id.fixBtn, "field 'mFixBtn'");
        target.mFixBtn = view;
        view = finder.findRequiredView(source, R.id.mtBtn, "field 'mMtBtn'");
        target.mMtBtn = view;
        view = finder.findRequiredView(source, R.id.beautyBtn, "field 'mBeautyBtn'");
        target.mBeautyBtn = view;
        view = finder.findRequiredView(source, R.id.reFitBtn, "field 'mReFitBtn'");
        target.mReFitBtn = view;
    }

    public static void reset(com.it.car.adapter.MainListAdapter.ViewHolder_button target) {
        target.mFixBtn = null;
        target.mMtBtn = null;
        target.mBeautyBtn = null;
        target.mReFitBtn = null;
    }
}
