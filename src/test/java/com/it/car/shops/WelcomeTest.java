/*
 * Robolectric tests for the two welcome guides. The first guide, opened at start, marks itself
 * shown, ignores the back key and leads to the main screen. The second, opened from settings, only
 * closes. Both are swiped to their last page by lastPage before its buttons are used.
 */
package com.it.car.shops;

import static com.it.car.AppSession.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.login.SetActivity;
import com.it.car.utils.CacheManager;
import com.it.car.welcome.WelcomeActivity;
import com.it.car.welcome.WelcomeActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class WelcomeTest {

	@Before
	public void setUp() {
		AppSession.reset();
	}

	/** Swipes the guide to its last page (the pager laid out as on a screen). */
	static View lastPage(Activity guide) {
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
		assertEquals(3, pager.getAdapter().getCount());
		View root = guide.getWindow().getDecorView();
		// The decor view gets an exact 480 × 800 size and layout, so the pager and its pages have
		// real bounds before paging.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		// The pager steps through page 1 to reach page 2, the last of three, where the moveStrip
		// is hidden.
		pager.setCurrentItem(1);
		pager.setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		assertEquals(View.INVISIBLE, guide.findViewById(R.id.moveStrip).getVisibility());
		return pager;
	}

	@Test
	public void firstGuideShowsItsWordsAndLeadsToTheMainScreen() {
		WelcomeActivity guide = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The flag is already set right after the guide opens.
		assertTrue(CacheManager.getInstance().hasShowWelcome());
		// the back key does not leave the guide
		assertFalse(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(guide.isFinishing());
		View pager = lastPage(guide);
		View page = (View) pager.findViewById(R.id.experienceBtn).getParent();
		assertEquals(View.INVISIBLE, page.findViewById(R.id.wor2IV).getVisibility());
		// Advancing the looper clock by two seconds runs the delayed work that shows both word
		// images.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, page.findViewById(R.id.wor1IV).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.wor2IV).getVisibility());
		// The test expects the button to start MainActivity, after which the guide finishes.
		follow(guide, page.findViewById(R.id.experienceBtn), MainActivity.class);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void guideOpenedFromSettingsOnlyCloses() {
		SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
		WelcomeActivity2 guide = follow(settings, settings.findViewById(R.id.welcomePageLayout), WelcomeActivity2.class);
		assertTrue(guide.isFromSet());
		assertTrue(CacheManager.getInstance().hasShowWelcome2());
		lastPage(guide).findViewById(R.id.ensureBtn).performClick();
		assertTrue(guide.isFinishing());
		assertNull(shadowOf(guide).getNextStartedActivity());
	}
}
