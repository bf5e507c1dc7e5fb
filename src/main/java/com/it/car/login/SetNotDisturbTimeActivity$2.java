package com.it.car.login;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import com.it.car.utils.CacheManager;
import com.it.car.utils.Utils;

class SetNotDisturbTimeActivity$2 implements OnWheelChangedListener {
	String[] items2;
	SetNotDisturbTimeActivity mActivity;
	SetNotDisturbTimeActivity$2(SetNotDisturbTimeActivity activity, String[] items) {
		this.mActivity = activity;
		this.items2 = items;
	}
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue,
			int newValue) {
        Utils.logDebug("右边mRightWheel:------wheel:" + wheel + ",oldValue:" + oldValue + ",newValue:" + newValue);
        String endTime = items2[newValue];
        mActivity.mEndTimeTV.setText(endTime);
        CacheManager.getInstance().setDisturbEndTime(endTime);
	}
}
