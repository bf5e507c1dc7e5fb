/*
 * Animator listener that sets layout.layoutState to MainLayout2.STATE_FULL when its animation
 * ends, so the state changes only after the motion has finished.
 */
package com.it.car.views;

import com.it.car.base.BaseAnimatorListener;
import com.nineoldandroids.animation.Animator;

/** 收起动画结束：回到整屏（显示横幅）状态 */
class MainLayout2Closure2 extends BaseAnimatorListener {
    final MainLayout2 layout;

    MainLayout2Closure2(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.layoutState = MainLayout2.STATE_FULL;
    }
}
