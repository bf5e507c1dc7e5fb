/*
 * Walks the activities tab of the main screen. The first test goes from the activity list to the
 * activity's web page, its packages and a submitted order, and checks the activity, package and
 * deposit that the test server stored. The second test covers the refusals: a page-only activity
 * has no join button, a guest is sent to log in, a user without a car gets a toast, and choosing
 * for an order being edited only hands the package back. The city 重庆 is chosen before each test.
 * Each next screen is opened from the intent that the previous one started.
 */
package com.it.car.home;

import static com.it.car.AppSession.adapter;
import static com.it.car.AppSession.open;
import static com.it.car.AppSession.row;
import static com.it.car.AppSession.rows;
import static com.it.car.AppSession.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.act.ActPackageListActivity;
import com.it.car.act.ActSubmitActivity;
import com.it.car.act.ActWebActivity;
import com.it.car.act.OrderActionChoosePackagesActivity;
import com.it.car.api.ApiClient;
import com.it.car.fragment.ActFragment;
import com.it.car.login.LoginActivity;
import com.it.car.stub.server.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

@RunWith(AppTestRunner.class)
public class ActTabTest extends Screens {

	@Before
	public void setUp() {
		// City id and name go into the cache the way CityListActivity stores them, before any
		// screen reads them.
		chooseCity("23", "重庆");
	}

	@Test
	public void activityToItsPageToPackagesToOrder() throws Exception {
		AppSession.login("13900040001");
		// The car is added first so that the submit form can show it and send it.
		ApiClient.getInstance().addUserCar("6", "朗逸", "轿车", "渝A40001", "", "", "");
		MainActivity main = startMain();
		// Index 3 of the bottom bar is the activities tab; its fragment is then looked up by class
		// to reach its list.
		tab(main, 3);
		View tab = tabView(main, ActFragment.class);
		ListView list = ((PullToRefreshListView) tab.findViewById(R.id.ptrListView)).getRefreshableView();
		// The list loads asynchronously, so rows are read only once the adapter has entries.
		waitForFrames(() -> adapter(list).getCount() > 0);
		List<View> rows = rows(list);
		// There is one row for each activity the API returns for "0", so the whole server list is
		// shown.
		assertEquals(ApiClient.getInstance().getActivities("0").getList().size(), rows.size());
		assertEquals("活动时间：2016.03.01 - 2030.12.31", ((TextView) rows.get(0).findViewById(R.id.timeTV)).getText().toString());

		rows.get(0).findViewById(R.id.itemLayout).performClick();
		Intent page = next(main);
		assertEquals(ActWebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("1", page.getStringExtra("activityId"));
		ActWebActivity web = open(ActWebActivity.class, page);
		assertEquals("一修大师春季保养节", ((TextView) web.findViewById(R.id.titleTV)).getText().toString());
		// the page the activity's address answers with: its title, dates and packages; shared under the same address
		String url = page.getStringExtra("url");
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals(url, page.getStringExtra("shareUrl"));
		// The page is fetched straight from its address; the \A delimiter makes the Scanner return
		// the whole stream as one token, so the content is checked apart from the WebView.
		String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
		assertTrue(html, html.contains("春季保养节") && html.contains("2030-12-31") && html.contains("春季小保养"));
		View join = web.findViewById(R.id.joinBtn);
		// The button must be both shown and enabled for an open activity before the click counts.
		assertTrue(join.isShown() && join.isEnabled());
		join.performClick();

		ActPackageListActivity packages = open(ActPackageListActivity.class, next(web));
		ListView packageList = (ListView) packages.findViewById(R.id.packageListView);
		waitForFrames(() -> adapter(packageList).getCount() > 0);
		List<View> suits = rows(packageList);
		// There are two packages; row finds one by its name, so the order of the rows does not
		// matter.
		assertEquals(2, suits.size());
		View spring = row(suits, R.id.PackageNameTV, "春季小保养");
		// The row shows two prices, ￥393 and ￥199; the order below carries 199 as its imprest.
		assertEquals("￥393", ((TextView) spring.findViewById(R.id.PackagesPriceTV1)).getText().toString());
		assertEquals("￥199", ((TextView) spring.findViewById(R.id.PackagesPriceTV2)).getText().toString());
		spring.findViewById(R.id.orderActionChooseLayout).performClick();

		ActSubmitActivity submit = open(ActSubmitActivity.class, next(packages));
		// The submit form shows the package with its price, and the car that was added at the
		// start.
		assertEquals("春季小保养  ￥199", ((TextView) submit.findViewById(R.id.infoTV)).getText().toString());
		assertEquals("大众 朗逸", ((TextView) submit.findViewById(R.id.carNameTV)).getText().toString());
		submit.findViewById(R.id.submitBtn).performClick();
		// Submitting is asynchronous; the form finishes once the order is made, and the intent it
		// starts carries the orderId.
		waitForFrames(() -> submit.isFinishing());
		Intent detail = next(submit);
		AppSession.orderCentreFromSend(detail);
		Map<String, Object> order = TestServer.get().getOrder(detail.getStringExtra("orderId"));
		// suitId, activityId and imprest tie the stored order to the chosen package, activity "1"
		// and the ￥199 price.
		assertEquals("601", order.get("suitId"));
		assertEquals("1", order.get("activityId"));
		assertEquals("199", order.get("imprest"));
		// the order made, the package list closes itself
		assertTrue(packages.isFinishing());
	}

	@Test
	public void joiningNeedsAnOpenActivityALoginAndACar() {
		// an activity that is only a page has nothing to join
		ActWebActivity web = open(ActWebActivity.class, new Intent().putExtra("activityId", "2").putExtra("pageOnly", "1").putExtra("end", "0"));
		// With pageOnly "1" the join button is GONE, not merely disabled.
		assertEquals(View.GONE, web.findViewById(R.id.joinBtn).getVisibility());

		// a guest (from a banner of the home page) choosing a package is asked to log in
		ActPackageListActivity packages = open(ActPackageListActivity.class, new Intent().putExtra("activityId", "1"));
		ListView packageList = (ListView) packages.findViewById(R.id.packageListView);
		waitForFrames(() -> adapter(packageList).getCount() > 0);
		rows(packageList).get(0).findViewById(R.id.orderActionChooseLayout).performClick();
		// With no user logged in, the tap starts LoginActivity instead of the submit form.
		assertEquals(LoginActivity.class.getName(), nextClass(packages));

		// logged in without a car: the order is not sent
		AppSession.login("13900040002");
		// After login, the same row on the still-open package list is tapped again and now starts
		// ActSubmitActivity.
		rows(packageList).get(0).findViewById(R.id.orderActionChooseLayout).performClick();
		ActSubmitActivity submit = open(ActSubmitActivity.class, next(packages));
		submit.findViewById(R.id.submitBtn).performClick();
		assertEquals("请选择您的车辆", ShadowToast.getTextOfLatestToast());
		// No screen is started and the form stays open, so no order was sent.
		assertNull(next(submit));
		assertTrue(!submit.isFinishing());

		// choosing a package for an order being changed hands it back
		OrderActionChoosePackagesActivity edit = open(OrderActionChoosePackagesActivity.class,
				new Intent().putExtra("activityId", "1").putExtra("isEdit", true));
		ListView editList = (ListView) edit.findViewById(R.id.packageListView);
		waitForFrames(() -> adapter(editList).getCount() > 0);
		rows(editList).get(0).findViewById(R.id.orderActionChooseLayout).performClick();
		// With isEdit true, the tap finishes the screen without starting another one.
		assertTrue(edit.isFinishing());
		assertNull(next(edit));
	}
}
