/*
 * Horizontal pager of three children that the user drags left or right; the middle child is the
 * one on screen. Children sit side by side one width apart and the view scrolls over them. A drag
 * past a fifth of the width animates to the neighbour, then rotates the child order and resets the
 * scroll so the new current child is again in the middle, and reports the direction; shorter drags
 * spring back with a Scroller. canScroll_LR and canScroll_RL block either direction.
 */
package com.it.car.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 左右拖动切换的三屏布局（DragViewV 的水平版本），中间的子View为当前显示
 */
public class DragViewH extends FrameLayout {

    private static final int AXIS_HORIZONTAL = 1;
    private static final int AXIS_VERTICAL = 2;

    private static final int DRAG_LEFT = 1;  // 手指向左，显示右边（下一个）
    private static final int DRAG_RIGHT = 2; // 手指向右，显示左边（上一个）

    public static final int DIRECTION_PREVIOUS = -1;
    public static final int DIRECTION_NEXT = 1;

    private static final int ANIMATION_DURATION = 300;

    /**
     * Both hold -1 until decided and are reset on each down and up.
     */
    private int lockedAxis = -1;
    private int dragDirection = -1;
    private float downX, downY;
    private Scroller scroller = null;
    private Animator animator = null;
    private boolean canScroll_LR = true; // 可否从左向右拖（显示上一个）
    private boolean canScroll_RL = true; // 可否从右向左拖（显示下一个）

    private onAnimationEndListener animationEndListener;

    public static interface onAnimationEndListener {
        void onAnimationEnd(int direction);
    }

    public DragViewH(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public void setCanScroll_LR(boolean canScroll) {
        this.canScroll_LR = canScroll;
    }

    public void setCanScroll_RL(boolean canScroll) {
        this.canScroll_RL = canScroll;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutChildren();
    }

    final void layoutChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i is placed at (i-1)*width: with width 1000, index 0 at -1000, 1 at 0 and 2 at
            // 1000, so scrollX 0 shows index 1 and plus or minus width shows a neighbour.
            int startX = (i - 1) * getWidth();
            child.layout(startX, 0, startX + getWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is kept here too because once a move is intercepted onTouchEvent
                // receives no ACTION_DOWN; the drag is then measured from this point.
                downX = event.getX();
                downY = event.getY();
                dragDirection = -1;
                lockedAxis = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // The axis is decided once per gesture: horizontal when x travel passes the touch
                // slop and exceeds y travel, vertical when only y travel passes it. Horizontal
                // claims the gesture and stops parents from taking it; vertical leaves events to
                // the children.
                if (lockedAxis == -1) {
                    if (Math.abs(currentX - downX) > slop && Math.abs(currentX - downX) > Math.abs(currentY - downY)) {
                        lockedAxis = AXIS_HORIZONTAL;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (Math.abs(currentY - downY) > slop) {
                        lockedAxis = AXIS_VERTICAL;
                    }
                }
                break;
        }
        return lockedAxis == AXIS_HORIZONTAL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches during a page animation are swallowed so a new drag cannot start mid-switch.
        if (animator != null && animator.isRunning()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragDirection = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dragX = event.getX();
                if (dragDirection == -1 && dragX != downX) {
                    // The first movement fixes the direction; moving back past the start point
                    // afterwards holds the offset at 0 instead of reversing.
                    dragDirection = dragX - downX > 0 ? DRAG_RIGHT : DRAG_LEFT;
                }
                int offsetX = (int) (dragX - downX);
                if (dragDirection == DRAG_LEFT && (offsetX > 0 || !canScroll_RL)) {
                    offsetX = 0;
                } else if (dragDirection == DRAG_RIGHT && (offsetX < 0 || !canScroll_LR)) {
                    offsetX = 0;
                }
                // Scroll is the negative of finger travel: dragging left by 150 gives scrollX 150,
                // bringing the right child in.
                scrollTo(-offsetX, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int totalOffsetX = (int) (event.getX() - downX);
                // With width 1000 a switch needs more than 200 px: a left drag of 250 calls
                // scrollToNext, one of 150 springs back over 200 ms. ACTION_CANCEL is judged the
                // same way as ACTION_UP.
                if (dragDirection == DRAG_LEFT && canScroll_RL && totalOffsetX < 0 && Math.abs(totalOffsetX) > getWidth() / 5) {
                    scrollToNext();
                } else if (dragDirection == DRAG_RIGHT && canScroll_LR && totalOffsetX > getWidth() / 5) {
                    scrollToPrevious();
                } else {
                    smoothScrollTo(0, 200);
                }
                dragDirection = -1;
                lockedAxis = -1;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each step moves the scroll and invalidates to request the next
        // frame until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    private void smoothScrollTo(int targetX, int duration) {
        if (!scroller.isFinished()) {
            // Aborting first lets the new spring-back start from the current position.
            scroller.abortAnimation();
        }
        int sx = getScrollX();
        scroller.startScroll(sx, 0, targetX - sx, 0, duration);
        invalidate();
    }

    public void scrollToPrevious() {
        // Animates scrollX from wherever the drag stopped to -width, bringing child 0 fully into
        // view.
        animator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), -getWidth());
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 最后一个移到最前面，重新布局
                View lastChild = getChildAt(getChildCount() - 1);
                // Moving the last child to the front turns A,B,C into C,A,B; with the scroll reset
                // to 0 the shown child A is now index 1 at x=0, so nothing jumps on screen.
                removeViewInLayout(lastChild);
                addViewInLayout(lastChild, 0, lastChild.getLayoutParams(), false);
                scrollTo(0, 0);
                layoutChildren();
                requestLayout();
                notifyAnimationEnd(DIRECTION_PREVIOUS);
            }
        });
        animator.start();
    }

    public void scrollToNext() {
        animator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), getWidth());
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 第一个移到最后面，重新布局
                View firstChild = getChildAt(0);
                // Moving the first child to the end turns A,B,C into B,C,A, so C, which was
                // showing, is now in the middle.
                removeViewInLayout(firstChild);
                addViewInLayout(firstChild, -1, firstChild.getLayoutParams(), false);
                scrollTo(0, 0);
                layoutChildren();
                requestLayout();
                notifyAnimationEnd(DIRECTION_NEXT);
            }
        });
        animator.start();
    }

    /**
     * direction is DIRECTION_PREVIOUS or DIRECTION_NEXT, telling the listener which way the
     * children rotated.
     */
    public void notifyAnimationEnd(int direction) {
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd(direction);
        }
    }

    public void setonAnimationEndListener(onAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }
}
