/*
 * Vertical index of 27 labels, A to Z then "#", each drawn in an equal slice of the view's height.
 * Touches are handled in dispatchTouchEvent, where the touch's Y coordinate picks a slice. Each
 * time the slice changes, the listener gets that letter, the optional TextView shows it, and the
 * letter is redrawn highlighted. Up or cancel clears the highlight, the tinted background and the
 * TextView.
 */
package com.it.car.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter. -1 means none, which lets the first touch report even index
     * 0.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private TextView textView;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, scaled by the user's font size setting through scaledDensity.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        // Width resolves from 24 dp; the height takes whatever the parent offers.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each letter gets height / 27; in a 540 px tall view that is 20 px per slot.
        float singleHeight = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#de3f40") : Color.parseColor("#666666"));
            // Adds half a slot, then subtracts the mean of descent and ascent to centre the glyph.
            // With a 20 px slot, ascent -11 and descent 3, the first baseline is 10 + 4 = 14.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Maps Y to a slot: y 270 in a 540 px view gives 270 / 540 * 27 = 13.5, truncated to 13,
        // which is "N". Touches well outside the view give indexes outside 0 to 26, which the
        // range check below ignores.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(Color.parseColor("#22000000"));
                // Fires only when the slot changes, so dragging within one letter reports it once.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[c]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Always returns true, so this view consumes every event of a gesture that reaches it.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the LETTERS entry each time the touched slot changes.
     */
    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }
}
