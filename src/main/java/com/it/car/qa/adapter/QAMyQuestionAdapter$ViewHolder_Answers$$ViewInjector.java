/*
 * Binds each annotated view field of the question-list row holder to its view in an inflated row
 * and clears those fields again. ButterKnife.inject and ButterKnife.reset on a
 * QAMyQuestionAdapter.ViewHolder_Answers reach these two methods.
 */
package com.it.car.qa.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;

public class QAMyQuestionAdapter$ViewHolder_Answers$$ViewInjector {
  /**
   * Each id must exist under source, answerLayout included, or findRequiredView fails and names
   * the quoted field.
   */
  public static void inject(ButterKnife.Finder finder, final QAMyQuestionAdapter.ViewHolder_Answers target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = view;
    view = finder.findRequiredView(source, R.id.questionLayout, "field 'mQuestionLayout'");
    target.mQuestionLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.answerLayout, "field 'mAnswerLayout'");
    target.mAnswerLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.QAContentTV, "field 'mQAContentTV'");
    target.mQAContentTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.newNumberTV, "field 'mNewNumberTV'");
    target.mNewNumberTV = (android.widget.TextView) view;
  }

  /**
   * Nulls all five view references set by inject.
   */
  public static void reset(QAMyQuestionAdapter.ViewHolder_Answers target) {
    target.mLayout = null;
    target.mQuestionLayout = null;
    target.mAnswerLayout = null;
    target.mQAContentTV = null;
    target.mNewNumberTV = null;
  }
}
