/*
 * Runs the follow-up chat on one answer. Intent extras identify the question, the answer and both
 * users, and the adapter loads the message history. The current user's role decides which controls
 * show. Text and image messages go to ApiClient.addReplenish on worker threads; images are first
 * compressed and uploaded, and the returned URL is sent as the message. Results return to the UI
 * thread through the inherited handler, which dismisses the shared progressWait dialog. Accepting
 * an answer and early follow-ups are posted on EventBus so the question detail screen can update.
 */
package com.it.car.qa.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseScanActivity;
import com.it.car.bean.BaseBean;
import com.it.car.qa.adapter.QAChatListAdapter;
import com.it.car.qa.bean.QAChatItemBean;
import com.it.car.qa.event.AcceptEvent;
import com.it.car.qa.event.AddQAEvent;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 问答聊天界面
 *
 */
public class QAChatListActivity extends BaseScanActivity {

	@InjectView(R.id.listView)
	ListView mListView;

	@InjectView(R.id.bottomLayout)
	View mBottomLayout;

	@InjectView(R.id.photoBtn)
	View mPhotoBtn;

	@InjectView(R.id.sendBtn)
	View mSendBtn;

	@InjectView(R.id.inputET)
	EditText mInputET;

	@InjectView(R.id.acceptTV)
	View mAcceptTV;

	@InjectView(R.id.himNameTV)
	TextView mHimNameTV;

	/**
	 * Comes from the hasAccept extra and defaults to false when that extra is absent.
	 */
	private boolean hasAccepted;

	String questionId;

	String answerId;

	String askUserId;

	private String answerUserId;

	private String askHeadUrl;

	private String answerHeadUrl;

	QAChatListAdapter adapter;

	String myUserId;

