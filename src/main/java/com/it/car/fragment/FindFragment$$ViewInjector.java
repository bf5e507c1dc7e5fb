/*
 * Binds FindFragment's four view fields by id and attaches two click handlers: the input text view
 * calls openSearch and the ask image calls openAsk. reset nulls only the fields, so the listeners
 * stay attached to the views.
 */
package com.it.car.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class FindFragment$$ViewInjector {
  public static void reset(FindFragment target) {
    target.srLayout = null;
    target.mListView = null;
    target.mDefaultBgIV = null;
    target.pb = null;
  }

  /**
   * target is final so the anonymous listeners below can call it when a click arrives.
   */
  public static void inject(ButterKnife.Finder finder, final FindFragment target, Object source) {
    target.srLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.srLayout, "field 'srLayout'");
    target.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mDefaultBgIV = (ImageView) finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
    target.pb = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
    // This view is looked up only to attach a listener and is not stored in any field. The
    // description names the method it is bound to.
    finder.findRequiredView(source, R.id.inputTV, "method 'inputTV'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          // DebouncingOnClickListener delivers the click through doClick, which forwards it to the
          // fragment method.
          target.openSearch();
        }
      });
    finder.findRequiredView(source, R.id.askIV, "method 'askIV'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.openAsk();
        }
      });
  }
}
