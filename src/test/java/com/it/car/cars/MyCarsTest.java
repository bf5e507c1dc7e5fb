/*
 * Checks the car list screen with two cars. Switching the default moves the second car to the top
 * in the adapter, in the cache and in the server's list. Deleting a car after confirming the
 * dialog leaves one car, and the add row starts AddCarActivity. Both cars are added through
 * ApiClient before MyCarsActivity opens, so the screen loads them from the server.
 */
package com.it.car.cars;

import static com.it.car.AppSession.open;
import static com.it.car.AppSession.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.UserCarBean;
import com.it.car.car.AddCarActivity;
import com.it.car.car.MyCarsActivity;
import com.it.car.car.adapter.MyCarsAdapter;
import com.it.car.utils.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(AppTestRunner.class)
public class MyCarsTest extends Screens {

	@Test
	public void listsCarsThenSwitchesDefaultAndDeletes() {
		AppSession.login("13900001001"); // a user of its own
		ApiClient api = ApiClient.getInstance();
		assertEquals("1", api.addUserCar("1", "A4L", "", "渝A12345", "VIN0001", "1000", ""));
		assertEquals("1", api.addUserCar("2", "X5", "", "渝B12345", "VIN0002", "2000", ""));
		MyCarsActivity mine = open(MyCarsActivity.class, null);
		ListView list = (ListView) mine.findViewById(R.id.listView);
		MyCarsAdapter adapter = (MyCarsAdapter) list.getAdapter();
		// header + top car + other car + add button
		waitForFrames(() -> adapter.getCount() == 4);
		// getView builds row 2, the non-default car, straight from the adapter, so no layout pass
		// is needed.
		View other = adapter.getView(2, null, list);
		// The second car's id is saved before the switch, so the waits and checks after it can
		// compare against it.
		String second = adapter.getCar(0, 1).getCarId();
		assertEquals("宝马 X5", ((TextView) other.findViewById(R.id.carNameTV)).getText().toString());

		// make the second car the default one
		other.findViewById(R.id.switchBtn).performClick();
		// The switch finishes asynchronously; waiting until this id is the adapter's top car comes
		// before the cache and server checks that depend on it.
		waitForFrames(() -> second.equals(adapter.getCar(0, 0).getCarId()));
		assertEquals(second, CacheManager.getInstance().getTopCarId());
		assertEquals(second, api.getUserCarList(null).get(0).getCarId());

		// delete the other (now second) car, confirming the dialog
		adapter.getView(2, null, list).findViewById(R.id.delBtn).performClick();
		// The confirm button is the view tagged 1 inside the dialog's button layout.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnLayout).findViewWithTag(1).performClick();
		// Both the adapter count and the laid-out children must drop to three before the add row
		// at child 2 can be tapped.
		waitForFrames(() -> adapter.getCount() == 3 && list.getChildCount() == 3);
		List<UserCarBean> left = api.getUserCarList(null);
		assertEquals(1, left.size());
		assertEquals(second, left.get(0).getCarId());

		// the add row (as laid out in the list) opens AddCarActivity
		list.getChildAt(2).findViewById(R.id.layout).performClick();
		assertEquals(AddCarActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
	}
}
