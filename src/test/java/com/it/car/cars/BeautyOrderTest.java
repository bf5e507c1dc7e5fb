/*
 * Tests the beauty order flow and the repair project grid. It chooses projects in FRGridActivity,
 * carries them to FRDetailActivity, changes them from the detail screen and submits the order. It
 * also checks that an empty beauty choice is refused and that a repair choice is passed on to
 * FixDetailActivity. tap from Screens toggles a project and, as the asserts use it, reports
 * whether it was already checked. Frames are paused for the whole class, so they run only as the
 * tests advance the clock.
 */
package com.it.car.cars;

import static com.it.car.AppSession.click;
import static com.it.car.AppSession.open;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.ProjectItemBean;
import com.it.car.bean.UserCarBean;
import com.it.car.facial.FRDetailActivity;
import com.it.car.facial.FRGridActivity;
import com.it.car.facial.FixProjectGridActivity;
import com.it.car.fix.FixDetailActivity;
import com.it.car.stub.server.TestServer;
import com.it.car.utils.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class BeautyOrderTest extends Screens {

	@Before
	public void setUp() {
		// FRDetailActivity's voice button pulses for ever: frames only as the tests advance the clock
		ShadowChoreographer.setPaused(true);
	}

	@Test
	public void choosesProjectsEditsThemAndSubmits() {
		AppSession.login("13900001004"); // a user of its own
		ApiClient api = ApiClient.getInstance();
		// A car with brand id 4 is added for this user, and the order must carry its id.
		assertEquals("1", api.addUserCar("4", "飞度", "轿车", "渝D12345", "VIN4", "", ""));
		UserCarBean car = api.getUserCarList(null).get(0);
		// the default car as MyCarsAdapter.loadCars leaves it in the cache
		CacheManager.getInstance().setTopCarId(car.getCarId());
		// Name and model fill the car line of the detail screen, shown below as 本田 飞度.
		CacheManager.getInstance().setTopCarName(car.getBrandName());
		CacheManager.getInstance().setTopCarThirdName(car.getModel());

		FRGridActivity grid = open(FRGridActivity.class, new Intent().putExtra("orderType", "2"));
		// A false result means the project was unchecked before the tap, so both projects are now
		// chosen.
		assertFalse(tap(grid, 3, "精致洗车"));
		assertFalse(tap(grid, 3, "打蜡"));
		click(grid.findViewById(R.id.chooseOkGoNextBtn));
		// Going on closes the grid and starts the detail screen, which lists the projects joined
		// by 、.
		assertTrue(grid.isFinishing());
		FRDetailActivity detail = open(FRDetailActivity.class, shadowOf(grid).getNextStartedActivity());
		assertEquals("精致洗车、打蜡", text(detail, R.id.infoTV));
		assertEquals("本田 飞度", text(detail, R.id.carNameTV));

		// change the projects: the grid opens with the chosen ones checked
		detail.findViewById(R.id.infoLayout).performClick();
		FRGridActivity edit = open(FRGridActivity.class, shadowOf(detail).getNextStartedActivity());
		// A true result shows that 打蜡 arrived checked, and this tap unchecks it.
		assertTrue(tap(edit, 3, "打蜡"));
		assertFalse(tap(edit, 3, "内饰清洗"));
		click(edit.findViewById(R.id.chooseOkGoNextBtn));
		// The same detail screen shows the new choice once the editing grid returns.
		assertEquals("精致洗车、内饰清洗", text(detail, R.id.infoTV));

		detail.findViewById(R.id.submitBtn).performClick();
		waitForFrames(detail::isFinishing);
		Intent next = shadowOf(detail).getNextStartedActivity();
		AppSession.orderCentreFromSend(next);
		Map<String, Object> order = TestServer.get().getOrder(next.getStringExtra("orderId"));
		assertEquals("2", order.get("orderType"));
		// The server stores the order type, the chosen items as a comma-separated list, and the
		// default car's id.
		assertEquals("21,23", order.get("planItems"));
		assertEquals(car.getCarId(), order.get("carId"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void beautyNeedsAProjectWhileRepairGoesOn() {
		AppSession.login("13900001008"); // a user of its own
		FRGridActivity grid = open(FRGridActivity.class, new Intent().putExtra("orderType", "2"));
		assertFalse(tap(grid, 3, "打蜡"));
		// A second tap unchecks it again, leaving nothing chosen.
		assertTrue(tap(grid, 3, "打蜡"));
		click(grid.findViewById(R.id.chooseOkGoNextBtn));
		assertEquals("请至少选择一个服务", ShadowToast.getTextOfLatestToast());
		assertFalse(grid.isFinishing());
		// The refusal starts no screen.
		assertNull(shadowOf(grid).getNextStartedActivity());

		FixProjectGridActivity fix = open(FixProjectGridActivity.class, new Intent());
		ListView rows = (ListView) fix.findViewById(R.id.shGridView);
		waitForFrames(() -> rows.getAdapter().getCount() > 1);
		// Each list row is a ViewGroup of project cells, and the third cell of row 1 is 四轮定位.
		ViewGroup row = (ViewGroup) rows.getAdapter().getView(1, null, rows);
		View alignment = row.getChildAt(2);
		assertEquals("四轮定位", ((TextView) alignment.findViewById(R.id.nameTV)).getText().toString());
		alignment.findViewById(R.id.itemLayout).performClick();
		click(fix.findViewById(R.id.chooseOkGoNextBtn));
		Intent next = shadowOf(fix).getNextStartedActivity();
		assertEquals(FixDetailActivity.class.getName(), next.getComponent().getClassName());
		// The chosen projects travel to FixDetailActivity as a serializable list holding only the
		// clicked one, id 13.
		ArrayList<ProjectItemBean> chosen = (ArrayList<ProjectItemBean>) next.getSerializableExtra("hasChooseList");
		assertEquals(1, chosen.size());
		assertEquals("13", chosen.get(0).getItemId());
	}
}
