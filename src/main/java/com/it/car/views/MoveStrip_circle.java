/*
 * Draws a row of count equal dots, centred horizontally and spacing pixels apart, then a highlight
 * dot offset pixels to the right of the first one. Because the offset is in pixels, the highlight
 * can sit between dots during a swipe. Nothing is drawn when count is zero or less.
 */
package com.it.car.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页面指示器，当前页的圆点随ViewPager移动
 */
public class MoveStrip_circle extends View {

    private Paint paint = new Paint();
    private float offset;
    private int count;
    private float spacing;

    public MoveStrip_circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
    }

    /**
     * @param offset  当前圆点距第一个圆点的距离
     * @param count   页数
     * @param spacing 圆点间距
     */
    public void setStripLayout(float offset, int count, float spacing) {
        this.offset = offset;
        this.count = count;
        this.spacing = spacing;
        invalidate();
    }

    /**
     * Same as setStripLayout: stores all three values and redraws.
     */
    public void updatePosition(float offset, int count, float spacing) {
        setStripLayout(offset, count, spacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 8 dp unless the parent sets an exact or smaller height.
        int height = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        // The radius is 3 dp, capped at half the height so the dot fits; at density 2.0 in a 16 px
        // tall view it is 6.
        float radius = Math.min(getHeight() / 2f, 3 * getResources().getDisplayMetrics().density);
        // Centres the row. With width 300, 3 dots and spacing 40 the row spans 80, so the first
        // dot sits at 110.
        float startX = (getWidth() - (count - 1) * spacing) / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.parseColor("#cccccc"));
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * spacing, cy, radius, paint);
        }
        paint.setColor(Color.parseColor("#de3f40"));
        // The highlight is drawn last, over the base dots. An offset of 40 with spacing 40 lands
        // it on the second dot.
        canvas.drawCircle(startX + offset, cy, radius, paint);
    }
}
