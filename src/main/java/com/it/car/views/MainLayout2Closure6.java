/*
 * Touch listener for the banner. Every down or move cancels auto-scroll. Up or cancel cancels it
 * again and reposts layout.autoRunnable after AUTO_SCROLL_DELAY, so paging resumes a full delay
 * after release.
 */
package com.it.car.views;

import android.view.MotionEvent;
import android.view.View;

/** 手指按住横幅时停止自动翻页，松开后继续 */
class MainLayout2Closure6 implements View.OnTouchListener {
    final MainLayout2 layout;

    MainLayout2Closure6(MainLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                layout.cancelAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The cancel-then-repost pairing is the same one used when the banners load.
                layout.cancelAutoScroll();
                layout.handler.postDelayed(layout.autoRunnable, MainLayout2Closure8.AUTO_SCROLL_DELAY);
                break;
        }
        // Returning false leaves the event to the pager, so swiping still works.
        return false;
    }
}
