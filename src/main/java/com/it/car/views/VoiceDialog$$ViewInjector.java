/*
 * Wires the three buttons of a VoiceDialog to its methods: the first layout calls takePic, the
 * second chooseFromLocal and the third cancel. Each uses a debouncing listener, which ignores a
 * second click that comes in right after the first, and findRequiredView fails if a button id is
 * absent.
 */
package com.it.car.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class VoiceDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.views.VoiceDialog target, Object source) {
    finder.findRequiredView(source, R.id.layout1, "method 'takePic'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.takePic();
        }
      }
    );
    finder.findRequiredView(source, R.id.layout2, "method 'chooseFromLocal'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseFromLocal();
        }
      }
    );
    finder.findRequiredView(source, R.id.layout3, "method 'cancel'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancel();
        }
      }
    );
  }

  /**
   * No fields are bound, so there is nothing to clear.
   */
  public static void reset(com.it.car.views.VoiceDialog target) {
  }
}
