/*
 * Drives the question-and-answer list screens under Robolectric and checks what their rows show
 * and which screen each tap starts. Each test resets the session, logs in, builds a screen, then
 * polls with waitFor until background loads have filled the rows. Row text is read through the
 * AppSession helpers. A tap is checked through the next started intent, and the screen it leads to
 * is rebuilt from that intent so its extras carry over. Some taps are preceded by waitOutDebounce
 * so they are not dropped.
 */
package com.it.car.qa;

import static com.it.car.AppSession.row;
import static com.it.car.AppSession.rows;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.texts;
import static com.it.car.AppSession.waitFor;
import static com.it.car.AppSession.waitOutDebounce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.qa.activity.AskActivity;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.activity.QAIntegralRuleActivity;
import com.it.car.qa.activity.QAListActivity;
import com.it.car.qa.activity.QASearchActivity;
import com.it.car.qa.activity.QuestionListActivity;
import com.it.car.qa.activity.UgcListActivity;
import com.it.car.qa.bean.QAItemBean;
import com.it.car.qa.fragment.BaseQuestionFragment;
import com.it.car.qa.fragment.QAFragment;
import com.it.car.stub.server.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class QAListsTest {

	@Before
	public void setUp() {
		// Reset runs before login, so each test logs in on a cleared session rather than one left
		// over from an earlier test.
		AppSession.reset();
		AppSession.login("13900002301");
	}

	@Test
	public void selectedQuestionsListOpensAQuestion() throws Exception {
		// setup() takes the activity through create, start and resume, so the list has already
		// begun loading before the first assertion runs.
		QAListActivity list = Robolectric.buildActivity(QAListActivity.class).setup().get();
		assertEquals("精选问答", text(list, R.id.titleTV));
		ListView lv = (ListView) list.findViewById(R.id.listView);
		QAItemBean answered = null;
		// The expected question comes from the same API call, page 1 with ten items and empty
		// filters, and is the first entry with an answer intro. The test needs at least one such
		// entry on that page; otherwise answered stays null and the next line throws.
		for (QAItemBean q : ApiClient.getInstance().getZkQaList(1, 10, "", "", "").getList()) {
			if (answered == null && q.getAnswerIntro() != null) answered = q;
		}
		String title = answered.getTitle();
		// The title is copied into its own local because answered is reassigned in the loop and so
		// cannot be captured by the lambda.
		waitFor(() -> texts(rows(lv), R.id.titleTV).contains(title));
		// The row count must not exceed the page size of ten used to fetch the expected list.
		assertTrue(lv.getAdapter().getCount() <= 10);
		View row = row(rows(lv), R.id.titleTV, title);
		assertEquals(answered.getAnswerCount(), text(row, R.id.answerCountTV));
		assertEquals("答：" + answered.getAnswerIntro().getContent(), text(row, R.id.answerTV));
		// The click goes to the inner layout view, since that view is the one expected to start
		// the detail screen.
		row.findViewById(R.id.layout).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(AskDetailActivity.class.getName(), next.getComponent().getClassName());
		// The extras checked here are the ones AskDetailActivity is given in
		// QuestionDetailTest.detail.
		assertEquals(answered.getQuestionId(), next.getStringExtra("questionId"));
		assertEquals(answered.getUserId(), next.getStringExtra("userId"));
	}

	/**
	 * Returns the first laid-out row whose floatLayout has children, or null while none does. Rows
	 * without that view are skipped by the null check, so waitFor can poll this until the keyword
	 * tags are bound.
	 */
	private static ViewGroup hotKeywords(ListView lv) {
		for (View row : rows(lv)) {
			ViewGroup tags = (ViewGroup) row.findViewById(R.id.floatLayout);
			if (tags != null && tags.getChildCount() > 0) return tags;
		}
		return null;
	}

	@Test
	public void hotKeywordSearchListsOnlyMatchingQuestions() throws Exception {
		// Ui.open builds the screen while holding the TestServer monitor, so the list is laid out
		// before the server's answers reach it.
		QASearchActivity search = Ui.open(QASearchActivity.class, null);
		ListView lv = ((PullToRefreshListView) search.findViewById(R.id.ptrListView)).getRefreshableView();
		// the top ten and the hot keywords load on threads of their own
		waitFor(() -> texts(rows(lv), R.id.questionTV).contains("朗逸多久换一次机油？") && hotKeywords(lv) != null);
		// The first row of the ranking must show rank "1".
		assertEquals("1", texts(rows(lv), R.id.rankingTV).get(0));
		ViewGroup tags = hotKeywords(lv);
		assertEquals(7, tags.getChildCount());
		// Index 3 of the seven tags is the one whose text and click are checked.
		View tag = tags.getChildAt(3);
		assertEquals("异响", ((TextView) tag).getText().toString());
		tag.performClick();
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(QuestionListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("异响", next.getStringExtra("keyword"));

		// Built from the captured intent, so the keyword extra reaches the result screen.
		QuestionListActivity questions = Robolectric.buildActivity(QuestionListActivity.class, next).setup().get();
		ListView found = shown(questions);
		waitFor(() -> !texts(rows(found), R.id.titleTV).isEmpty());
		// Comparing the printed list pins the result to exactly this one title; any other matching
		// row would make the assertion fail.
		assertEquals("[踩刹车有吱吱的异响怎么办？]", texts(rows(found), R.id.titleTV).toString());
		row(rows(found), R.id.titleTV, "踩刹车有吱吱的异响怎么办？").findViewById(R.id.itemLayout).performClick();
		assertEquals("2", shadowOf(questions).getNextStartedActivity().getStringExtra("questionId"));
	}

	/**
	 * Posting a fresh question first gives the open tab one known entry that no one has answered.
	 */
	@Test
	public void questionTabsSplitAnsweredFromUnansweredQuestions() throws Exception {
		ApiClient.getInstance().postQuestion("", "发动机故障灯亮了还能跑高速吗", "", "", "大众", "朗逸", "0", "");
		QAIntegralRuleActivity rule = Robolectric.buildActivity(QAIntegralRuleActivity.class).setup().get();
		assertEquals("问答积分规则", text(rule, R.id.titleTV));
		// Waits out the debounce before the tap that leaves the rule screen.
		waitOutDebounce();
		// On the rule screen, rightTopTV starts the question list, which is rebuilt from the
		// captured intent.
		rule.findViewById(R.id.rightTopTV).performClick();
		Intent next = shadowOf(rule).getNextStartedActivity();
		QuestionListActivity questions = Robolectric.buildActivity(QuestionListActivity.class, next).setup().get();
		ListView all = shown(questions);
		waitFor(() -> texts(rows(all), R.id.titleTV).size() >= 3);

		((RadioButton) questions.findViewById(R.id.waitBtn)).setChecked(true);
		// shown is called again after every tab switch so it returns the list of the newly visible
		// fragment once that tab has loaded. Reading the earlier list would check the wrong tab.
		ListView answered = shown(questions);
		waitFor(() -> !texts(rows(answered), R.id.titleTV).isEmpty());
		assertTrue(texts(rows(answered), R.id.titleTV).contains("朗逸多久换一次机油？"));
		assertFalse(texts(rows(answered), R.id.titleTV).contains("发动机故障灯亮了还能跑高速吗"));
		// No row in this tab may show "0" in askNumTV.
		assertFalse(texts(rows(answered), R.id.askNumTV).contains("0"));

		((RadioButton) questions.findViewById(R.id.currentBtn)).setChecked(true);
		ListView open = shown(questions);
		waitFor(() -> !texts(rows(open), R.id.titleTV).isEmpty());
		assertTrue(texts(rows(open), R.id.titleTV).contains("发动机故障灯亮了还能跑高速吗"));
		assertFalse(texts(rows(open), R.id.titleTV).contains("朗逸多久换一次机油？"));
		// A TreeSet removes duplicates and sorts, so "[0]" holds only when at least one row exists
		// and every row shows "0". Rows "0","0","0" print "[0]", but a single "2" would print "[0,
		// 2]".
		assertEquals("[0]", new java.util.TreeSet<>(texts(rows(open), R.id.askNumTV)).toString());

		questions.findViewById(R.id.rightTopTV).performClick();
		assertEquals(AskActivity.class.getName(), shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void qaTabShowsTopTenAndAsksAndUgcListShowsShares() throws Exception {
		// the program never opens QAFragment (FragmentFactory makes no fragment_qa tab): it is hosted here as a tab would be
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		QAFragment qa = new QAFragment();
		// As in Ui.open, the TestServer monitor is held across the synchronous commit and the
		// main-loop idle, so the fragment's view is attached and laid out before server answers
		// are released.
		synchronized (TestServer.get()) {
			main.getSupportFragmentManager().beginTransaction().add(R.id.fragmentLayout, qa).commitNow();
			ShadowLooper.idleMainLooper();
		}
		assertEquals("问答", text(qa.getView(), R.id.titleTV));
		assertEquals("我要提问", text(qa.getView(), R.id.rightTopTV));
		ListView lv = ((PullToRefreshListView) qa.getView().findViewById(R.id.ptrListView)).getRefreshableView();
		// The top-ten list loads on its own, so the test polls for a known question before
		// tapping.
		waitFor(() -> texts(rows(lv), R.id.questionTV).contains("踩刹车有吱吱的异响怎么办？"));
		waitOutDebounce();
		qa.getView().findViewById(R.id.rightTopTV).performClick();
		assertEquals(AskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		UgcListActivity ugc = Robolectric.buildActivity(UgcListActivity.class).setup().get();
		assertEquals("精选分享", text(ugc, R.id.titleTV));
		ListView shares = (ListView) ugc.findViewById(R.id.listView);
		waitFor(() -> texts(rows(shares), R.id.titleTV).contains("江北店打蜡，车漆亮得能照镜子。"));
	}

	/** The list of the question tab now shown, once its first load is done. */
	private ListView shown(QuestionListActivity activity) throws Exception {
		// A one-element array serves as a holder the lambda can write to, because locals captured
		// by a lambda must be effectively final.
		BaseQuestionFragment[] shown = new BaseQuestionFragment[1];
		waitFor(() -> {
			// Each poll rescans the fragment manager. If more than one BaseQuestionFragment is
			// visible, the last one in the list wins.
			for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
				if (f.isVisible() && f instanceof BaseQuestionFragment) shown[0] = (BaseQuestionFragment) f;
			}
			// The poll returns false until a visible fragment exists and its progress bar is GONE,
			// which marks the end of that tab's first load.
			return shown[0] != null && shown[0].getView().findViewById(R.id.progressBar).getVisibility() == View.GONE;
		});
		// The fragment's mPullRefreshListView field is read directly to reach the inner ListView.
		return shown[0].mPullRefreshListView.getRefreshableView();
	}
}
