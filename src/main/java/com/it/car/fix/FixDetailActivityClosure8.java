package com.it.car.fix;

import com.it.car.R;
import com.it.car.bean.BaseBean;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

/** 语音上传失败 */
class FixDetailActivityClosure8 implements Runnable {
	final FixDetailActivity activity;
	final BaseBean bean;

	FixDetailActivityClosure8(FixDetailActivity activity, BaseBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void run() {
		activity.progressWait.dismiss();
		if (bean != null && !StringUtils.isBlank(bean.getMesage())) {
			ToastMaster.showShort(activity, bean.getMesage());
		} else {
			ToastMaster.showShort(activity, activity.getResources().getString(R.string.uploadVoiceFailed));
		}
	}
}
