/*
 * Binds the three views of a technician list row to its view holder. inject looks each one up by
 * id in the row's source view; reset nulls the same fields afterward.
 */
package com.it.car.tech.adapter;

import com.it.car.R;

public class EnterpriseTechListAdapter$ViewHolder$$ViewInjector {
    public static void inject(butterknife.ButterKnife.Finder finder, final com.it.car.tech.adapter.EnterpriseTechListAdapter.ViewHolder target, Object source) {
        // The string is the field description ButterKnife puts in its error when the id is missing
        // from source.
        target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mTechnicianHeadIV = (android.widget.ImageView) finder.findRequiredView(source, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'");
        target.mTechnicianNameTV = (android.widget.TextView) finder.findRequiredView(source, R.id.technicianNameTV, "field 'mTechnicianNameTV'");
    }

    public static void reset(com.it.car.tech.adapter.EnterpriseTechListAdapter.ViewHolder target) {
        target.mLayout = null;
        target.mTechnicianHeadIV = null;
        target.mTechnicianNameTV = null;
    }
}
