/*
 * Animation update listener that moves layout.contentLayout on each frame. Its top goes to
 * contentTopPull plus contentDistance times the animated fraction, while its width stays the
 * measured width and its bottom stays bottomLimit. For example, contentTopPull 600,
 * contentDistance -500 and fraction 0.4 give a top of 400.
 */
package com.it.car.views;

import com.nineoldandroids.animation.ValueAnimator;

/** 展开动画：列表上移到顶部 */
class MainLayout2Closure3 implements ValueAnimator.AnimatorUpdateListener {
    final MainLayout2 layout;
    final int contentDistance;

    MainLayout2Closure3(MainLayout2 layout, int contentDistance) {
        this.layout = layout;
        this.contentDistance = contentDistance;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float percentage = (Float) animation.getAnimatedValue();
        int top = layout.contentTopPull + (int) (contentDistance * percentage);
        layout.contentLayout.layout(0, top, layout.contentLayout.getMeasuredWidth(), layout.bottomLimit);
        layout.contentLayout.invalidate();
    }
}
