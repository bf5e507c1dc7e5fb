// Replaces com.zhy.view.SimpleViewPagerIndicator (a row of tab titles with a line under the selected one), written from its callers.
package com.zhy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleViewPagerIndicator extends LinearLayout {

    public interface onTabClickListener {
        void onTabClick(int index);
    }

    private final Paint paint = new Paint();
    private String[] titles;
    private int normalColor;
    private int selectColor;
    private float translationX;
    private onTabClickListener tabClickListener;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    public void setTitles(String[] titles, int normalColor, int selectColor, int textSizeSp) {
        this.titles = titles;
        this.normalColor = normalColor;
        this.selectColor = selectColor;
        paint.setColor(selectColor);
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tv.setTextColor(i == 0 ? selectColor : normalColor);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(index);
                    }
                }
            });
            addView(tv);
        }
        translationX = 0;
        invalidate();
    }

    public void setOnTabClickListener(onTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setSelectItemColor(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? selectColor : normalColor);
        }
    }

    /** Moves the line under tab {@code position}, {@code offset} (0..1) of the way to the next. */
    public void scroll(int position, float offset) {
        if (titles == null || titles.length == 0) {
            return;
        }
        translationX = getWidth() / (float) titles.length * (position + offset);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (titles != null && titles.length > 0 && oldw > 0) {
            translationX = translationX * w / oldw;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (titles == null || titles.length == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) titles.length;
        float y = getHeight() - paint.getStrokeWidth() / 2;
        canvas.drawLine(translationX, y, translationX + tabWidth, y, paint);
    }
}
