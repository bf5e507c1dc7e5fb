/*
 * Soft keyboard helpers: one watches a window's layout passes and infers keyboard visibility from
 * how much of the display the visible frame still covers, and two ask the InputMethodManager to
 * hide or show the keyboard for an EditText.
 */
package com.it.car.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class SoftKeyboardUtil {
    public static final String TAG = "SoftKeyboardUtil";

    public static void listenForSoftKeyboard(final Window window, final OnSoftKeyBoardVisibleListener listener) {
        // peekDecorView returns null until the window's decor exists, so this must run after the
        // content view is set.
        final View view = window.peekDecorView();
        // The listener is never removed and fires on every global layout, so the callback repeats
        // even when visibility has not changed.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                final int screenHeight = r.bottom - r.top;

                boolean visible;
                // the keyboard counts as shown when the visible frame is below 80% of the display height
                final double d = (double) screenHeight / window.getWindowManager().getDefaultDisplay().getHeight();
                if (d < 0.8) {
                    visible = true;
                } else {
                    visible = false;
                }
                listener.onVisibilityChanged(visible);
            }
        });
    }

    public static void hideSoftKeyboard(EditText editText, Context context) {
        // A null EditText does nothing; showSoftKeyboard has no such check.
        if (editText != null) {
            InputMethodManager ims = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            ims.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        }
    }

    public static void showSoftKeyboard(EditText editText, Context context) {
        InputMethodManager ims = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        ims.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }

    public interface OnSoftKeyBoardVisibleListener {
        void onVisibilityChanged(boolean visible);
    }
}
