/*
 * Draws a five-star rating straight onto this layout's canvas, each star filled in proportion to
 * the rating. setStarsWithCount, which both int setters call, clamps the value and asks for a
 * redraw. onDraw then paints five grey stars from one shared Path that makeStar rebuilds, and
 * overdraws the filled part of each in orange through a clip.
 */
package com.it.car.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.it.car.utils.StringUtils;

/**
 * 五星评分显示
 */
public class StarLinearLayout extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private Paint paint = new Paint();
    private Path path = new Path();
    private float stars;
    private float starSize;
    private float starGap;

    public StarLinearLayout(Context context) {
        this(context, null);
    }

    public StarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        float density = getResources().getDisplayMetrics().density;
        starSize = 14 * density;
        starGap = 2 * density;
        // LinearLayout skips onDraw by default, so without this no stars would appear.
        setWillNotDraw(false);
    }

    /**
     * @param stars 星数
     * @param count 评价人数，为空或0时不亮星
     */
    public void setStars(int stars, String count) {
        setStarsWithCount(stars, count);
    }

    public void setStarLevel(int starLevel, String count) {
        setStarsWithCount(starLevel, count);
    }

    public void setStarsWithCount(float stars, String count) {
        // No count, or a count of exactly "0", means nobody has rated, so every star stays grey
        // whatever stars says.
        if (StringUtils.isBlank(count) || "0".equals(count)) {
            stars = 0;
        }
        // Clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        this.stars = Math.max(0, Math.min(STAR_COUNT, stars));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            // Used only when the layout has no children: five stars and four gaps, which at
            // density 2 is 5*28 + 4*4 = 156 px before padding.
            int width = resolveSize((int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
            int height = resolveSize((int) starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars shrink to fit a content height under 14dp, and are centered vertically in it.
        float size = Math.min(starSize, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starGap);
            makeStar(left, top, size);
            paint.setColor(Color.parseColor("#dddddd"));
            canvas.drawPath(path, paint);
            // Fraction of star i to fill: for 3.5 stars, stars 0 to 2 get 1, star 3 gets 0.5 (its
            // left half clipped) and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, stars - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(Color.parseColor("#ff9c00"));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    private void makeStar(float left, float top, float size) {
        path.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Ten points alternate between the outer and inner radius, 36 degrees apart, starting
        // straight up at -90 degrees.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
