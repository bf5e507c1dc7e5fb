package com.it.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.it.car.en.fragment.ENFragment;
import com.it.car.fragment.ActFragment;
import com.it.car.fragment.MainFragment;
import com.it.car.login.LoginActivity;
import com.it.car.widgets.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		AppSession.reset();
	}

	private static MainActivity startMain() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Advancing the looper 2 s lets the splash start MainActivity.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = Shadows.shadowOf(loading).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(loading.isFinishing());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Runs what the new screen posted during setup before the tests inspect it.
		ShadowLooper.idleMainLooper();
		return main;
	}

	private static ViewGroup tab(MainActivity main, int index) {
		// The tab buttons sit in the second child of mBtnLayout, in the order 首页, 商家, 发现, 活动.
		return (ViewGroup) ((ViewGroup) main.mBtnLayout.getChildAt(1)).getChildAt(index);
	}

	@Test
	public void splashLeadsToMainScreenWithHomeTab() {
		MainActivity main = startMain();
		String[] titles = { "首页", "商家", "发现", "活动" };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) tab(main, i).findViewById(R.id.main_bottom_btn_tv)).getText().toString());
		}
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof MainFragment);
	}

	@Test
	public void tabsBeyondHomeAskToLogInFirst() {
		MainActivity main = startMain();
		tab(main, 1).performClick();
		Intent login = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// A guest tapping tab 1 is sent to login with type 9, and one tapping tab 3 with type 11.
		assertEquals(9, login.getIntExtra("type", 0));
		tab(main, 3).performClick();
		assertEquals(11, Shadows.shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));

		// Once logged in through the API, the same tab switches fragments in place and starts no
		// screen.
		AppSession.login("13800000001");
		tab(main, 3).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(Shadows.shadowOf(main).getNextStartedActivity());
		assertTrue(main.getSupportFragmentManager().findFragmentByTag(ActFragment.class.getName()).isVisible());
		tab(main, 1).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.getSupportFragmentManager().findFragmentByTag(ENFragment.class.getName()).isVisible());
		// Switching tabs hides the previous fragment rather than removing it.
		assertTrue(main.getSupportFragmentManager().findFragmentByTag(ActFragment.class.getName()).isHidden());
	}

	@Test
	public void backKeyAsksWhetherToQuit() {
		MainActivity main = startMain();
		// Down then up, as a real key press delivers it.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing()); // the key itself quits nothing
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		assertEquals("退出程序？", dialog.getTitleView().getText().toString());
		AppSession.clickInDialog("确定"); // the button shows its label
		assertTrue(main.isFinishing());
	}
}
