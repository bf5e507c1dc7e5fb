/*
 * Binds the question-answer row's six views by id, casting the text and image views. The reset
 * method nulls them all.
 */
package com.it.car.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class BaseQAViewHolder$$ViewInjector {
  /**
   * Required lookups fail, quoting the field name, when the layout lacks any of these ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.car.adapter.BaseQAViewHolder target, Object source) {
    target.layout = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.titleTV = (TextView) finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.picIV = (ImageView) finder.findRequiredView(source, R.id.picIV, "field 'picIV'");
    target.answerTV = (TextView) finder.findRequiredView(source, R.id.answerTV, "field 'answerTV'");
    target.answerCountTV = (TextView) finder.findRequiredView(source, R.id.answerCountTV, "field 'answerCountTV'");
    target.timeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
  }

  public static void reset(com.it.car.adapter.BaseQAViewHolder target) {
    target.layout = null;
    target.titleTV = null;
    target.picIV = null;
    target.answerTV = null;
    target.answerCountTV = null;
    target.timeTV = null;
  }
}
