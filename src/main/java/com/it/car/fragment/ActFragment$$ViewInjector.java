/*
 * Binds ActFragment's view fields from its layout and clears them again. inject looks up each view
 * by resource id through the ButterKnife finder and casts it to the field's type. reset nulls the
 * same five fields, after which the fragment holds no view references.
 */
package com.it.car.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;

public class ActFragment$$ViewInjector {
  public static void reset(ActFragment target) {
    target.mBackBtn = null;
    target.mTitleTV = null;
    target.mPullRefreshListView = null;
    target.mDefaultBgIV = null;
    target.pb = null;
  }

  public static void inject(ButterKnife.Finder finder, ActFragment target, Object source) {
    // findRequiredView does not return null; the quoted description names the field in the error
    // raised when the id is missing from the source.
    target.mBackBtn = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mTitleTV = (TextView) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mPullRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.ptrListView, "field 'mPullRefreshListView'");
    target.mDefaultBgIV = (ImageView) finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
    target.pb = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
  }
}
