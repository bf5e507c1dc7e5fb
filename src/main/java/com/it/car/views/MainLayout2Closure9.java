/*
 * Update listener for the opening animation. It sets layout.bgOffsetY to offsetTopMin times the
 * animated fraction, so offsetTopMin 200 at fraction 0.5 gives 100, and then requests a layout
 * pass that can read the new offset.
 */
package com.it.car.views;

import com.nineoldandroids.animation.ValueAnimator;

/** 开场动画：背景上移到位 */
class MainLayout2Closure9 implements ValueAnimator.AnimatorUpdateListener {
    final MainLayout2 layout;

    MainLayout2Closure9(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float percentage = (Float) animation.getAnimatedValue();
        layout.bgOffsetY = (int) (layout.offsetTopMin * percentage);
        layout.requestLayout();
    }
}
