/*
 * Covers code login in LoginActivity against the test server. It requests a code, logs in with the
 * code the server issued, and checks that the phone is remembered for the next visit. It also
 * checks the refusals for a missing request, a malformed phone and a wrong code. requestCode has
 * to run before a real login attempt, and the code is read back from TestServer.
 */
package com.it.car.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.it.car.AppSession;
import com.it.car.MainActivity;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.login.LoginActivity;
import com.it.car.stub.server.TestServer;
import com.it.car.utils.CacheManager;
import com.rey.material.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class LoginTest {

	static final String PHONE = "13900000601";

	@Before
	public void setUp() throws Exception {
		AppSession.reset();
	}

	private LoginActivity open() {
		// Both tests open the screen with the same type extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", 6);
		return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
	}

	private void requestCode(LoginActivity login, String phone) throws Exception {
		((EditText) login.findViewById(R.id.phoneET)).setText(phone);
		login.findViewById(R.id.getCodeTV).performClick();
		String sent = login.getString(R.string.haveSendMessagePleaseCheck);
		// Returns only after the sent-message toast appears, that is, once the server has issued a
		// code.
		AppSession.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void logsInWithTheCodeAndRemembersThePhone() throws Exception {
		LoginActivity login = open();
		// Before any login no phone is remembered, so the history spinner stays hidden.
		assertEquals(View.GONE, login.findViewById(R.id.spinner).getVisibility());
		requestCode(login, PHONE);
		String code = TestServer.get().getLastVerifyCode(PHONE);
		assertNotNull(code);
		((EditText) login.findViewById(R.id.verificationET)).setText(code);
		login.findViewById(R.id.ensureBtn).performClick();
		AppSession.waitFor(login::isFinishing);

		assertFalse(CacheManager.getInstance().getUserId().isEmpty());
		assertEquals(PHONE, CacheManager.getInstance().getPhoneNumber());
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// On a second visit the remembered phone is prefilled and the spinner is visible.
		LoginActivity again = open();
		assertEquals(View.VISIBLE, again.findViewById(R.id.spinner).getVisibility());
		assertEquals(PHONE, ((EditText) again.findViewById(R.id.phoneET)).getText().toString());
		assertEquals(PHONE, CacheManager.getInstance().getPhones());
		((EditText) again.findViewById(R.id.phoneET)).setText("");
		((Spinner) again.findViewById(R.id.spinner)).performItemClick(null, 0, 0);
		assertEquals(PHONE, ((EditText) again.findViewById(R.id.phoneET)).getText().toString());
	}

	@Test
	public void refusesAWrongCodeABadPhoneAndAMissingRequest() throws Exception {
		LoginActivity login = open();
		((EditText) login.findViewById(R.id.phoneET)).setText(PHONE);
		((EditText) login.findViewById(R.id.verificationET)).setText("1234");
		login.findViewById(R.id.ensureBtn).performClick();
		// Checked at once, without waiting, because the login is refused before any request is
		// made.
		assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

		// Runs the main thread's queued work so the previous step is done before the next one
		// starts.
		ShadowLooper.idleMainLooper();
		((EditText) login.findViewById(R.id.phoneET)).setText("12345");
		login.findViewById(R.id.getCodeTV).performClick();
		assertEquals(login.getString(R.string.phoneNumberWrong), ShadowToast.getTextOfLatestToast());

		ShadowLooper.idleMainLooper();
		requestCode(login, PHONE);
		String code = TestServer.get().getLastVerifyCode(PHONE);
		// The wrong code always differs from the issued one: if the server issued 1234, then 4321
		// is sent instead.
		String wrong = code.equals("1234") ? "4321" : "1234";
		((EditText) login.findViewById(R.id.verificationET)).setText(wrong);
		login.findViewById(R.id.ensureBtn).performClick();
		AppSession.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertTrue(CacheManager.getInstance().getUserId().isEmpty());
		assertNull(shadowOf(login).getNextStartedActivity());
		// The failed attempt leaves the issued code unchanged on the server.
		assertEquals(code, TestServer.get().getLastVerifyCode(PHONE));
	}
}
