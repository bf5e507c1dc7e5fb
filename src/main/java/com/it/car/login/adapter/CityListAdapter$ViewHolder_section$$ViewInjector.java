/*
 * Looks up the letter TextView of a CityListAdapter section header holder by id in the source and
 * stores it in the holder; reset sets it back to null.
 */
package com.it.car.login.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CityListAdapter$ViewHolder_section$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityListAdapter.ViewHolder_section target, Object source) {
    target.mLetterTV = (TextView) finder.findRequiredView(source, R.id.letterTV, "field 'mLetterTV'");
  }

  public static void reset(CityListAdapter.ViewHolder_section target) {
    target.mLetterTV = null;
  }
}
