/*
 * Tests the user centre and name editing against the test server. It checks the profile shown
 * after login, changing the nickname, replacing the avatar through the pick-and-crop flow,
 * rejecting blank and overlong names, and the edit screen built from cached profile data. Each
 * test resets the session and logs in, then opens screens from the intents the previous screen
 * started. The avatar check follows the image from the upload, through the server and the resource
 * host, into the image loader's memory cache and finally the view.
 */
package com.it.car.account;

import static com.it.car.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.event.RefreshRedPointEvent;
import com.it.car.login.EditActivity;
import com.it.car.login.EditUserActivity;
import com.it.car.login.UserActivity;
import com.it.car.utils.CacheManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

@RunWith(AppTestRunner.class)
public class UserTest {

	static final String PHONE = "13900000702";

	/** Counts the refreshes of the user's info that the app's background threads finish. */
	public static class Refreshes {
		/**
		 * Volatile so the waiting test thread sees increments made on another thread. It is only
		 * ever compared with zero.
		 */
		volatile int count;

		/**
		 * EventBus calls this for each RefreshRedPointEvent posted while this object is
		 * registered.
		 */
		public void onEvent(RefreshRedPointEvent event) {
			count++;
		}
	}

	@Before
	public void setUp() throws Exception {
		AppSession.reset();
		AppSession.login(PHONE);
	}

	private UserActivity openUser() throws Exception {
		UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
		// The profile has loaded once the progress bar is gone.
		AppSession.waitFor(() -> user.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		return user;
	}

	private EditActivity editName(UserActivity user, String name) {
		user.findViewById(R.id.nameTV).performClick();
		EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
		((EditText) edit.findViewById(R.id.editET)).setText(name);
		// rightTopTV saves the name. The method returns without waiting, so callers check either a
		// toast or the activity finishing.
		edit.findViewById(R.id.rightTopTV).performClick();
		return edit;
	}

	@Test
	public void showsTheProfileAndChangesNameAndAvatar() throws Exception {
		UserActivity user = openUser();
		assertEquals(PHONE, text(user, R.id.phoneTV));
		// With no nickname set, the name shows the phone with its middle four digits masked.
		assertEquals("139****0702", text(user, R.id.nameTV));

		EditActivity edit = editName(user, "老王");
		AppSession.waitFor(edit::isFinishing);
		assertEquals("老王", text(user, R.id.nameTV));
		assertEquals("老王", ApiClient.getInstance().getUserFields("nickName").getInfo().getNickName());

		Refreshes refreshes = new Refreshes();
		// Registered before the avatar flow so the refresh that follows the upload is counted.
		EventBus.getDefault().register(refreshes);
		AppSession.waitOutDebounce();
		user.findViewById(R.id.headLayout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.layout2).performClick();
		Intent pick = shadowOf(user).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The picked gallery image leads to a crop request, and the crop result carries a 64×64
		// bitmap in the data extra.
		shadowOf(user).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(user).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap cropped = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		shadowOf(user).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// A refresh event marks the upload as done.
		AppSession.waitFor(() -> refreshes.count > 0);
		EventBus.getDefault().unregister(refreshes);

		String head = CacheManager.getInstance().getHeadUrl();
		assertEquals(head, ApiClient.getInstance().getUserFields("headImg").getInfo().getHeadImg());
		// The avatar stored on the resource host is a JPEG, starting with 0xFF 0xD8.
		try (InputStream in = new URL(Constants.RES_HOST + head).openStream()) {
			assertEquals(0xFF, in.read());
			assertEquals(0xD8, in.read());
		}
		// the user centre shows the new avatar, fetched from the resource host
		ImageView headIV = (ImageView) openUser().findViewById(R.id.headIV);
		String url = Constants.RES_HOST + head;
		// The avatar counts as loaded once the image loader's memory cache holds a bitmap for its
		// full URL.
		AppSession.waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).isEmpty());
		// Runs the display step queued on the main thread so the view receives the bitmap.
		ShadowLooper.idleMainLooper();
		Bitmap avatar = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).get(0);
		// assertSame checks that the view shows the very bitmap object held in the cache.
		assertSame(avatar, ((BitmapDrawable) headIV.getDrawable()).getBitmap());
	}

	@Test
	public void refusesABlankOrTooLongName() throws Exception {
		UserActivity user = openUser();
		EditActivity blank = editName(user, "  ");
		// A name of spaces only is refused at once, before any request.
		assertEquals(user.getString(R.string.pleaseInputYourName), ShadowToast.getTextOfLatestToast());
		assertFalse(blank.isFinishing());

		// Clears the earlier toast so the wait below ends only on a new one.
		ShadowToast.reset();
		// Seventeen characters, one over the limit. This refusal arrives later, so the toast is
		// waited for.
		EditActivity tooLong = editName(user, "一二三四五六七八九十一二三四五六七");
		AppSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("昵称不能超过16个字", ShadowToast.getTextOfLatestToast());
		assertFalse(tooLong.isFinishing());
		// Neither the shown name nor the server's nickname changes.
		assertEquals("139****0702", text(user, R.id.nameTV));
		assertTrue(ApiClient.getInstance().getUserFields("nickNameTrue").getInfo().getNickNameTrue().isEmpty());
	}

	@Test
	public void editUserShowsTheCachedProfileAndEditsTheName() throws Exception {
		// Fills the cache from the server so EditUserActivity has a profile to show.
		ApiClient.getInstance().refreshUserInfo();
		CacheManager.getInstance().setUserInfoArea("中国,重庆,重庆市,渝中区");
		EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class).setup().get();
		assertEquals("139****0702", text(edit, R.id.nameTV));
		assertEquals("中国,重庆,重庆市,渝中区", text(edit, R.id.areaTV));
		edit.findViewById(R.id.chooseNameLayout).performClick();
		Intent next = shadowOf(edit).getNextStartedActivity();
		assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
		// The current name is passed to the editor as its starting value.
		assertEquals("139****0702", next.getStringExtra("value"));
	}
}
