/*
 * Exercises the shop tab: the shops listed around a location, a shop opening its detail, and the
 * project, area and sort filters narrowing and ordering the list. Each test logs in and chooses
 * 重庆. openTab then sets the coordinates as system properties and opens the tab. choose taps a
 * filter, picks an entry by name and waits for the reload. The properties are cleared after each
 * test.
 */
package com.it.car.home;

import static com.it.car.AppSession.adapter;
import static com.it.car.AppSession.row;
import static com.it.car.AppSession.rows;
import static com.it.car.AppSession.texts;
import static com.it.car.AppSession.waitForFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.en.ShopDetailActivity;
import com.it.car.en.fragment.ENFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class ShopTabTest extends Screens {

	/**
	 * These fields are set by openTab and used by choose and the tests, so each test must call
	 * openTab first.
	 */
	MainActivity main;
	View tab;
	ListView list;

	@Before
	public void setUp() {
		AppSession.login("13900020001");
		chooseCity("23", "重庆");
	}

	@After
	public void tearDown() {
		// Clearing the coordinates keeps one test's location from carrying into later tests in the
		// same JVM.
		System.clearProperty("car.location.lat");
		System.clearProperty("car.location.lng");
	}

	/** The shop tab, the user standing here (the AMap location stand-in reads these settings). */
	void openTab(String lat, String lng) {
		System.setProperty("car.location.lat", lat);
		System.setProperty("car.location.lng", lng);
		// The coordinates must be set before the main screen opens, so the tab loads its shops
		// around that point.
		main = startMain();
		tab(main, 1);
		tab = tabView(main, ENFragment.class);
		list = (ListView) tab.findViewById(R.id.listView);
		// Shops load asynchronously; rows are read only after the adapter has entries.
		waitForFrames(() -> adapter(list).getCount() > 0);
	}

	@Test
	public void shopTabListsShopsAroundTheUserAndOpensOne() {
		openTab("30.626", "104.068"); // in 成都, the city chosen being 重庆
		assertEquals(View.GONE, tab.findViewById(R.id.progressBar).getVisibility());
		List<View> rows = rows(list);
		// Only the 成都 shop near the user is listed even though 重庆 is the chosen city, so the list
		// follows the location.
		assertEquals(Arrays.asList("精典汽服武侯店"), texts(rows, R.id.enNameTV));
		View row = row(rows, R.id.enNameTV, "精典汽服武侯店");
		assertEquals("成都市武侯区人民南路四段12号", ((TextView) row.findViewById(R.id.addressTV)).getText().toString());
		row.findViewById(R.id.layout).performClick();
		Intent detail = next(main);
		assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail intent carries the shop's comId, which is "201" for this shop.
		assertEquals("201", detail.getStringExtra("comId"));
	}

	@Test
	public void filtersNarrowAndSortTheShops() {
		openTab("29.5577", "106.5775"); // at 解放碑, 重庆
		choose(R.id.projectTV, "改装");
		assertEquals("改装", ((TextView) tab.findViewById(R.id.projectTV)).getText().toString());
		List<String> names = texts(rows(list), R.id.enNameTV);
		// containsAll together with the negated contains shows that the 改装 filter keeps the shops
		// doing it and drops 车享家渝中店.
		assertTrue(names.toString(), names.containsAll(Arrays.asList("车享家江北店", "宏达汽修")) && !names.contains("车享家渝中店"));
		assertTrue(texts(rows(list), R.id.serviceTV).contains("服务：维修,改装"));

		// 渝中区 has no shop doing 改装: the empty view shows
		choose(R.id.areaTV, "渝中区");
		// With both filters matching nothing, the adapter is empty and defaultBgIV is shown
		// instead.
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, tab.findViewById(R.id.defaultBgIV).getVisibility());
		// Resetting only the project while the area stays set shows that the filters combine:
		// 车享家渝中店 is the one shop left in 渝中区.
		choose(R.id.projectTV, "全部项目");
		assertEquals(Arrays.asList("车享家渝中店"), texts(rows(list), R.id.enNameTV));
		assertEquals("渝中区", ((TextView) tab.findViewById(R.id.areaTV)).getText().toString());
		choose(R.id.areaTV, "全部区域");

		choose(R.id.sortTV, "评价最高");
		List<Double> points = new ArrayList<Double>();
		// Each point text is cut from its second character up to 分; for example, X4.8分 gives 4.8.
		for (String p : texts(rows(list), R.id.pointTV)) points.add(Double.parseDouble(p.substring(1, p.indexOf('分'))));
		// Three rated shops are expected, the first above zero; the loop below checks that the
		// points never rise down the list.
		assertTrue(points.toString(), points.size() == 3 && points.get(0) > 0);
		for (int i = 1; i < points.size(); i++) assertTrue(points.toString(), points.get(i - 1) >= points.get(i));

		choose(R.id.sortTV, "距离最近");
		List<Double> km = new ArrayList<Double>();
		// The km suffix is dropped (1.2km gives 1.2), and each distance must be no smaller than
		// the one before it.
		for (String d : texts(rows(list), R.id.distanceTV)) km.add(Double.parseDouble(d.replace("km", "")));
		for (int i = 1; i < km.size(); i++) assertTrue(km.toString(), km.get(i - 1) <= km.get(i));
		// Nearest to 解放碑 is 车享家渝中店, so it heads the list.
		assertEquals("车享家渝中店", texts(rows(list), R.id.enNameTV).get(0));
	}

	/** Opens a filter tab and picks the entry with this name; waits for the shops to reload. */
	void choose(int filterTab, String name) {
		tab.findViewById(filterTab).performClick();
		ListView filters = (ListView) tab.findViewById(R.id.filterListView);
		assertEquals(View.VISIBLE, filters.getVisibility());
		// position stays -1 when no entry matches, which fails the check below; if several entries
		// match, the last one wins.
		int position = -1;
		for (int i = 0; i < filters.getAdapter().getCount(); i++) if (name.equals(filters.getAdapter().getItem(i))) position = i;
		assertTrue(name + " offered", position >= 0);
		// performItemClick with a null view and id 0 runs the list's item listener for that
		// position.
		filters.performItemClick(null, position, 0);
		// Picking an entry closes the filter list; the progress-bar wait then lets the shops
		// reload.
		assertEquals(View.GONE, filters.getVisibility());
		View pb = tab.findViewById(R.id.progressBar);
		waitForFrames(() -> pb.getVisibility() == View.GONE);
	}
}
