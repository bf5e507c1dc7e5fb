/*
 * Binds CityListActivity's list, centre-letter label and side bar from the source, after the base
 * title activity's own bindings, and clears them again in reset. Each findRequiredView call
 * carries a field description that ButterKnife puts in its error when the view is missing.
 */
package com.it.car.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.views.SideBar;
import com.plistview.PinnedHeaderListView;

public class CityListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.CityListActivity target, Object source) {
    // Runs the base bindings first, so the title views exist before the ones below.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.pListView, "field 'mListView'");
    target.mListView = (PinnedHeaderListView) view;
    view = finder.findRequiredView(source, R.id.centerLetterTV, "field 'mCenterLetterTV'");
    target.mCenterLetterTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.sideBar, "field 'mSidebar'");
    target.mSidebar = (SideBar) view;
  }

  /**
   * Clears the base fields before this class's three fields.
   */
  public static void reset(com.it.car.login.CityListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
    target.mCenterLetterTV = null;
    target.mSidebar = null;
  }
}
