/*
 * Order list fragment with its own adapter on the shared order list. On top of the base delete and
 * edit handling, it refreshes after a successful payment or a successful comment.
 */
package com.it.car.order.fragment;

import com.it.car.event.CommentSuccessEvent;
import com.it.car.event.PaySuccessEvent;
import com.it.car.order.adapter.CommentListAdapter;

public class CommentListFragment extends BaseOrderFragment {

    @Override
    public void createAdapter() {
        adapter = new CommentListAdapter(getActivity(),this,mPullRefreshListView);
    }

    public void onEventMainThread(PaySuccessEvent event){
        adapter.refresh();
    }

    public void onEventMainThread(CommentSuccessEvent event) {
        adapter.refresh();
    }

}
