/*
 * Grid view that asks to be as tall as all of its rows, so it does not scroll within its own
 * bounds.
 */
package com.it.car.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FullHeightGridView extends GridView {

    public FullHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置大小
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the MeasureSpec size bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
