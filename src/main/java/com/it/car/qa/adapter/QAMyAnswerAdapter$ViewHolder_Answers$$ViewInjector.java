/*
 * Binds each annotated view field of the answer-list row holder to its view in an inflated row and
 * clears those fields again. ButterKnife.inject and ButterKnife.reset on a
 * QAMyAnswerAdapter.ViewHolder_Answers reach these two static methods.
 */
package com.it.car.qa.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;

public class QAMyAnswerAdapter$ViewHolder_Answers$$ViewInjector {
  /**
   * Looks up each id under source through finder and casts the result to the field's type.
   * findRequiredView fails with the quoted field name when an id is absent, so the row layout must
   * hold all seven ids, including questionLayout, which this holder only hides.
   */
  public static void inject(ButterKnife.Finder finder, final QAMyAnswerAdapter.ViewHolder_Answers target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = view;
    view = finder.findRequiredView(source, R.id.questionLayout, "field 'mQuestionLayout'");
    target.mQuestionLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.answerLayout, "field 'mAnswerLayout'");
    target.mAnswerLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.praiseNumberTV, "field 'mPraiseNumberTV'");
    target.mPraiseNumberTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.QAContentTV, "field 'mQAContentTV'");
    target.mQAContentTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.isEliteIM, "field 'mIsEliteIM'");
    target.mIsEliteIM = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.isAcceptIM, "field 'mIsAcceptIM'");
    target.mIsAcceptIM = (android.widget.ImageView) view;
  }

  /**
   * Drops every view reference set by inject so the holder no longer keeps the row's views.
   */
  public static void reset(QAMyAnswerAdapter.ViewHolder_Answers target) {
    target.mLayout = null;
    target.mQuestionLayout = null;
    target.mAnswerLayout = null;
    target.mPraiseNumberTV = null;
    target.mQAContentTV = null;
    target.mIsEliteIM = null;
    target.mIsAcceptIM = null;
  }
}
