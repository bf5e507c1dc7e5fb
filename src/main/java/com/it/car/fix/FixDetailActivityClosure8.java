package com.it.car.fix;

import com.it.car.R;
import com.it.car.bean.BaseBean;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

/** 语音上传失败（图片上传失败见 FixDetailActivityClosure9） */
class FixDetailActivityClosure8 implements Runnable {
	final FixDetailActivity activity;
	final BaseBean bean;
	final int failedText;

	FixDetailActivityClosure8(FixDetailActivity activity, BaseBean bean) {
		this(activity, bean, R.string.uploadVoiceFailed);
	}

	FixDetailActivityClosure8(FixDetailActivity activity, BaseBean bean, int failedText) {
		this.activity = activity;
		this.bean = bean;
		this.failedText = failedText;
	}

	@Override
	public void run() {
		activity.progressWait.dismiss();
		if (bean != null && !StringUtils.isBlank(bean.getMesage())) {
			ToastMaster.showShort(activity, bean.getMesage());
		} else {
			ToastMaster.showShort(activity, activity.getResources().getString(failedText));
		}
	}
}
