/*
 * Binds GDMapActivity's mapView from R.id.mapView once the base title views are bound, and clears
 * it in reset so the activity no longer holds the view.
 */
package com.it.car.maintenance;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class GDMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, GDMapActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mapView = (MapView) finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
  }

  public static void reset(GDMapActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mapView = null;
  }
}
