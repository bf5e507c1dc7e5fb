/*
 * Binds the settings screen. After the parent title views, the switch is stored in mSwitchBtn and
 * given a checked-change listener, and five rows get debounced click listeners that call the
 * matching activity methods. Each listener is a small static class holding the activity.
 * findRequiredView fails when an id is missing from the layout and names the field or method in
 * its message. reset nulls only mSwitchBtn, so the listeners stay attached to their views.
 */
package com.it.car.login;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.switchButton.SwitchButton;

public class SetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.SetActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // One lookup serves both the field and the method binding, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.switchBtn, "field 'mSwitchBtn' and method 'switchBtn'");
    target.mSwitchBtn = (SwitchButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new OnSwitchCheckedChange(target));
    finder.findRequiredView(source, R.id.DoNotDisturbTimeLayout, "method 'DoNotDisturbTime'").setOnClickListener(
      new OnDoNotDisturbTimeClick(target));
    finder.findRequiredView(source, R.id.welcomePageLayout, "method 'WelcomePage'").setOnClickListener(
      new OnWelcomePageClick(target));
    finder.findRequiredView(source, R.id.ideaFeedbackLayout, "method 'IdeaFeedback'").setOnClickListener(
      new OnIdeaFeedbackClick(target));
    finder.findRequiredView(source, R.id.aboutLayout, "method 'about'").setOnClickListener(
      new OnAboutClick(target));
    finder.findRequiredView(source, R.id.exitBtn, "method 'exit'").setOnClickListener(
      new OnExitClick(target));
  }

  public static void reset(com.it.car.login.SetActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mSwitchBtn = null;
  }

  /**
   * Forwards every checked change, whatever the new value, to onSwitchChanged, which reads
   * isChecked from the button itself.
   */
  static final class OnSwitchCheckedChange implements CompoundButton.OnCheckedChangeListener {
    final SetActivity activity;

    OnSwitchCheckedChange(SetActivity activity) {
      this.activity = activity;
    }

    @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // The button passed in is the switch registered above, so the cast matches it.
      activity.onSwitchChanged((SwitchButton) button);
    }
  }

  /**
   * This class and the click classes below extend DebouncingOnClickListener, which ignores a click
   * that comes right after another, and each calls one activity method from doClick.
   */
  static final class OnDoNotDisturbTimeClick extends DebouncingOnClickListener {
    final SetActivity activity;

    OnDoNotDisturbTimeClick(SetActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.openDoNotDisturbTime();
    }
  }

  static final class OnWelcomePageClick extends DebouncingOnClickListener {
    final SetActivity activity;

    OnWelcomePageClick(SetActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.openWelcomePage();
    }
  }

  static final class OnIdeaFeedbackClick extends DebouncingOnClickListener {
    final SetActivity activity;

    OnIdeaFeedbackClick(SetActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.openIdeaFeedback();
    }
  }

  static final class OnAboutClick extends DebouncingOnClickListener {
    final SetActivity activity;

    OnAboutClick(SetActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.openAbout();
    }
  }

  /**
   * The exit row calls logout, which ends the session and leaves the settings screen.
   */
  static final class OnExitClick extends DebouncingOnClickListener {
    final SetActivity activity;

    OnExitClick(SetActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.logout();
    }
  }
}
