/*
 * Binds the six child views that CustomDialog reads in onCreate, casting each to its field's
 * declared type, and nulls them in reset. Every lookup is required, so the layout must contain all
 * six ids with matching view types or injection fails.
 */
package com.it.car.widgets;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class CustomDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CustomDialog target, Object source) {
    // The title must be an AutoScaleTextView in the layout, so long titles shrink to fit the
    // width.
    target.mTitleTV = (AutoScaleTextView) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mDeleteLine = finder.findRequiredView(source, R.id.deleteLine, "field 'mDeleteLine'");
    target.mContentLayout = finder.findRequiredView(source, R.id.contentLayout, "field 'mContentLayout'");
    target.mContentTV = (TextView) finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'");
    target.mInputET = (EditText) finder.findRequiredView(source, R.id.inputET, "field 'mInputET'");
    target.mBtnLayout = (LinearLayout) finder.findRequiredView(source, R.id.btnLayout, "field 'mBtnLayout'");
  }

  public static void reset(CustomDialog target) {
    target.mTitleTV = null;
    target.mDeleteLine = null;
    target.mContentLayout = null;
    target.mContentTV = null;
    target.mInputET = null;
    target.mBtnLayout = null;
  }
}
