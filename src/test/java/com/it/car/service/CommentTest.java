/*
 * Checks rating a paid finished order, the refusal to rate an unpaid one, and adding a follow-up
 * comment, reading results back through ApiClient and TestServer. Orders come from
 * ServiceOrders.finishedOrder and are marked paid directly on TestServer where a test needs it.
 * open builds a rating screen from an order id and adds the follow-up extras when asked. The
 * one-star test then opens the technician page and checks its good-rating percentage against the
 * grades the server holds.
 */
package com.it.car.service;

import static com.it.car.AppSession.waitFor;
import static com.it.car.AppSession.waitOutDebounce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.CommentInfoBean;
import com.it.car.order.CommentDetailActivity;
import com.it.car.order.CommentDetailActivity2;
import com.it.car.order.OrderMainActivity;
import com.it.car.order.fragment.CommentListFragment;
import com.it.car.stub.server.TestServer;
import com.it.car.tech.TechDetailActivity;
import com.it.car.utils.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 17: rating a paid order from the order centre (CommentDetailActivity2) and adding a follow-up comment (CommentDetailActivity). */
@RunWith(AppTestRunner.class)
public class CommentTest {

	/**
	 * Phone shared by the two tests that build their order from it.
	 */
	private static final String PHONE = "13900000171";

	@Before
	public void setUp() {
		AppSession.reset();
	}

