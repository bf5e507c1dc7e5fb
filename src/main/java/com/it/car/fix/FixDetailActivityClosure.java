package com.it.car.fix;

import com.it.car.utils.SoftKeyboardUtil;
import com.it.car.views.OutEditLinearLayout;

/** 点击输入框外部时收起软键盘 */
class FixDetailActivityClosure implements OutEditLinearLayout.OnHideListener {
	final FixDetailActivity activity;

	FixDetailActivityClosure(FixDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHide() {
		SoftKeyboardUtil.hideSoftKeyboard(activity.mEditText, activity);
	}
}
