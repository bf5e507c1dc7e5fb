/*
 * Creates a repair order with three technician quotes, then checks the screens that show those
 * quotes and book one. setUp builds the order through ServiceOrders and keeps its quote list.
 * intent gives every screen the same order extras, and quotedAt reads which quote the server order
 * now points to. The booking tests compare the order state string and quotedAt before and after
 * each tap, so a refused second booking shows up as an unchanged quote id.
 */
package com.it.car.service;

import static com.it.car.AppSession.clickInDialog;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.waitFor;
import static com.it.car.service.ServiceOrders.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.bean.RadarItemBean;
import com.it.car.chat.ChatActivity;
import com.it.car.order.Accept_technicianListActivity;
import com.it.car.order.AlternativeActivity;
import com.it.car.order.EnsureTechActivity;
import com.it.car.order.RadarActivity;
import com.it.car.order.TechListActivity;
import com.it.car.stub.server.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Job 15: the technicians of the city quote for a repair order; the owner sees them and books one. */
@RunWith(AppTestRunner.class)
public class ChooseTechTest {

	/**
	 * Both fields are set again in setUp for every test, so no test sees another test's order.
	 */
	private String orderId;
	private List<RadarItemBean> quotes;

	@Before
	public void setUp() {
		AppSession.reset();
		orderId = ServiceOrders.repairOrder("13900000151");
		// Tests index the quotes 0 to 2, so the list must hold at least three.
		quotes = ServiceOrders.quotes(orderId);
	}

	/**
	 * Every screen gets the same full set of extras, whichever ones it actually reads.
	 */
	private Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderId", orderId).putExtra("orderType", "1")
				.putExtra("carName", "奥迪A4L").putExtra("carLogo", "upload/logo/audi.png").putExtra("content", "刹车有异响");
	}

	private String quotedAt() {
		// String.valueOf turns a missing quotId into "null", so the equality checks fail instead
		// of throwing.
		return String.valueOf(TestServer.get().getOrder(orderId).get("quotId"));
	}

	@Test
	public void radarShowsTheQuotingTechniciansAndListsThem() {
		RadarActivity radar = Robolectric.buildActivity(RadarActivity.class, intent(RadarActivity.class)).setup().get();
		ViewGroup points = radar.findViewById(R.id.pointLayout);
		// Polls until one point per quote has been placed on the radar.
		waitFor(() -> texts(points).size() == 3);
		assertTrue(texts(points).containsAll(Arrays.asList("李师傅", "王师傅", "陈师傅")));
		assertEquals("刹车有异响", text(radar, R.id.textTV));

		radar.findViewById(R.id.rightBottomBtn).performClick();
		Intent next = shadowOf(radar).getNextStartedActivity();
		Accept_technicianListActivity list = Robolectric.buildActivity(Accept_technicianListActivity.class, next).setup().get();
		waitFor(() -> ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount() == 3);
		ListView lv = list.findViewById(R.id.listView);
		// Passing a null convertView inflates a fresh row for position 0 rather than reading one
		// on screen.
		View row = lv.getAdapter().getView(0, null, lv);
		// The row's price is "￥" followed by the same item's assess; for example, assess "320"
		// shows as "￥320".
		assertTrue(texts(row).contains("￥" + ((RadarItemBean) lv.getAdapter().getItem(0)).getAssess()));
		row.findViewById(R.id.layout).performClick();
		Intent chat = shadowOf(list).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The chat intent carries the id of the tapped quote.
		assertEquals(((RadarItemBean) lv.getAdapter().getItem(0)).getQuotId(), chat.getStringExtra("quotId"));
	}

	@Test
	public void techListShowsEachQuote() {
		TechListActivity screen = Robolectric.buildActivity(TechListActivity.class, intent(TechListActivity.class)).setup().get();
		ListView lv = screen.findViewById(R.id.listView);
		waitFor(() -> lv.getAdapter().getCount() == 4); // one section header + three quotes
		// Position 1 is the first quote row after the header.
		List<String> shown = texts(lv.getAdapter().getView(1, null, lv));
		assertTrue(shown.contains("维修项目共"));
		assertTrue(shown.contains(quotes.get(0).getTechInfo().getName()));
	}

	@Test
	public void ensureTechBooksTheQuoteOnlyOnce() {
		EnsureTechActivity first = ensure(quotes.get(1));
		assertEquals("您将预约技师" + quotes.get(1).getTechInfo().getName(), text(first, R.id.techNameTV));
		assertEquals("维修价格", text(first, R.id.priceTV1));
		first.findViewById(R.id.ensureBtn).performClick();
		// Once the screen closes, the order state is "4" and the order points at quote index 1.
		waitFor(first::isFinishing);
		assertTrue(first.isFinishing());
		assertEquals("4", ServiceOrders.state(orderId));
		assertEquals(quotes.get(1).getQuotId(), quotedAt());

		// A second booking on the same order with a different quote is refused: a toast appears,
		// the screen stays open, and the quote id is unchanged.
		EnsureTechActivity second = ensure(quotes.get(2));
		second.findViewById(R.id.ensureBtn).performClick();
		waitFor(() -> "该订单已选择过技师".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("该订单已选择过技师", ShadowToast.getTextOfLatestToast());
		assertFalse(second.isFinishing());
		assertEquals(quotes.get(1).getQuotId(), quotedAt());
	}

	/**
	 * Builds the booking intent from one quote's fields, with an empty appointment time.
	 */
	private EnsureTechActivity ensure(RadarItemBean quote) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), EnsureTechActivity.class).putExtra("quotId", quote.getQuotId())
				.putExtra("techName", quote.getTechInfo().getName()).putExtra("orderType", "1").putExtra("yxPrice", quote.getTotal())
				.putExtra("allPrice", quote.getAssess()).putExtra("appTime", "");
		return Robolectric.buildActivity(EnsureTechActivity.class, it).setup().get();
	}

	@Test
	public void alternativesNeedASelectionAndBookTheSelectedOne() {
		AlternativeActivity alt = Robolectric.buildActivity(AlternativeActivity.class, intent(AlternativeActivity.class)).setup().get();
		ListView lv = alt.findViewById(R.id.listView);
		waitFor(() -> lv.getAdapter().getCount() == 3);
		// With no row selected, the button only shows a toast, and the state stays "3".
		alt.findViewById(R.id.makeOrderBtn).performClick();
		assertEquals(alt.getString(R.string.pleaseChoosePayAlternative), ShadowToast.getTextOfLatestToast());
		assertEquals("3", ServiceOrders.state(orderId));

		lv.getAdapter().getView(2, null, lv).findViewById(R.id.layout).performClick();
		ViewGroup screen = (ViewGroup) lv.getParent(); // the rows hold an assessTV too
		// Only direct children of the list's parent are checked, so the screen-level assessTV is
		// read and the ones inside rows are skipped. Its text must equal the third quote's assess.
		for (int i = 0; i < screen.getChildCount(); i++) {
			if (screen.getChildAt(i).getId() == R.id.assessTV) assertEquals(quotes.get(2).getAssess(), texts(screen.getChildAt(i)).get(0));
		}
		ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn
		alt.findViewById(R.id.makeOrderBtn).performClick();
		// Booking goes through a confirm dialog, and its ensure button sends the request.
		clickInDialog(alt.getString(R.string.ensure));
		waitFor(alt::isFinishing);
		assertEquals("4", ServiceOrders.state(orderId));
		assertEquals(quotes.get(2).getQuotId(), quotedAt());
	}
}
