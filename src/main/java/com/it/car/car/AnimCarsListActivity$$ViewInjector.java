/*
 * Binds the three views that the animated car-list screen reads, after the parent title-screen
 * injector has bound its own views. reset clears the same three fields once the parent's are
 * cleared. Each lookup is required, so a layout without one of these ids fails during injection
 * rather than leaving a null field.
 */
package com.it.car.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class AnimCarsListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.car.AnimCarsListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.cityBgIV, "field 'mCityBgIV'");
    target.mCityBgIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carIV, "field 'mCarIV'");
    target.mCarIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(com.it.car.car.AnimCarsListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mCityBgIV = null;
    target.mCarIV = null;
    target.mRecyclerView = null;
  }
}
