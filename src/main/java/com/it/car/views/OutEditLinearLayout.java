/*
 * LinearLayout that watches each touch-down. When the activity's focused view is an EditText and
 * the touch lands outside that field's screen rectangle, it calls OnHideListener.onHide. It only
 * observes: interception is left to the base class, so children still receive the touch.
 * setActivity and setOnHideListener must both be called first, or the check is skipped.
 */
package com.it.car.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 点击输入框以外的地方时通知隐藏软键盘
 */
public class OutEditLinearLayout extends LinearLayout {

    private Activity activity;
    private OnHideListener onHideListener;

    public OutEditLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnHideListener(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && activity != null && onHideListener != null) {
            View focus = activity.getCurrentFocus();
            if (focus instanceof EditText) {
                int[] location = new int[2];
                focus.getLocationOnScreen(location);
                // The field rectangle and getRawX/getRawY are both in screen coordinates, so they
                // compare directly. A field at (20, 300) sized 200 x 50 covers x from 20 to 219
                // and y from 300 to 349.
                Rect rect = new Rect(location[0], location[1], location[0] + focus.getWidth(), location[1] + focus.getHeight());
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    onHideListener.onHide();
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnHideListener {
        public void onHide();
    }
}
