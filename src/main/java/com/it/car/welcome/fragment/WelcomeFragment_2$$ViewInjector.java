/*
 * Finds the rain view and the two text views of the second welcome page by id and assigns them to
 * WelcomeFragment_2; reset nulls them.
 */
package com.it.car.welcome.fragment;

import butterknife.ButterKnife;

import com.it.car.R;

public class WelcomeFragment_2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.it.car.welcome.fragment.WelcomeFragment_2 target, Object source) {
    // A missing id throws, with the quoted field name in the message.
    target.mRainIV = finder.findRequiredView(source, R.id.rainIV, "field 'mRainIV'");
    target.mWor1IV = finder.findRequiredView(source, R.id.wor1IV, "field 'mWor1IV'");
    target.mWor2IV = finder.findRequiredView(source, R.id.wor2IV, "field 'mWor2IV'");
  }

  public static void reset(com.it.car.welcome.fragment.WelcomeFragment_2 target) {
    target.mRainIV = null;
    target.mWor1IV = null;
    target.mWor2IV = null;
  }
}
