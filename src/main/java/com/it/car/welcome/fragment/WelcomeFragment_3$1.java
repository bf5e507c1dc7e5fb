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
    ViewHelper.setScaleX(fragment.mWor1IV, 0.5f);
    ViewHelper.setScaleY(fragment.mWor1IV, 0.5f);
    fragment.mWor1IV.setVisibility(View.VISIBLE);
    ViewPropertyAnimator.animate(fragment.mWor1IV).scaleX(1).scaleY(1).setDuration(800).start();
  }
}
