/*
 * Assigns ShowOrderPriceNullTipsDialog's two button fields from views found by id in source,
 * failing if either is absent; reset sets both back to null.
 */
package com.it.car.order;

import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.it.car.R;

public class ShowOrderPriceNullTipsDialog$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ShowOrderPriceNullTipsDialog dialog, Object source)
  {
    dialog.mThinkBtn = ((RelativeLayout)finder.findRequiredView(source, R.id.thinkBtn, "field 'mThinkBtn'"));
    dialog.mPhoneBtn1 = ((RelativeLayout)finder.findRequiredView(source, R.id.phoneBtn1, "field 'mPhoneBtn1'"));
  }
  
  public static void reset(ShowOrderPriceNullTipsDialog dialog)
  {
    dialog.mThinkBtn = null;
    dialog.mPhoneBtn1 = null;
  }
}
