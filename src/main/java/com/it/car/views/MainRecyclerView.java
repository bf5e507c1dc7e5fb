/*
 * RecyclerView that logs its scroll and touch events and decides, per gesture, whether to handle
 * an upward drag itself or leave it to an enclosing layout. Each ACTION_DOWN seen in
 * onInterceptTouchEvent resets scrollDirection. The first ACTION_MOVE in onTouchEvent then fixes
 * it as up or down from the sign of the Y change, and it stays fixed until the next down. For
 * upward gestures, onTouchEvent asks the grandparent MainLayout2 whether it should take the
 * scroll. isNotAtTop combines the first child's position with that direction.
 */
package com.it.car.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.it.car.utils.Utils;

public class MainRecyclerView extends RecyclerView {

    /**
     * Direction codes stored in scrollDirection; -1 means no direction has been decided for the
     * current gesture.
     */
    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_DOWN = 2;

    public MainRecyclerView(Context context) {
        super(context);

        addScrollListener();
    }

    public MainRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addScrollListener();
    }


    public MainRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        addScrollListener();
    }

    @SuppressLint("NewApi")
    public void addScrollListener() {
        // Called from every constructor. setOnScrollListener keeps a single listener, so setting
        // another one elsewhere would replace this logging.
        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Utils.log("dy:" + dy + "   top:" + firstChildTop());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        }
    }

    private int scrollDirection = -1;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The parent's interception decision is computed first and returned unchanged; the switch
        // below only resets state and logs.
        boolean isflag = super.onInterceptTouchEvent(e);

        int action = e.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scrollDirection = -1;
                Utils.log(" ListView onInterceptTouchEvent : ACTION_DOWN " + isflag);
                break;

            case MotionEvent.ACTION_MOVE:
                float xSpace = e.getX();
                float ySpace = e.getY();

                Utils.log(" ListView onInterceptTouchEvent : ACTION_MOVE " + isflag);
                break;
            case MotionEvent.ACTION_UP:
                Utils.log(" ListView onInterceptTouchEvent : ACTION_UP " + isflag);
                break;
            default:
                break;
        }
        return isflag;
    }

    float lastY;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastY is the reference point for the direction test on the first move.
                lastY = e.getY();
                Utils.log(" ListView onTouchEvent : ACTION_DOWN  top=" + firstChildTop());
                break;
            case MotionEvent.ACTION_UP:
                Utils.log("ListView onTouchEvent : ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                float Y = e.getY();
                Utils.log(" ListView onTouchEvent : ACTION_MOVE top=" + firstChildTop());

                firstChildTop();

                // the direction is fixed by the first move after ACTION_DOWN
                if (scrollDirection == -1) {
                    // For example, lastY 300 and Y 310 give +10, so DIRECTION_DOWN. A move to 295
                    // gives UP, and a change of exactly 0 also counts as UP.
                    scrollDirection = (Y - lastY) > 0 ? DIRECTION_DOWN : DIRECTION_UP;

                }
                lastY = Y;

                Utils.log(" ListView  type_TB =" + scrollDirection);

                if (scrollDirection == DIRECTION_UP) {
                    // Requires this view to sit two levels inside a MainLayout2. When that layout
                    // reports it should consume upward scrolls, returning false skips
                    // RecyclerView's own handling of this move.
                    if (((MainLayout2) getParent().getParent()).shouldConsumeScrollUp()) {
                        return false;
                    }
                }

                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private int firstChildTop() {
        // Returns 0 when there are no children, so the log calls work on an empty list.
        return getChildCount() > 0 ? getChildAt(0).getTop() : 0;
    }

    public boolean isNotAtTop() {
        // True when the first child's top is not at 0, or when the current gesture was fixed as
        // upward. Unlike firstChildTop, this expects at least one child.
        return this.getChildAt(0).getTop() != 0 || scrollDirection == DIRECTION_UP;
    }
}
