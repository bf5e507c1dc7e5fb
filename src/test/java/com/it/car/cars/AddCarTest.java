/*
 * Robolectric tests that drive the car-adding screens end to end and then check what ApiClient
 * holds for the logged-in user. Each test logs in and opens an activity by hand. When a screen
 * starts another one, the test takes that intent from the shadow and opens it itself, so the
 * extras travel as in the app. waitForFrames polls until asynchronous loads or finishes settle.
 * The last test instead captures System.out while DBUtils prints the bundled car list.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.UserCarBean;
import com.it.car.car.AddCarActivity;
import com.it.car.car.BarCodeActivity;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.car.CarListActivity;
import com.it.car.car.MyCarsActivity;
import com.it.car.car.adapter.CarListAdapter;
import com.it.car.bean.CarThirdBean;
import com.it.car.bean.ChooseCarNameEvent;
import com.it.car.utils.DBUtils;
import android.support.v7.widget.RecyclerView;
import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/**
 * The tests share no fields; state passes between them only through the session and the ApiClient
 * singleton, which is why every test logs in first.
 */
@RunWith(AppTestRunner.class)
public class AddCarTest extends Screens {

	@Test
	public void addsCarWithBrandModelPlateAndScannedVin() {
		AppSession.login("13900001002"); // a user of its own
		// A null intent opens an empty form; the edit test passes the intent from MyCarsActivity
		// instead, which fills the form in.
		AddCarActivity add = open(AddCarActivity.class, null);
		click(add.findViewById(R.id.carNameLayout));
		// Robolectric records started activities without launching them, so the brand picker is
		// opened here with exactly the intent AddCarActivity built.
		Intent toBrands = shadowOf(add).getNextStartedActivity();
		CarListActivity brands = open(CarListActivity.class, toBrands);
		ListView brandList = (ListView) brands.findViewById(R.id.listView);
		// The brands load asynchronously; until all ten are in, getPositionForLetter and getView
		// would see an empty adapter.
		waitForFrames(() -> brandList.getAdapter().getCount() == 10);
		// brands come grouped by initial: the index bar's C jumps to the first C brand, headed by its letter
		assertEquals(5, ((CarListAdapter) brandList.getAdapter()).getPositionForLetter("C"));
		// Row 5 is the first C brand, so its letter header shows, while row 2 shares its initial
		// with the row before and hides it.
		assertEquals(View.VISIBLE, brandList.getAdapter().getView(5, null, brandList).findViewById(R.id.letterLayout).getVisibility());
		assertEquals(View.GONE, brandList.getAdapter().getView(2, null, brandList).findViewById(R.id.letterLayout).getVisibility());
		// A null convertView makes the adapter inflate a fresh row whose click listeners are those
		// the adapter sets.
		View bmw = brandList.getAdapter().getView(1, null, brandList);
		assertEquals("宝马", ((TextView) bmw.findViewById(R.id.carNameTV)).getText().toString());
		bmw.findViewById(R.id.carNameLayout).performClick();
		ListView models = (ListView) brands.findViewById(R.id.carSecondListView);
		waitForFrames(() -> models.getAdapter().getCount() == 4); // 华晨宝马 + 3 models
		// Row 1 is the first model after the 华晨宝马 row; picking it closes the picker and writes
		// brand and model, two spaces apart, into carNameTV.
		models.getAdapter().getView(1, null, models).findViewById(R.id.nameTV).performClick();
		assertTrue(brands.isFinishing());
		assertEquals("宝马  宝马3系", text(add, R.id.carNameTV));

		// province from the plate keyboard, then the plate typed in lower case
		click(add.findViewById(R.id.keyBoardLayout));
		GridView grid = (GridView) add.findViewById(R.id.carGridView);
		// Cell 22 of the plate keyboard is 川, and the confirm button copies it into cityTV.
		grid.getAdapter().getView(22, null, grid).performClick();
		click(add.findViewById(R.id.carNumberSlectCompleteBtn));
		assertEquals("川", text(add, R.id.cityTV));
		((EditText) add.findViewById(R.id.carNumberET)).setText("a12345");
		// The plate field upper-cases what is typed, so "a12345" reads back as "A12345".
		assertEquals("A12345", text(add, R.id.carNumberET));

		// VIN from the scanner
		click(add.findViewById(R.id.barCodeIV));
		Intent toScan = shadowOf(add).getNextStartedActivity();
		assertEquals(BarCodeActivity.class.getName(), toScan.getComponent().getClassName());
		BarCodeActivity scan = open(BarCodeActivity.class, toScan);
		// Calling handleResult with a made-up CODE_39 result stands in for the camera; the scanner
		// finishes and the text lands in frameNumberET.
		scan.handleResult(new Result("LBV3A5107EMA00001", null, null, BarcodeFormat.CODE_39));
		assertTrue(scan.isFinishing());
		assertEquals("LBV3A5107EMA00001", text(add, R.id.frameNumberET));
		((EditText) add.findViewById(R.id.odometerET)).setText("12000");

		click(add.findViewById(R.id.ensureBtn));
		waitForFrames(add::isFinishing);
		// This user has only this car, so it is at index 0; 宝马 is brand "2", and the plate is
		// stored as province plus number.
		UserCarBean car = ApiClient.getInstance().getUserCarList(null).get(0);
		assertEquals("2", car.getBrandId());
		assertEquals("宝马3系", car.getModel());
		assertEquals("川A12345", car.getPlate());
		assertEquals("LBV3A5107EMA00001", car.getVIN());
		assertEquals("12000", car.getOdometer());
	}

