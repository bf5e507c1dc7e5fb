/*
 * A plain View that draws one filled bar stripWidth pixels wide, starting at stripLeft and
 * spanning the full height. Callers move the bar with setLeft and size it with setStripWidth; both
 * redraw right away.
 */
package com.it.car.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签下面跟随ViewPager移动的横条
 */
public class MoveStrip extends View {

    private Paint paint = new Paint();
    private float stripWidth;
    private float stripLeft;

    public MoveStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#de3f40"));
    }

    public void setStripWidth(float stripWidth) {
        this.stripWidth = stripWidth;
        invalidate();
    }

    public float getStripWidth() {
        return stripWidth;
    }

    /**
     * This is the class's own float overload, not View.setLeft(int). It changes only where the bar
     * is drawn, not the view's frame.
     */
    public void setLeft(float left) {
        this.stripLeft = left;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 3 dp in pixels, for example 6 at density 2.0. resolveSize lets an exact or smaller
        // height from the parent win.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(stripLeft, 0, stripLeft + stripWidth, getHeight(), paint);
    }
}
