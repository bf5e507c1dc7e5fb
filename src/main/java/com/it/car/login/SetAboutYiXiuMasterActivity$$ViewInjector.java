package com.it.car.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class SetAboutYiXiuMasterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.SetAboutYiXiuMasterActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mVersionTV = (TextView) finder.findRequiredView(
        source, R.id.versionTV, "field 'mVersionTV'");
    finder.findRequiredView(source, R.id.CopyrightInformationLayout, "method 'OnClickCopyrightInformation'").setOnClickListener(
      new OnCopyrightInformationClick(target));
  }

  public static void reset(com.it.car.login.SetAboutYiXiuMasterActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mVersionTV = null;
  }

  /**
   * Extends ButterKnife's debouncing listener, so a rapid repeat tap on the row is dropped before
   * it reaches the activity.
   */
  static final class OnCopyrightInformationClick extends DebouncingOnClickListener {
    final SetAboutYiXiuMasterActivity activity;

    OnCopyrightInformationClick(SetAboutYiXiuMasterActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.openCopyrightInformation();
    }
  }
}
