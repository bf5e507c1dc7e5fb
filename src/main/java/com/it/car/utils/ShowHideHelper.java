/*
 * Expands and collapses a view by animating its layout-params height between zero and a measured
 * height, switching visibility at the ends. show and hide each register a one-shot pre-draw
 * listener so the height is read after layout, then build a fresh ValueAnimator kept in the shared
 * animator field. toggle ends any running animation before choosing a direction from the current
 * visibility. The height field is shared: hide re-measures it on every call, while show measures
 * it only while it is still -1 and otherwise reuses it.
 */
package com.it.car.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class ShowHideHelper {
    ValueAnimator animator;
    View view;
    OnShowEndListener listener;
    /**
     * -1 means not yet measured; show measures only in that case, and hide overwrites it on each
     * call.
     */
    int height = -1;
    /**
     * -1 means no duration was given, and both animations then run for 300 ms.
     */
    long duration = -1;

    public ShowHideHelper(View view) {
        this.view = view;
    }

    public ShowHideHelper(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    public void toggle() {
        // Ending rather than cancelling runs the onAnimationEnd step, so a half-finished hide
        // turns the view GONE first and the visibility check below then picks show.
        if (animator != null && animator.isRunning())
            animator.end();
        if (view.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }
    public void show() {
        view.setVisibility(View.VISIBLE);
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // wait for the next layout pass so the view's height is known before animating
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so the animation starts once, on the first draw
                // after this call; isAlive guards against using an observer that is no longer
                // valid.
                if (viewTreeObserver.isAlive())
                    viewTreeObserver.removeOnPreDrawListener(this);
                if (height == -1)
                    height = view.getHeight();
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(duration != -1 ? duration : 300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Float value = (Float) valueAnimator.getAnimatedValue();
                        // The animated fraction scales the target height, e.g. with height 200 a
                        // value of 0.25 sets 50 px, and requestLayout applies it.
                        view.getLayoutParams().height = (int) (value * height);
                        view.requestLayout();
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Back to WRAP_CONTENT so the expanded view can resize with its content
                        // instead of staying fixed at the cached height.
                        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        view.requestLayout();
                        if (listener != null) {
                            listener.onShowEnd(true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
                animator.start();
                // Returning false cancels this draw pass, so no frame is drawn at the old size
                // before the animation begins.
                return false;
            }
        });
    }
    public void hide() {
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (viewTreeObserver.isAlive())
                    viewTreeObserver.removeOnPreDrawListener(this);
                // Measured on every hide, so a later show expands back to the size the view had
                // when it was last collapsed.
                height = view.getHeight();
                animator = ValueAnimator.ofFloat(1f, 0f);
                animator.setDuration(duration != -1 ? duration : 300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Float value = (Float) valueAnimator.getAnimatedValue();
                        view.getLayoutParams().height = (int) (value * height);
                        view.requestLayout();
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The layout-params height stays at 0 here; the next show sets it again
                        // through the animation.
                        view.setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onShowEnd(false);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
                animator.start();
                return false;
            }
        });
    }
    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }
    public void hideInstantly() {
        view.setVisibility(View.GONE);
        view.getLayoutParams().height = 0;
        view.requestLayout();

    }
    public void showInstantly() {
        view.setVisibility(View.VISIBLE);
    }
    public void setOnShowEndListener(OnShowEndListener listener) {
        this.listener = listener;
    }

    /**
     * Called from both animations' end step, with true after show and false after hide.
     */
    public interface OnShowEndListener {
        public void onShowEnd(boolean visible);
    }
}
