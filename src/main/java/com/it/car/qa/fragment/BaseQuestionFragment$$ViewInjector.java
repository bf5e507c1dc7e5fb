/*
 * Binds the four views a BaseQuestionFragment needs from a layout source, and clears them again.
 * inject looks up each id with findRequiredView, which fails on a missing id and names the field
 * in its message. It then casts each view and stores it. reset nulls the same four fields, so the
 * fragment holds no views after teardown.
 */
package com.it.car.qa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;

public class BaseQuestionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.qa.fragment.BaseQuestionFragment target, Object source) {
    View view;
    // A view of the wrong type under this id fails at the cast below with ClassCastException.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ptrListView, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
    target.mDefaultBgIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
    target.pb = (ProgressBar) view;
  }

  public static void reset(com.it.car.qa.fragment.BaseQuestionFragment target) {
    target.mLayout = null;
    target.mPullRefreshListView = null;
    target.mDefaultBgIV = null;
    target.pb = null;
  }
}
