/*
 * Binds the pinned-header list of the ask-success screen to AskSuccessActivity after the base
 * title injector runs; reset clears it again.
 */
package com.it.car.qa.activity;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.plistview.PinnedHeaderListView;

public class AskSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, AskSuccessActivity activity, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, activity, source);
    activity.mListView = (PinnedHeaderListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
  }

  public static void reset(AskSuccessActivity activity) {
    BaseTitleActivity$$ViewInjector.reset(activity);
    activity.mListView = null;
  }
}
