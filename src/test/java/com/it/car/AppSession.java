package com.it.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.it.car.api.ApiClient;
import com.it.car.order.OrderMainActivity;
import com.it.car.order.RadarActivity;
import com.it.car.stub.server.TestServer;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.Utils;

import com.nineoldandroids.animation.ValueAnimator;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: a fresh session and a user logged in the way LoginActivity does it; waiting for the app's own
 * threads; taps as a user makes them; what screens and lists show; repair orders placed as the app places them.
 */
public class AppSession {

	/**
	 * Controllers that open() started, kept for closeScreens(). It is static, so it stays shared
	 * across tests until cleared.
	 */
	private static final List<ActivityController<?>> opened = new ArrayList<>();

	/**
	 * Call first in each test. What the test before leaves in statics: the cache keeps its Application;
	 * ButterKnife's taps may be off (see clicksOn); Utils.isDebounceElapsed keeps the time of its last guarded tap;
	 * a nineoldandroids animation left running stops the animator from scheduling frames again; and EventBus keeps
	 * that test's subscribers.
	 */
	public static void reset() {
		// Dropped so the next test's cache is not bound to the previous test's Application.
		CacheManager.instance = null;
		ValueAnimator.clearAllAnimations();
		clicksOn();
		ReflectionHelpers.setStaticField(Utils.class, "lastCheckTime", 0L);
		// Drops the default bus with its subscribers. The next getDefault() builds a new one.
		ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
	}

	/** Sends a verification code, reads it from the server's log and registers the phone with it. */
	public static String login(String phone) {
		ApiClient api = ApiClient.getInstance();
		api.sendVerifyCode(phone);
		// The code comes from the test server's log, so no real message is needed. The returned id
		// is the one the cache holds after registering.
		api.registerByPhone(phone, TestServer.get().getLastVerifyCode(phone));
		return CacheManager.getInstance().getUserId();
	}

	// ---------------------------------------------------------------- waiting and tapping

	/** Idles the main looper, its clock standing still, until done holds (the app works on its own threads); at most 15 s. */
	public static void waitFor(BooleanSupplier done) {
		waitFor(0, done);
	}

	/** The same for screens that lay out or animate: each round one frame (16 ms) of the main looper's clock passes. */
	public static void waitForFrames(BooleanSupplier done) {
		waitFor(16, done);
	}

