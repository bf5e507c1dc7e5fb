/*
 * Robolectric tests of the repair-order form, FixDetailActivity, run against the TestServer stub.
 * One test fills a new order with a car, a map address, a picker time, a camera photo and text,
 * then follows it to the order centre and into the server's record. Another checks the refusals
 * and the earliest-time rule. A third edits a waiting order with pushAgain and resubmits it. The
 * helpers open, turn, chooseFirstCar and takePhoto act as a user would, and MediaScanner is
 * registered under MediaStore's authority for the photo steps.
 */
package com.it.car.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.event.ChooseLocationEvent;
import com.it.car.fix.FixDetailActivity;
import com.it.car.maintenance.GDMapActivity;
import com.it.car.order.fragment.AllListFragment;
import com.it.car.stub.server.TestServer;
import com.it.car.widgets.date.JCalendar;

import de.greenrobot.event.EventBus;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(AppTestRunner.class)
public class RepairOrderTest {

	@Rule
	public TestName test = new TestName();

	@Before
	public void setUp() {
		AppSession.reset();
		// Same per-test phone scheme as OrderCentreTest, with a different prefix.
		AppSession.login(Orders.phone("1390012", test));
		// The one car added here is the car chooseFirstCar picks, shown as 奥迪 奥迪A4L.
		com.it.car.api.ApiClient.getInstance().addUserCar("1", "奥迪A4L", "", "渝A12345", "", "1000", "");
	}

	/** Opens the screen as its callers do; the record button's endless pulse is stopped first, as Robolectric's idle would run it forever. */
	static FixDetailActivity open(Intent intent) {
		// Only create() runs at first. The views then exist, so the pulse can be cleared before
		// start and resume let the looper idle.
		ActivityController<FixDetailActivity> controller = Robolectric.buildActivity(FixDetailActivity.class, intent).create();
		controller.get().findViewById(R.id.animRecordIV).clearAnimation();
		// postCreate(null) passes no saved state, as for a fresh launch.
		return controller.start().postCreate(null).resume().visible().get();
	}

	/** Turns a wheel of the date/time picker as a finger does (0 date, 1 hour, 2 minute). */
	static void turn(FixDetailActivity fix, int wheel, int value) {
		List<NumberPicker> wheels = new ArrayList<>();
		// hiddenToo is true, so the wheels are found even while the picker is not VISIBLE. Their
		// order in the view tree gives the wheel index.
		for (View v : Ui.views(fix.findViewById(R.id.dateTimePickerView), true)) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
		// The true flag makes the picker notify its value-change listener as a scroll would. The
		// public setValue does not notify.
		ReflectionHelpers.callInstanceMethod(wheels.get(wheel), "setValueInternal",
				ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
	}

	/** 选择车辆：爱车列表中点选第一辆 */
	static void chooseFirstCar(FixDetailActivity fix) {
		AppSession.click(fix.findViewById(R.id.myCarLayout));
		Intent carIntent = shadowOf(fix).getNextStartedActivity();
		assertEquals(AnimCarsListActivity.class.getName(), carIntent.getComponent().getClassName());
		// The car list is expected to be opened with fromWhich 1, and that intent is then used to
		// build the list screen.
		assertEquals(1, carIntent.getIntExtra("fromWhich", 0));
		AnimCarsListActivity cars = Robolectric.buildActivity(AnimCarsListActivity.class, carIntent).setup().get();
		final RecyclerView recycler = (RecyclerView) cars.findViewById(R.id.recyclerView);
		// The wait is on the adapter count because the RecyclerView has no child views until it is
		// measured and laid out.
		AppSession.waitFor(() -> recycler.getAdapter().getItemCount() == 2);
		recycler.measure(0, 0);
		// Without measure and layout, findViewHolderForAdapterPosition finds no holder. A 1080x600
		// box leaves room for position 0.
		recycler.layout(0, 0, 1080, 600);
		AppSession.click(recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_car_picLayout));
	}

