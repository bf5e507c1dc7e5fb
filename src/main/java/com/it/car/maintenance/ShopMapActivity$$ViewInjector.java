/*
 * Binds ShopMapActivity's map view by resource id after the base title activity's injector has
 * bound the inherited views. reset also clears the base views first and then mapView.
 */
package com.it.car.maintenance;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class ShopMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopMapActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    target.mapView = (MapView) finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
  }

  public static void reset(ShopMapActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mapView = null;
  }
}
