/*
 * Tests the map screens with AMap views running under Robolectric. setUp sets system properties
 * that the test location source reads as the device position, and tearDown clears them so no other
 * test sees them. tapAboveCentre gives the map a size if it has none, then sends a down and an up
 * event at its centre, shifted up by dy pixels, where a marker placed on the centre is hit. The
 * tests choose an address, show one shop's position, and open and close a nearby shop's window,
 * following the navigate button in two of them.
 */
package com.it.car.shops;

import static com.it.car.AppSession.follow;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.amap.navi.demo.activity.SimpleNaviActivity;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.bean.ServiceInfoBean;
import com.it.car.en.BuyServiceActivity;
import com.it.car.maintenance.GDMapActivity;
import com.it.car.maintenance.ShopMapActivity;
import com.it.car.tech.EnterpriseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class MapsTest {

	@Before
	public void setUp() {
		AppSession.reset();
		// this machine stands at 车享家渝中店 (the AMap location stand-in reads these settings)
		System.setProperty("car.location.lat", "29.558490");
		// These coordinates are the position where the nearby-shops test expects that shop's
		// marker, at the map's centre.
		System.setProperty("car.location.lng", "106.553520");
	}

	@After
	public void tearDown() {
		System.clearProperty("car.location.lat");
		System.clearProperty("car.location.lng");
	}

	/** A finger tap at (x, y) of the map, dy above its centre (where a marker on the centre stands). */
	static void tapAboveCentre(MapView map, float dy) {
		// Runs pending layout and map work first, so any size the screen has already given the map
		// is seen.
		ShadowLooper.idleMainLooper();
		// A map that was never laid out has width 0; it then gets 480x640, which puts the centre
		// at (240, 320).
		if (map.getWidth() == 0) {
			map.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
			map.layout(0, 0, 480, 640);
		}
		// With the 480x640 layout, a dy of 0 taps (240, 320) and a dy of 100 taps (240, 220).
		float x = map.getWidth() / 2f, y = map.getHeight() / 2f - dy;
		long t = SystemClock.uptimeMillis();
		// Both events share down time t, and the up follows 50 ms later at the same point: a short
		// press with no movement.
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void placeChosenOnTheMapFillsTheOrderAddress() throws Exception {
		AppSession.login("13911270001");
		// The package bean is built directly and carries only the name and total the order form
		// needs.
		ServiceInfoBean suit = new ServiceInfoBean();
		suit.setSuitName("小保养套餐");
		suit.setTotal("393");
		BuyServiceActivity form = Robolectric.buildActivity(BuyServiceActivity.class,
				new Intent().putExtra("serviceInfo", suit)).setup().get();
		final GDMapActivity map = follow(form, form.findViewById(R.id.myLocationLayout), GDMapActivity.class);
		assertEquals("选择位置", text(map.getWindow().getDecorView(), R.id.titleTV));
		// A tap at the centre, the device position, places the point whose address the form
		// receives.
		tapAboveCentre((MapView) map.findViewById(R.id.mapView), 0);
		map.findViewById(R.id.rightTopTV).performClick();
		// Confirming closes the map and writes the chosen address into the form's address field.
		waitFor(() -> map.isFinishing());
		assertEquals("重庆市渝中区中山三路131号附近", ((EditText) form.findViewById(R.id.addressET)).getText().toString());
	}

	@Test
	public void shopLocationIsOnlyShownAndNavigatedTo() throws Exception {
		final EnterpriseDetailActivity en = Robolectric.buildActivity(EnterpriseDetailActivity.class,
				new Intent().putExtra("enterpriseId", "102")).setup().get();
		waitFor(() -> text(en.getWindow().getDecorView(), R.id.locationTV).length() > 0);
		GDMapActivity map = follow(en, en.findViewById(R.id.locationLayout), GDMapActivity.class);
		assertEquals("查看位置", text(map.getWindow().getDecorView(), R.id.titleTV));
		// In view mode the confirm button is gone, so no place can be chosen.
		assertEquals(View.GONE, map.findViewById(R.id.rightTopTV).getVisibility());
		MapView mapView = (MapView) map.findViewById(R.id.mapView);
		assertEquals("车享家江北店", text(mapView, R.id.windowTV));
		// a tap on the map places no marker to choose: the shop's window stays the only one
		tapAboveCentre(mapView, 100);
		assertEquals(1, mapView.getChildCount());
		follow(map, mapView.findViewById(R.id.navBtn), SimpleNaviActivity.class);
	}

	@Test
	public void shopsNearbyShowTheirWindowAndNavigation() throws Exception {
		ShopMapActivity shops = Robolectric.buildActivity(ShopMapActivity.class).setup().get();
		final MapView map = (MapView) shops.findViewById(R.id.mapView);
		// the marker of 车享家渝中店 stands on the own position, in the middle of the map
		waitFor(() -> {
			// The marker sits 16 dp above the centre, which is 16 times the density in pixels (24
			// at density 1.5); the tap repeats on each poll until a window opens, in case the
			// markers arrive after the first tap.
			if (map.getChildCount() == 0) tapAboveCentre(map, 16 * shops.getResources().getDisplayMetrics().density);
			return map.getChildCount() > 0;
		});
		assertEquals("车享家渝中店", text(map, R.id.enNameTV));
		assertEquals("重庆市渝中区中山三路131号", text(map, R.id.addressTV));
		follow(shops, map.findViewById(R.id.navBtn), SimpleNaviActivity.class);
		// a second tap on the marker closes its window
		tapAboveCentre(map, 16 * shops.getResources().getDisplayMetrics().density);
		assertEquals(0, map.getChildCount());
	}
}
