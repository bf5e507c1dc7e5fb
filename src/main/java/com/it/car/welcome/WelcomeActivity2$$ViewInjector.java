/*
 * Binds WelcomeActivity2's pager and indicator strip to the views with ids viewPager and
 * moveStrip, and reset clears both references.
 */
package com.it.car.welcome;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.MoveStrip_circle;
import com.zk.viewpager.ViewPagerCompat;

public class WelcomeActivity2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.welcome.WelcomeActivity2 target, Object source) {
    // A missing id makes findRequiredView throw, naming the quoted field in its message.
    target.mViewPager = (ViewPagerCompat) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mMoveStrip = (MoveStrip_circle) finder.findRequiredView(source, R.id.moveStrip, "field 'mMoveStrip'");
  }

  public static void reset(com.it.car.welcome.WelcomeActivity2 target) {
    target.mViewPager = null;
    target.mMoveStrip = null;
  }
}
