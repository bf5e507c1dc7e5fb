/*
 * Robolectric tests of the order centre list screen and the order detail screen, run against the
 * TestServer stub. Each test logs in its own user, places repair orders through AppSession, and
 * drives the screens by clicks and dialog confirmations. After each step it polls with
 * AppSession.waitFor until the lists reload, then checks both what the views show and what the
 * server stored. The tab and detail helpers are package-visible, and RepairOrderTest reuses tab.
 */
package com.it.car.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.order.OrderDetailActivity;
import com.it.car.order.OrderMainActivity;
import com.it.car.order.fragment.AcceptListFragment;
import com.it.car.order.fragment.AllListFragment;
import com.it.car.stub.server.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class OrderCentreTest {

	/**
	 * The running method's name feeds Orders.phone in setUp, so each test logs in a user of its
	 * own.
	 */
	@Rule
	public TestName test = new TestName();

	@Before
	public void setUp() {
		AppSession.reset();
		// Orders.phone appends four zero-padded digits, taken from the method name's hash mod
		// 10000, to this seven-digit prefix, which gives an eleven-digit phone.
		AppSession.login(Orders.phone("1390014", test));
		ApiClient.getInstance().addUserCar("2", "宝马3系", "", "渝B54321", "", "2000", "");
	}

	/** The list of a tab of the order centre (MainActivity's 订单 shortcut opens it without extras). */
	static ListView tab(OrderMainActivity main, Class<? extends Fragment> which) {
		// Takes the first fragment of the requested class that the manager holds. Rows are read
		// from the ListView inside that fragment's pull-to-refresh wrapper.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (which.isInstance(f)) return ((PullToRefreshListView) f.getView().findViewById(R.id.ptrListView)).getRefreshableView();
		}
		// Fails the test, instead of returning null, when no fragment of that class has been
		// added.
		throw new AssertionError("no tab " + which.getSimpleName());
	}

	static OrderDetailActivity detail(String orderId) {
		// setup() carries the screen through create, start, resume and visible. The detail screen
		// reads "orderId", the same key RepairOrderTest takes from the intent started after
		// submit.
		return Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId)).setup().get();
	}

	@Test
	public void orderCentreListsOrdersAndDeletesAWaitingOne() {
		// Two orders are placed, so deleting one can be shown to leave the other in place.
		String first = AppSession.repairOrder("刹车片磨损");
		String second = AppSession.repairOrder("轮胎漏气");
		OrderMainActivity main = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
		assertEquals("订单中心", ((TextView) main.findViewById(R.id.titleTV)).getText().toString());
		ListView all = tab(main, AllListFragment.class);
		// Ui.rows builds every adapter row, including rows out of sight, so both orders count even
		// if only one fits on screen.
		AppSession.waitFor(() -> Ui.rows(all).contains("刹车片磨损") && Ui.rows(all).contains("轮胎漏气"));

		AppSession.click(main.findViewById(R.id.waitAcceptTabBtn));
		ListView waiting = tab(main, AcceptListFragment.class);
		// The wait also needs laid-out children, because Ui.row searches only the list's current
		// child views.
		AppSession.waitFor(() -> waiting.getChildCount() > 0 && Ui.texts(waiting).contains("轮胎漏气"));
		AppSession.click(Ui.row(waiting, "轮胎漏气").findViewById(R.id.cancelBtn));
		AppSession.clickInDialog("确定");
		AppSession.waitFor(() -> !Ui.rows(waiting).contains("轮胎漏气"));
		// Deleting from the list removes the order from the server entirely. Cancelling from the
		// detail screen keeps it with state "-1".
		assertEquals(null, TestServer.get().getOrder(second));
		assertNotNull(TestServer.get().getOrder(first));
		// The All tab drops the order too, without the screen being rebuilt.
		assertFalse(Ui.rows(all).contains("轮胎漏气"));
		assertTrue(Ui.rows(waiting).contains("刹车片磨损"));
	}

	@Test
	public void orderDetailTracesTheChosenTechnician() {
		String orderId = AppSession.repairOrder("更换机油");
		// After the first quote is chosen, the technician reports step "1". The detail then shows
		// the car-has-arrived text awaited below.
		Orders.chooseAndReceive(orderId);
		// The 90 passed here is expected to appear in the detail as 1小时30分钟 (90 = 60 + 30).
		TestServer.get().techProgress(orderId, "2", "开始更换", null, "90");
		OrderDetailActivity detail = detail(orderId);
		ListView list = (ListView) detail.findViewById(R.id.listView);
		AppSession.waitFor(() -> Ui.rows(list).contains("您的爱车已到店，正在准备服务，请稍候。"));
		String rows = Ui.rows(list);
		assertTrue(rows, rows.contains("更换机油"));
		assertTrue(rows, rows.contains("恭候大驾光临"));
		assertTrue(rows, rows.contains("服务预计将在1小时30分钟后完成。"));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.addProgressBtn).getVisibility());
		// A drawable wider than 1 pixel shows that a real icon was loaded into the button.
		assertTrue(((ImageView) detail.findViewById(R.id.addProgressBtn)).getDrawable().getIntrinsicWidth() > 1);
		// Once the car has been received, the detail no longer offers cancelling.
		assertEquals(View.GONE, detail.findViewById(R.id.cancelBtn).getVisibility());
	}

	@Test
	public void orderDetailCancelsAWaitingOrder() {
		String orderId = AppSession.repairOrder("方向盘抖动");
		OrderDetailActivity detail = detail(orderId);
		// The cancel button only becomes visible after the detail has loaded this still-waiting
		// order.
		AppSession.waitFor(() -> detail.findViewById(R.id.cancelBtn).getVisibility() == View.VISIBLE);
		AppSession.click(detail.findViewById(R.id.cancelBtn));
		AppSession.clickInDialog("确定");
		AppSession.waitFor(detail::isFinishing);
		assertEquals("-1", TestServer.get().getOrder(orderId).get("state"));
	}

	@Test
	public void refusedCancelOrDeleteKeepsTheOrderListed() {
		String orderId = AppSession.repairOrder("漏油");
		OrderMainActivity main = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
		ListView all = tab(main, AllListFragment.class);
		// Both tabs are loaded while the order still waits, so they keep showing it after its
		// state changes below.
		AppSession.waitFor(() -> all.getChildCount() > 0 && Ui.texts(all).contains("漏油"));
		ListView waiting = tab(main, AcceptListFragment.class);
		AppSession.waitFor(() -> waiting.getChildCount() > 0 && Ui.texts(waiting).contains("漏油"));
		// 列表显示后，订单已被技师接车（维修中）
		Orders.chooseAndReceive(orderId);

		AppSession.click(Ui.row(all, "漏油").findViewById(R.id.cancelBtn));
		AppSession.clickInDialog("确定");
		// A cancel from the All tab is refused with a generic failure toast.
		AppSession.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(Ui.rows(all).contains("漏油"));

		AppSession.click(Ui.row(waiting, "漏油").findViewById(R.id.cancelBtn));
		AppSession.clickInDialog("确定");
		// A cancel from the waiting tab is refused with a different toast, one that names the
		// order as in progress.
		AppSession.waitFor(() -> "进行中的订单不能删除".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(Ui.rows(waiting).contains("漏油"));
		assertTrue(Ui.rows(all).contains("漏油"));
		// "5" is the state the server holds after chooseAndReceive, and neither refused request
		// changed it.
		assertEquals("5", TestServer.get().getOrder(orderId).get("state"));
	}
}
