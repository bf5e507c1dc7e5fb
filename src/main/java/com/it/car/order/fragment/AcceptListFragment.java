/*
 * Order list fragment that plugs its own adapter into the shared order list and refreshes it when
 * a technician choice succeeds.
 */
package com.it.car.order.fragment;

import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.order.adapter.AcceptListAdapter;

public class AcceptListFragment extends BaseOrderFragment {

    @Override
    public void createAdapter() {
        adapter = new AcceptListAdapter(getActivity(),this,mPullRefreshListView);
    }

    public void onEventMainThread(ChooseTechSuccessEvent event){
        adapter.refresh();
    }

}
