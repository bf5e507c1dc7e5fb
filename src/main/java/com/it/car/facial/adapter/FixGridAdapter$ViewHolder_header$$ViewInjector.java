/*
 * Binds the nameTV TextView of a FixGridAdapter header holder from a source and clears it again,
 * failing injection if that id is absent.
 */
package com.it.car.facial.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class FixGridAdapter$ViewHolder_header$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final FixGridAdapter.ViewHolder_header target, Object source)
  {
    target.mNameTV = ((TextView)finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'"));
  }

  public static void reset(FixGridAdapter.ViewHolder_header target)
  {
    target.mNameTV = null;
  }
}
