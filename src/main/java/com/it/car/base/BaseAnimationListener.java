/*
 * Does nothing on each animation callback, so subclasses override only the events they need.
 */
package com.it.car.base;

import android.view.animation.Animation;

public class BaseAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
