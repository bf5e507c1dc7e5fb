package com.it.car.fix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** 地址有内容时显示清除按钮 */
class FixDetailActivityClosure3 implements TextWatcher {
	final FixDetailActivity activity;

	FixDetailActivityClosure3(FixDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.mDeleteAddressIV.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
