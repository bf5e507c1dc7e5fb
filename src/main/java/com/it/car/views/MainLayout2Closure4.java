/*
 * Animator listener that sets layout.layoutState to MainLayout2.STATE_HALF when its animation
 * ends, so the state flips only after the motion has finished.
 */
package com.it.car.views;

import com.it.car.base.BaseAnimatorListener;
import com.nineoldandroids.animation.Animator;

/** 展开动画结束：列表在顶部（半屏）状态 */
class MainLayout2Closure4 extends BaseAnimatorListener {
    final MainLayout2 layout;

    MainLayout2Closure4(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.layoutState = MainLayout2.STATE_HALF;
    }
}
