/*
 * Binds the text, head and time views of the right text chat row holder by id from source, and
 * nulls them again in reset.
 */
package com.it.car.qa.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class QAChatListAdapter$ViewHolder_item_right_text$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, QAChatListAdapter.ViewHolder_item_right_text target, Object source) {
    // A missing id makes findRequiredView fail, naming the field it was filling.
    target.mTextTV = (TextView) finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'");
    target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
  }

  public static void reset(QAChatListAdapter.ViewHolder_item_right_text target) {
    target.mTextTV = null;
    target.mHeadIV = null;
    target.mTimeTV = null;
  }
}
