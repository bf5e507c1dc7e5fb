/*
 * Binds the four views of an FRGridAdapter row holder to the widgets with ids itemLayout, picIV,
 * nameTV and chooseIV found in a source, and clears those references again.
 */
package com.it.car.facial.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class FRGridAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each lookup is required, so a source lacking one of these ids fails the injection, and the
   * quoted field name identifies which one.
   */
  public static void inject(ButterKnife.Finder finder, final FRGridAdapter.ViewHolder target, Object source)
  {
    target.itemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.mPicIV = ((ImageView)finder.findRequiredView(source, R.id.picIV, "field 'mPicIV'"));
    target.mNameTV = ((TextView)finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'"));
    target.mChooseIV = finder.findRequiredView(source, R.id.chooseIV, "field 'mChooseIV'");
  }

  /**
   * Nulling the fields drops the holder's references to the views.
   */
  public static void reset(FRGridAdapter.ViewHolder target)
  {
    target.itemLayout = null;
    target.mPicIV = null;
    target.mNameTV = null;
    target.mChooseIV = null;
  }
}
