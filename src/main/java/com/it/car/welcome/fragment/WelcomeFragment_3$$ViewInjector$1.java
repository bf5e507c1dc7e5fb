package com.it.car.welcome.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WelcomeFragment_3$$ViewInjector$1 extends DebouncingOnClickListener {
  final WelcomeFragment_3 fragment;

  WelcomeFragment_3$$ViewInjector$1(WelcomeFragment_3 fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onExperienceClick();
  }
}
