package com.it.car.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

/**
 * Binds the chat screen's views to QAChatListActivity after the base title bindings. For the
 * photo, send and accept buttons it both stores the view and sets a debouncing click listener that
 * calls photoBtn, sendBtn or acceptTV. Every lookup uses findRequiredView, so each id must exist
 * in the layout. reset clears all seven fields but leaves the click listeners on the views.
 */
public class QAChatListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QAChatListActivity activity, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, activity, source);
    activity.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    activity.mBottomLayout = finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.photoBtn, "field 'mPhotoBtn' and method 'photoBtn'");
    activity.mPhotoBtn = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          activity.photoBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.sendBtn, "field 'mSendBtn' and method 'sendBtn'");
    activity.mSendBtn = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          activity.sendBtn();
        }
      });
    activity.mInputET = (EditText) finder.findRequiredView(source, R.id.inputET, "field 'mInputET'");
    view = finder.findRequiredView(source, R.id.acceptTV, "field 'mAcceptTV' and method 'acceptTV'");
    activity.mAcceptTV = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          activity.acceptTV();
        }
      });
    // This is the label that shows the other party's name.
    activity.mHimNameTV = (TextView) finder.findRequiredView(source, R.id.himNameTV, "field 'mHimNameTV'");
  }

  public static void reset(QAChatListActivity activity) {
    BaseTitleActivity$$ViewInjector.reset(activity);
    activity.mListView = null;
    activity.mBottomLayout = null;
    activity.mPhotoBtn = null;
    activity.mSendBtn = null;
    activity.mInputET = null;
    activity.mAcceptTV = null;
    activity.mHimNameTV = null;
  }
}
