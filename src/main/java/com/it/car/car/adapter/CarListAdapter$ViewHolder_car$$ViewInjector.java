/*
 * Binds the brand row holder's five views by resource id, then sets the row's item layout to call
 * the holder's onItemClick. Reset nulls those five view fields but leaves the click listener
 * attached to the item layout.
 */
package com.it.car.car.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class CarListAdapter$ViewHolder_car$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CarListAdapter.ViewHolder_car target, Object source) {
    target.letterLayout = finder.findRequiredView(source, R.id.letterLayout, "field 'letterLayout'");
    target.mLetterTV = (TextView) finder.findRequiredView(source, R.id.letterTV, "field 'mLetterTV'");
    target.mCarNameLayout = finder.findRequiredView(source, R.id.carNameLayout, "field 'mCarNameLayout'");
    target.mCarIconIV = (ImageView) finder.findRequiredView(source, R.id.carIconIV, "field 'mCarIconIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    View view;
    // The description names the method, so a missing itemLayout view is reported against
    // onItemClick.
    view = finder.findRequiredView(source, R.id.itemLayout, "method 'onItemClick'");
    // ButterKnife's DebouncingOnClickListener passes a click to doClick only when another one is
    // not already being handled, so a quick double tap reaches onItemClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v) {
          target.onItemClick();
        }
      });
  }

  public static void reset(CarListAdapter.ViewHolder_car target) {
    target.letterLayout = null;
    target.mLetterTV = null;
    target.mCarNameLayout = null;
    target.mCarIconIV = null;
    target.mCarNameTV = null;
  }
}