	/** The system's media provider, absent under Robolectric: its file scan (asked when a file:// Uri goes to the camera) gives the file back. */
	public static class MediaScanner extends ContentProvider {
		@Override public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
			return out;
		}
		/**
		 * Returning true marks the provider as loaded.
		 */
		@Override public boolean onCreate() { return true; }
		/**
		 * The remaining operations are not used by these tests and return null or 0.
		 */
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // BitmapFactory.decodeFile reads the photo for real
	public void repairOrderIsSubmittedWithCarAddressTimePhotoAndText() throws Exception {
		// An intent without extras opens the form for a new order.
		FixDetailActivity fix = open(new Intent());
		assertEquals("故障维修", ((TextView) fix.findViewById(R.id.titleTV)).getText().toString());
		chooseFirstCar(fix);
		assertEquals("奥迪 奥迪A4L", ((TextView) fix.findViewById(R.id.carNameTV)).getText().toString());

		// 选择地址：地图界面确定后发回所选位置
		AppSession.click(fix.findViewById(R.id.myLocationLayout));
		// Only the launch of the map screen is checked. Its result is delivered by posting a
		// ChooseLocationEvent on the default EventBus, as the map would.
		assertEquals(GDMapActivity.class.getName(), shadowOf(fix).getNextStartedActivity().getComponent().getClassName());
		ChooseLocationEvent location = new ChooseLocationEvent();
		location.setLon("106.55");
		location.setLa("29.56");
		location.setAddress("重庆市渝中区解放碑");
		EventBus.getDefault().post(location);
		// No waitFor follows the post, so the form's handler must have run by the time post
		// returns.
		assertEquals("重庆市渝中区解放碑", ((EditText) fix.findViewById(R.id.addressET)).getText().toString());

		// 预约时间：三天后 15 点
		AppSession.click(fix.findViewById(R.id.dateLayout));
		// Wheel 0 at 3 is expected to mean three days from today, matching the day computed below.
		// Wheel 1 at 15 sets the hour.
		turn(fix, 0, 3);
		turn(fix, 1, 15);
		JCalendar day = JCalendar.now();
		day.add(Calendar.DAY_OF_MONTH, 3);
		String shown = ((TextView) fix.findViewById(R.id.timeTV)).getText().toString();
		// substring(0, 13) keeps "yyyy-MM-dd HH" (10 + 1 + 2 characters) and leaves the minutes
		// unchecked.
		assertEquals(day.format("yyyy-MM-dd") + " 15", shown.substring(0, 13));

		// 拍照，删掉（空位显示添加图标），再拍
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		ViewGroup images = (ViewGroup) fix.findViewById(R.id.imagesLayout);
		takePhoto(fix, images);
		// After the delete, the slot must show the add icon again (a drawable wider than 1 pixel)
		// and no delete button. The second photo is the one that gets submitted.
		AppSession.click(fix.findViewById(R.id.delete1));
		assertEquals(View.GONE, fix.findViewById(R.id.delete1).getVisibility());
		assertTrue(((ImageView) images.getChildAt(0)).getDrawable().getIntrinsicWidth() > 1);
		takePhoto(fix, images);

		((EditText) fix.findViewById(R.id.textET)).setText("刹车有异响");
		AppSession.click(fix.findViewById(R.id.submitFR));
		// Submitting starts the order detail and finishes the form.
		AppSession.waitFor(() -> shadowOf(fix).peekNextStartedActivity() != null);
		Intent detail = shadowOf(fix).getNextStartedActivity();
		assertTrue(fix.isFinishing());
		// The order centre is built from the started detail intent, and its All tab must list the
		// new order's text.
		ListView all = OrderCentreTest.tab(AppSession.orderCentreFromSend(detail), AllListFragment.class);
		AppSession.waitFor(() -> Ui.rows(all).contains("刹车有异响"));
		Map<String, Object> order = TestServer.get().getOrder(detail.getStringExtra("orderId"));
		assertEquals("1", order.get("orderType"));
		assertEquals("刹车有异响", order.get("content"));
		assertEquals("重庆市渝中区解放碑", order.get("address"));
		assertEquals("106.55", order.get("longitude"));
		// The picked hour is stored as a full time with minutes and seconds.
		assertEquals(day.format("yyyy-MM-dd") + " 15:00:00", order.get("appTime"));
		String img = (String) order.get("showImgs");
		// An uploaded image is stored under "upload/". The stub then serves that path with HTTP
		// 200, which proves the file arrived.
		assertTrue(img, img.startsWith("upload/"));
		assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(TestServer.get().getBaseUrl() + "/" + img).openConnection()).getResponseCode());
	}

	/** The camera writes the file ChoosePhotoDialog gives it; the slot shows the photo. */
	private static void takePhoto(FixDetailActivity fix, ViewGroup images) throws Exception {
		AppSession.click(images.getChildAt(0));
		// layout1 in the photo dialog leads to the camera, as the ACTION_IMAGE_CAPTURE check below
		// confirms.
		AppSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.layout1));
		ShadowActivity.IntentForResult camera = shadowOf(fix).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Writes a real 64x48 PNG to the path the form passed in EXTRA_OUTPUT, because the photo
		// is decoded natively.
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The result carries an empty intent, so the form must read the file at the Uri it handed
		// out.
		shadowOf(fix).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		// Clearing here keeps the camera intent from being taken for the activity that submit
		// starts.
		shadowOf(fix).clearNextStartedActivities();
		// The slot's tag is set once the photo has been loaded into it.
		AppSession.waitFor(() -> images.getChildAt(0).getTag() != null);
		assertEquals(View.VISIBLE, fix.findViewById(R.id.delete1).getVisibility());
	}

	@Test
	public void formWithoutCarOrDescriptionIsNotSubmittedAndTimeKeepsTwoHoursAhead() {
		FixDetailActivity fix = open(new Intent());
		// Right after opening, the time field holds the earliest time that can be booked.
		String earliest = ((TextView) fix.findViewById(R.id.timeTV)).getText().toString();
		// 今天 0 点早于两小时之后：退回最早可约时间
		turn(fix, 0, 0);
		turn(fix, 1, 0);
		assertEquals(earliest, ((TextView) fix.findViewById(R.id.timeTV)).getText().toString());

		((EditText) fix.findViewById(R.id.textET)).setText("发动机抖动");
		AppSession.click(fix.findViewById(R.id.submitFR));
		// With no car chosen, the car check fires before the text check.
		assertEquals("请选择您的车辆", ShadowToast.getTextOfLatestToast());

		chooseFirstCar(fix);
		((EditText) fix.findViewById(R.id.textET)).setText("");
		AppSession.click(fix.findViewById(R.id.submitFR));
		// With a car chosen, an empty description is refused next.
		assertEquals("请先添加故障详情！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(fix).getNextStartedActivity());
		// No order reached the server: page 1 of 10 of the user's orders is empty.
		assertTrue(com.it.car.api.ApiClient.getInstance().getAllOrders(1, 10).getList().isEmpty());
	}

	@Test
	public void waitingOrderIsEditedKeepingItsPhotoAndVoiceAndPushedAgain() {
		// The voice value carries its length after '#', and the form is expected to show it as
		// 4.0″.
		String orderId = AppSession.repairOrder("空调不制冷", "upload/order/ac.jpg", "upload/voice/ac.amr#4.0″");
		// 订单详情的修改按钮（OrderBottomLayout.openOrderDetail）
		Intent intent = new Intent().putExtra("orderId", orderId).putExtra("pushAgain", true);
		FixDetailActivity fix = open(intent);
		// The form loads the stored order asynchronously, and the text is the last field awaited.
		AppSession.waitFor(() -> "空调不制冷".equals(((EditText) fix.findViewById(R.id.textET)).getText().toString()));
		assertEquals("重庆市渝中区解放碑", ((EditText) fix.findViewById(R.id.addressET)).getText().toString());
		assertEquals("奥迪 奥迪A4L", ((TextView) fix.findViewById(R.id.carNameTV)).getText().toString());
		// The stored photo fills slot 1, so its delete button is shown.
		assertEquals(View.VISIBLE, fix.findViewById(R.id.delete1).getVisibility());
		assertEquals("4.0″", ((TextView) fix.findViewById(R.id.voiceTV1)).getText().toString());

		((EditText) fix.findViewById(R.id.textET)).setText("空调不制冷，有异味");
		AppSession.click(fix.findViewById(R.id.submitFR));
		// Resubmitting an edited order only finishes the form. Unlike a new order, it starts no
		// detail screen.
		AppSession.waitFor(fix::isFinishing);
		assertNull(shadowOf(fix).getNextStartedActivity());
		Map<String, Object> order = TestServer.get().getOrder(orderId);
		assertEquals("空调不制冷，有异味", order.get("content"));
		// The second push is counted on the server as "2".
		assertEquals("2", order.get("pushCount"));
		// The photo and voice are sent back unchanged, since they were not touched in the form.
		assertEquals("upload/order/ac.jpg", order.get("showImgs"));
		assertEquals("upload/voice/ac.amr#4.0″", order.get("showVoice"));
	}
}
