package com.it.car.home;

import static com.it.car.AppSession.adapter;
import static com.it.car.AppSession.open;
import static com.it.car.AppSession.row;
import static com.it.car.AppSession.rows;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.texts;
import static com.it.car.AppSession.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.act.ActWebActivity;
import com.it.car.api.ApiClient;
import com.it.car.bean.RadarItemBean;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.car.MyCarsActivity;
import com.it.car.facial.FRGridActivity;
import com.it.car.fix.FixDetailActivity;
import com.it.car.fragment.ActFragment;
import com.it.car.login.LoginActivity;
import com.it.car.login.UserActivity;
import com.it.car.maintenance.MaintenanceDetailActivity;
import com.it.car.maintenance.MaintenanceListActivity;
import com.it.car.stub.server.TestServer;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.zk.viewpager.ViewPagerCompat;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Each test starts from the session Screens resets, and the screens it opens are closed after it.
 */
@RunWith(AppTestRunner.class)
public class HomeTabTest extends Screens {

	@Test
	public void homeShowsCityCarTechsBannersShopsAndShortcuts() {
		AppSession.login("13900010001");
		// The car is added before the main screen opens, so the home list's first load already
		// holds it; its "12000" is what kmTV shows.
		ApiClient.getInstance().addUserCar("6", "朗逸", "轿车", "渝A10001", "", "12000", "2015-05-01 00:00:00");
		chooseCity("23", "重庆");
		MainActivity main = startMain();
		TextView techCount = (TextView) main.findViewById(R.id.technicianCountTV);
		// The technician count arrives after the screen is up; waiting on the exact padded "  4  "
		// keeps the asserts below from reading an empty or earlier value.
		waitForFrames(() -> "  4  ".equals(techCount.getText().toString()));

		assertEquals("重庆", text(main, R.id.locationTV));
		assertEquals("重庆地区有超过", text(main, R.id.techCountTV1));
		assertEquals("  4  ", techCount.getText().toString());
		ViewPagerCompat banners = (ViewPagerCompat) main.findViewById(R.id.viewPager);
		assertEquals(2, banners.getAdapter().getCount());
		// once the intro has slid the background up: the banner under the city bar, the technician line between it and the list
		int bannerTop = top(banners), lineTop = top(main.findViewById(R.id.techCountLayout));
		// The message carries both tops so a failed layout shows its numbers: the banner must lie
		// wholly between the window top and the technician line, which lies above the list.
		assertTrue(bannerTop + " " + lineTop, bannerTop >= 0 && bannerTop + banners.getHeight() <= lineTop
				&& lineTop < top(main.findViewById(R.id.contentLayout)));

		ListView list = (ListView) main.findViewById(R.id.ptrListView);
		List<View> rows = rows(list);
		assertEquals(Arrays.asList("大众 朗逸"), texts(rows, R.id.carNameTV));
		assertEquals(Arrays.asList("当前里程：12000km"), texts(rows, R.id.kmTV));
		// Shops are compared as a set: this test checks which shops show, not their order.
		assertEquals(new HashSet<String>(Arrays.asList("车享家渝中店", "车享家江北店", "宏达汽修")), new HashSet<String>(texts(rows, R.id.enNameTV)));
		assertEquals("服务：维修,改装", text(row(rows, R.id.enNameTV, "宏达汽修"), R.id.serviceTV));

		// The fix, maintenance and refit buttons share one row, found by the fix button; the
		// others are looked up inside it.
		View buttons = rowWithId(rows, R.id.fixBtn);
		buttons.findViewById(R.id.fixBtn).performClick();
		// next() takes the started intent off the queue, so each check sees only the start caused
		// by the click just before it.
		assertEquals(FixDetailActivity.class.getName(), nextClass(main));
		buttons.findViewById(R.id.mtBtn).performClick();
		Intent mt = next(main);
		assertEquals(MaintenanceListActivity.class.getName(), mt.getComponent().getClassName());
		assertEquals("0", mt.getStringExtra("orderType"));
		buttons.findViewById(R.id.reFitBtn).performClick();
		assertEquals(FRGridActivity.class.getName(), nextClass(main));
		main.findViewById(R.id.userLayout).performClick();
		assertEquals(UserActivity.class.getName(), nextClass(main));
		rowWithId(rows, R.id.carLayout).findViewById(R.id.carLayout).performClick();
		assertEquals(MyCarsActivity.class.getName(), nextClass(main));
		((View) banners.getAdapter().instantiateItem(banners, 0)).performClick();
		Intent act = next(main);
		assertEquals(ActWebActivity.class.getName(), act.getComponent().getClassName());
		assertEquals("1", act.getStringExtra("activityId"));

		// load more: the city has no second page of shops
		waitForFrames(() -> allText(list).contains("没有更多了"));
		assertTrue(allText(list).contains("没有更多了"));
		// Still three shops after loading more: nothing was appended twice.
		assertEquals(3, texts(rows(list), R.id.enNameTV).size());

		// more shops: to the shop tab
		row(rows, R.id.moreTV, "更多商户服务>").findViewById(R.id.moreTV).performClick();
		// findViewById gives null until the shop tab's view exists.
		waitForFrames(() -> main.findViewById(R.id.areaTV) != null);
		assertTrue(main.findViewById(R.id.areaTV).isShown());
	}

