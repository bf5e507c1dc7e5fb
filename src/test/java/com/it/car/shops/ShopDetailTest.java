/*
 * Robolectric tests that drive the shop detail screen of shop 101 against the test server. Each
 * test opens the activity through open, which waits for the shop's name to load. It then reads the
 * current tab's list through list and waits on its row count before reading rows, since lists fill
 * in from the server later. The tests cover buying a service into a stored order, the technician,
 * album, map and comment tabs, and the inquiry dialog's login and city checks.
 */
package com.it.car.shops;

import static com.it.car.AppSession.text;
import static com.it.car.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.navi.demo.activity.SimpleNaviActivity;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.en.BuyServiceActivity;
import com.it.car.en.ShopDetailActivity;
import com.it.car.login.LoginActivity;
import com.it.car.maintenance.MaintenanceListActivity;
import com.it.car.tech.TechDetailActivity;
import com.it.car.stub.server.TestServer;
import com.it.car.utils.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class ShopDetailTest {

	@Before
	public void setUp() {
		AppSession.reset();
	}

	/**
	 * setup() runs the activity through create, start and resume. The name only shows once the
	 * server's answer is displayed, so waiting on it keeps later assertions from reading empty
	 * fields.
	 */
	static ShopDetailActivity open(String comId) throws Exception {
		Intent intent = new Intent().putExtra("comId", comId);
		final ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
		waitFor(() -> ((TextView) shop.findViewById(R.id.enNameTV)).getText().length() > 0);
		return shop;
	}

	/**
	 * A tab click can switch fragments through posted main-thread work, so the looper is idled
	 * before getCurrentFragment is read. The list may still be empty, so callers wait on its
	 * count.
	 */
	static AdapterView<?> list(ShopDetailActivity shop) {
		ShadowLooper.idleMainLooper();
		return (AdapterView<?>) shop.getCurrentFragment().getView().findViewById(R.id.listView);
	}

	@Test
	public void showsShopAndBuysItsService() throws Exception {
		AppSession.login("13911240001");
		ShopDetailActivity shop = open("101");
		View root = shop.getWindow().getDecorView();
		assertEquals("车享家渝中店", text(root, R.id.enNameTV));
		assertEquals("023-63601234", text(root, R.id.telTV));
		assertEquals("2名", text(root, R.id.techCountTV));
		final AdapterView<?> services = list(shop);
		waitFor(() -> services.getAdapter().getCount() == 2);
		View first = services.getAdapter().getView(0, null, services);
		assertEquals("小保养套餐", text(first, R.id.titleTV));

		// The buy link starts BuyServiceActivity. getNextStartedActivity takes that intent off the
		// queue, and both forms below are built from it.
		first.findViewById(R.id.buyTV).performClick();
		Intent buy = shadowOf(shop).getNextStartedActivity();
		assertEquals(BuyServiceActivity.class.getName(), buy.getComponent().getClassName());
		// no car yet: the form is not sent
		BuyServiceActivity noCar = Robolectric.buildActivity(BuyServiceActivity.class, buy).setup().get();
		noCar.findViewById(R.id.submitBtn).performClick();
		assertEquals(noCar.getString(R.string.pleaseChooseYourCar), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(noCar).getNextStartedActivity());

		// A car is added on the server and the user's info is refreshed before a second form is
		// built from the same intent, and this time the submit goes through. addUserCar answers
		// "1" here.
		ApiClient api = ApiClient.getInstance();
		assertEquals("1", api.addUserCar("1", "A4L", "", "渝A24001", "VIN24001", "1000", ""));
		api.refreshUserInfo();
		final BuyServiceActivity form = Robolectric.buildActivity(BuyServiceActivity.class, buy).setup().get();
		form.findViewById(R.id.submitBtn).performClick();
		// The submit's result arrives later, as either a started activity or a finishing form.
		// peek leaves the intent queued. If nothing started, the latest toast becomes the failure
		// message.
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null || form.isFinishing());
		Intent detail = shadowOf(form).peekNextStartedActivity();
		assertNotNull(ShadowToast.getTextOfLatestToast(), detail);
		// The detail intent's orderId is looked up on the server to check the stored service 501,
		// shop 101 and orderType "0".
		AppSession.orderCentreFromSend(detail);
		Map<String, Object> order = TestServer.get().getOrder(detail.getStringExtra("orderId"));
		assertEquals("501", order.get("suitId"));
		assertEquals("101", order.get("comId"));
		assertEquals("0", order.get("orderType"));
	}

	@Test
	public void tabsShowTechniciansAlbumMapAndComments() throws Exception {
		// the shop's grades: those of the seed and any other tests' orders added
		List<Map<String, Object>> grades = TestServer.grades("comId", "101");
		ShopDetailActivity shop = open("101");
		ViewGroup tabs = (ViewGroup) shop.findViewById(R.id.indicator);
		// Tab children by index are 1 technicians, 2 album, 3 map and 4 comments. Tab 0's services
		// list is the one open shows first.
		tabs.getChildAt(1).performClick();
		final AdapterView<?> techs = list(shop);
		waitFor(() -> techs.getAdapter().getCount() == 2);
		View tech = techs.getAdapter().getView(0, null, techs);
		assertEquals("李师傅", text(tech, R.id.technicianNameTV));
		tech.findViewById(R.id.layout).performClick();
		Intent detail = shadowOf(shop).getNextStartedActivity();
		assertEquals(TechDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1001", detail.getStringExtra("techUserId"));

		tabs.getChildAt(2).performClick();
		final AdapterView<?> album = list(shop);
		// rows of three: 门店展示 (2 pictures), 荣誉证书 (1), 工作环境 (2), each under its header
		waitFor(() -> album.getAdapter().getCount() == 6);

		tabs.getChildAt(3).performClick();
		ShadowLooper.idleMainLooper();
		final MapView map = (MapView) shop.getCurrentFragment().getView().findViewById(R.id.mapView);
		// The map gains children once the shop's info window is shown, and its name and navigation
		// button are read from that window.
		waitFor(() -> map.getChildCount() > 0);
		assertEquals("重庆渝中车享家汽车养护中心", text(map, R.id.enNameTV));
		map.findViewById(R.id.navBtn).performClick();
		assertEquals(SimpleNaviActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

		tabs.getChildAt(4).performClick();
		final AdapterView<?> comments = list(shop);
		// the shop's summary, its grades (newest first, a page of ten) and the loading-more footer
		waitFor(() -> comments.getAdapter().getCount() == 2 + Math.min(grades.size(), 10));
		// with the seed's grades only, the newest is 朗逸车主小周's
		assertEquals(grades.get(0).get("nickName"), text(comments.getAdapter().getView(1, null, comments), R.id.nameTV));
	}

	@Test
	public void askPriceNeedsLoginAndAnOpenCity() throws Exception {
		ShopDetailActivity shop = open("101");
		AdapterView<?> services = list(shop);
		waitFor(() -> services.getAdapter().getCount() == 2);
		View last = services.getAdapter().getView(1, null, services);
		// The inquiry link opens a dialog. Its mtBtn is clicked three times, each after idling the
		// looper, and the session changes between clicks decide where it leads.
		last.findViewById(R.id.inquiriesTV).performClick();
		ShadowLooper.idleMainLooper();
		ShadowDialog.getLatestDialog().findViewById(R.id.mtBtn).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

		AppSession.login("13911240002");
		// Logged in now, but with current city code 999 the button only shows a toast and starts
		// nothing.
		CacheManager.getInstance().setCurrentCityCode("999");
		ShadowLooper.idleMainLooper();
		ShadowDialog.getLatestDialog().findViewById(R.id.mtBtn).performClick();
		assertNull(shadowOf(shop).getNextStartedActivity());
		assertEquals(shop.getString(R.string.currentAreaIsNotUsable), ShadowToast.getTextOfLatestToast());

		// Once 23 is set as the usable city code, the same button opens the maintenance list for
		// this shop.
		CacheManager.getInstance().setUsableCityCode("23");
		ShadowLooper.idleMainLooper();
		ShadowDialog.getLatestDialog().findViewById(R.id.mtBtn).performClick();
		Intent mt = shadowOf(shop).getNextStartedActivity();
		assertEquals(MaintenanceListActivity.class.getName(), mt.getComponent().getClassName());
		assertEquals("101", mt.getStringExtra("comId"));
	}
}
