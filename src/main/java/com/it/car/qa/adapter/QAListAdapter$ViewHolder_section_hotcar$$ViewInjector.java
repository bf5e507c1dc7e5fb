/*
 * Wires the saved-car label of the hot-car section header: inject finds the required myCarTV view
 * in source as a TextView, and reset nulls the field so the holder no longer references the header
 * view.
 */
package com.it.car.qa.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class QAListAdapter$ViewHolder_section_hotcar$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final QAListAdapter.ViewHolder_section_hotcar viewHolder_section_hotcar, final Object source) {
        viewHolder_section_hotcar.mMyCarTV = (TextView)finder.findRequiredView(source, R.id.myCarTV, "field 'mMyCarTV'");
    }
    
    public static void reset(final QAListAdapter.ViewHolder_section_hotcar viewHolder_section_hotcar) {
        viewHolder_section_hotcar.mMyCarTV = null;
    }
}
