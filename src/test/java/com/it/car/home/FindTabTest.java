/*
 * Checks the discovery tab. Its list shows a 一修二三事 header with two shares of the chosen city, then
 * a 热门问题 header with two questions, matching what ApiClient returns for page 1 with two items
 * each. Each item row, each header's more link, the search field and the ask button start the
 * expected screen. The test logs in, chooses 重庆, opens the main screen and switches to tab index
 * 2.
 */
package com.it.car.home;

import static com.it.car.AppSession.adapter;
import static com.it.car.AppSession.clicksOn;
import static com.it.car.AppSession.rows;
import static com.it.car.AppSession.texts;
import static com.it.car.AppSession.waitForFrames;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.bean.ScrollMessageItemBean;
import com.it.car.fragment.FindFragment;
import com.it.car.pay.WebActivity;
import com.it.car.qa.activity.AskActivity;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.activity.QAListActivity;
import com.it.car.qa.activity.QASearchActivity;
import com.it.car.qa.activity.UgcListActivity;
import com.it.car.qa.bean.QAItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class FindTabTest extends Screens {

	@Test
	public void findTabListsSharesAndQuestionsAndOpensThem() {
		AppSession.login("13900030001");
		chooseCity("23", "重庆");
		MainActivity main = startMain();
		// Index 2 of the bottom bar is the tab holding FindFragment, whose view is then looked up
		// by class.
		tab(main, 2);
		View tab = tabView(main, FindFragment.class);
		ListView list = (ListView) tab.findViewById(R.id.listView);
		waitForFrames(() -> adapter(list).getCount() > 0);
		// The progress bar is hidden once the list has loaded.
		assertEquals(View.GONE, tab.findViewById(R.id.progressBar).getVisibility());
		// The same first two shares and questions are fetched from the API, so the rows are
		// compared with the server's data rather than with fixed text.
		List<ScrollMessageItemBean> shares = ApiClient.getInstance().getScrollMessages(1, 2).getList();
		List<QAItemBean> questions = ApiClient.getInstance().getZkQaList(1, 2, "", "", "").getList();

		// 一修二三事: two shares of the city, then 热门问题: two questions
		List<View> rows = rows(list);
		// There are six rows: rows 0 and 3 are the headers with their more links, and rows 1 and 4
		// are the first share and the first question.
		assertEquals(6, rows.size());
		assertEquals(Arrays.asList("一修二三事", shares.get(0).getText(), shares.get(1).getText(),
				"热门问题", questions.get(0).getTitle(), questions.get(1).getTitle()), texts(rows, R.id.titleTV));

		rows.get(1).findViewById(R.id.layout).performClick();
		Intent share = next(main);
		assertEquals(WebActivity.class.getName(), share.getComponent().getClassName());
		// A share opens WebActivity at UGC_SHOW_URL followed by the share's trendId.
		assertEquals(Constants.UGC_SHOW_URL + shares.get(0).getTrendId(), share.getStringExtra("url"));
		rows.get(4).findViewById(R.id.layout).performClick();
		Intent question = next(main);
		assertEquals(AskDetailActivity.class.getName(), question.getComponent().getClassName());
		assertEquals(questions.get(0).getQuestionId(), question.getStringExtra("questionId"));

		rows.get(0).findViewById(R.id.moreTV).performClick();
		assertEquals(UgcListActivity.class.getName(), nextClass(main));
		rows.get(3).findViewById(R.id.moreTV).performClick();
		assertEquals(QAListActivity.class.getName(), nextClass(main));
		tab.findViewById(R.id.inputTV).performClick();
		assertEquals(QASearchActivity.class.getName(), nextClass(main));
		clicksOn();
		tab.findViewById(R.id.askIV).performClick();
		assertEquals(AskActivity.class.getName(), nextClass(main));
	}
}
