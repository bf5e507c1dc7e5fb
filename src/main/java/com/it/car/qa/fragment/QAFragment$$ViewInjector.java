/*
 * Binds QAFragment's back button, title, top-right label and pull-to-refresh list from a layout
 * source. It also sends clicks on the top-right label to onAskClick. reset nulls the four fields
 * but leaves the click listener on the label view.
 */
package com.it.car.qa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;

public class QAFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.qa.fragment.QAFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = (View) view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = (TextView) view;
    // The description names both the field and the click binding, so a missing rightTopTV id is
    // reported for both uses.
    view = finder.findRequiredView(source, R.id.rightTopTV, "field 'mRightTopTV' and method 'mRightTopTV'");
    target.mRightTopTV = (TextView) view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs;
    // onAskClick then applies its own time check on top of that.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAskClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ptrListView, "field 'mPtrListView'");
    target.mPtrListView = (PullToRefreshListView) view;
  }

  public static void reset(com.it.car.qa.fragment.QAFragment target) {
    target.mBackBtn = null;
    target.mTitleTV = null;
    target.mRightTopTV = null;
    target.mPtrListView = null;
  }

  /**
   * Click listener that forwards to onAskClick on the fragment it was built with; it performs the
   * same action as the anonymous listener set in inject.
   */
  static final class OnAskClick extends DebouncingOnClickListener {

  	final com.it.car.qa.fragment.QAFragment target;

  	OnAskClick(
  		com.it.car.qa.fragment.QAFragment fragment) {
  		target = fragment;
  	}

  	public void doClick(View view) {
  		target.onAskClick();
  	}
  }
}
