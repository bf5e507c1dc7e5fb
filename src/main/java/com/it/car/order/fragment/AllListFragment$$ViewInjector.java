/*
 * Connects the all-orders fragment's pull-to-refresh list, empty-state image and progress bar to
 * their views by id, and clears them on reset.
 */
package com.it.car.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;

public class AllListFragment$$ViewInjector
{
    /**
     * Every view is required, so a missing id makes the finder fail with the quoted field name. A
     * view of the wrong type fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, AllListFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.ptrListView, "field 'mPullRefreshListView'");
        target.mPullRefreshListView = (PullToRefreshListView)view;

        view = finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
        target.mDefaultBgIV = (ImageView)view;

        view = finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
        target.pb = (ProgressBar)view;
    }

    /**
     * Nulls the three view fields. hideProgress checks pb for null, so it copes with this state.
     */
    public static void reset(AllListFragment target)
    {
        target.mPullRefreshListView = null;
        target.mDefaultBgIV = null;
        target.pb = null;
    }
}
