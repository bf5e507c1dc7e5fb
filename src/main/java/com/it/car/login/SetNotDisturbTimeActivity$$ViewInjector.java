/*
 * Binds the do-not-disturb screen: after the parent title binding, it stores the switch and the
 * two time labels in the activity's fields. It forwards every checked change of the switch to
 * onSwitchCheckedChanged. reset nulls the same fields after the parent reset.
 */
package com.it.car.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.switchButton.SwitchButton;

public class SetNotDisturbTimeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.SetNotDisturbTimeActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.switchBtn, "field 'mSwitchBtn' and method 'switchBtn'");
    target.mSwitchBtn = (SwitchButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(new OnSwitchCheckedChange(target));
    target.mStartTimeTV = (TextView) finder.findRequiredView(source, R.id.startTimeTV, "field 'mStartTimeTV'");
    target.mEndTimeTV = (TextView) finder.findRequiredView(source, R.id.endTimeTV, "field 'mEndTimeTV'");
  }

  public static void reset(com.it.car.login.SetNotDisturbTimeActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mSwitchBtn = null;
    target.mStartTimeTV = null;
    target.mEndTimeTV = null;
  }

  static final class OnSwitchCheckedChange implements
  		CompoundButton.OnCheckedChangeListener {
	
  	OnSwitchCheckedChange(
  			SetNotDisturbTimeActivity target) {
  		this.target = target;
  	}
	
  	private final SetNotDisturbTimeActivity target;

  	@Override
  	public void onCheckedChanged(CompoundButton p0, boolean p1) {
  		// The new checked value p1 is not passed on; the activity reads the state from the button
  		// itself.
  		target.onSwitchCheckedChanged(
  				(SwitchButton) p0);
  	}

  }
}
