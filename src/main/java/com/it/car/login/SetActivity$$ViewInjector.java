package com.it.car.login;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.switchButton.SwitchButton;

public class SetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.SetActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.switchBtn, "field 'mSwitchBtn' and method 'switchBtn'");
    target.mSwitchBtn = (SwitchButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new SetActivity$$ViewInjector$1(target));
    finder.findRequiredView(source, R.id.DoNotDisturbTimeLayout, "method 'DoNotDisturbTime'").setOnClickListener(
      new SetActivity$$ViewInjector$2(target));
    finder.findRequiredView(source, R.id.welcomePageLayout, "method 'WelcomePage'").setOnClickListener(
      new SetActivity$$ViewInjector$3(target));
    finder.findRequiredView(source, R.id.ideaFeedbackLayout, "method 'IdeaFeedback'").setOnClickListener(
      new SetActivity$$ViewInjector$4(target));
    finder.findRequiredView(source, R.id.aboutLayout, "method 'about'").setOnClickListener(
      new SetActivity$$ViewInjector$5(target));
    finder.findRequiredView(source, R.id.exitBtn, "method 'exit'").setOnClickListener(
      new SetActivity$$ViewInjector$6(target));
  }

  public static void reset(com.it.car.login.SetActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mSwitchBtn = null;
  }
}
