/*
 * Checks the pay screen, the coupon picker and the wallet's coupon list, reading order fields back
 * from TestServer. payScreen opens PayActivity with the first quote's total as allPrice. coupons
 * unwraps the picker's sectioned adapter, in which the first coupon row sits at position 1.
 * Payment is followed as far as the loaded web page and the server order's fields.
 */
package com.it.car.service;

import static com.it.car.AppSession.text;
import static com.it.car.AppSession.waitFor;
import static com.it.car.service.ServiceOrders.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.bean.CouponItemBean;
import com.it.car.pay.CouponListActivity;
import com.it.car.pay.PayActivity;
import com.it.car.pay.WalletActivity;
import com.it.car.pay.WebActivity;
import com.it.car.pay.adapter.CouponListAdapter;
import com.it.car.stub.server.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 19: paying a finished order with a coupon through the pay page; the wallet's coupons. Billing stays a stand-in. */
@RunWith(AppTestRunner.class)
public class PayTest {

	/**
	 * Phone shared by the tests, including the wallet test, which logs in with it.
	 */
	private static final String PHONE = "13900000191";

	@Before
	public void setUp() {
		AppSession.reset();
	}

	private static PayActivity payScreen(String orderId) {
		// The first quote's total is the price the pay screen shows and the coupon is taken off.
		String total = ServiceOrders.quotes(orderId).get(0).getTotal();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("orderId", orderId).putExtra("allPrice", total);
		return Robolectric.buildActivity(PayActivity.class, it).setup().get();
	}

	private static CouponListAdapter coupons(CouponListActivity screen) {
		return (CouponListAdapter) AppSession.adapter(((PullToRefreshListView) screen.findViewById(R.id.ptrListView)).getRefreshableView());
	}

	@Test
	public void payingWithACouponOpensThePayPageAndTheOrderStaysUnpaid() {
		String orderId = ServiceOrders.finishedOrder(PHONE);
		int total = Integer.parseInt(ServiceOrders.quotes(orderId).get(0).getTotal());
		PayActivity pay = payScreen(orderId);
		// The price is shown as "￥" followed by the quote's total.
		assertEquals("￥" + total, text(pay, R.id.priceTV));

		pay.findViewById(R.id.couponLayout).performClick();
		CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
		CouponListAdapter adapter = coupons(list);
		waitFor(() -> adapter.getCountForSection(0) == 2); // both coupons fit a bill of 300+ 元
		CouponItemBean coupon = adapter.getItem(0, 0);
		// Position 1 is the first coupon row, matching getItem(0, 0). Tapping it closes the picker
		// and fills couponTV on the pay screen.
		adapter.getView(1, null, null).findViewById(R.id.layout).performClick();
		assertTrue(list.isFinishing());
		// For a coupon named X worth 20, the text reads "X -￥20".
		assertEquals(coupon.getName() + " -￥" + coupon.getPrice(), text(pay, R.id.couponTV));

		pay.findViewById(R.id.payBtn).performClick();
		// The pay request runs off the main thread, so the test polls until the next activity has
		// been started.
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent page = shadowOf(pay).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
		// The WebView must load exactly the url extra.
		assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

		Map<String, Object> order = TestServer.get().getOrder(orderId);
		assertEquals("0", order.get("paid"));
		assertEquals("8", order.get("state"));
		// payAmount is the total minus the coupon price; for example, 320 - 20 stores "300".
		assertEquals(String.valueOf(total - Integer.parseInt(coupon.getPrice())), order.get("payAmount"));
		assertFalse(pay.isFinishing());
	}

	@Test
	public void anOrderStillInRepairIsNotBilled() {
		// An order that is chosen but not yet finished is refused with a toast, starts no screen,
		// and keeps state "4".
		String orderId = ServiceOrders.chosenOrder(PHONE);
		PayActivity pay = payScreen(orderId);
		pay.findViewById(R.id.payBtn).performClick();
		waitFor(() -> "订单尚未完工，不能结算".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("订单尚未完工，不能结算", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pay).getNextStartedActivity());
		assertEquals("4", ServiceOrders.state(orderId));
	}

	@Test
	public void onlyThePayReturnPageClosesThePayScreens() {
		String orderId = ServiceOrders.finishedOrder(PHONE);
		PayActivity pay = payScreen(orderId);
		Intent it = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
				.putExtra("url", Constants.SFT_SHOW_PAGE_URL + "?orderId=" + orderId);
		WebActivity web = Robolectric.buildActivity(WebActivity.class, it).setup().get();
		WebView view = web.findViewById(R.id.webView);
		WebViewClient client = shadowOf(view).getWebViewClient();
		// The client is called directly. The URL with the orderId query leaves both screens open,
		// while the bare URL closes the web screen and the pay screen built before it, so the
		// whole URL string is compared.
		client.onPageStarted(view, Constants.SFT_SHOW_PAGE_URL + "?orderId=" + orderId, null);
		assertFalse(web.isFinishing());
		client.onPageStarted(view, Constants.SFT_SHOW_PAGE_URL, null);
		assertTrue(web.isFinishing());
		assertTrue(pay.isFinishing());
	}

	@Test
	public void walletCountsTheCouponsAndSwitchesToTheExpiredOnes() {
		AppSession.login(PHONE);
		WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
		// The wallet shows the coupon count followed by "张".
		waitFor(() -> "2张".equals(text(wallet, R.id.couponTV)));
		assertEquals("2张", text(wallet, R.id.couponTV));

		wallet.findViewById(R.id.couponLayout).performClick();
		CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
		CouponListAdapter adapter = coupons(list);
		waitFor(() -> adapter.getCountForSection(0) == 3); // two coupons and the switch row
		// Position 3 follows the header and the two coupons, so it is the switch row.
		View switchRow = adapter.getView(3, null, null);
		assertTrue(texts(switchRow).contains("没有更多可用券了，"));
		// textTV2 in the switch row swaps the list to the expired coupons.
		switchRow.findViewById(R.id.textTV2).performClick();
		waitFor(() -> adapter.getCountForSection(0) == 1);
		assertEquals(1, adapter.getCountForSection(0)); // no expired coupon: only the switch row
		// After the swap, position 1 is the switch row, offering to switch back.
		assertTrue(texts(adapter.getView(1, null, null)).contains("没有更多过期券了，"));
	}
}
