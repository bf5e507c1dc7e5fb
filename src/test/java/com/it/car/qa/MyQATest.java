/*
 * Robolectric tests of the My Q&A centre, QAMyAnswersAcitivity, run against the TestServer stub.
 * The setup switches between two users with AppSession.login. One user asks a question, the other
 * asks one and answers the first, and the first user accepts that answer. The centre is then
 * opened as the answering user to check its counts, both tab lists, and where rows and buttons
 * lead. The shown helper finds the list of whichever tab fragment is visible.
 */
package com.it.car.qa;

import static com.it.car.AppSession.click;
import static com.it.car.AppSession.row;
import static com.it.car.AppSession.rows;
import static com.it.car.AppSession.text;
import static com.it.car.AppSession.texts;
import static com.it.car.AppSession.waitFor;
import static com.it.car.AppSession.waitOutDebounce;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.AnswerInfoBean;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.activity.QAIntegralRuleActivity;
import com.it.car.qa.activity.QAMyAnswersAcitivity;
import com.it.car.qa.activity.QuestionListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MyQATest {

	@Before
	public void setUp() {
		AppSession.reset();
	}

	@Test
	public void myQACentreCountsAndListsMyQuestionsAndAnswers() throws Exception {
		ApiClient api = ApiClient.getInstance();
		AppSession.login("13900002332");
		// The last argument here is "4", where the question asked in the next step passes "".
		String theirs = api.postQuestion("", "雨刮器刮不干净要换吗", "", "", "丰田", "卡罗拉", "0", "4").getInfo().getQuestionId();
		AppSession.login("13900002331");
		String mine = api.postQuestion("", "轮胎鼓包还能开吗", "", "", "大众", "朗逸", "0", "").getInfo().getQuestionId();
		// Posted while logged in as the second user, so this answer is theirs.
		api.postAnswer(theirs, "胶条老化了就换，几十块钱", "");
		AppSession.login("13900002332");
		AnswerInfoBean answer = api.getAnswerList(theirs, 1, 10).getList().get(0);
		// Back as the asker, who accepts the only answer, and the server reports status "1".
		assertEquals("1", api.acceptAnswer(answer.getAnswerId()).getStatus());
		AppSession.login("13900002331");

		QAMyAnswersAcitivity centre = Robolectric.buildActivity(QAMyAnswersAcitivity.class).setup().get();
		assertEquals("我的问答", text(centre, R.id.titleTV));
		// The answer count is awaited as a sign that the centre's data has loaded.
		waitFor(() -> "1".equals(text(centre, R.id.answerNumberTV)));
		assertEquals("1", text(centre, R.id.questionNumberTV));
		// One answer written and that one accepted gives 100%.
		assertEquals("100%", text(centre, R.id.adoptionRateNumberTV));
		assertEquals("28", text(centre, R.id.wealthNumberTV));

		ListView questions = shown(centre);
		waitFor(() -> texts(rows(questions), R.id.QAContentTV).contains("轮胎鼓包还能开吗"));
		// Only the user's own question is listed, not the question they answered.
		assertEquals(1, texts(rows(questions), R.id.QAContentTV).size());
		View row = row(rows(questions), R.id.QAContentTV, "轮胎鼓包还能开吗");
		assertEquals(View.VISIBLE, row.findViewById(R.id.questionLayout).getVisibility());
		click(row.findViewById(R.id.layout));
		Intent next = shadowOf(centre).getNextStartedActivity();
		assertEquals(AskDetailActivity.class.getName(), next.getComponent().getClassName());
		// Clicking the row opens the detail of the user's own question.
		assertEquals(mine, next.getStringExtra("questionId"));

		((RadioButton) centre.findViewById(R.id.myAnswerButton)).setChecked(true);
		// shown is called again after the tab switch to find the newly visible fragment's list.
		ListView answers = shown(centre);
		waitFor(() -> texts(rows(answers), R.id.QAContentTV).contains("雨刮器刮不干净要换吗"));
		View answerRow = row(rows(answers), R.id.QAContentTV, "雨刮器刮不干净要换吗");
		// The answer was accepted, so its row shows the accepted marker.
		assertEquals(View.VISIBLE, answerRow.findViewById(R.id.isAcceptIM).getVisibility());
		assertEquals("0", text(answerRow, R.id.praiseNumberTV));
		click(answerRow.findViewById(R.id.layout));
		// The answer row leads to the question that was answered.
		assertEquals(theirs, shadowOf(centre).getNextStartedActivity().getStringExtra("questionId"));

		click(centre.findViewById(R.id.userVipIM));
		assertEquals(QAIntegralRuleActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
		// Called between two clicks that follow each other closely.
		waitOutDebounce();
		click(centre.findViewById(R.id.rightTopTV));
		assertEquals(QuestionListActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
	}

	/** The list of the tab now shown. */
	private static ListView shown(QAMyAnswersAcitivity centre) throws Exception {
		// A one-element array lets the lambda store its result, since captured locals must be
		// effectively final.
		View[] shown = new View[1];
		waitFor(() -> {
			// If more than one fragment is visible, the last one in the manager's list wins.
			for (Fragment f : centre.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown[0] = f.getView();
			return shown[0] != null;
		});
		// The list is the ListView inside the visible fragment's pull-to-refresh wrapper.
		return ((PullToRefreshListView) shown[0].findViewById(R.id.ptrListView)).getRefreshableView();
	}
}
