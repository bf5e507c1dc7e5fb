/*
 * Order list fragment with its own adapter on the shared order list, refreshed whenever a
 * technician choice succeeds.
 */
package com.it.car.order.fragment;

import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.order.adapter.FrontPayListAdapter;

public class FrontPayListFragment extends BaseOrderFragment {

    @Override
    public void createAdapter() {
        adapter = new FrontPayListAdapter(getActivity(),this,mPullRefreshListView);
    }

    public void onEventMainThread(ChooseTechSuccessEvent event){
        adapter.refresh();
    }

}
