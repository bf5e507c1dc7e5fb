/*
 * Binds the six view fields of BaseUgcViewHolder to child views found by id inside a source, and
 * clears them again in reset.
 */
package com.it.car.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class BaseUgcViewHolder$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, whose third argument names the field in the error
     * raised when the id is absent. The returned View is then cast to the field's widget type,
     * except for layout, which stays a plain View.
     */
    public static void inject(ButterKnife.Finder finder, final com.it.car.adapter.BaseUgcViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = view;
        view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
        target.titleTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.picIV, "field 'picIV'");
        target.picIV = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tagTV, "field 'tagTV'");
        target.tagTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.techNameTV, "field 'techNameTV'");
        target.techNameTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.enNameTV, "field 'enNameTV'");
        target.enNameTV = (TextView) view;
    }

    /**
     * Nulls every field that inject set, so the holder stops referencing the row's views.
     */
    public static void reset(com.it.car.adapter.BaseUgcViewHolder target) {
        target.layout = null;
        target.titleTV = null;
        target.picIV = null;
        target.tagTV = null;
        target.techNameTV = null;
        target.enNameTV = null;
    }
}
