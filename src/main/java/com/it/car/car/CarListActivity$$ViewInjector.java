/*
 * Binds the brand-selection screen's views after the parent injector has bound its own. These are
 * the brand ListView, the centre letter overlay, the letter side bar, the drawer and the
 * pinned-header model list inside it, and eight hot-brand logo images. reset clears the same
 * thirteen fields. Each lookup is required, so a layout missing any id fails during injection.
 */
package com.it.car.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.views.MyDrawerLayout;
import com.it.car.views.SideBar;
import com.plistview.PinnedHeaderListView;

public class CarListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.car.CarListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.centerLetterTV, "field 'mCenterLetterTV'");
    target.mCenterLetterTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.sideBar, "field 'mSidebar'");
    target.mSidebar = (SideBar) view;
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = (MyDrawerLayout) view;
    view = finder.findRequiredView(source, R.id.carSecondListView, "field 'mCarSecondListView'");
    target.mCarSecondListView = (PinnedHeaderListView) view;
    // The logo slots are bound one by one. CarListActivity.loadHotCars gathers carIV0 to carIV7
    // into an array in this order, so slot i shows hot brand i.
    view = finder.findRequiredView(source, R.id.carIV_0, "field 'carIV0'");
    target.carIV0 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carIV_1, "field 'carIV1'");
    target.carIV1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carIV_2, "field 'carIV2'");
    target.carIV2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carIV_3, "field 'carIV3'");
    target.carIV3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carIV_4, "field 'carIV4'");
    target.carIV4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carIV_5, "field 'carIV5'");
    target.carIV5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carIV_6, "field 'carIV6'");
    target.carIV6 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carIV_7, "field 'carIV7'");
    target.carIV7 = (ImageView) view;
  }

  /**
   * The parent's fields are cleared first, then this screen's own fields, mirroring the order used
   * in inject.
   */
  public static void reset(com.it.car.car.CarListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
    target.mCenterLetterTV = null;
    target.mSidebar = null;
    target.mDrawerLayout = null;
    target.mCarSecondListView = null;
    target.carIV0 = null;
    target.carIV1 = null;
    target.carIV2 = null;
    target.carIV3 = null;
    target.carIV4 = null;
    target.carIV5 = null;
    target.carIV6 = null;
    target.carIV7 = null;
  }
}
