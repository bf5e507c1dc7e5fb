/*
 * Drives the region and city pickers through Robolectric. It covers the province, city and area
 * screens reached from the user centre, the same city screen opened while logged out, the
 * usable-city list and the expandable province list. Each test resets the session first and opens
 * each activity from the intent the previous screen started. It finds rows by their visible text
 * with row, clicks them, and then checks what the app cached or what the server holds.
 */
package com.it.car.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.login.CityListActivity;
import com.it.car.login.NewCityListActivity;
import com.it.car.login.NewProvinceListActivity;
import com.it.car.login.ProvinceListActivity;
import com.it.car.login.UserActivity;
import com.it.car.utils.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class CityTest {

	/**
	 * Phone number the first test logs in with.
	 */
	static final String PHONE = "13900000903";

	@Before
	public void setUp() throws Exception {
		AppSession.reset();
	}

	/** The shown row of the list that holds a text view with this text (scrolling the list down to it). */
	static View row(ListView list, String text) throws Exception {
		// One-element arrays let the lambda passed to waitFor keep the found row and the next list
		// position between polls.
		View[] found = new View[1];
		int[] next = new int[1];
		AppSession.waitFor(() -> {
			found[0] = find(list, text);
			// While the text is not shown yet, each poll selects the next position, cycling with
			// the modulo, so a long list lays out other rows. With 7 rows the selections run 0, 1,
			// ... 6, 0. An empty list is only polled until its adapter fills.
			if (found[0] == null && list.getCount() > 0) list.setSelection(next[0]++ % list.getCount());
			return found[0] != null;
		});
		return found[0];
	}

	/**
	 * Returns the direct child of the first ListView on the way down whose subtree holds a
	 * TextView with exactly this text. If no ListView lies between, it returns the TextView
	 * itself, and it returns null when nothing matches. Callers rely on getting the whole row so
	 * they can look up R.id.itemLayout inside it.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View child = ((ViewGroup) v).getChildAt(i);
				if (find(child, text) != null) return v instanceof ListView ? child : find(child, text);
			}
		}
		return null;
	}

	@Test
	public void choosesTheRegionFromProvinceCityAndArea() throws Exception {
		AppSession.login(PHONE);
		UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
		AppSession.waitFor(() -> user.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		user.findViewById(R.id.areaLayout).performClick();
		NewProvinceListActivity provinces = Robolectric.buildActivity(NewProvinceListActivity.class,
				shadowOf(user).getNextStartedActivity()).setup().get();

		ListView provinceList = provinces.findViewById(R.id.pListView);
		// Waiting for this header row makes sure the province list has loaded before the province
		// is looked up.
		row(provinceList, "全部城市");
		row(provinceList, "四川省").findViewById(R.id.itemLayout).performClick();
		Intent cityIntent = shadowOf(provinces).getNextStartedActivity();
		assertEquals("510000", cityIntent.getStringExtra("provinceId"));
		NewCityListActivity cities = Robolectric.buildActivity(NewCityListActivity.class, cityIntent).setup().get();
		ListView cityList = cities.findViewById(R.id.cityListView);
		// Two cities come back for this province, and below, three areas for the chosen city, as
		// the test server supplies them.
		assertEquals(2, cityList.getAdapter().getCount());
		row(cityList, "成都市").findViewById(R.id.itemLayout).performClick();
		ListView areaList = cities.findViewById(R.id.areaListView);
		assertEquals(3, areaList.getAdapter().getCount());
		row(areaList, "青羊区").findViewById(R.id.itemLayout).performClick();
		AppSession.waitFor(cities::isFinishing);

		// The user centre shows the chosen path joined by commas, both picker screens close, and
		// the server keeps the city code.
		assertEquals("中国,四川省,成都市,青羊区", ((TextView) user.findViewById(R.id.areaTV)).getText().toString());
		assertTrue(provinces.isFinishing());
		assertEquals("28", ApiClient.getInstance().getUserFields("cityId").getInfo().getCityId());
	}

	@Test
	public void refusesTheAreaWhenLoggedOut() throws Exception {
		// Opened directly with no login, so choosing an area must be refused.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCityListActivity.class)
				.putExtra("provinceId", "510000").putExtra("provinceName", "四川省");
		NewCityListActivity cities = Robolectric.buildActivity(NewCityListActivity.class, intent).setup().get();
		row(cities.findViewById(R.id.cityListView), "成都市").findViewById(R.id.itemLayout).performClick();
		row(cities.findViewById(R.id.areaListView), "青羊区").findViewById(R.id.itemLayout).performClick();
		AppSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertFalse(cities.isFinishing());
		// The refusal leaves no area in the cache.
		assertTrue(CacheManager.getInstance().getUserInfoArea().isEmpty());
	}

	@Test
	public void choosesAUsableCityWithTheLocatedCityFirst() throws Exception {
		// The located city code is set before the screen opens, so the current-city row can be
		// built at the top.
		CacheManager.getInstance().setCurrentCityCode("28");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class).putExtra("showUsableCity", true);
		CityListActivity activity = Robolectric.buildActivity(CityListActivity.class, intent).setup().get();
		ListView list = activity.findViewById(R.id.pListView);
		row(list, "当前所在城市");
		// Seven rows in all, the current-city row included.
		assertEquals(7, list.getCount());
		row(list, "重庆").findViewById(R.id.carNameLayout).performClick();
		assertEquals("23", CacheManager.getInstance().getUsableCityCode());
		assertEquals("重庆", CacheManager.getInstance().getUsableCityName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void choosesACityOfAProvinceFromTheCityDatabase() throws Exception {
		ProvinceListActivity activity = Robolectric.buildActivity(ProvinceListActivity.class).setup().get();
		ExpandableListView list = activity.findViewById(R.id.listView);
		assertEquals(5, list.getExpandableListAdapter().getGroupCount());
		// Rows of a group exist only once it is expanded, and group 3 holds the city looked for.
		list.expandGroup(3);
		row(list, "绵阳").findViewById(R.id.itemLayout).performClick();
		assertEquals("816", CacheManager.getInstance().getUserInfoCityCode());
		assertTrue(activity.isFinishing());
	}
}
