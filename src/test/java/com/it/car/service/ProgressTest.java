/*
 * Drives the order progress screens under Robolectric against the stub server. Each test builds an
 * owner's repair order through ServiceOrders, has the server or the submit screen add trace
 * entries, then checks what the screens show and what the server recorded. setUp calls
 * AppSession.reset before every test, and all three tests use one phone. The trace helper reads
 * the order's progress straight from the API, so the tests can compare the screen with the
 * server's list and count entries after a refused send.
 */
package com.it.car.service;

import static com.it.car.AppSession.clickInDialog;
import static com.it.car.AppSession.waitFor;
import static com.it.car.service.ServiceOrders.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.ProgressItemBean;
import com.it.car.order.ProgressActivity;
import com.it.car.order.SubmitProgressActivity;
import com.it.car.pay.WebActivity;
import com.it.car.stub.server.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 16: the order's progress, as the chosen technician reports it and as the owner adds to it. */
@RunWith(AppTestRunner.class)
public class ProgressTest {

	/**
	 * One owner's phone for all three tests; each test logs it in again through
	 * ServiceOrders.repairOrder after setUp has reset the session.
	 */
	private static final String PHONE = "13900000161";

	@Before
	public void setUp() {
		AppSession.reset();
	}

	/**
	 * Reads the progress entries from the API client rather than the screen, so assertions hold
	 * however the adapter orders or decorates them; a repair order alone has one entry, as the
	 * refused-send test checks.
	 */
	private static List<ProgressItemBean> trace(String orderId) {
		return ApiClient.getInstance().getOrderProgress(orderId).getTraceList();
	}

	@Test
	public void progressShowsTheLatestReportFirstAndPaysOnlyThroughThePayPage() {
		String orderId = ServiceOrders.chosenOrder(PHONE);
		// The price of the first quote, the one chooseFirstQuote selected, is the amount the pay
		// header must show.
		String total = ServiceOrders.quotes(orderId).get(0).getTotal();
		// A chosen order has a technician, so the server accepts these reports; codes 1 and 3 add
		// the car-received and done entries after submitted and chosen.
		assertTrue(TestServer.get().techProgress(orderId, "1", "已接车，开始检查刹车", null, null));
		assertTrue(TestServer.get().techProgress(orderId, "3", "完工，请验车", null, null));
		// The screen takes order, technician and amounts from extras; with isFromPay set the test
		// expects the pay bar (bottomLayout) to be visible and the header to carry the assess
		// value.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), ProgressActivity.class).putExtra("isFromPay", true)
				.putExtra("orderId", orderId).putExtra("technicianName", "李师傅").putExtra("earnest", "0").putExtra("assess", total);
		ProgressActivity screen = Robolectric.buildActivity(ProgressActivity.class, it).setup().get();
		ListView lv = screen.findViewById(R.id.listView);
		waitFor(() -> lv.getAdapter().getCount() == 2 + 4); // header, footer; submitted, chosen, car received, done
		// Index 1 is the first entry under the header, so the latest report, the finished one with
		// code 3, comes before the earlier car-received report.
		assertTrue(texts(lv.getAdapter().getView(1, null, lv)).contains("完工，请验车"));
		// Row 0 is the header, which shows the quoted total after the yuan sign; a total of 393
		// would read ￥393.
		assertTrue(texts(lv.getAdapter().getView(0, null, lv)).contains("￥" + total));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bottomLayout).getVisibility());

		// Paying goes through a confirm dialog, and only its ensure button leads on to
		// WebActivity.
		screen.findViewById(R.id.payBtn).performClick();
		clickInDialog(screen.getString(R.string.ensure));
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals(WebActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// After the pay page opens, the server still reports paid as 0, so the app itself settles
		// nothing.
		assertEquals("0", TestServer.get().getOrder(orderId).get("paid"));
	}

	@Test
	public void ownerAddsProgressToAnOrderWithATechnician() {
		String orderId = ServiceOrders.chosenOrder(PHONE);
		// The order has a chosen technician, so the server takes the owner's entry.
		SubmitProgressActivity screen = submitScreen(orderId);
		((EditText) screen.findViewById(R.id.textET)).setText("下午三点到店");
		screen.findViewById(R.id.sendBtn).performClick();
		// The test waits for the screen to close before reading the trace, and then expects the
		// new text as the last entry.
		waitFor(screen::isFinishing);
		assertTrue(screen.isFinishing());
		List<ProgressItemBean> trace = trace(orderId);
		// The server appends entries at the end of its list, while the screen shows the latest
		// first.
		assertEquals("下午三点到店", trace.get(trace.size() - 1).getContent());
	}

	@Test
	public void progressIsNotSentWithoutTextNorBeforeATechnicianIsChosen() {
		// Without a chosen quote the order has no technician, which is the case the server
		// refuses.
		String orderId = ServiceOrders.repairOrder(PHONE);
		SubmitProgressActivity screen = submitScreen(orderId);
		// An empty text is rejected on the device with a toast resource string, before any
		// request.
		screen.findViewById(R.id.sendBtn).performClick();
		assertEquals(screen.getString(R.string.pleaseInputProgress), ShadowToast.getTextOfLatestToast());
		// Lets queued work from the first click run before the second send.
		ShadowLooper.idleMainLooper();

		((EditText) screen.findViewById(R.id.textET)).setText("到店了");
		screen.findViewById(R.id.sendBtn).performClick();
		// The refusal arrives asynchronously, so the test polls the latest toast until it matches.
		waitFor(() -> "订单尚未选择技师".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("订单尚未选择技师", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		// Only the submitted entry remains: the refused text was not stored, and the screen stayed
		// open.
		assertEquals(1, trace(orderId).size());
	}

	/**
	 * Opens the owner's submit screen with only the orderId extra, taken through Robolectric's
	 * full setup lifecycle.
	 */
	private static SubmitProgressActivity submitScreen(String orderId) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), SubmitProgressActivity.class).putExtra("orderId", orderId);
		return Robolectric.buildActivity(SubmitProgressActivity.class, it).setup().get();
	}
}
