/*
 * Binds the question detail views to AskDetailActivity fields after the base title injector binds
 * its own views, and routes clicks on the answer button to answer(); reset clears the same fields.
 */
package com.it.car.qa.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class AskDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AskDetailActivity activity, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, activity, source);
    activity.mListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    activity.pb = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
    activity.mAnswerLayout = finder.findRequiredView(source, R.id.answerLayout, "field 'mAnswerLayout'");
    View view;
    // findRequiredView fails if answerTV is missing from the layout; the debouncing listener drops
    // taps that follow too quickly, so the answer screen is not opened twice.
    view = finder.findRequiredView(source, R.id.answerTV, "method 'answer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          activity.answer();
        }
      });
  }

  public static void reset(AskDetailActivity activity) {
    BaseTitleActivity$$ViewInjector.reset(activity);
    activity.mListView = null;
    activity.pb = null;
    activity.mAnswerLayout = null;
  }
}
