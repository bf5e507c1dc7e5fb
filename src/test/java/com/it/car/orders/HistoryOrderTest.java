/*
 * Checks the history order screen reached from the user centre. Finished repair orders are listed
 * and open their detail, while an order still waiting for a quote is left out; with no finished
 * order, the empty background shows. setUp resets the session, logs in with Orders.phone of a
 * prefix and the running test's name, and adds a car before any orders are made.
 */
package com.it.car.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.login.UserActivity;
import com.it.car.order.HistoryOrderActivity;
import com.it.car.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class HistoryOrderTest {

	/**
	 * TestName gives the running test method's name, which setUp passes to Orders.phone for the
	 * login.
	 */
	@Rule
	public TestName test = new TestName();

	@Before
	public void setUp() {
		AppSession.reset();
		AppSession.login(Orders.phone("1390018", test));
		ApiClient.getInstance().addUserCar("1", "奥迪A6L", "", "渝C11111", "", "3000", "");
	}

	/** 用户中心的「历史订单」 */
	static HistoryOrderActivity openFromUserCentre() {
		// The user centre is built fresh with Robolectric's setup, which takes it through create,
		// start and resume.
		UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
		AppSession.click(user.findViewById(R.id.turn2OrderListLayout));
		Intent intent = shadowOf(user).getNextStartedActivity();
		assertEquals(HistoryOrderActivity.class.getName(), intent.getComponent().getClassName());
		// The history screen is built from the exact intent the user centre started, so every
		// extra in it arrives.
		return Robolectric.buildActivity(HistoryOrderActivity.class, intent).setup().get();
	}

	@Test
	public void historyListsFinishedOrdersAndOpensTheirDetail() {
		String done = AppSession.repairOrder("底盘异响");
		// Only the first order is finished; the second stays open and must not appear in the
		// history.
		Orders.finish(done);
		AppSession.repairOrder("还在等报价");
		HistoryOrderActivity history = openFromUserCentre();
		assertEquals("历史订单", ((TextView) history.findViewById(R.id.titleTV)).getText().toString());
		ListView list = ((PullToRefreshListView) history.findViewById(R.id.ptrListView)).getRefreshableView();
		// Rows load asynchronously; the wait ends once the finished order's number appears after
		// 订单号：.
		AppSession.waitFor(() -> Ui.texts(list).contains("订单号：" + done));
		String rows = Ui.rows(list);
		assertTrue(rows, rows.contains("底盘异响"));
		assertTrue(rows, rows.contains("奥迪 奥迪A6L"));
		assertFalse(rows, rows.contains("还在等报价"));
		// While the list has rows, the empty background is INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, history.findViewById(R.id.defaultBgIV).getVisibility());

		AppSession.click(Ui.row(list, "底盘异响").findViewById(R.id.itemLayout));
		Intent intent = shadowOf(history).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		ListView detailList = (ListView) detail.findViewById(R.id.listView);
		// The detail list loads asynchronously, so the test waits for the paid message before
		// checking the other text.
		AppSession.waitFor(() -> Ui.rows(detailList).contains("您已付款。"));
		assertTrue(Ui.rows(detailList).contains("很满意"));
	}

	@Test
	public void historyWithoutFinishedOrdersShowsTheEmptyBackground() {
		AppSession.repairOrder("还在等报价");
		HistoryOrderActivity history = openFromUserCentre();
		// With only an open order, the background turns VISIBLE and no row carries an order
		// number.
		AppSession.waitFor(() -> history.findViewById(R.id.defaultBgIV).getVisibility() == View.VISIBLE);
		assertFalse(Ui.rows(((PullToRefreshListView) history.findViewById(R.id.ptrListView)).getRefreshableView()).contains("订单号："));
	}
}
