package com.it.car.login;

import android.widget.CompoundButton;

import com.it.car.switchButton.SwitchButton;

final class SetNotDisturbTimeActivity$$ViewInjector$1 implements
		CompoundButton.OnCheckedChangeListener {
	
	SetNotDisturbTimeActivity$$ViewInjector$1(
			SetNotDisturbTimeActivity target) {
		this.target = target;
	}
	
	private final SetNotDisturbTimeActivity target;

	@Override
	public void onCheckedChanged(CompoundButton p0, boolean p1) {
		target.onSwitchCheckedChanged(
				(SwitchButton) p0);
	}

}