	@Test
	public void refusesIncompleteOrInvalidForms() {
		AppSession.login("13900001005"); // a user of its own
		AddCarActivity add = open(AddCarActivity.class, null);
		// Checks run in a fixed order (model, plate, frame number, plate format), and each click
		// toasts only the first one that fails.
		click(add.findViewById(R.id.ensureBtn));
		assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
		CarThirdBean x1 = new CarThirdBean();
		x1.setName("宝马X1");
		x1.setType("SUV");
		// Posting ChooseCarNameEvent on the default EventBus fills the model without opening the
		// picker.
		EventBus.getDefault().post(new ChooseCarNameEvent("2", "宝马", x1));
		click(add.findViewById(R.id.ensureBtn));
		assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.carNumberET)).setText("A1234");
		click(add.findViewById(R.id.ensureBtn));
		assertEquals("请输入车架号", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.frameNumberET)).setText("VIN9");
		click(add.findViewById(R.id.ensureBtn));
		// The format check runs only once every required field is filled: "A1234" (five
		// characters) fails it, while "A12345" later passes.
		assertEquals("车牌号格式有误", ShadowToast.getTextOfLatestToast());
		// the server refuses a mileage that is not a number
		((EditText) add.findViewById(R.id.carNumberET)).setText("A12345");
		((EditText) add.findViewById(R.id.odometerET)).setText("12km");
		click(add.findViewById(R.id.ensureBtn));
		// The mileage error arrives from the server asynchronously, so the toast is awaited rather
		// than read at once.
		waitForFrames(() -> "行驶里程格式不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(add.isFinishing());
		// A null list means the user still has no car, so nothing was saved.
		assertNull(ApiClient.getInstance().getUserCarList(null));
	}

	@Test
	public void editsCarOpenedFromMyCars() {
		AppSession.login("13900001006"); // a user of its own
		ApiClient api = ApiClient.getInstance();
		// The car is stored straight through the API with brand "1"; the call returns "1".
		assertEquals("1", api.addUserCar("1", "A4L", "", "渝A12345", "VIN0001", "1000", ""));
		MyCarsActivity mine = open(MyCarsActivity.class, null);
		ListView list = (ListView) mine.findViewById(R.id.listView);
		// The list shows three rows for this single car; row 1 is the one that opens it for
		// editing.
		waitForFrames(() -> list.getAdapter().getCount() == 3);
		list.getAdapter().getView(1, null, list).findViewById(R.id.layout).performClick();
		// The intent from MyCarsActivity carries the car, so the form opens filled in, with 渝
		// split off from the rest of the plate.
		AddCarActivity edit = open(AddCarActivity.class, shadowOf(mine).getNextStartedActivity());
		assertEquals("奥迪  A4L", text(edit, R.id.carNameTV));
		assertEquals("渝", text(edit, R.id.cityTV));
		assertEquals("A12345", text(edit, R.id.carNumberET));
		assertEquals("VIN0001", text(edit, R.id.frameNumberET));
		assertEquals("1000", text(edit, R.id.odometerET));
		((EditText) edit.findViewById(R.id.odometerET)).setText("1500");
		click(edit.findViewById(R.id.ensureBtn));
		waitForFrames(edit::isFinishing);
		List<UserCarBean> cars = api.getUserCarList(null);
		// Saving an opened car updates it in place, so there is still one car, now with the new
		// odometer and the same plate.
		assertEquals(1, cars.size());
		assertEquals("1500", cars.get(0).getOdometer());
		assertEquals("渝A12345", cars.get(0).getPlate());
	}

	@Test
	public void addsCarStraightFromTheCarChooser() {
		AppSession.login("13900001007"); // a user of its own
		// The chooser opens with fromWhich set to 1; with no cars, its only item is the add
		// button.
		AnimCarsListActivity chooser = open(AnimCarsListActivity.class, new Intent().putExtra("fromWhich", 1));
		RecyclerView rv = (RecyclerView) chooser.findViewById(R.id.recyclerView);
		waitForFrames(() -> rv.getAdapter().getItemCount() == 1);
		// A RecyclerView makes no view holders until it is measured and laid out, and
		// findViewHolderForAdapterPosition would return null without this.
		rv.measure(0, 0);
		rv.layout(0, 0, 480, 400);
		rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_add_picIV).performClick();
		Intent toBrands = shadowOf(chooser).getNextStartedActivity();
		// With isFromFastAdd set, choosing a model saves the car directly, without going back to
		// AddCarActivity.
		assertTrue(toBrands.getBooleanExtra("isFromFastAdd", false));
		CarListActivity brands = open(CarListActivity.class, toBrands);
		ListView brandList = (ListView) brands.findViewById(R.id.listView);
		waitForFrames(() -> brandList.getAdapter().getCount() == 10);
		brandList.getAdapter().getView(0, null, brandList).findViewById(R.id.carNameLayout).performClick();
		ListView models = (ListView) brands.findViewById(R.id.carSecondListView);
		waitForFrames(() -> models.getAdapter().getCount() == 4);
		// Row 3 of the 奥迪 group (brand "1") is 奥迪Q5.
		models.getAdapter().getView(3, null, models).findViewById(R.id.nameTV).performClick();
		waitForFrames(brands::isFinishing);
		// the chooser reloads on AddCarSuccessEvent: the new car, then the add button
		waitForFrames(() -> rv.getAdapter().getItemCount() == 2);
		UserCarBean car = ApiClient.getInstance().getUserCarList(null).get(0);
		assertEquals("1", car.getBrandId());
		assertEquals("奥迪Q5", car.getModel());
	}

	@Test
	public void printCarListReadsTheBundledCarList() {
		// System.out is swapped for a buffer, and the finally block restores it even if
		// printCarList throws, so later output still reaches the console.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			DBUtils.getInstance().printCarList(RuntimeEnvironment.getApplication());
		} finally {
			System.setOut(out);
		}
		// Only the start of the output is checked: the first brand's name, initial and logo path,
		// separated by spaces.
		assertTrue(printed.toString().startsWith("奥迪 A upload/logo/audi.png"));
	}
}