	private static <T extends Activity> T open(Class<T> screen, String orderId, boolean addComment) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderId", orderId);
		// Follow-up mode needs both extras: the flag and selectWhich set to 1.
		if (addComment) it.putExtra("isAddComment", true).putExtra("selectWhich", 1);
		return Robolectric.buildActivity(screen, it).setup().get();
	}

	@Test
	public void oneStarRatingWithAHotCommentIsKept() {
		String orderId = ServiceOrders.finishedOrder("13900000172");
		// markPaid must return true, so the order is paid before the rating screen opens.
		assertTrue(TestServer.get().markPaid(orderId));
		String comId = ServiceOrders.quotes(orderId).get(0).getComId(); // the chosen quote's shop
		// Baseline grade count of the shop; it must rise by exactly one after rating.
		int graded = Integer.parseInt(ApiClient.getInstance().getEnterpriseInfo(comId).getComInfo().getGradeCount());
		// the order centre's 待评价 tab: 评价订单 opens the first rating
		OrderMainActivity centre = Robolectric.buildActivity(OrderMainActivity.class).setup().get();
		AppSession.click(centre.findViewById(R.id.commentTabBtn));
		AdapterView<?> toRate = null;
		// Finds the CommentListFragment among the manager's fragments. If none exists, toRate
		// stays null and the next poll cannot succeed.
		for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
			if (f instanceof CommentListFragment) toRate = ((PullToRefreshListView) f.getView().findViewById(R.id.ptrListView)).getRefreshableView();
		}
		// Copied into rateList because toRate is reassigned in the loop, and a lambda can capture
		// only effectively final locals.
		AdapterView<?> rateList = toRate;
		waitFor(() -> AppSession.adapter(rateList).getCount() == 1);
		AppSession.click(AppSession.adapter(rateList).getView(0, null, rateList).findViewById(R.id.commentBtn));
		Intent rate = shadowOf(centre).getNextStartedActivity();
		assertEquals(CommentDetailActivity2.class.getName(), rate.getComponent().getClassName());
		assertEquals(orderId, rate.getStringExtra("orderId"));
		CommentDetailActivity2 screen = Robolectric.buildActivity(CommentDetailActivity2.class, rate).setup().get();
		TagFlowLayout tags = screen.findViewById(R.id.floatLayout);
		waitFor(() -> tags.getChildCount() == 3);
		assertEquals("非常专业", ((TextView) tags.getChildAt(0)).getText().toString()); // the hot comments of 5 stars
		((RatingBar) screen.findViewById(R.id.starLayoutAll).findViewById(R.id.ratingBar)).setRating(1);
		tags.getChildAt(0).performClick();
		// The text filled in matches the one-star rating rather than the tag text read before the
		// rating changed.
		assertEquals("服务态度差", ((EditText) screen.findViewById(R.id.textET)).getText().toString());

		screen.findViewById(R.id.sendCommentBtn).performClick();
		waitFor(screen::isFinishing);
		assertTrue(screen.isFinishing());
		// After sending, the order state becomes "10".
		assertEquals("10", ServiceOrders.state(orderId));
		CommentInfoBean info = ApiClient.getInstance().getOrderComment(orderId).getInfo();
		assertEquals("-1", info.getGrade()); // the app's level of one star: shown as 2 + grade = 1 分
		assertEquals("服务态度差", info.getGradeText());
		// The rated order leaves the to-rate list once the fragment reloads.
		waitFor(() -> AppSession.adapter(rateList).getCount() == 0);
		assertEquals(0, AppSession.adapter(rateList).getCount());
		assertEquals(graded + 1, Integer.parseInt(ApiClient.getInstance().getEnterpriseInfo(comId).getComInfo().getGradeCount()));

		// the technician's page counts the bad grade: 好评率 = good / (good + bad), from the grades the server holds
		String techId = String.valueOf(TestServer.grades("orderId", orderId).get(0).get("techId"));
		int good = 0, bad = 0;
		// For grades 5, 4 and 1, good is 2 and bad is 1; a grade of 3 counts toward neither.
		for (Map<String, Object> g : TestServer.grades("techId", techId)) {
			int points = Integer.parseInt(String.valueOf(g.get("grade")));
			if (points >= 4) good++;
			if (points <= 2) bad++;
		}
		TechDetailActivity tech = Robolectric.buildActivity(TechDetailActivity.class, new Intent().putExtra("techUserId", techId)).setup().get();
		AdapterView<?> list = ((PullToRefreshListView) tech.findViewById(R.id.ptrListView)).getRefreshableView();
		waitFor(() -> AppSession.adapter(list).getCount() > 1);
		View firstComment = AppSession.adapter(list).getView(1, null, list); // under the technician's own header
		// Float division, then an int cast that truncates: 2 good and 1 bad give 66.66, shown as
		// "66%".
		assertEquals("好评率：" + (int) ((float) good / (good + bad) * 100) + "%", AppSession.text(firstComment, R.id.goodPercentTV));
	}

	@Test
	public void anUnpaidOrderIsNotRated() {
		// The order is left unpaid, so sending is refused.
		String orderId = ServiceOrders.finishedOrder(PHONE);
		CommentDetailActivity2 screen = open(CommentDetailActivity2.class, orderId, false);
		screen.findViewById(R.id.sendCommentBtn).performClick();
		waitFor(() -> "订单完成支付后才能评价".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("订单完成支付后才能评价", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		// The state stays "7" after the refused send.
		assertEquals("7", ServiceOrders.state(orderId));
	}

	@Test
	public void followUpCommentNeedsTextAndIsAdded() {
		String orderId = ServiceOrders.finishedOrder(PHONE);
		TestServer.get().markPaid(orderId);
		// A first grade is submitted through the API, which must return "1", so the follow-up
		// screen has a comment to add to.
		assertEquals("1", ApiClient.getInstance().submitGrade(orderId, "3", "很好", "", "3", "3", "3", "3"));
		CommentDetailActivity screen = open(CommentDetailActivity.class, orderId, true);
		// Waits out the debounce before each tap on send.
		waitOutDebounce();
		screen.findViewById(R.id.sendCommentBtn).performClick();
		waitFor(() -> "请填写追评内容".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("请填写追评内容", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		((EditText) screen.findViewById(R.id.textET)).setText("用了一周，刹车很好");
		waitOutDebounce();
		screen.findViewById(R.id.sendCommentBtn).performClick();
		waitFor(screen::isFinishing);
		assertTrue(screen.isFinishing());
		// After the follow-up, the server comment has a non-blank repTime.
		assertFalse(StringUtils.isBlank(ApiClient.getInstance().getOrderComment(orderId).getInfo().getRepTime()));
	}
}
