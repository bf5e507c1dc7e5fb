package com.it.car.welcome.fragment;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

class WelcomeFragment_3$1 implements Runnable {
  final WelcomeFragment_3 fragment;

  WelcomeFragment_3$1(WelcomeFragment_3 fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    ViewHelper.g(fragment.mWor1IV, 0.5f);
    ViewHelper.h(fragment.mWor1IV, 0.5f);
    fragment.mWor1IV.setVisibility(View.VISIBLE);
    ViewPropertyAnimator.animate(fragment.mWor1IV).o(1).q(1).a(800).c();
  }
}
