/*
 * Binds the order row holder's single DragViewH by id and sets it back to null on reset.
 */
package com.it.car.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.DragViewH;

public class MainListAdapter$ViewHolder_order$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.it.car.adapter.MainListAdapter.ViewHolder_order target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dragViewH, "field 'mDragViewH'");
        // The cast fails if the view under that id is not a DragViewH.
        target.mDragViewH = (DragViewH) view;
    }

    public static void reset(com.it.car.adapter.MainListAdapter.ViewHolder_order target) {
        target.mDragViewH = null;
    }
}
