/*
 * Binds CouponListActivity's pull-to-refresh list to R.id.ptrListView after first running the
 * BaseTitleActivity injector, so the inherited title fields are bound as well; reset clears them
 * in the same order.
 */
package com.it.car.pay;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class CouponListActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, CouponListActivity activity, Object source)
    {
        BaseTitleActivity$$ViewInjector.inject(finder, activity, source);
        activity.mPullRefreshListView = ((PullToRefreshListView)finder.findRequiredView(source, R.id.ptrListView, "field 'mPullRefreshListView'"));
    }

    public static void reset(CouponListActivity activity)
    {
        BaseTitleActivity$$ViewInjector.reset(activity);
        activity.mPullRefreshListView = null;
    }
}
