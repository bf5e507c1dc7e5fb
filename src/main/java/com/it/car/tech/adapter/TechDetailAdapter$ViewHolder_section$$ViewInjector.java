/*
 * Wires a TechDetailAdapter.ViewHolder_section to the views of a technician header and later
 * undoes the field part of that wiring. inject fills ten fields by id from source. It also
 * attaches a click listener to the view with id layout that forwards to the holder's
 * onLayoutClick. reset nulls the ten fields. inject has to run before the holder's bind touches
 * any of the fields.
 */
package com.it.car.tech.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.views.LevelLinearLayout;

public class TechDetailAdapter$ViewHolder_section$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TechDetailAdapter.ViewHolder_section target, Object source) {
        target.mTechnicianHeadIV = (ImageView)finder.findRequiredView(source, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'");
        target.mTechnicianNameTV = (TextView)finder.findRequiredView(source, R.id.technicianNameTV, "field 'mTechnicianNameTV'");
        target.mLevelLayout = (LevelLinearLayout)finder.findRequiredView(source, R.id.levelLayout, "field 'mLevelLayout'");
        target.mExperienceTV = (TextView)finder.findRequiredView(source, R.id.experienceTV, "field 'mExperienceTV'");
        target.mTechLevelTV = (TextView)finder.findRequiredView(source, R.id.techLevelTV, "field 'mTechLevelTV'");
        target.mPhoneLayout = finder.findRequiredView(source, R.id.phoneLayout, "field 'mPhoneLayout'");
        target.mTechPhoneTV = (TextView)finder.findRequiredView(source, R.id.techPhoneTV, "field 'mTechPhoneTV'");
        target.mEnterpriseHeadIV = (ImageView)finder.findRequiredView(source, R.id.enterpriseHeadIV, "field 'mEnterpriseHeadIV'");
        target.mEnterpriseNameTV = (TextView)finder.findRequiredView(source, R.id.enterpriseNameTV, "field 'mEnterpriseNameTV'");
        target.mEnterpriseLayout = (RelativeLayout)finder.findRequiredView(source, R.id.enterpriseLayout, "field 'mEnterpriseLayout'");
        // The view with id layout is not stored in a field; it is only looked up to receive the
        // listener. DebouncingOnClickListener ignores a click that arrives before it has
        // re-enabled itself on the main thread after the previous one. target is final so the
        // anonymous listener can capture it.
        finder.findRequiredView(source, R.id.layout, "method 'layout'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onLayoutClick();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listener attached by inject stays on the layout view.
     */
    public static void reset(TechDetailAdapter.ViewHolder_section target) {
        target.mTechnicianHeadIV = null;
        target.mTechnicianNameTV = null;
        target.mLevelLayout = null;
        target.mExperienceTV = null;
        target.mTechLevelTV = null;
        target.mPhoneLayout = null;
        target.mTechPhoneTV = null;
        target.mEnterpriseHeadIV = null;
        target.mEnterpriseNameTV = null;
        target.mEnterpriseLayout = null;
    }
}
