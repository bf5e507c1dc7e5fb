/*
 * Checks the enterprise and technician detail screens against the stub server's seed data. Each
 * test opens a detail screen with an id extra and waits for its asynchronous loads. It then
 * follows links with AppSession.follow into the technician, comment, chain and picture screens and
 * checks their rows. Expected comment counts come from TestServer.grades rather than constants,
 * because orders graded in other tests add to the same shop and technician. count searches a view
 * tree recursively and is used where the pictures are not held in an adapter.
 */
package com.it.car.shops;

import static com.it.car.AppSession.adapter;
import static com.it.car.AppSession.follow;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.tech.ChainListActivity;
import com.it.car.tech.EnPicActivity;
import com.it.car.tech.EnterpriseCommentListActivity;
import com.it.car.tech.EnterpriseDetailActivity;
import com.it.car.tech.EnterpriseTechListActivity;
import com.it.car.tech.TechDetailActivity;
import com.it.car.stub.server.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class EnterpriseTest {

	@Before
	public void setUp() {
		AppSession.reset();
	}

	/** How many views under root carry this id. */
	static int count(View root, int id) {
		// Counts root itself, then recurses into each child when root is a ViewGroup, and a plain
		// View ends the recursion; a layout holding two picIV images gives 2.
		int n = root.getId() == id ? 1 : 0;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) n += count(((ViewGroup) root).getChildAt(i), id);
		return n;
	}

	@Test
	public void enterpriseShowsItsTechniciansCommentsChainAndPictures() throws Exception {
		// the shop's grades: those of the seed and any other tests' orders added
		List<Map<String, Object>> grades = TestServer.grades("comId", "101");
		Intent intent = new Intent().putExtra("enterpriseId", "101");
		final EnterpriseDetailActivity en = Robolectric.buildActivity(EnterpriseDetailActivity.class, intent).setup().get();
		// The three sections fill in separately, so the test waits until all have arrived and the
		// technician count reads 2.
		waitFor(() -> en.findViewById(R.id.chainLayout).getVisibility() == View.VISIBLE
				&& en.findViewById(R.id.commentLayout).getVisibility() == View.VISIBLE
				&& text(en.findViewById(R.id.techCountTV), R.id.techCountTV).equals("2人"));
		View root = en.getWindow().getDecorView();
		assertEquals("重庆渝中车享家汽车养护中心", text(root, R.id.enterpriseNameTV));
		assertEquals("023-63601234", text(root, R.id.enterprisePhoneTV));
		assertEquals("共有3家连锁店", text(root, R.id.chainTV));
		assertEquals("保养,维修,美容", text(root, R.id.mainBusinessTV));
		// The header shows the full number of grades, not one page of them.
		assertEquals("车友点评(" + grades.size() + ")", text(root, R.id.commentCountTV));
		// the newest grade first: 4 stars and more read 满意 (the seed's newest has 4), fewer 不满意
		View newest = en.findViewById(R.id.commentItem1Layout);
		assertEquals(grades.get(0).get("nickName"), text(newest, R.id.nameTV));
		// grade is held as a string in the server's map, so it is parsed before the comparison
		// with 4.
		assertEquals(Integer.parseInt((String) grades.get(0).get("grade")) >= 4 ? "满意" : "不满意", text(newest, R.id.goodBadTV));

		EnterpriseTechListActivity techs = follow(en, en.findViewById(R.id.techListLayout1), EnterpriseTechListActivity.class);
		AdapterView<?> techList = (AdapterView<?>) techs.findViewById(R.id.listView);
		// Two technicians, matching the 2 shown in the header.
		assertEquals(2, adapter(techList).getCount());
		View first = adapter(techList).getView(0, null, techList);
		assertEquals("李师傅", text(first, R.id.technicianNameTV));
		// A technician's row must open that technician's detail screen.
		follow(techs, first.findViewById(R.id.layout), TechDetailActivity.class);

		final EnterpriseCommentListActivity comments = follow(en, en.findViewById(R.id.commentTopLayout), EnterpriseCommentListActivity.class);
		final AdapterView<?> commentList = ((PullToRefreshListView) comments.findViewById(R.id.ptrListView)).getRefreshableView();
		waitFor(() -> adapter(commentList).getCount() == Math.min(grades.size(), 10)); // a page of ten

		ChainListActivity chain = follow(en, en.findViewById(R.id.chainLayout), ChainListActivity.class);
		AdapterView<?> chainList = (AdapterView<?>) chain.findViewById(R.id.listView);
		// the chain's three shops, this one first
		assertEquals(3, adapter(chainList).getCount());
		// Row 1 is the first shop in the chain other than this one.
		View other = adapter(chainList).getView(1, null, chainList);
		assertEquals("重庆江北车享家汽车养护中心", text(other, R.id.enterpriseNameTV));
		EnterpriseDetailActivity next = follow(chain, other.findViewById(R.id.layout), EnterpriseDetailActivity.class);
		// The chain row passes its own shop id, 102, on to the next detail screen.
		assertEquals("102", next.getIntent().getStringExtra("enterpriseId"));

		EnPicActivity pics = follow(en, en.findViewById(R.id.shopPicLayout), EnPicActivity.class);
		// Lets the picture screen's posted work run before its views are counted.
		ShadowLooper.idleMainLooper();
		// Two shop pictures, the same two that PhotoViewerTest pages through for shop 101.
		assertEquals(2, count(pics.findViewById(R.id.gradeView), R.id.picIV));
	}

	@Test
	public void technicianShowsProfileCommentsAndShares() throws Exception {
		// The technician's grades are read up front, as for the shop.
		List<Map<String, Object>> grades = TestServer.grades("techId", "1001");
		Intent intent = new Intent().putExtra("techUserId", "1001");
		final TechDetailActivity tech = Robolectric.buildActivity(TechDetailActivity.class, intent).setup().get();
		final AdapterView<?> list = ((PullToRefreshListView) tech.findViewById(R.id.ptrListView)).getRefreshableView();
		// the technician's header and his grades (one in the seed, more from other tests' orders)
		waitFor(() -> adapter(list).getCount() == 1 + Math.min(grades.size(), 10));
		// Row 0 is the profile header, and the grade rows follow it.
		View header = adapter(list).getView(0, null, list);
		assertEquals("李师傅", text(header, R.id.technicianNameTV));
		assertEquals("车享家渝中店", text(header, R.id.enterpriseNameTV));
		EnterpriseDetailActivity en = follow(tech, header.findViewById(R.id.enterpriseLayout), EnterpriseDetailActivity.class);
		// The header links to the technician's shop, 101, the same shop the first test opens.
		assertEquals("101", en.getIntent().getStringExtra("enterpriseId"));

		// shareButton is reached as a field of the screen, and a successful share is reported with
		// a toast.
		tech.shareButton.performClick();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}
}