	/**
	 * One dialog is shared by sending, uploading and accepting; each flow replaces it and
	 * dismisses it.
	 */
	ProgressWait progressWait;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qa_chat_list);
		ButterKnife.inject(this);
		initViews();
	}

	public void initViews() {

		Intent intent = getIntent();
		questionId = intent.getStringExtra("questionId");
		answerId = intent.getStringExtra("answerId");
		askUserId = intent.getStringExtra("askUserId");
		answerUserId = intent.getStringExtra("answerUserId");
		askHeadUrl = intent.getStringExtra("askHeadUrl");
		answerHeadUrl = intent.getStringExtra("answerHeadUrl");
		hasAccepted = intent.getBooleanExtra("hasAccept", false);
		myUserId = CacheManager.getInstance().getUserId();
		adapter = new QAChatListAdapter(this, Constants.RES_HOST
				+ askHeadUrl, Constants.RES_HOST + answerHeadUrl, answerId);
		mListView.setAdapter(adapter);
		adapter.loadHistory();

		// A user who is neither asker nor answerer sees the chat read-only, because the input bar
		// is hidden.
		if (!myUserId.equals(askUserId) && !myUserId.equals(answerUserId)) {
			mBottomLayout.setVisibility(View.GONE);
		}

		// Only the asker may accept, and only while no answer has been accepted.
		if (myUserId.equals(askUserId) && !hasAccepted) {
			mAcceptTV.setVisibility(View.VISIBLE);
		}

		String askName = intent.getStringExtra("askName");
		String answerName = intent.getStringExtra("answerName");

		// The header names the other party: the asker sees answerName and the answerer sees
		// askName. Anyone else, or a blank name, hides the label.
		if (myUserId.equals(askUserId) && !StringUtils.isBlank(answerName)) {
			mHimNameTV.setText(answerName);
		} else if (myUserId.equals(answerUserId)
				&& !StringUtils.isBlank(askName)) {
			mHimNameTV.setText(askName);
		} else {
			mHimNameTV.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.sendBtn)
	public void sendBtn() {
		String input = mInputET.getText().toString();
		if (StringUtils.isBlank(input)) {
			ToastMaster.showShort(this, "请输入文字");
		} else {
			// The dialog shown here is dismissed by sendMessage's UI callback.
			progressWait = ProgressWait.show(this);
			sendMessage(input, "");
		}
	}

	@OnClick(R.id.photoBtn)
	public void photoBtn() {
		// The extra debounce check stops a second photo dialog from opening.
		if (Utils.isDebounceElapsed()) {
			new ChoosePhotoDialog(this).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		String picPath = "";
		if (resultCode == Activity.RESULT_OK) {

			// For any other request code, picPath stays empty and that empty path still goes to
			// the upload.
			switch (requestCode) {
			case ChoosePhotoDialog.REQUEST_ALBUM:
				Uri originalUri = intent.getData();
				picPath = Utils.getRealPathFromUri(originalUri, this);

				break;

			case ChoosePhotoDialog.REQUEST_CAMERA:
				// The camera writes to the fixed CAMERA_PHOTO_PATH, so no data comes back in the
				// result intent.
				picPath = Constants.CAMERA_PHOTO_PATH;
				break;

			}

			final String path = picPath;

			try {
				progressWait = ProgressWait.show(this, "正在上传图片...");

				// Compression and the multipart upload do network and file work, so they run off
				// the UI thread.
				new Thread(new Runnable() {

					@Override
					public void run() {

						List<String> paths = new ArrayList<String>();

						paths.add(path);
						List<NameValuePair> datas = UpLoadTool.getInstance()
								.compressImages(paths);

						final String response = UpLoadTool.getInstance()
								.uploadMultipart(Constants.UPLOAD_FILE_URL,
										datas);

						final BaseBean bean = ParseUtils
								.parseBaseBean(response);

						// The result is posted to the handler because the views and dialog may
						// only be touched on the main thread.
						handler.post(new Runnable() {

							@Override
							public void run() {

								if (bean != null && bean.getStatus().equals("1")) {
									try {
										JSONObject jsonObject = new JSONObject(
												response);
										JSONObject files = jsonObject
												.optJSONObject("files");
										// The uploaded file's URL sits under files.image0 in the
										// response; image0 is the key for the first of the
										// uploaded paths.
										String url = files.optString("image0");

										// sendMessage dismisses the dialog when it completes, so
										// it stays open for the whole upload-then-send sequence.
										sendMessage("", url);
									} catch (Exception e) {

										e.printStackTrace();
									}

								} else {
									// On upload failure, no message is sent, so the dialog is
									// closed here.
									progressWait.dismiss();
									if (bean != null
											&& !StringUtils.isBlank(bean
													.getMesage())) {
										ToastMaster.showShort(
												QAChatListActivity.this,
												bean.getMesage());
									} else {
										ToastMaster
												.showShort(
														QAChatListActivity.this,
														getResources()
																.getString(
																		R.string.uploadPicFailed));
									}
								}

							}
						});

					}
				}).start();
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

	}

	public void sendMessage(final String content, final String imagePath) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				String type;
				// The role code is "1" when the sender is the asker and "2" otherwise; the same
				// rule sets the AddQAEvent repType.
				if (myUserId.equals(askUserId)) {
					type = "1";
				} else {
					type = "2";
				}
				final BaseBean bean = ApiClient.getInstance().addReplenish(
						type, questionId, answerId, content, imagePath);

				handler.post(new Runnable() {

					@Override
					public void run() {

						// The null and isShowing check is needed because the dialog may already be
						// gone.
						if (progressWait != null && progressWait.isShowing()) {
							progressWait.dismiss();
						}

						if (bean != null && bean.getStatus().equals("1")) {
							// The input is cleared only for text sends, so sending an image keeps
							// any typed draft.
							if (!StringUtils.isBlank(content)) {
								mInputET.setText("");
							}

							// The count is read before addMessage, so only the first two sends
							// (count 0 or 1) tell the detail screen about the follow-up.
							if (adapter.getMessageCount() < 2) {
								EventBus.getDefault().post(
										new AddQAEvent(answerId, content,
												imagePath,
												myUserId.equals(askUserId) ? "1"
														: "2"));
							}

							QAChatItemBean itemBean = new QAChatItemBean();

							// Item types: 0 is asker text, 1 is other-user text, 2 is asker image,
							// 3 is other-user image.
							if (!StringUtils.isBlank(content)) {
								itemBean.setItemType(myUserId
										.equals(askUserId) ? 0 : 1);
								itemBean.setContent(content);
							} else {
								itemBean.setItemType(myUserId
										.equals(askUserId) ? 2 : 3);
								itemBean.setAffixImg(imagePath);
							}

							adapter.addMessage(itemBean);

						} else {
							// Error toasts prefer the server's message and fall back to a generic
							// string when it is blank or there is no response.
							if (bean != null
									&& !StringUtils.isBlank(bean.getMesage())) {
								ToastMaster.showShort(QAChatListActivity.this,
										bean.getMesage());
							} else {
								ToastMaster.showShort(QAChatListActivity.this,
										getResources().getString(
												R.string.submitFailed));
							}
						}

					}
				});

			}
		}).start();
	}

	// 采纳按钮点击事件
	@OnClick(R.id.acceptTV)
	public void acceptTV() {
		progressWait = ProgressWait.show(this);
		new Thread(new Runnable() {

			@Override
			public void run() {
				final BaseBean bean = ApiClient.getInstance().acceptAnswer(
						answerId);

				progressWait.dismiss();

				handler.post(new Runnable() {

					@Override
					public void run() {

						// On success the button is hidden so the answer cannot be accepted twice,
						// and AcceptEvent tells AskDetailActivity which answer to mark.
						if (bean != null && bean.getStatus().equals("1")) {
							mAcceptTV.setVisibility(View.GONE);
							EventBus.getDefault().post(new AcceptEvent(answerId));
						} else if (bean != null
								&& !StringUtils.isBlank(bean.getMesage())) {
							ToastMaster.showShort(QAChatListActivity.this,
									bean.getMesage());
						} else {
							ToastMaster.showShort(QAChatListActivity.this,
									getResources().getString(
											R.string.submitFailed));
						}

					}
				});
			}
		}).start();

	}
}
