package com.it.car;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The program's start under its host: the back end's stand-in on a free loopback port, then
 * LoadingActivity, its 2 s splash, and MainActivity. Prints what the main screen shows and writes a
 * screenshot. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi") // the screenshot's size, so the app lays itself out for it
public class AppStart {

	@Test
	public void start() throws Exception {
		System.out.println("back end stand-in: " + System.getProperty("car.api.host"));
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Two seconds of looper time lets the splash's delayed step run, which starts
		// MainActivity.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = Shadows.shadowOf(loading).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// About 2.5 s of wall time and 5 s of looper time, so the screen's background loads can
		// finish and their posted results run.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		View root = main.getWindow().getDecorView();
		// Measured and laid out at exactly the bitmap's size, 480 by 800, so the drawing fills the
		// screenshot.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		System.out.println("== " + main.getClass().getSimpleName() + " shows:");
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/app-start.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== screenshot: " + png);
	}

	/**
	 * Prints the non-empty texts of a visible subtree, depth first.
	 */
	private static void print(View view) {
		// Hidden or gone views are skipped with everything under them.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
