/*
 * Order form for beauty and refit services, with chosen items, a voice note list and an optional
 * orderId for editing. onCreate lays out the form, takes the order type from the intent and sets
 * the title from it, then initViews reads the extras or loads the order. On submit, send runs on
 * the worker thread started by OrderFormActivity.submit. uploadVoiceAndSubmit uploads any newly
 * recorded voices and builds the voice string, then SubmitOrderTask sends the order.
 * ShowSubmitResultTask handles the result on the handler's thread, and on success
 * SetDefaultCarTask reports the car on a new thread.
 */
package com.it.car.facial;

import android.os.Bundle;
import android.widget.TextView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.bean.BaseBean;
import com.it.car.bean.EditOrderItemBean;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.event.EditSuccessEvent;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.order.OrderMainActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.InputVoiceLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 美容、改装下单（修改订单时带 orderId）
 */
public class FRDetailActivity extends ItemOrderFormActivity {
	InputVoiceLayout mInputVoiceLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFormView(R.layout.fr_detail);
		mInputVoiceLayout = (InputVoiceLayout) findViewById(R.id.inputVoiceLayout);
		// The order type must be set before setTitleByType reads it; it is also passed to the item
		// picker.
		carModelId = getIntent().getStringExtra("orderType");
		setTitleByType();
		((TextView) findViewById(R.id.infoTitleTV)).setText("服务项目");
		mEditText.setHint("请输入您的要求...");
		initViews();
	}

	public void setTitleByType() {
		// Type "3" gets the refit title; any other value, including null, gets the facial services
		// title.
		if ("3".equals(carModelId)) {
			setTitle(getResources().getString(R.string.refitServices));
		} else {
			setTitle(getResources().getString(R.string.facialServices));
		}
	}

	@Override
	public void showOrder(EditOrderItemBean order) {
		// The loaded order's type replaces the one from the intent, so the title follows the order
		// being edited.
		carModelId = order.getOrderType();
		setTitleByType();
		super.showOrder(order);
		mInputVoiceLayout.addVoice(order.getShowVoice());
	}

	@Override
	protected String noItemText() {
		return "请至少选择一个服务";
	}

	@Override
	protected void send(String content, String address, String appTime) {
		// Runs on the worker thread from submit, so the blocking upload and submit calls below
		// stay off the main thread.
		uploadVoiceAndSubmit();
	}

	/** 先上传新录的语音，再提交订单（后台线程） */
	public void uploadVoiceAndSubmit() {
		String uploaded = "";
		List<String> newVoices = new ArrayList<String>();
		List<String> voicePathList = mInputVoiceLayout.getVoicePathList();
		for (String path : voicePathList) {
			if (Utils.isHttpUrl(path)) {
				uploaded += path.substring(path.indexOf('/', "http://".length()) + 1) + ",";
			} else {
				newVoices.add(path);
			}
		}
		if (newVoices.size() > 0) {
			List<NameValuePair> params = UpLoadTool.getInstance().toImageParams(newVoices);
			String rst = UpLoadTool.getInstance().uploadMultipart(Constants.UPLOAD_FILE_URL, params);
			final BaseBean baseBean = ParseUtils.parseBaseBean(rst);
			// If the upload fails, the dialog opened by submit is dismissed on the handler's
			// thread and no order is sent.
			if (baseBean == null || !"1".equals(baseBean.getStatus())) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						ToastMaster.showShort(FRDetailActivity.this, baseBean != null && !StringUtils.isBlank(baseBean.getMesage())
								? baseBean.getMesage() : getResources().getString(R.string.uploadVoiceFailed));
					}
				});
				return;
			}
			try {
				JSONObject files = new JSONObject(rst).optJSONObject("files");
				// Appends the uploaded paths under keys image0 to image3, in that order, after the
				// paths already on the server. A parse error is printed and leaves the string as
				// built so far.
				for (int i = 0; i < 4; i++) {
					if (files.has("image" + i))
						uploaded += files.optString("image" + i) + ",";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 语音格式：路径#时长，以逗号分隔
		String voiceEntries = "";
		String[] voices = uploaded.split(",");
		List<String> times = mInputVoiceLayout.getTimeList();
		// Pairs the i-th path with the i-th duration and stops at the shorter list. split drops
		// trailing empty strings, so "a,b," with times 3 and 5 gives a#3,b#5.
		for (int i = 0; i < voices.length && i < times.size(); i++) {
			if (StringUtils.isBlank(voices[i]))
				continue;
			voiceEntries += (voiceEntries.length() > 0 ? "," : "") + voices[i] + "#" + times.get(i);
		}
		// Called with run rather than on a new thread, so the submit stays on this worker thread.
		new SubmitOrderTask(this, voiceEntries).run();
	}

	static class SubmitOrderTask implements Runnable {

		final FRDetailActivity activity;
		final String text;

		SubmitOrderTask(
				FRDetailActivity frdetailactivity, String s) {
			activity = frdetailactivity;
			text = s;
		}

		@Override
		public void run() {
			String keyBord = "";
			String orderDesc = activity.mEditText.getText().toString();
			// The time is sent as yyyy-MM-dd HH:00:00, which drops the minutes: 14:45 on the
			// picker becomes 14:00:00. The activity's fields, such as orderId, serviceId, uid and
			// photoPaths, are passed in the order submitRepairOrder takes them.
			SendOrderResultBean result = ParseUtils
					.parseSendOrderResultBean(ApiClient.getInstance()
							.submitRepairOrder(activity.orderId, activity.serviceId, activity.carId,
									activity.carModelId, keyBord, orderDesc, activity.longitude,
									activity.latitude,
									activity.mAddressET.getText().toString(), "",
									text, activity.mDateTimePickerView.getDateTime()
											.format("yyyy-MM-dd HH:00:00"), "", activity.uid,
									activity.photoPaths));

			// Hands the result to the handler so the dialog and toasts are touched on its thread.
			activity.handler.post(new ShowSubmitResultTask(this, result));
		}
	}

	static class ShowSubmitResultTask implements Runnable {
		final SubmitOrderTask outer;
		final SendOrderResultBean result;

		ShowSubmitResultTask(
				SubmitOrderTask o, SendOrderResultBean bean) {
			outer = o;
			result = bean;
		}

		@Override
		public void run() {
			outer.activity.progressDialog.dismiss();
			// Only status "1" counts as success. Otherwise the server message is shown, or, when
			// it is blank, the edit-failed or send-failed text, chosen by whether orderId is set.
			if (result != null && "1".equals(result.getStatus())) {

				// A non-blank orderId means an edit, which posts EditSuccessEvent and closes. A
				// new order posts MakeOrderSuccessEvent and opens the order center with the
				// returned order info.
				if (!StringUtils.isBlank(outer.activity.orderId)) {
					// 修改订单
					ToastMaster.showShort(outer.activity, outer.activity
							.getResources().getString(R.string.editSuccess));
					EventBus.getDefault().post(new EditSuccessEvent());
					outer.activity.finish();
				} else {
					ToastMaster.showShort(outer.activity, outer.activity
							.getResources().getString(R.string.sendSuccess));
					MakeOrderSuccessEvent event = new MakeOrderSuccessEvent();
					EventBus.getDefault().post(event);
					OrderMainActivity.startFromSend(outer.activity, result.getOrderInfo());
					outer.activity.finish();
				}
				// Runs on both success paths after finish is requested; the default-car call goes
				// to its own thread and its result is not used.
				new Thread(new SetDefaultCarTask(this)).start();

				// Cached so the next new order's setDefaults preselects this car.
				CacheManager.getInstance().setTopCarId(outer.activity.carId);
				CacheManager.getInstance().setTopCarName(outer.activity.carName);
				CacheManager.getInstance().setTopCarThirdName(outer.activity.carThirdName);
				CacheManager.getInstance().setTopCarThirdLogo(outer.activity.carThirdLogo);
			} else if (result != null
					&& !StringUtils.isBlank(result.getMesage()))
				ToastMaster.showShort(outer.activity, result.getMesage());
			else
				ToastMaster
						.showShort(
								outer.activity,
								outer.activity
										.getResources()
										.getString(
												StringUtils
														.isBlank(outer.activity
																.orderId) ? R.string.sendFailed
														: R.string.editFailed));
		}
	}

	/** 下单成功后把所用车辆设为默认车辆（后台线程） */
	static class SetDefaultCarTask implements Runnable {
		final ShowSubmitResultTask outer;

		SetDefaultCarTask(ShowSubmitResultTask outer) {
			this.outer = outer;
		}

		@Override
		public void run() {
			ApiClient.getInstance().setDefaultCar(outer.outer.activity.carId);
		}
	}
}
