/*
 * Shows its children stacked vertically, one view height apart, and pages through them with a
 * vertical drag. Children sit at y = (index - 1) * height, so at scrollY 0 child 1 fills the view,
 * with child 0 above it and child 2 below it. Touch interception locks each gesture to one axis,
 * and onTouchEvent then scrolls with the finger. On release the view either animates a page change
 * or snaps back through the Scroller. After a page change the children are rotated and scrollY is
 * reset to 0, so the page at rest is again child 1, while currentChild tracks a 0 to 2 index.
 */
package com.it.car.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

public class DragViewV extends FrameLayout {

    private static final int AXIS_HORIZONTAL = 1;
    private static final int AXIS_VERTICAL = 2;

    private static final int DRAG_UP = 1;
    private static final int DRAG_DOWN = 2;

    private static final int ANIMATION_DURATION = 300;

    /**
     * -1 until a move passes the touch slop; then AXIS_HORIZONTAL or AXIS_VERTICAL for the rest of
     * the gesture.
     */
    private int lockedAxis = -1;
    /**
     * -1 until the first move of a drag fixes DRAG_UP or DRAG_DOWN from the sign of the movement.
     */
    private int dragDirection = -1;
    private float downX, downY;
    private Scroller scroller = null;
    /**
     * Last page-change animation; while it runs, onTouchEvent swallows every event.
     */
    private Animator animator = null;
    /**
     * Index cycled through 0, 1 and 2 by the page animations; it starts at 1 to match the middle
     * child.
     */
    int currentChild = 1;

    private AnimationEndListener animationEndListener;

    public static interface AnimationEndListener {
        void onAnimationEnd();
    }

