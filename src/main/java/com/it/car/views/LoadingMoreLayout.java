/*
 * Finds a ListView, adds a footer to it with a small spinner and a status text, and asks a
 * listener for the next page when the list is scrolled to its end. The list is searched for among
 * this layout's own children once inflation finishes. If none is found there, the search moves to
 * the parent's children once the layout is attached. setupListView then builds the footer once and
 * registers this layout as the list's scroll listener. The loading and hasMoreData flags gate
 * onScroll and choose the footer text. After a page arrives the caller must call
 * setLoading(false), or no further load fires, and it calls setHasMoreData(false) once the last
 * page is in.
 */
package com.it.car.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 包着ListView的布局：给列表加一个底部"加载更多"，滑到底时通知加载下一页
 */
public class LoadingMoreLayout extends FrameLayout implements AbsListView.OnScrollListener {

    private ListView listView;
    private LinearLayout footerView;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Set to true just before onLoad fires and cleared only by the caller through
     * setLoading(false).
     */
    private boolean loading = false;
    private boolean hasMoreData = true;
    private OnLoadListener onLoadListener;

    public LoadingMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The search is depth-first through this layout's own children and leaves listView null
        // when the list is elsewhere; onAttachedToWindow handles that case.
        listView = findListView(this);
        setupListView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only when inflation found no list. The child != this guard in findListView stops
        // the parent search from descending back into this layout.
        if (listView == null && getParent() instanceof ViewGroup) {
            // 列表不在本布局里时，找旁边的列表
            listView = findListView((ViewGroup) getParent());
            setupListView();
        }
    }

    /**
     * Returns the first ListView in child order, or null. A ListView nested inside an earlier
     * child wins over later siblings.
     */
    private ListView findListView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup && child != this) {
                ListView found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void setupListView() {
        // footerView doubles as a setup-done flag, so a repeated call never adds a second footer.
        if (listView == null || footerView != null) {
            return;
        }
        Context context = getContext();
        // 12 dp in pixels, for example 24 px at density 2.0. The text gets half of that as its
        // left gap.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerView.addView(progressBar);
        textView = new TextView(context);
        textView.setPadding(padding / 2, 0, 0, 0);
        textView.setTextColor(0xff999999);
        footerView.addView(textView);
        // Added as a non-selectable footer with no data object. The footer counts in the
        // totalItemCount that onScroll receives.
        listView.addFooterView(footerView, null, false);
        // This replaces any scroll listener the list already had.
        listView.setOnScrollListener(this);
        // Applies any loading or hasMoreData values that were set before the list was found.
        updateFooter();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        updateFooter();
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        updateFooter();
    }

    private void updateFooter() {
        // Before setup there is nothing to update; the flags are kept and applied later by
        // setupListView.
        if (footerView == null) {
            return;
        }
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            textView.setText("正在加载...");
        } else if (hasMoreData) {
            textView.setText("上拉加载更多");
        } else {
            textView.setText("没有更多了");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * totalItemCount includes the footer, so totalItemCount > 1 needs at least one data row. With
     * 20 rows plus the footer the total is 21, and a load fires once firstVisibleItem +
     * visibleItemCount reaches 21, which means the footer is on screen.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 底部加载条出现时加载下一页
        if (!loading && hasMoreData && onLoadListener != null && totalItemCount > 1
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Loading is set before onLoad is called, so the many onScroll calls of the same fling
            // do not request the page again.
            setLoading(true);
            onLoadListener.onLoad();
        }
    }

    /**
     * Called on the thread that delivers scroll events. The implementation starts fetching the
     * next page and later resets the loading flag.
     */
    public interface OnLoadListener {
        public void onLoad();
    }
}