	@Test
	public void currentOrderReplacesTheCarAndOpensItsForm() {
		AppSession.login("13900010002");
		ApiClient api = ApiClient.getInstance();
		api.addUserCar("4", "雅阁", "轿车", "渝A10002", "", "", "");
		chooseCity("23", "重庆");
		MainActivity main = startMain();
		ListView list = (ListView) main.findViewById(R.id.ptrListView);
		// Waiting for exactly one car name means the first load has ended before the order is
		// placed.
		waitForFrames(() -> texts(rows(list), R.id.carNameTV).size() == 1);
		assertEquals(Arrays.asList("本田 雅阁"), texts(rows(list), R.id.carNameTV));
		assertEquals(Arrays.asList("当前里程：暂无"), texts(rows(list), R.id.kmTV));

		// a maintenance order placed as MaintenanceDetailActivity does, which then tells the home page
		String orderId = ParseUtils.parseSendOrderResultBean(api.submitRepairOrder("", false, CacheManager.getInstance().getTopCarId(),
				"0", "", "", "106.55", "29.56", "重庆市渝中区", "", "", "2030-01-01 10:00:00", "", "1,2", "")).getOrderInfo().getOrderId();
		// The event alone makes the home page reload; without it the order strip would not appear.
		EventBus.getDefault().post(new MakeOrderSuccessEvent());
		waitForFrames(() -> shownOrder(rows(list)) != null);

		List<View> rows = rows(list);
		View order = shownOrder(rows);
		assertEquals("订单编号:" + orderId, ((TextView) order.findViewById(R.id.orderNumberTV)).getText().toString());
		assertEquals("保养", ((TextView) order.findViewById(R.id.orderTypeTV)).getText().toString());
		// Once there is a current order, the car row is no longer listed.
		assertTrue(texts(rows, R.id.carNameTV).isEmpty());
		// still waiting for quotes: the order opens in its form, to be changed
		order.performClick();
		Intent form = next(main);
		assertEquals(MaintenanceDetailActivity.class.getName(), form.getComponent().getClassName());
		assertEquals(orderId, form.getStringExtra("orderId"));
	}

	@Test
	public void guestShortcutsAskToLogInThenGoOn() {
		chooseCity("23", "重庆");
		MainActivity main = startMain();
		List<View> rows = rows((ListView) main.findViewById(R.id.ptrListView));
		// A guest has no current order, so there is no order strip.
		assertTrue(texts(rows, R.id.orderNumberTV).isEmpty());
		main.findViewById(R.id.userLayout).performClick();
		// Each shortcut sends a guest to login with its own type value; the repair one, 2, is
		// followed through login below.
		assertEquals(6, next(main).getIntExtra("type", 0));
		View buttons = rowWithId(rows, R.id.fixBtn);
		buttons.findViewById(R.id.mtBtn).performClick();
		assertEquals(1, next(main).getIntExtra("type", 0));
		buttons.findViewById(R.id.fixBtn).performClick();
		Intent toLogin = next(main);
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		assertEquals(2, toLogin.getIntExtra("type", 0));

		LoginActivity login = open(LoginActivity.class, toLogin);
		String phone = "13900010003";
		((EditText) login.findViewById(R.id.phoneET)).setText(phone);
		login.findViewById(R.id.getCodeTV).performClick();
		// The code is sent after the tap; TestServer keeps the last code per phone, which is typed
		// back in.
		waitForFrames(() -> TestServer.get().getLastVerifyCode(phone) != null);
		((EditText) login.findViewById(R.id.verificationET)).setText(TestServer.get().getLastVerifyCode(phone));
		login.findViewById(R.id.ensureBtn).performClick();
		waitForFrames(() -> login.isFinishing());
		// back to the main screen, which goes on to the repair form
		assertEquals(new HashSet<String>(Arrays.asList(MainActivity.class.getName(), FixDetailActivity.class.getName())),
				new HashSet<String>(Arrays.asList(nextClass(login), nextClass(main))));
	}

