/*
 * Binds NewCityListActivity's two list views and its drawer layout from the layout source, after
 * the base title injector has bound the inherited views. reset nulls the same three fields after
 * the base reset.
 */
package com.it.car.login;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.views.MyDrawerLayout;

public class NewCityListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.it.car.login.NewCityListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // Each lookup fails with the quoted field description when the id is missing, so the layout
    // must contain all three views.
    view = finder.findRequiredView(source, R.id.cityListView, "field 'mCityListView'");
    target.mCityListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = (MyDrawerLayout) view;
    view = finder.findRequiredView(source, R.id.areaListView, "field 'mAreaListView'");
    target.mAreaListView = (ListView) view;
  }

  public static void reset(com.it.car.login.NewCityListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mCityListView = null;
    target.mDrawerLayout = null;
    target.mAreaListView = null;
  }
}
