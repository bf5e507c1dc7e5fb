/*
 * Tests the settings screens reached from the user centre while logged in. It covers sending
 * feedback with a photo, refusing feedback once its only photo is removed, keeping do-not-disturb
 * hours across screens, the about page with its web link and sharing, and logging out. setUp
 * resets the session and logs in, keeping the user id for the feedback check. Clicks that follow a
 * recent click are preceded by waitOutDebounce, and results of picker screens are fed back through
 * Robolectric's shadow activity.
 */
package com.it.car.account;

import static com.it.car.AppSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelVerticalView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.login.LoginActivity;
import com.it.car.login.SetAboutYiXiuMasterActivity;
import com.it.car.login.SetActivity;
import com.it.car.login.SetIdeaFeedbackActivity;
import com.it.car.login.SetNotDisturbTimeActivity;
import com.it.car.login.UserActivity;
import com.it.car.pay.WebActivity;
import com.it.car.stub.server.TestServer;
import com.it.car.utils.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class SetTest {

	static final String PHONE = "13900000804";
	/**
	 * Id returned by the login in setUp, later compared with the id the sent feedback carries.
	 */
	String userId;

	@Before
	public void setUp() throws Exception {
		AppSession.reset();
		userId = AppSession.login(PHONE);
	}

	private SetActivity openSettings() throws Exception {
		UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
		AppSession.waitFor(() -> user.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		// Waits out the click debounce before the settings row is clicked.
		AppSession.waitOutDebounce();
		user.findViewById(R.id.setLayout).performClick();
		return next(user, SetActivity.class);
	}

	/** Picks a photo from the album into the first free slot of the feedback form. */
	private void addPhoto(SetIdeaFeedbackActivity feedback, int slot) throws Exception {
		// Writes a real 120×90 JPEG at quality 90 into the cache directory, one file per slot, so
		// the picked URI points at an image the form can load and upload.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + slot + ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Slot 0 maps to delete1 and slot 1 to delete2, and any other slot falls outside this
		// array. The delete button is hidden while the slot is empty.
		View delete = feedback.findViewById(new int[]{R.id.delete1, R.id.delete2}[slot]);
		assertEquals(View.GONE, delete.getVisibility());
		AppSession.waitOutDebounce();
		((LinearLayout) feedback.findViewById(R.id.imagesLayout)).getChildAt(slot).performClick();
		// layout2 in the chooser dialog is the option that starts the picker activity whose intent
		// is read next.
		ShadowDialog.getLatestDialog().findViewById(R.id.layout2).performClick();
		Intent pick = shadowOf(feedback).getNextStartedActivity();
		// Answers the picker with the photo's file URI, as a gallery would.
		shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The slot counts as filled once its delete button appears.
		AppSession.waitFor(() -> delete.getVisibility() == View.VISIBLE);
	}

	@Test
	public void sendsFeedbackWithOnlyAPhoto() throws Exception {
		SetActivity set = openSettings();
		AppSession.waitOutDebounce();
		set.findViewById(R.id.ideaFeedbackLayout).performClick();
		SetIdeaFeedbackActivity feedback = next(set, SetIdeaFeedbackActivity.class);
		addPhoto(feedback, 0);
		feedback.findViewById(R.id.sendBtn).performClick();
		AppSession.waitFor(feedback::isFinishing);
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

		List<Map<String, Object>> all = TestServer.get().getFeedbacks();
		// The last feedback recorded by the server is the one just sent.
		Map<String, Object> sent = all.get(all.size() - 1);
		// The text advice is empty. Below, the image served from the resource host must begin with
		// the JPEG start marker 0xFF 0xD8.
		assertEquals("", sent.get("advise"));
		assertEquals(userId, sent.get("userId"));
		try (InputStream in = new URL(Constants.RES_HOST + sent.get("imgs")).openStream()) {
			assertEquals(0xFF, in.read());
			assertEquals(0xD8, in.read());
		}
	}

	@Test
	public void doesNotSendAnEmptyFeedbackOnceItsPhotoIsRemoved() throws Exception {
		// Count kept to show afterwards that no feedback reached the server.
		int before = TestServer.get().getFeedbacks().size();
		SetIdeaFeedbackActivity feedback = Robolectric.buildActivity(SetIdeaFeedbackActivity.class).setup().get();
		addPhoto(feedback, 0);
		feedback.findViewById(R.id.delete1).performClick();
		// Removing the photo clears the slot's tag, so the form holds neither text nor image.
		assertNull(((LinearLayout) feedback.findViewById(R.id.imagesLayout)).getChildAt(0).getTag());
		AppSession.waitOutDebounce();
		feedback.findViewById(R.id.sendBtn).performClick();
		assertEquals("请填写意见，或添加图片！", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		assertEquals(before, TestServer.get().getFeedbacks().size());
	}

	@Test
	public void keepsDoNotDisturbHours() throws Exception {
		SetActivity set = openSettings();
		AppSession.waitOutDebounce();
		set.findViewById(R.id.DoNotDisturbTimeLayout).performClick();
		SetNotDisturbTimeActivity dnd = next(set, SetNotDisturbTimeActivity.class);
		// Defaults shown before anything is saved.
		assertEquals("20:00", ((TextView) dnd.findViewById(R.id.startTimeTV)).getText().toString());
		assertEquals("8:00", ((TextView) dnd.findViewById(R.id.endTimeTV)).getText().toString());
		// Turning the switch on and moving the wheels saves the hours. Setting the left wheel to
		// item 4 shows 22:00.
		dnd.findViewById(R.id.switchBtn).performClick();
		((WheelVerticalView) dnd.findViewById(R.id.leftWheel)).setCurrentItem(4);
		((WheelVerticalView) dnd.findViewById(R.id.rightWheel)).setCurrentItem(1);
		assertEquals("22:00", ((TextView) dnd.findViewById(R.id.startTimeTV)).getText().toString());

		// A fresh screen reads the saved state: switch on, 22:00 to 7:00, and the right wheel
		// still on item 1.
		SetNotDisturbTimeActivity again = Robolectric.buildActivity(SetNotDisturbTimeActivity.class).setup().get();
		assertTrue(((CompoundButton) again.findViewById(R.id.switchBtn)).isChecked());
		assertEquals("22:00", ((TextView) again.findViewById(R.id.startTimeTV)).getText().toString());
		assertEquals("7:00", ((TextView) again.findViewById(R.id.endTimeTV)).getText().toString());
		assertEquals(1, ((WheelVerticalView) again.findViewById(R.id.rightWheel)).getCurrentItem());
	}

	@Test
	public void showsAboutAndSharesAPage() throws Exception {
		SetActivity set = openSettings();
		AppSession.waitOutDebounce();
		set.findViewById(R.id.aboutLayout).performClick();
		SetAboutYiXiuMasterActivity about = next(set, SetAboutYiXiuMasterActivity.class);
		assertEquals("版本号：1.21", ((TextView) about.findViewById(R.id.versionTV)).getText().toString());
		AppSession.waitOutDebounce();
		about.findViewById(R.id.CopyrightInformationLayout).performClick();
		Intent page = shadowOf(about).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(2, page.getIntExtra("fromWhich", 0));

		// A WebActivity opened in share mode with fromWhich 3 and the share extras. Its share
		// button reports success in a toast.
		Intent share = new Intent(about, WebActivity.class).putExtra("fromWhich", 3).putExtra("orderId", "1")
				.putExtra("url", Constants.UGC_SHOW_URL + "1").putExtra("shareTittle", "一修大师").putExtra("shareContent", "修车找大师");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, share).setup().get();
		web.shareButton.performClick();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logsOut() throws Exception {
		SetActivity set = openSettings();
		// Logging out starts LoginActivity, closes settings and clears the user id. A later
		// profile refresh is refused with the login prompt.
		set.findViewById(R.id.exitBtn).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		assertTrue(set.isFinishing());
		assertTrue(CacheManager.getInstance().getUserId().isEmpty());
		assertEquals("请先登录", ApiClient.getInstance().refreshUserInfo());
	}
}