	@Test
	public void servedCitiesAreKnownFromTheStartWithoutChoosingOne() {
		AppSession.login("13900010005");
		ApiClient api = ApiClient.getInstance();
		api.addUserCar("6", "朗逸", "轿车", "京A10005", "", "", "");
		MainActivity main = startMain(); // located in Beijing (the location stand-in's default), no city chosen
		TextView techCount = (TextView) main.findViewById(R.id.technicianCountTV);
		// Any non-empty count will do; only the city line is asserted.
		waitForFrames(() -> techCount.getText().length() > 0);
		assertEquals("北京", text(main, R.id.locationTV));
		// A located city gives "附近有超过", a chosen one "重庆地区有超过".
		assertEquals("附近有超过", text(main, R.id.techCountTV1));
		View buttons = rowWithId(rows((ListView) main.findViewById(R.id.ptrListView)), R.id.fixBtn);
		buttons.findViewById(R.id.fixBtn).performClick();
		assertEquals(FixDetailActivity.class.getName(), nextClass(main));

		// the located city is the chosen one: the repair goes to Beijing's shops, a Beijing shop's package can be bought
		String orderId = AppSession.repairOrder("刹车异响");
		// Without a chosen city the order still carries the located city's id, "10" here.
		assertEquals("10", TestServer.get().getOrder(orderId).get("cityId"));
		List<RadarItemBean> quotes = api.getRadarItems(orderId);
		assertEquals(2, quotes.size());
		// Only shops 301 and 302 quote; the message names any other comId.
		for (RadarItemBean quote : quotes) assertTrue(quote.getComId(), Arrays.asList("301", "302").contains(quote.getComId()));
		String bought = api.submitAppointment(api.getUserCarList(null).get(0).getCarId(), "0", "", "116.316", "39.983", "北京市海淀区",
				"2030-01-01 10:00:00", "505");
		// The order made by the purchase is read back by its id; its shop must be 302.
		assertEquals("302", TestServer.get().getOrder(ParseUtils.parseSendOrderResultBean(bought).getOrderInfo().getOrderId()).get("comId"));
		// and the activity tab lists Beijing's activity
		tab(main, 3);
		// The rows live in the pull-to-refresh wrapper's inner ListView.
		ListView acts = ((PullToRefreshListView) tabView(main, ActFragment.class).findViewById(R.id.ptrListView)).getRefreshableView();
		waitForFrames(() -> adapter(acts).getCount() > 0);
		assertEquals(1, rows(acts).size());
		rows(acts).get(0).findViewById(R.id.itemLayout).performClick();
		// The Beijing activity opens with id "4"; the 重庆 banner gave "1".
		assertEquals("4", next(main).getStringExtra("activityId"));
	}

	@Test
	public void noServiceWhereTheCityIsNotServed() {
		// These properties override the default location; finally clears them so later tests
		// locate as usual.
		System.setProperty("car.location.citycode", "0571");
		System.setProperty("car.location.city", "杭州市");
		try {
			AppSession.login("13900010004");
			MainActivity main = startMain();
			// Both the city code ("0571" kept as "571") and the served-city list must be loaded
			// before the click is judged against them.
			waitForFrames(() -> "571".equals(CacheManager.getInstance().getCurrentCityCode())
					&& !CacheManager.getInstance().getAllUsableCity().isEmpty());
			assertEquals("杭州", text(main, R.id.locationTV));
			View buttons = rowWithId(rows((ListView) main.findViewById(R.id.ptrListView)), R.id.fixBtn);
			buttons.findViewById(R.id.fixBtn).performClick();
			// Nothing starts; the user only gets a toast.
			assertNull(next(main));
			assertEquals("当前地区暂未开通服务", ShadowToast.getTextOfLatestToast());
		} finally {
			System.clearProperty("car.location.citycode");
			System.clearProperty("car.location.city");
		}
	}

	/** The order in the middle of the home page's order strip (its neighbours are the orders before and after). */
	static View shownOrder(List<View> rows) {
		for (View row : rows) {
			ViewGroup strip = (ViewGroup) row.findViewById(R.id.dragViewH);
			// Gives null when no row holds the strip, that is when there is no current order.
			if (strip != null) return strip.getChildAt(1);
		}
		return null;
	}

	/**
	 * The y coordinate in the window, so the tops of views in one window can be compared.
	 */
	static int top(View view) {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		return location[1];
	}

	/**
	 * Fails with the id in the message rather than returning null.
	 */
	static View rowWithId(List<View> rows, int id) {
		for (View row : rows) if (row.findViewById(id) != null) return row;
		throw new AssertionError("no row with view " + id);
	}

	/** Every text of the list's rows and footer. */
	static String allText(ListView list) {
		StringBuilder sb = new StringBuilder();
		// getView with a null convertView builds every row afresh, so rows not laid out on screen
		// are read too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), sb);
		return sb.toString();
	}

	static void collect(View v, StringBuilder sb) {
		// '|' keeps neighbouring texts from running together into a false match.
		if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
	}
}
