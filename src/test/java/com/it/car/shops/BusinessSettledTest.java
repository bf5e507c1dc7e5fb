package com.it.car.shops;

import static com.it.car.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.en.BusinessSettledActivity;
import com.it.car.stub.server.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class BusinessSettledTest {

	BusinessSettledActivity form;

	@Before
	public void setUp() {
		AppSession.reset();
		// Each test starts from a reset session and a new form, so fields and toasts do not carry
		// over.
		form = Robolectric.buildActivity(BusinessSettledActivity.class).setup().get();
	}

	/**
	 * Fills the three fields and presses submit. An empty string leaves a field empty, so the
	 * form's own checks decide what happens.
	 */
	void fill(String name, String address, String phone) throws InterruptedException {
		((EditText) form.findViewById(R.id.businessNameET)).setText(name);
		((EditText) form.findViewById(R.id.businessAdressET)).setText(address);
		((EditText) form.findViewById(R.id.businessPhoneET)).setText(phone);
		AppSession.waitOutDebounce(); // the main looper turned too: ButterKnife takes one click per turn
		form.findViewById(R.id.iWantSubmitTV).performClick();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // BitmapFactory.decodeFile reads the photo for real
	public void applicationWithPhotoIsSubmitted() throws Exception {
		// A real 60x40 PNG is written and closed before the pick result arrives, so the whole file
		// is on disk when the form decodes it.
		File photo = File.createTempFile("shop", ".png");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		form.findViewById(R.id.addPhotoIM).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.layout2).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(View.VISIBLE, form.findViewById(R.id.gradeView).getVisibility());
		assertEquals(View.GONE, form.findViewById(R.id.addPhotoIM).getVisibility());

		fill("渝北快修店", "重庆市渝北区新牌坊1号", "023-67001234");
		// The form finishes only once the server has answered.
		waitFor(() -> form.isFinishing());
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		List<Map<String, Object>> got = TestServer.get().getRecommends();
		// Earlier tests may have added recommendations, so this test's is the last one in the
		// list.
		Map<String, Object> last = got.get(got.size() - 1);
		assertEquals("渝北快修店", last.get("comName"));
		assertEquals("023-67001234", last.get("phone"));
		// The message shows the stored value if the match fails, for example upload/12/34.jpg
		// would pass.
		assertTrue(String.valueOf(last.get("showImgs")), String.valueOf(last.get("showImgs")).matches("upload/\\d+/\\d+\\.jpg"));
	}

	@Test
	public void incompleteOrWrongApplicationIsRefused() throws Exception {
		// Taken first so the final check holds however many recommendations earlier tests stored.
		int before = TestServer.get().getRecommends().size();
		// An empty phone is refused at once, with no wait.
		fill("渝北快修店", "重庆市渝北区新牌坊1号", "");
		assertEquals("请输入商家电话", ShadowToast.getTextOfLatestToast());
		fill("渝北快修店", "重庆市渝北区新牌坊1号", "12");
		waitFor(() -> "请填写正确的联系电话".equals(ShadowToast.getTextOfLatestToast()));
		// Any task still posted runs here, so a late finish would still fail the check below.
		ShadowLooper.idleMainLooper();
		assertFalse(form.isFinishing());
		assertEquals(before, TestServer.get().getRecommends().size());
	}
}
