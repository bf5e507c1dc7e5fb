/*
 * Wires the eight hot-car logo ImageViews of a ViewHolder_hotcar to the views with ids carIV_0
 * through carIV_7 inside a given row, and clears them again. inject and reset touch the same eight
 * fields in the same order.
 */
package com.it.car.qa.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.it.car.R;

public class QAListAdapter$ViewHolder_hotcar$$ViewInjector
{
    /**
     * Each lookup goes through the ButterKnife Finder on source. findRequiredView fails with the
     * quoted field name when an id is absent, and each cast requires the found view to be an
     * ImageView.
     */
    public static void inject(final ButterKnife.Finder finder, final QAListAdapter.ViewHolder_hotcar viewHolder_hotcar, final Object source) {
        viewHolder_hotcar.carIV0 = (ImageView)finder.findRequiredView(source, R.id.carIV_0, "field 'carIV0'");
        viewHolder_hotcar.carIV1 = (ImageView)finder.findRequiredView(source, R.id.carIV_1, "field 'carIV1'");
        viewHolder_hotcar.carIV2 = (ImageView)finder.findRequiredView(source, R.id.carIV_2, "field 'carIV2'");
        viewHolder_hotcar.carIV3 = (ImageView)finder.findRequiredView(source, R.id.carIV_3, "field 'carIV3'");
        viewHolder_hotcar.carIV4 = (ImageView)finder.findRequiredView(source, R.id.carIV_4, "field 'carIV4'");
        viewHolder_hotcar.carIV5 = (ImageView)finder.findRequiredView(source, R.id.carIV_5, "field 'carIV5'");
        viewHolder_hotcar.carIV6 = (ImageView)finder.findRequiredView(source, R.id.carIV_6, "field 'carIV6'");
        viewHolder_hotcar.carIV7 = (ImageView)finder.findRequiredView(source, R.id.carIV_7, "field 'carIV7'");
    }
    
    /**
     * Drops all eight references so the holder no longer keeps the row's views.
     */
    public static void reset(final QAListAdapter.ViewHolder_hotcar viewHolder_hotcar) {
        viewHolder_hotcar.carIV0 = null;
        viewHolder_hotcar.carIV1 = null;
        viewHolder_hotcar.carIV2 = null;
        viewHolder_hotcar.carIV3 = null;
        viewHolder_hotcar.carIV4 = null;
        viewHolder_hotcar.carIV5 = null;
        viewHolder_hotcar.carIV6 = null;
        viewHolder_hotcar.carIV7 = null;
    }
}
