/*
 * Checks three photo viewers: the shop detail screen's in-place pager, the pager screen for order
 * photos, and the single-photo screen. photo writes a real 80x60 PNG to a temp file, so viewers
 * that decode files get a bitmap. layout measures the window at 480x800, because views start with
 * no size under Robolectric and the pagers need one. Each test presses back and then runs the main
 * looper for a second; the single-photo screen finishes only after that delay.
 */
package com.it.car.shops;

import static com.it.car.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.bean.ImageDataBean;
import com.it.car.fix.SpaceImageDetailActivity;
import com.it.car.fix.ViewPagerActivity;
import com.it.car.tech.EnterpriseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class PhotoViewerTest {

	@Before
	public void setUp() {
		AppSession.reset();
	}

	static String photo() throws Exception {
		File file = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG compression ignores the quality argument; the 80x60 bitmap only has to be a
		// decodable image.
		Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getAbsolutePath();
	}

	/** Lays the screen out as on a 480x800 display. */
	static void layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// EXACTLY specs force the 480x800 size whatever the views request, and layout then places
		// the root at the origin.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	@Test
	public void shopPicturesOpenLargeAndCloseWithBack() throws Exception {
		final EnterpriseDetailActivity en = Robolectric.buildActivity(EnterpriseDetailActivity.class,
				new Intent().putExtra("enterpriseId", "101")).setup().get();
		final ViewGroup thumbs = (ViewGroup) en.findViewById(R.id.choosePicChildLayout);
		// Waits until the second thumbnail carries a tag before it is laid out and clicked.
		waitFor(() -> thumbs.getChildAt(1).getTag() != null);
		layout(en);
		AppSession.waitOutDebounce();
		thumbs.getChildAt(1).performClick();
		ViewPager pager = (ViewPager) en.findViewById(R.id.expanded_image);
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(2, pager.getAdapter().getCount());
		// The pager opens on the tapped thumbnail, index 1 of the two pictures.
		assertEquals(1, pager.getCurrentItem());
		layout(en);
		// Back while the pager is shown hides the pager and keeps the shop screen open; the screen
		// is laid out again first.
		en.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.GONE, pager.getVisibility());
		assertFalse(en.isFinishing());
	}

	@Test
	public void orderPhotosPageAndCloseWithBack() throws Exception {
		ArrayList<ImageDataBean> data = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			ImageDataBean image = new ImageDataBean();
			// two photos taken here, one from the server
			image.setPicPath(i < 2 ? photo() : "upload/com/101/shop.jpg");
			// urlType 2 goes with the two local files and 1 with the server path, matching the
			// paths set above.
			image.setUrlType(i < 2 ? 2 : 1);
			data.add(image);
		}
		final ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class,
				new Intent().putExtra("position", 0).putExtra("data", data)).setup().get();
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		layout(viewer);
		ImageView page = null;
		// If several children match, page ends up as the last of them; if none matches, page stays
		// null and the wait below fails.
		for (int i = 0; i < pager.getChildCount(); i++) {
			// pages other than the one opened wait with a placeholder
			if (((ImageView) pager.getChildAt(i)).getScaleType() == ImageView.ScaleType.CENTER_INSIDE) page = (ImageView) pager.getChildAt(i);
		}
		final ImageView second = page;
		pager.setCurrentItem(1);
		// the page swiped to is loaded from its file then
		waitFor(() -> "ok".equals(second.getTag()));
		assertNotNull(second.getDrawable());
		layout(viewer);
		// Searched again after the swipe, because the pager has created the next neighbour by
		// then; if no child matches, page still holds the second page.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (((ImageView) pager.getChildAt(i)).getScaleType() == ImageView.ScaleType.CENTER_INSIDE) page = (ImageView) pager.getChildAt(i);
		}
		final ImageView third = page;
		pager.setCurrentItem(2);
		waitFor(() -> "ok".equals(third.getTag()));
		// The server photo must also be decoded into a bitmap, not just given a drawable.
		assertNotNull(((BitmapDrawable) third.getDrawable()).getBitmap());
		viewer.onBackPressed();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void singlePhotoShowsAndClosesWithBack() throws Exception {
		ArrayList<String> images = new ArrayList<>();
		images.add(photo());
		SpaceImageDetailActivity viewer = Robolectric.buildActivity(SpaceImageDetailActivity.class,
				new Intent().putExtra("images", images).putExtra("position", 0)).setup().get();
		// The screen's content is a single ImageView, the first child of the content frame.
		ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(image.getDrawable());
		viewer.onBackPressed();
		// Back does not finish the screen at once; it finishes only after the main looper has run
		// for a second.
		assertFalse(viewer.isFinishing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(viewer.isFinishing());
	}
}
