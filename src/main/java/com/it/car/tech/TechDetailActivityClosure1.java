package com.it.car.tech;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TechDetailActivityClosure1
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final TechDetailActivity activity;

  TechDetailActivityClosure1(TechDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    activity.adapter.loadMoreComments();
  }
}
