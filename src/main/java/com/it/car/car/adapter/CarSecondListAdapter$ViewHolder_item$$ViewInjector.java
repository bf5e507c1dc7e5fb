/*
 * Fills and clears the item row holder's name label: inject finds the required nameTV view in the
 * source and stores it in mNameTV, and reset nulls that field.
 */
package com.it.car.car.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CarSecondListAdapter$ViewHolder_item$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarSecondListAdapter.ViewHolder_item target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = (TextView) view;
  }

  public static void reset(CarSecondListAdapter.ViewHolder_item target) {
    target.mNameTV = null;
  }
}
