/*
 * Drives the maintenance ordering screens against the test server. One test picks the second plan
 * from the list, expands its items, chooses a car from the animated car list and submits, then
 * checks the order the server stored. The other test changes a plan's items in the project grid,
 * and shows that a price inquiry with no project is refused. Each test logs in its own user and
 * adds a car through ApiClient before it opens MaintenanceListActivity with orderType "0". Each
 * next screen is opened from the intent that the previous screen started.
 */
package com.it.car.cars;

import static com.it.car.AppSession.click;
import static com.it.car.AppSession.open;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.facial.FRGridActivity;
import com.it.car.maintenance.MaintenanceDetailActivity;
import com.it.car.utils.CacheManager;
import com.it.car.maintenance.MaintenanceListActivity;
import com.it.car.stub.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(AppTestRunner.class)
public class MaintenanceOrderTest extends Screens {

	@Test
	public void choosesPlanAndCarThenSubmitsOrder() {
		AppSession.login("13900001003"); // a user of its own
		// The car is added before any screen opens, because the car list and the later carId check
		// read it back; asserting "1" stops the test here if the add did not go through.
		assertEquals("1", ApiClient.getInstance().addUserCar("6", "速腾", "轿车", "渝C12345", "VIN3", "", ""));
		MaintenanceListActivity plans = open(MaintenanceListActivity.class, new Intent().putExtra("orderType", "0"));
		ListView list = (ListView) plans.findViewById(R.id.listView);
		waitForFrames(() -> list.getChildCount() == 3); // rows as laid out: ButterKnife's clicks need attached views
		// Index 1 is the second laid-out row, and the title check pins it to 大保养, so a change in
		// plan order fails here rather than further on.
		View big = list.getChildAt(1);
		assertEquals("大保养", ((TextView) big.findViewById(R.id.titleTV)).getText().toString());
		// Tapping the detail link fills goodsLayout with the plan's items, which the next
		// assertions count and read.
		big.findViewById(R.id.viewDetailTV).performClick();
		LinearLayout goods = (LinearLayout) big.findViewById(R.id.goodsLayout);
		assertEquals(2, goods.getChildCount()); // 5 items: a row of 4 and a row of 1
		assertEquals("更换机油", ((TextView) goods.getChildAt(0).findViewById(R.id.nameTV1)).getText().toString());
		// Tapping the row itself starts MaintenanceDetailActivity, which is opened from the intent
		// recorded on the plans screen.
		big.findViewById(R.id.layout).performClick();

		MaintenanceDetailActivity detail = open(MaintenanceDetailActivity.class, shadowOf(plans).getNextStartedActivity());
		assertEquals("更换机油、更换机油滤清器、更换空气滤清器、更换空调滤清器、更换火花塞", text(detail, R.id.infoTV));
		// Submitting before a car is chosen only shows the choose-your-car toast and sends
		// nothing.
		detail.findViewById(R.id.submitBtn).performClick();
		assertEquals(detail.getString(R.string.pleaseChooseYourCar), ShadowToast.getTextOfLatestToast());

		// the car from the animated car list
		detail.findViewById(R.id.myCarLayout).performClick();
		AnimCarsListActivity cars = open(AnimCarsListActivity.class, shadowOf(detail).getNextStartedActivity());
		RecyclerView rv = (RecyclerView) cars.findViewById(R.id.recyclerView);
		waitForFrames(() -> rv.getAdapter().getItemCount() == 2);
		// The RecyclerView is measured and laid out by hand so that
		// findViewHolderForAdapterPosition has a bound holder to return; with no layout it returns
		// null.
		rv.measure(0, 0);
		rv.layout(0, 0, 480, 400);
		// Tapping the first car's picture finishes the car list and hands the car back, and the
		// detail screen then shows it as brand plus model.
		rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_car_picLayout).performClick();
		assertTrue(cars.isFinishing());
		assertEquals("大众 速腾", text(detail, R.id.carNameTV));

		detail.findViewById(R.id.submitBtn).performClick();
		// The order is sent asynchronously, so frames run until the detail screen finishes; the
		// plans list is finished along with it.
		waitForFrames(detail::isFinishing);
		assertTrue(plans.isFinishing());
		// The intent started after sending carries the orderId that the test server lookup below
		// needs.
		Intent next = shadowOf(detail).getNextStartedActivity();
		AppSession.orderCentreFromSend(next);
		Map<String, Object> order = TestServer.get().getOrder(next.getStringExtra("orderId"));
		assertEquals("0", order.get("orderType"));
		// The plan's five items reach the server as one comma-joined id list.
		assertEquals("1,2,3,4,6", order.get("planItems"));
		assertEquals(ApiClient.getInstance().getUserCarList(null).get(0).getCarId(), order.get("carId"));
		// The new order heads the user's order list for state "1", which ties the server record to
		// what the app's order list shows.
		assertEquals(order.get("orderId"), ApiClient.getInstance().getOrderListByState("", "1", "10").getList().get(0).getOrderId());
	}

	@Test
	public void planItemsCanBeChangedButNotLeftEmpty() {
		AppSession.login("13900001009"); // a user of its own
		assertEquals("1", ApiClient.getInstance().addUserCar("7", "卡罗拉", "轿车", "渝E12345", "VIN5", "", ""));
		// the default car, as MyCarsAdapter.loadCars leaves it in the cache
		CacheManager.getInstance().setTopCarId(ApiClient.getInstance().getUserCarList(null).get(0).getCarId());
		MaintenanceListActivity plans = open(MaintenanceListActivity.class, new Intent().putExtra("orderType", "0"));
		ListView list = (ListView) plans.findViewById(R.id.listView);
		waitForFrames(() -> list.getChildCount() == 3);
		list.getChildAt(1).findViewById(R.id.layout).performClick();
		MaintenanceDetailActivity detail = open(MaintenanceDetailActivity.class, shadowOf(plans).getNextStartedActivity());
		// the grid of all six maintenance projects opens with the plan's five chosen
		detail.findViewById(R.id.infoLayout).performClick();
		FRGridActivity grid = open(FRGridActivity.class, shadowOf(detail).getNextStartedActivity());
		// tap reports whether the project was chosen before the tap. 更换火花塞 was chosen, so this tap
		// drops it; 更换刹车油 was not, so this tap adds it.
		assertTrue(tap(grid, 6, "更换火花塞"));
		assertFalse(tap(grid, 6, "更换刹车油"));
		// Confirming the grid writes the changed choice back to the detail screen, with 更换刹车油 in
		// place of 更换火花塞 at the end.
		click(grid.findViewById(R.id.chooseOkGoNextBtn));
		assertEquals("更换机油、更换机油滤清器、更换空气滤清器、更换空调滤清器、更换刹车油", text(detail, R.id.infoTV));

		// asking for a price without a plan: the form wants a project
		click(plans.findViewById(R.id.inquiriesTV));
		// The inquiry form opens with no project, so infoTV starts empty.
		MaintenanceDetailActivity ask = open(MaintenanceDetailActivity.class, shadowOf(plans).getNextStartedActivity());
		assertEquals("", text(ask, R.id.infoTV));
		ask.findViewById(R.id.submitBtn).performClick();
		assertEquals("请至少选择一个保养项目", ShadowToast.getTextOfLatestToast());
		// The refused submit keeps the form open, and the empty order list below shows that
		// nothing reached the server.
		assertFalse(ask.isFinishing());
		assertTrue(ApiClient.getInstance().getOrderListByState("", "1", "10").getList().isEmpty());
	}
}
