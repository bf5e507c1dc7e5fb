/*
 * Binds CommentFragment's list view and loading-more layout by id, and reset nulls both fields.
 */
package com.it.car.en.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.LoadingMoreLayout;

public class CommentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentFragment target, Object source) {
    View view;
    // Both lookups are required, so a layout missing either id makes injection fail with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.loadingMoreLayout, "field 'mLoadingMoreLayout'");
    target.mLoadingMoreLayout = (LoadingMoreLayout) view;
  }

  public static void reset(CommentFragment target) {
    target.listView = null;
    target.mLoadingMoreLayout = null;
  }
}
