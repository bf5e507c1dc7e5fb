/*
 * Binds TechDetailActivity's pull-to-refresh list view from its layout after running the
 * BaseTitleActivity binding, and reset nulls that view after the matching parent reset.
 */
package com.it.car.tech;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class TechDetailActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, TechDetailActivity target, Object source)
    {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView fails when R.id.ptrListView is absent from the layout.
        target.mPullRefreshListView = ((PullToRefreshListView) finder.findRequiredView(source, R
                .id.ptrListView, "field 'mPullRefreshListView'"));
    }

    public static void reset(TechDetailActivity target)
    {
        BaseTitleActivity$$ViewInjector.reset(target);
        target.mPullRefreshListView = null;
    }
}
