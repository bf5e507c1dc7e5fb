/*
 * Robolectric tests of asking questions, run against the TestServer stub. They cover AskActivity's
 * refusals, the reward that is taken from the user's points, and a photo picked from the album.
 * They also cover the success page with the new question and related ones, and a supplement added
 * to a question and then edited through AddReplenishActivity. Each test logs in under a fixed
 * phone number of its own, because the server keeps users between tests. ApiClient is used both to
 * set data up and to check what the server stored, and the screens are driven with AppSession's
 * click and waitFor helpers.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.AppSession;
import com.it.car.AppTestRunner;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.event.ChooseCarEvent;
import com.it.car.qa.activity.AddReplenishActivity;
import com.it.car.qa.activity.AskActivity;
import com.it.car.qa.activity.AskDetailActivity;
import com.it.car.qa.activity.AskSuccessActivity;
import com.it.car.stub.server.TestServer;
import com.it.car.switchButton.SwitchButton;
import com.it.car.utils.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(AppTestRunner.class)
public class AskTest {

	@Before
	public void setUp() {
		AppSession.reset();
	}

	@Test
	public void asksWithTheDefaultCarAndARewardThenSeesTheSuccessPage() throws Exception {
		AppSession.login("13900002311");
		ApiClient api = ApiClient.getInstance();
		// The server answers "1" for the added car.
		assertEquals("1", api.addUserCar("6", "朗逸", "轿车", "渝A23111", "", "1000", "2015-01-01"));
		// The cached user info is refreshed before the ask screen opens, and the car name that
		// screen shows is checked next.
		api.refreshUserInfo();
		AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
		assertEquals("大众 朗逸", text(ask, R.id.carNameTV));
		// The points balance loads asynchronously, and a new user starts with 20.
		waitFor(() -> "20".equals(text(ask, R.id.score)));
		((EditText) ask.findViewById(R.id.textET)).setText("朗逸怠速抖动是什么原因？");
		((SwitchButton) ask.findViewById(R.id.rewardBtn)).setChecked(true);
		((EditText) ask.findViewById(R.id.rewarScoreET)).setText("5");
		click(ask.findViewById(R.id.sendBtn));
		// Sending finishes the ask screen and starts the success page checked below.
		waitFor(ask::isFinishing);

		Intent next = shadowOf(ask).getNextStartedActivity();
		assertEquals(AskSuccessActivity.class.getName(), next.getComponent().getClassName());
		AskSuccessActivity done = Robolectric.buildActivity(AskSuccessActivity.class, next).setup().get();
		ListView lv = (ListView) done.findViewById(R.id.listView);
		// At least two titles are needed: the question just asked plus at least one related
		// question.
		waitFor(() -> texts(rows(lv), R.id.askTitleTV).size() >= 2);
		assertEquals("朗逸怠速抖动是什么原因？", texts(rows(lv), R.id.askTitleTV).get(0));
		View related = null;
		// The first row that holds an askLayout is taken as a related question.
		for (View row : rows(lv)) if (related == null && row.findViewById(R.id.askLayout) != null) related = row;
		click(related.findViewById(R.id.askLayout));
		String relatedId = shadowOf(done).getNextStartedActivity().getStringExtra("questionId");
		// The related question is about the same car model as the one just asked.
		assertEquals("朗逸", api.getQuestionDetail(relatedId).getInfo().getCarModel());

		String id = api.getMyQuestions("1", "10", "", "").getList().get(0).getQuestionId();
		assertFalse(id.equals(relatedId)); // the question just asked is not among its related ones
		// related shares show their text
		assertTrue(texts(rows(lv), R.id.titleTV).contains("在车享家渝中店做了小保养，李师傅全程拍照，一共 299 元。"));
		assertEquals("朗逸怠速抖动是什么原因？", api.getQuestionDetail(id).getInfo().getTitle());
		assertEquals("5", api.getQuestionDetail(id).getInfo().getReward());
		// The 5-point reward is deducted from the balance: 20 − 5 = 15.
		assertEquals("15", api.getUserFields("score").getInfo().getScore());
	}

	@Test
	public void refusesAQuestionWithoutCarOrTextOrWithAWrongReward() throws Exception {
		AppSession.login("13900002312");
		AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
		// Waits for the balance to load before any send, so the reward checks below have the 20
		// points to compare against.
		waitFor(() -> "20".equals(text(ask, R.id.score)));
		click(ask.findViewById(R.id.sendBtn));
		// The car is checked first, before the question text.
		assertEquals("请选择您的车辆", ShadowToast.getTextOfLatestToast());

		// Posting the event stands for a pick in the car screen, and the name is asserted with no
		// wait.
		EventBus.getDefault().post(new ChooseCarEvent("", "丰田", "卡罗拉", "upload/logo/toyota.png"));
		assertEquals("丰田 卡罗拉", text(ask, R.id.carNameTV));
		click(ask.findViewById(R.id.sendBtn));
		assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());

		((EditText) ask.findViewById(R.id.textET)).setText("卡罗拉油耗高");
		((SwitchButton) ask.findViewById(R.id.rewardBtn)).setChecked(true);
		click(ask.findViewById(R.id.sendBtn));
		// An enabled reward with an empty amount is refused before its value is checked.
		assertEquals("请输入悬赏积分", ShadowToast.getTextOfLatestToast());
		// 21 is above the 20 points shown, and 0 is refused as well.
		for (String reward : new String[] {"21", "0"}) {
			// The toast is reset on each pass so the previous round's toast cannot satisfy the
			// assertion.
			ShadowToast.reset();
			((EditText) ask.findViewById(R.id.rewarScoreET)).setText(reward);
			click(ask.findViewById(R.id.sendBtn));
			assertEquals("悬赏积分有误", ShadowToast.getTextOfLatestToast());
		}
		assertFalse(ask.isFinishing());
		// Nothing was posted, so the user's first page of questions is empty.
		assertTrue(ApiClient.getInstance().getMyQuestions("1", "10", "", "").getList().isEmpty());
	}

	@Test
	public void asksWithAPhotoFromTheAlbum() throws Exception {
		AppSession.login("13900002314");
		AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
		EventBus.getDefault().post(new ChooseCarEvent("", "本田", "飞度", "upload/logo/honda.png"));
		waitOutDebounce();
		click(((ViewGroup) ask.findViewById(R.id.imagesLayout)).getChildAt(0));
		// layout2 in the photo dialog leads to the album pick. Unlike the camera in
		// RepairOrderTest, the picked file comes back as the result's data Uri.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.layout2));
		ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
		assertEquals(546, pick.requestCode);
		// Writes a real 64x48 JPEG into the cache dir and returns it as the picked item.
		File photo = new File(ask.getCacheDir(), "dashboard.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(ask).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The delete button appears once the photo has been loaded into slot 1.
		waitFor(() -> ask.findViewById(R.id.delete1).getVisibility() == View.VISIBLE);
		((EditText) ask.findViewById(R.id.textET)).setText("仪表盘这个灯是什么意思？");
		click(ask.findViewById(R.id.sendBtn));
		waitFor(ask::isFinishing);

		AskSuccessActivity done = Robolectric.buildActivity(AskSuccessActivity.class, shadowOf(ask).getNextStartedActivity()).setup().get();
		ListView lv = (ListView) done.findViewById(R.id.listView);
		waitFor(() -> texts(rows(lv), R.id.askTitleTV).contains("仪表盘这个灯是什么意思？"));
		// A question with a picture shows its picture area on the success page.
		assertEquals(View.VISIBLE, row(rows(lv), R.id.askTitleTV, "仪表盘这个灯是什么意思？").findViewById(R.id.picLayout).getVisibility());
		String id = ApiClient.getInstance().getMyQuestions("1", "10", "", "").getList().get(0).getQuestionId();
		String img = ApiClient.getInstance().getQuestionDetail(id).getInfo().getAffixImg();
		// The stored attachment path must be served by the stub, which shows the upload reached
		// the server.
		HttpURLConnection get = (HttpURLConnection) new URL(TestServer.get().getBaseUrl() + "/" + img).openConnection();
		assertEquals(200, get.getResponseCode());
	}

	@Test
	public void askerAddsASupplementToTheQuestion() throws Exception {
		AppSession.login("13900002313");
		// The question is posted through the API, without the ask screen.
		String id = ApiClient.getInstance().postQuestion("", "高速上方向盘发抖", "", "", "大众", "朗逸", "0", "").getInfo().getQuestionId();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskDetailActivity.class)
				.putExtra("questionId", id).putExtra("userId", CacheManager.getInstance().getUserId());
		AskDetailActivity detail = Robolectric.buildActivity(AskDetailActivity.class, intent).setup().get();
		// Opened with the asker's own userId, the detail hides the answer area.
		assertEquals(View.GONE, detail.findViewById(R.id.answerLayout).getVisibility());
		ListView lv = ((PullToRefreshListView) detail.findViewById(R.id.listView)).getRefreshableView();
		waitFor(() -> texts(rows(lv), R.id.askTitleTV).contains("高速上方向盘发抖"));
		View head = row(rows(lv), R.id.askTitleTV, "高速上方向盘发抖");
		assertEquals("0个回答", text(head, R.id.answerNumTV));
		// The question has no supplement yet, so the add option is offered.
		assertEquals(View.VISIBLE, head.findViewById(R.id.addReplenishLayout).getVisibility());
		click(head.findViewById(R.id.addReplenish));
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(AddReplenishActivity.class.getName(), next.getComponent().getClassName());
		// The supplement screen is opened with repType "0".
		assertEquals("0", next.getStringExtra("repType"));

		AddReplenishActivity add = Robolectric.buildActivity(AddReplenishActivity.class, next).setup().get();
		assertEquals("追加补充", text(add, R.id.titleTV));
		click(add.findViewById(R.id.sendBtn));
		// An empty supplement is refused with the same toast as an empty question.
		assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.textET)).setText("上个月刚做过四轮定位");
		click(add.findViewById(R.id.sendBtn));
		waitFor(add::isFinishing);

		// The detail list reloads after the supplement screen finishes, without being reopened.
		waitFor(() -> texts(rows(lv), R.id.replenishContentTV).contains("上个月刚做过四轮定位"));
		View again = row(rows(lv), R.id.askTitleTV, "高速上方向盘发抖");
		// After one supplement, adding is hidden and editing is offered instead.
		assertEquals(View.GONE, again.findViewById(R.id.addReplenishLayout).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.editReplenish).getVisibility());
		click(again.findViewById(R.id.editReplenish));
		Intent edit = shadowOf(detail).getNextStartedActivity();
		// The edit intent carries the current supplement text as fromContent.
		assertEquals("上个月刚做过四轮定位", edit.getStringExtra("fromContent"));
		// the edited supplement replaces the first one on the detail
		AddReplenishActivity change = Robolectric.buildActivity(AddReplenishActivity.class, edit).setup().get();
		((EditText) change.findViewById(R.id.textET)).setText("上个月刚做过四轮定位和动平衡");
		click(change.findViewById(R.id.sendBtn));
		waitFor(change::isFinishing);
		waitFor(() -> texts(rows(lv), R.id.replenishContentTV).contains("上个月刚做过四轮定位和动平衡"));
		// texts returns a list, so contains compares whole texts. The old supplement, a prefix of
		// the new one, counts only if it is still shown as its own row.
		assertFalse(texts(rows(lv), R.id.replenishContentTV).contains("上个月刚做过四轮定位"));
	}
}
