/*
 * Looks up WelcomeFragment1's seven views by id in the given source and assigns each one to its
 * field, casting five of them to ImageView. reset sets all seven back to null so the fragment
 * stops holding them.
 */
package com.it.car.welcome.fragment;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.it.car.R;

public class WelcomeFragment1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, WelcomeFragment1 target, Object source) {
    // findRequiredView fails, naming the field, when an id is absent from the source.
    target.mCarIV = (ImageView) finder.findRequiredView(source, R.id.carIV, "field 'mCarIV'");
    target.mTireIV = (ImageView) finder.findRequiredView(source, R.id.tireIV, "field 'mTireIV'");
    target.mTireIV2 = (ImageView) finder.findRequiredView(source, R.id.tireIV2, "field 'mTireIV2'");
    target.mCoverIV = (ImageView) finder.findRequiredView(source, R.id.coverIV, "field 'mCoverIV'");
    target.mSmokeIV = (ImageView) finder.findRequiredView(source, R.id.smokeIV, "field 'mSmokeIV'");
    // The two wor views stay plain View with no cast, matching their field types.
    target.mWor1IV = finder.findRequiredView(source, R.id.wor1IV, "field 'mWor1IV'");
    target.mWor2IV = finder.findRequiredView(source, R.id.wor2IV, "field 'mWor2IV'");
  }

  public static void reset(WelcomeFragment1 target) {
    target.mCarIV = null;
    target.mTireIV = null;
    target.mTireIV2 = null;
    target.mCoverIV = null;
    target.mSmokeIV = null;
    target.mWor1IV = null;
    target.mWor2IV = null;
  }
}
