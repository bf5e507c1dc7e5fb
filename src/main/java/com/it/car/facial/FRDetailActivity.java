package com.it.car.facial;

import android.os.Bundle;
import android.widget.TextView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.bean.BaseBean;
import com.it.car.bean.EditOrderItemBean;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.InputVoiceLayout;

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
		carModelId = getIntent().getStringExtra("orderType");
		setTitleByType();
		((TextView) findViewById(R.id.infoTitleTV)).setText("服务项目");
		mEditText.setHint("请输入您的要求...");
		initViews();
	}

	public void setTitleByType() {
		if ("3".equals(carModelId)) {
			setTitle(getResources().getString(R.string.refitServices));
		} else {
			setTitle(getResources().getString(R.string.facialServices));
		}
	}

	@Override
	public void showOrder(EditOrderItemBean order) {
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
		for (int i = 0; i < voices.length && i < times.size(); i++) {
			if (StringUtils.isBlank(voices[i]))
				continue;
			voiceEntries += (voiceEntries.length() > 0 ? "," : "") + voices[i] + "#" + times.get(i);
		}
		new FRDetailActivityClosure8(this, voiceEntries).run();
	}
}
