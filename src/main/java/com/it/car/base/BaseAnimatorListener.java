/*
 * Implements every Animator.AnimatorListener callback with an empty body, so subclasses override
 * only the callbacks they need.
 */
package com.it.car.base;

import com.nineoldandroids.animation.Animator;

public class BaseAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