	private static void waitFor(long frameMillis, BooleanSupplier done) {
		// Wall-clock deadline, because the looper's clock may stand still and cannot measure the
		// timeout.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			ShadowLooper.idleMainLooper(frameMillis, TimeUnit.MILLISECONDS);
			if (done.getAsBoolean()) return;
			// The last toast goes into the message as a hint of where the app stopped.
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
			try {
				// Gives the app's own threads time before the next round.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * ButterKnife takes one tap per turn of the main looper: a static flag, set back by a runnable posted to the tapped
	 * view. A tap on a view never attached (a row an adapter made for reading) or a test ending right after a tap
	 * leaves every later ButterKnife tap dead: this turns them back on.
	 */
	public static void clicksOn() {
		ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
	}

	/** Utils.isDebounceElapsed lets one guarded tap through each 800 ms: the last one is put back, as if the user waited. */
	public static void waitOutDebounce() {
		ReflectionHelpers.setStaticField(Utils.class, "lastCheckTime", 0L);
		// Turns the looper so work posted by the last tap runs.
		ShadowLooper.idleMainLooper();
	}

	/** A tap, then the main looper turns (ButterKnife lets the next tap through once its post has run). */
	public static void click(View view) {
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Taps the button showing this text in the dialog shown last. */
	public static void clickInDialog(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View button = find(dialog.getWindow().getDecorView(), text);
		if (button == null) throw new AssertionError("no button " + text);
		click(button);
	}

	/** The visible text view showing this text under root (views inside a hidden parent left out). */
	private static View find(View root, String text) {
		// A hidden or gone view hides its whole subtree from the search.
		if (root.getVisibility() != View.VISIBLE) return null;
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	// ---------------------------------------------------------------- screens and what they show

	/** Starts a screen as the system does with its callers' intent (taps turned on first); closeScreens() ends it. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		clicksOn();
		// setup() drives the screen through create, start, resume and visible before returning.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		opened.add(c);
		return c.get();
	}

	/** Ends the screens open() started, so that they no longer take the app's events (the main looper turned first). */
	public static void closeScreens() {
		ShadowLooper.idleMainLooper();
		for (ActivityController<?> c : opened) {
			try {
				// Each screen is paused, stopped and destroyed. One the app already finished
				// throws and is skipped.
				c.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already finished
			}
		}
		opened.clear();
	}

	/** Opens the screen that from started last, as the system would, checking that it is the one expected. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Not added to opened, so closeScreens() does not end screens opened this way.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** A new order's form hands on to the order centre (isFromSend), which opens the order's radar on top of it. */
	public static OrderMainActivity orderCentreFromSend(Intent sent) {
		OrderMainActivity centre = open(OrderMainActivity.class, sent);
		assertEquals(true, sent.getBooleanExtra("isFromSend", false));
		Intent radar = shadowOf(centre).getNextStartedActivity();
		assertEquals(RadarActivity.class.getName(), radar.getComponent().getClassName());
		// The radar must be for the same order the form sent.
		assertEquals(sent.getStringExtra("orderId"), radar.getStringExtra("orderId"));
		return centre;
	}

	/** Taps a view of the screen (the main looper turned first) and opens the screen it starts, as the system would. */
	public static <T extends Activity> T follow(Activity from, View view, Class<T> expected) {
		// Pending posts run first so ButterKnife's flag is back on before the tap.
		ShadowLooper.idleMainLooper();
		view.performClick();
		return next(from, expected);
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The list's own adapter, without the header and footer rows a list may add. */
	public static Adapter adapter(AdapterView<?> list) {
		Adapter a = list.getAdapter();
		// Positions then count only the adapter's own rows, not headers or footers.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** Every row of the list as its adapter makes and binds it (also those scrolled out of sight). */
	public static List<View> rows(AdapterView<?> list) {
		Adapter a = adapter(list);
		List<View> rows = new ArrayList<>();
		// Each row is built fresh with no convertView and never attached, which is why ButterKnife
		// taps on them need clicksOn() afterwards.
		for (int i = 0; i < a.getCount(); i++) rows.add(a.getView(i, null, list));
		return rows;
	}

	/** The texts that the rows show in the view of that id (rows without one left out). */
	public static List<String> texts(List<View> rows, int id) {
		List<String> texts = new ArrayList<>();
		for (View row : rows) {
			View v = row.findViewById(id);
			if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
		}
		return texts;
	}

	/** The row whose view of that id shows the text. */
	public static View row(List<View> rows, int id, String text) {
		for (View row : rows) {
			View v = row.findViewById(id);
			if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return row;
		}
		throw new AssertionError("no row shows " + text + " in " + texts(rows, id));
	}

	// ---------------------------------------------------------------- orders

	/** A repair order as FixDetailActivity sends it, for the user's first car, at 解放碑 for 2030-01-01 10:00; returns its id. */
	public static String repairOrder(String content) {
		return repairOrder(content, "", "");
	}

	/** With photos and voices already uploaded ("path,path" and "path#seconds,..."). */
	public static String repairOrder(String content, String images, String voices) {
		ApiClient api = ApiClient.getInstance();
		// Needs the user to have at least one car. An empty list throws here.
		String carId = api.getUserCarList(null).get(0).getCarId();
		return ParseUtils.parseSendOrderResultBean(api.submitRepairOrder(null, false, carId, "1", "", content, "106.55", "29.56",
				"重庆市渝中区解放碑", images, voices, "2030-01-01 10:00:00", "", "", "")).getOrderInfo().getOrderId();
	}

	/** The owner chooses the first of the technicians' quotes, as EnsureTechActivity does (the order waits for the car). */
	public static void chooseFirstQuote(String orderId) {
		ApiClient api = ApiClient.getInstance();
		// Takes the first radar item. It throws if no technician has quoted yet.
		api.confirmQuote(api.getRadarItems(orderId).get(0).getQuotId(), "2030-01-01 10:00:00", "", "");
	}
}
