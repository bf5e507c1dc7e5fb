/*
 * Wires taps on the ensureBtn view to WelcomeFragment2_3.onEnsureClicked.
 */
package com.it.car.welcome.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class WelcomeFragment2_3$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WelcomeFragment2_3 target, Object source) {
    // DebouncingOnClickListener ignores taps that arrive before the previous one is handled, so a
    // quick double tap acts once.
    finder.findRequiredView(source, R.id.ensureBtn, "method 'ensureBtn'").setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onEnsureClicked();
        }
      });
  }

  /**
   * There is nothing to clear, because no field is held.
   */
  public static void reset(WelcomeFragment2_3 target) {
  }
}
