/*
 * Binds the five views of a car row holder by id through the ButterKnife finder, and nulls them
 * again on reset.
 */
package com.it.car.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class MainListAdapter$MainListCarViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.it.car.adapter.MainListAdapter.MainListCarViewHolder target, Object source) {
        View view;
        // findRequiredView throws if the id is missing and names the field in the message; the
        // layout is kept as a plain View, and the others are cast to ImageView or TextView.
        view = finder.findRequiredView(source, R.id.carLayout, "field 'mCarLayout'");
        target.mCarLayout = view;
        view = finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'");
        target.mCarLogoIV = (ImageView) view;
        view = finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
        target.mCarNameTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'");
        target.mKmTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.buyTimeTV, "field 'mBuyTimeTV'");
        target.mBuyTimeTV = (TextView) view;
    }

    public static void reset(com.it.car.adapter.MainListAdapter.MainListCarViewHolder target) {
        // Nulling every field drops the holder's references so the row's views are not kept after
        // unbinding.
        target.mCarLayout = null;
        target.mCarLogoIV = null;
        target.mCarNameTV = null;
        target.mKmTV = null;
        target.mBuyTimeTV = null;
    }
}
