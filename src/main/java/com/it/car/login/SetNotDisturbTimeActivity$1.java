package com.it.car.login;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import com.it.car.utils.CacheManager;
import com.it.car.utils.Utils;

class SetNotDisturbTimeActivity$1 implements OnWheelChangedListener {
	String[] items1;
	SetNotDisturbTimeActivity mActivity;
	SetNotDisturbTimeActivity$1(SetNotDisturbTimeActivity activity, String[] items) {
		this.mActivity = activity;
		this.items1 = items;
	}
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue,
			int newValue) {
        Utils.logDebug("左边mLeftWheel:------wheel:" + wheel + ",oldValue:" + oldValue + ",newValue:" + newValue);
		Utils.logDebug(""+items1[newValue]);
        String startTime = items1[newValue];
        mActivity.mStartTimeTV.setText(startTime);
        CacheManager.getInstance().setDisturbStartTime(startTime);
	}
}
