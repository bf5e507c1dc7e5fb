/*
 * Binds WelcomeFragment_3's three animated views and its experience button from a layout source,
 * and clears the view fields again in reset. ButterKnife.inject finds this class by the target
 * class name plus the $$ViewInjector suffix and calls inject once the view exists.
 */
package com.it.car.welcome.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class WelcomeFragment_3$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WelcomeFragment_3 target, Object source) {
    target.mHandIV = finder.findRequiredView(source, R.id.handIV, "field 'mHandIV'");
    target.mWor1IV = finder.findRequiredView(source, R.id.wor1IV, "field 'mWor1IV'");
    target.mWor2IV = finder.findRequiredView(source, R.id.wor2IV, "field 'mWor2IV'");
    // The button itself is not kept in a field; only its debounced click handler is attached, and
    // reset leaves that handler in place.
    finder.findRequiredView(source, R.id.experienceBtn, "method 'experience'").setOnClickListener(
        new OnExperienceClick(target));
  }

  public static void reset(WelcomeFragment_3 target) {
    target.mHandIV = null;
    target.mWor1IV = null;
    target.mWor2IV = null;
  }

  static final class OnExperienceClick extends DebouncingOnClickListener {
    final WelcomeFragment_3 fragment;

    OnExperienceClick(WelcomeFragment_3 fragment) {
      this.fragment = fragment;
    }

    @Override public void doClick(View view) {
      fragment.onExperienceClick();
    }
  }
}
