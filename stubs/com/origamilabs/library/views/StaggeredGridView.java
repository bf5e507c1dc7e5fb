// Replaces com.origamilabs.library.views.StaggeredGridView (a multi-column grid where each item goes under the shortest column), written from its callers.
package com.origamilabs.library.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ScrollView;

/**
 * This stub scrolls by extending ScrollView, while the library view extends ViewGroup and handles
 * scrolling itself.
 */
public class StaggeredGridView extends ScrollView {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private int columnCount = 2;
    private ListAdapter adapter;
    private final Columns columns;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            columns.removeAllViews();
            columns.requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public StaggeredGridView(Context context) {
        this(context, null);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            columnCount = Math.max(1, attrs.getAttributeIntValue(APP_NS, "numColumns", columnCount));
        }
        columns = new Columns(context);
        addView(columns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        observer.onChanged();
    }

    /** Holds the item views; each item is placed at the bottom of the currently shortest column. */
    private class Columns extends ViewGroup {

        Columns(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (adapter != null && getChildCount() != adapter.getCount()) {
                removeAllViewsInLayout();
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Every item view is built anew with no view to reuse and all stay attached,
                    // so memory grows with the adapter count; the library view recycles views and
                    // only creates those near the screen.
                    View child = adapter.getView(i, null, this);
                    addViewInLayout(child, i, child.getLayoutParams() != null ? child.getLayoutParams()
                            : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), true);
                }
            }
            int columnWidth = (width - getPaddingLeft() - getPaddingRight()) / columnCount;
            int[] heights = new int[columnCount];
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int column = shortest(heights);
                heights[column] += child.getMeasuredHeight();
            }
            int height = 0;
            for (int h : heights) {
                height = Math.max(height, h);
            }
            setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int columnWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columnCount;
            int[] heights = new int[columnCount];
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int column = shortest(heights);
                int left = getPaddingLeft() + column * columnWidth;
                int top = getPaddingTop() + heights[column];
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                heights[column] += child.getMeasuredHeight();
            }
        }

        private int shortest(int[] heights) {
            int column = 0;
            for (int i = 1; i < heights.length; i++) {
                if (heights[i] < heights[column]) {
                    column = i;
                }
            }
            return column;
        }
    }
}
