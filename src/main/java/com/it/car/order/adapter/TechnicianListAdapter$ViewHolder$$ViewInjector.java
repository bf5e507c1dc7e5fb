/*
 * Binds the seven views of a technician row to the matching ViewHolder fields and clears them
 * again: inject looks each view up by id in the given source, and reset nulls every field.
 */
package com.it.car.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class TechnicianListAdapter$ViewHolder$$ViewInjector
{
    /**
     * Each lookup is required, so the finder fails when an id is missing from the inflated row,
     * and the quoted field name goes into that error. Image and text views are cast to their field
     * types, while the layout and the two lines stay plain View.
     */
    public static void inject(ButterKnife.Finder finder, final TechnicianListAdapter.ViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLayout = view;

        view = (ImageView)finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
        target.mHeadIV = (ImageView)view;

        view = (TextView)finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
        target.mNameTV = (TextView)view;

        view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine1 = view;

        view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine2 = view;

        view = (TextView)finder.findRequiredView(source, R.id.assessTV, "field 'mAssessTV'");
        target.mAssessTV = (TextView)view;

        view = (TextView)finder.findRequiredView(source, R.id.earnestTV, "field 'mEarnestTV'");
        target.mEarnestTV = (TextView)view;
    }

    /**
     * Drops every view reference so the holder no longer keeps the row's views.
     */
    public static void reset(TechnicianListAdapter.ViewHolder target)
    {
        target.mLayout = null;
        target.mHeadIV = null;
        target.mNameTV = null;
        target.mLine1 = null;
        target.mLine2 = null;
        target.mAssessTV = null;
        target.mEarnestTV = null;
    }
}