    public DragViewV(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public int getCurrentChild() {
        return currentChild;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lays the children out again at the new height and resets the vertical scroll to 0.
        layoutChildren(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            // Child 0 goes one height above the top, child 1 at 0 and child 2 one height below;
            // e.g. a height of 800 gives tops of -800, 0 and 800.
            layoutChild(getChildAt(i), 0, (i - 1) * getHeight());
        }
    }

    final void layoutChildren(int offsetX) {
        for (int i = 0; i < getChildCount(); i++) {
            layoutChild(getChildAt(i), 0, (i - 1) * getHeight());
        }
        // Only a zero argument resets scrollY to 0; the horizontal scroll is kept.
        if (offsetX == 0)
            scrollTo(getScrollX(), 0);

    }

    private void layoutChild(View child, int startX, int startY) {
        // Each child takes the parent's full width but its own measured height.
        child.layout(startX, startY, startX + getWidth(),
                startY + child.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragDirection = -1;
                lockedAxis = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();

                if (lockedAxis == -1) {
                    // An axis is chosen only once movement passes the touch slop on that axis and
                    // is larger than on the other, so equal movement on both axes leaves it
                    // undecided.
                    if (Math.abs(currentX - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            && Math.abs(currentX - downX) > Math.abs(currentY - downY)) {
                        lockedAxis = AXIS_HORIZONTAL;
                        // Once an axis is chosen, ancestors are asked not to intercept the rest of
                        // this gesture.
                        requestDisallowInterceptTouchEvent(true);
                    }
                    if (Math.abs(currentY - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            && Math.abs(currentY - downY) > Math.abs(currentX - downX)) {
                        lockedAxis = AXIS_VERTICAL;
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
        }
        // Taking events only for a vertical lock routes the rest of a vertical drag to
        // onTouchEvent, while horizontal drags stay with the children.
        return lockedAxis == AXIS_VERTICAL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches during a page animation are consumed and ignored, so a drag cannot fight the
        // ObjectAnimator over scrollY.
        if (animator != null && animator.isRunning()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragDirection = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float dragY = event.getY();
                if (dragDirection == -1) {
                    dragDirection = dragY - downY > 0 ? DRAG_DOWN : DRAG_UP;
                }
                if (dragDirection != -1) {
                    // Movement against the fixed direction is clamped to 0, so the view only
                    // scrolls toward the page in that direction.
                    int offsetY = (int) (dragY - downY);
                    if (dragDirection == DRAG_UP) {
                        if (offsetY > 0) {
                            offsetY = 0;
                        }
                    } else if (dragDirection == DRAG_DOWN) {
                        if (offsetY < 0) {
                            offsetY = 0;
                        }
                    }
                    // Scroll follows the finger inversely: a drag up of 50 px gives offsetY -50
                    // and scrollY 50, which brings child 2 into view.
                    scrollTo(0, -offsetY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int totalOffsetY = (int) (event.getY() - downY);
                // A release past a fifth of the height changes page; e.g. with a height of 1000, a
                // drag up of 250 px gives -250, beyond 200, so scrollToNext runs.
                if (dragDirection == DRAG_UP && totalOffsetY < 0 && Math.abs(totalOffsetY) > getHeight() / 5) {
                    scrollToNext();
                } else if (dragDirection == DRAG_DOWN && totalOffsetY > getHeight() / 5) {
                    scrollToPrevious();
                } else {
                    // Any other release snaps back to scrollY 0 over 200 ms; the first argument is
                    // the target and the second is the duration.
                    smoothScrollTo(0, 200);
                }
                dragDirection = -1;
                break;
        }
        return lockedAxis == AXIS_VERTICAL;
    }

    @Override
    public void computeScroll() {
        // Advances the Scroller started by smoothScrollTo one frame at a time and invalidates
        // again until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();

        }
    }

    private void smoothScrollTo(int targetY, int duration) {
        // A running snap is stopped so that the new one starts from the current scrollY.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int sy = getScrollY();
        scroller.startScroll(0, sy, 0, targetY - sy, duration);
        invalidate();
    }

    public void scrollToPrevious() {
        // Animates the scrollY property up to minus one height, where child 0 is in view.
        animator = ObjectAnimator.ofInt(this, "scrollY", getScrollY(), -getHeight());
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // move the last child to the front and lay out again
                currentChild--;
                // Wraps -1 back to 2 so the index keeps cycling through three pages.
                if (currentChild < 0)
                    currentChild = 2;
                // The cast requires the last child to be a LinearLayout; moving it to the front
                // turns [A, B, C] into [C, A, B], so the page just shown becomes child 1.
                LinearLayout firstChild = (LinearLayout) getChildAt(getChildCount() - 1);
                removeViewInLayout(firstChild);
                // Passing false re-adds the view without a layout request; layoutChildren then
                // places it at top 0 with scrollY 0, the same spot on screen it held at scrollY
                // minus one height.
                addViewInLayout(firstChild, 0, firstChild.getLayoutParams(), false);
                layoutChildren(0);
                requestLayout();
                // The listener is told only after the children are rotated and currentChild is
                // updated.
                notifyAnimationEnd();
            }
        });
        animator.start();
    }

    public void scrollToNext() {

        // Animates scrollY up to one height, where child 2 is in view.
        animator = ObjectAnimator.ofInt(this, "scrollY", getScrollY(), getHeight());
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // move the first child to the end and lay out again
                currentChild++;
                if (currentChild > 2)
                    currentChild = 0;
                // Moving the first child to the end turns [A, B, C] into [B, C, A], so the page
                // just shown is child 1 once layoutChildren resets scrollY to 0.
                LinearLayout firstChild = (LinearLayout) getChildAt(0);
                removeViewInLayout(firstChild);
                addViewInLayout(firstChild, -1, firstChild.getLayoutParams(), false);
                layoutChildren(0);
                requestLayout();
                notifyAnimationEnd();
            }
        });
        animator.start();
    }

    public void notifyAnimationEnd() {
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd();
        }
    }

    /**
     * Only one listener is held; a new call replaces it and null clears it.
     */
    public void setonAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }
}
