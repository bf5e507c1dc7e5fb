/*
 * Custom toggle that draws itself on a Canvas instead of using drawables. onMeasure asks for 50 by
 * 30 dp unless the parent fixes a size. onDraw fits a centered track with a 5:3 width-to-height
 * ratio into the view, colors it by checked state and draws a white thumb at one end. Checked
 * state and toggling on click come from CompoundButton once the view is made clickable.
 */
package com.it.car.switchButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：点击切换选中状态，选中时红底、圆钮在右
 */
public class SwitchButton extends CompoundButton {

    private Paint paint = new Paint();
    private RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // Track height is capped at 0.6 of the view width so the track keeps its 5:3 shape.
        // Example: a 100x40 px view gives height 40, width 66.7 and left 16.7.
        float height = Math.min(getHeight(), getWidth() * 0.6f);
        float width = height / 0.6f;
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        float radius = height / 2f;
        rect.set(left, top, left + width, top + height);
        paint.setColor(isChecked() ? Color.parseColor("#de3f40") : Color.parseColor("#dddddd"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The thumb is inset 2 dp from the track edge, and cx sits one radius in from the chosen
        // end so the circle fills the rounded cap.
        float thumbRadius = radius - 2 * density;
        float cx = isChecked() ? left + width - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }
}
