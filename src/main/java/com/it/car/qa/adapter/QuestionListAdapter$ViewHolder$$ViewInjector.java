/*
 * Wires a question-list row holder to its layout: inject looks up nine views by resource id under
 * the source object through the ButterKnife finder and stores each one in the matching holder
 * field, and reset sets the same nine fields back to null. ButterKnife.inject in the holder's
 * constructor routes here, so the fields are filled before bind reads them.
 */
package com.it.car.qa.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QuestionListAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the field when an id is missing from the inflated
   * row, so the row layout must contain all nine ids.
   */
  public static void inject(ButterKnife.Finder finder, final QuestionListAdapter.ViewHolder target, Object source) {
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.titleTV, "field 'mTitle'");
    target.mPic = (ImageView) finder.findRequiredView(source, R.id.picIV, "field 'mPic'");
    target.mAnswer = (TextView) finder.findRequiredView(source, R.id.answerTV, "field 'mAnswer'");
    target.mAskNum = (TextView) finder.findRequiredView(source, R.id.askNumTV, "field 'mAskNum'");
    target.mFlowLayout = (TagFlowLayout) finder.findRequiredView(source, R.id.floatLayout, "field 'mFlowLayout'");
    target.mTime = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTime'");
    target.mItemLayout = (LinearLayout) finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mAnswerLayout = (RelativeLayout) finder.findRequiredView(source, R.id.answerLayout, "field 'mAnswerLayout'");
    target.mLabelLayout = (RelativeLayout) finder.findRequiredView(source, R.id.labelLayout, "field 'mLabelLayout'");
  }

  public static void reset(QuestionListAdapter.ViewHolder target) {
    target.mTitle = null;
    target.mPic = null;
    target.mAnswer = null;
    target.mAskNum = null;
    target.mFlowLayout = null;
    target.mTime = null;
    target.mItemLayout = null;
    target.mAnswerLayout = null;
    target.mLabelLayout = null;
  }
}
