/*
 * Opens the question detail screen for a given question and asker, then checks voting, answering,
 * follow-up chat and acceptance against server state read back through ApiClient. detail builds
 * the screen from an intent carrying questionId and userId, and list unwraps its pull-to-refresh
 * list. answer finds an answer on the server by exact content. Tests switch the logged-in phone
 * with AppSession.login between steps, so each API call and tap acts as whichever user logged in
 * last. Screens built earlier stay open and are polled for updates after later actions.
 */
package com.it.car.qa;

import static com.it.car.AppSession.click;
import static com.it.car.AppSession.row;
import static com.it.car.AppSession.rows;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.texts;
import static com.it.car.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.AnswerInfoBean;
import com.it.car.qa.activity.AnswerActivity;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.activity.QAChatListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class QuestionDetailTest {

	/**
	 * Text of an answer to question "2"; the vote test uses it to find both the screen row and the
	 * server record.
	 */
	static final String BRAKE_ANSWER = "早上有露水时刹车盘轻微生锈，第一脚有声正常；如果一直响就要检查刹车片厚度。";

	@Before
	public void setUp() {
		// No login here; each test logs in with its own phone.
		AppSession.reset();
	}

	private AskDetailActivity detail(String questionId, String askerId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskDetailActivity.class)
				.putExtra("questionId", questionId).putExtra("userId", askerId);
		return Robolectric.buildActivity(AskDetailActivity.class, intent).setup().get();
	}

	private static ListView list(AskDetailActivity detail) {
		return ((PullToRefreshListView) detail.findViewById(R.id.listView)).getRefreshableView();
	}

	/**
	 * Scans only the first page of ten answers and returns null when no content matches exactly.
	 * Callers that dereference the result need the answer to be on that page.
	 */
	private static AnswerInfoBean answer(String questionId, String content) {
		for (AnswerInfoBean a : ApiClient.getInstance().getAnswerList(questionId, 1, 10).getList()) {
			if (content.equals(a.getContent())) return a;
		}
		return null;
	}

	@Test
	public void votesForAnAnswerOnlyOnce() throws Exception {
		AppSession.login("13900002321");
		// Baseline vote count read from the server before the screen opens. For example, agree 5
		// means the row must show "5", then "6" after the vote.
		int agree = Integer.parseInt(answer("2", BRAKE_ANSWER).getAgree());
		AskDetailActivity detail = detail("2", "2002");
		assertEquals("问题详情", text(detail, R.id.titleTV));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.answerLayout).getVisibility());
		ListView lv = list(detail);
		waitFor(() -> texts(rows(lv), R.id.askTV).contains(BRAKE_ANSWER));
		View row = row(rows(lv), R.id.askTV, BRAKE_ANSWER);
		assertEquals("张师傅", text(row, R.id.userNameTV));
		assertEquals(String.valueOf(agree), text(row, R.id.topTV));
		// For this viewer, neither the accept control nor the follow-up control is shown on the
		// row.
		assertEquals(View.GONE, row.findViewById(R.id.adoptTV).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.replenishTV).getVisibility());
		click(row.findViewById(R.id.topTV));
		waitFor(() -> String.valueOf(agree + 1).equals(text(row, R.id.topTV)));
		// The server records this user's vote with voteType "1".
		assertEquals("1", answer("2", BRAKE_ANSWER).getMyVote().getVoteType());

		// A second screen for the same question loads fresh from the server, so it already shows
		// agree + 1.
		AskDetailActivity again = detail("2", "2002");
		waitFor(() -> texts(rows(list(again)), R.id.topTV).contains(String.valueOf(agree + 1)));
		click(row(rows(list(again)), R.id.askTV, BRAKE_ANSWER).findViewById(R.id.topTV));
		// A repeated vote has no visible result to poll for, so a fixed half-second pause gives
		// any request time to finish before the count is read back.
		Thread.sleep(500);
		// The server count stays at agree + 1, so the second tap is not counted.
		assertEquals(String.valueOf(agree + 1), answer("2", BRAKE_ANSWER).getAgree());
	}

	@Test
	public void answersAQuestionAndTheDetailShowsTheAnswer() throws Exception {
		AppSession.login("13900002322");
		AskDetailActivity detail = detail("3", "2001");
		ListView lv = list(detail);
		waitFor(() -> texts(rows(lv), R.id.carNameTV).contains("本田飞度"));
		// Answer count of the first row before answering; only a change is asserted later, not a
		// particular value.
		String count = texts(rows(lv), R.id.answerNumTV).get(0);
		click(detail.findViewById(R.id.answerTV));
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(AnswerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", next.getStringExtra("questionId"));

		AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, next).setup().get();
		assertEquals("我要回答", text(answer, R.id.titleTV));
		// Sending with an empty box only raises a toast; the screen stays open.
		click(answer.findViewById(R.id.sendBtn));
		assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
		((EditText) answer.findViewById(R.id.textET)).setText("先看冷凝器是否脏堵，再测高低压判断是否缺氟。");
		click(answer.findViewById(R.id.sendBtn));
		// The answer screen closes itself once its post has been handled.
		waitFor(answer::isFinishing);

		// The earlier detail list is polled rather than a new screen, so the detail screen must
		// reload after the answer screen finishes.
		waitFor(() -> texts(rows(lv), R.id.askTV).contains("先看冷凝器是否脏堵，再测高低压判断是否缺氟。"));
		// The answerer's name is the login phone with its middle four digits masked.
		assertEquals("139****2322", text(row(rows(lv), R.id.askTV, "先看冷凝器是否脏堵，再测高低压判断是否缺氟。"), R.id.userNameTV));
		assertTrue(!count.equals(texts(rows(lv), R.id.answerNumTV).get(0)));
	}

	@Test
	public void askerAndAnswererChatUnderAnAnswerAndTheAskerAcceptsIt() throws Exception {
		// login returns the user id, which is passed as the asker extra below.
		String asker = AppSession.login("13900002323");
		String questionId = ApiClient.getInstance().postQuestion("", "机油尺上有乳白色是怎么回事", "", "", "大众", "朗逸", "0", "5")
				.getInfo().getQuestionId();
		AppSession.login("13900002324");
		// The second user answers through the API, and postAnswer must report status "1".
		assertEquals("1", ApiClient.getInstance().postAnswer(questionId, "可能是冷却液混入，检查缸垫", "").getStatus());

		AppSession.login("13900002323");
		AskDetailActivity detail = detail(questionId, asker);
		ListView lv = list(detail);
		waitFor(() -> texts(rows(lv), R.id.askTV).contains("可能是冷却液混入，检查缸垫"));
		View row = row(rows(lv), R.id.askTV, "可能是冷却液混入，检查缸垫");
		// The asker sees both the accept control and the follow-up control on the answer row.
		assertEquals(View.VISIBLE, row.findViewById(R.id.adoptTV).getVisibility());
		assertEquals("追加提问", text(row, R.id.replenishTV));
		click(row.findViewById(R.id.replenishTV));
		Intent chatIntent = shadowOf(detail).getNextStartedActivity();
		assertEquals(QAChatListActivity.class.getName(), chatIntent.getComponent().getClassName());

		QAChatListActivity chat = Robolectric.buildActivity(QAChatListActivity.class, chatIntent).setup().get();
		// The chat header names the answerer by the masked phone.
		assertEquals("139****2324", text(chat, R.id.himNameTV));
		assertEquals(View.VISIBLE, chat.findViewById(R.id.acceptTV).getVisibility());
		click(chat.findViewById(R.id.sendBtn));
		assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
		((EditText) chat.findViewById(R.id.inputET)).setText("冷车还是热车时看的？");
		click(chat.findViewById(R.id.sendBtn));
		ListView talk = (ListView) chat.findViewById(R.id.listView);
		waitFor(() -> texts(rows(talk), R.id.textTV).contains("冷车还是热车时看的？"));
		// The follow-up also appears, prefixed, on the detail row's replenishTV1, so the detail
		// screen updates after the chat posts.
		waitFor(() -> texts(rows(lv), R.id.replenishTV1).contains("追加提问：冷车还是热车时看的？"));

		AppSession.login("13900002324");
		// The same intent under the answerer's login builds a chat with no accept control, showing
		// the asker's message.
		QAChatListActivity other = Robolectric.buildActivity(QAChatListActivity.class, chatIntent).setup().get();
		assertEquals(View.GONE, other.findViewById(R.id.acceptTV).getVisibility());
		ListView otherTalk = (ListView) other.findViewById(R.id.listView);
		waitFor(() -> texts(rows(otherTalk), R.id.textTV).contains("冷车还是热车时看的？"));
		((EditText) other.findViewById(R.id.inputET)).setText("冷车");
		click(other.findViewById(R.id.sendBtn));
		waitFor(() -> texts(rows(otherTalk), R.id.textTV).contains("冷车"));

		// Switches back to the asker before tapping accept on the first chat screen, so the
		// request goes out as the asker.
		AppSession.login("13900002323");
		click(chat.findViewById(R.id.acceptTV));
		waitFor(() -> chat.findViewById(R.id.acceptTV).getVisibility() == View.GONE);
		// adoptIV on the detail row marks the accepted answer once the detail screen reloads.
		waitFor(() -> row(rows(lv), R.id.askTV, "可能是冷却液混入，检查缸垫").findViewById(R.id.adoptIV).getVisibility() == View.VISIBLE);
		assertNotNull(ApiClient.getInstance().getQuestionDetail(questionId).getInfo().getAcceptAnswerId());
		assertEquals("1", answer(questionId, "可能是冷却液混入，检查缸垫").getIsAccept());
	}
}
