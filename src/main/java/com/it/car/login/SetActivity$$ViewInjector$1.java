package com.it.car.login;

import android.widget.CompoundButton;

import com.it.car.switchButton.SwitchButton;

final class SetActivity$$ViewInjector$1 implements CompoundButton.OnCheckedChangeListener {
  final SetActivity activity;

  SetActivity$$ViewInjector$1(SetActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.onSwitchChanged((SwitchButton) button);
  }
}
