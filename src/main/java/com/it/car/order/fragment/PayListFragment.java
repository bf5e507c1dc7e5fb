/*
 * Order list fragment with its own adapter on the shared order list. Besides the base delete and
 * edit handling, it refreshes after a technician choice or a payment succeeds.
 */
package com.it.car.order.fragment;

import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.event.PaySuccessEvent;
import com.it.car.order.adapter.PayListAdapter;

public class PayListFragment extends BaseOrderFragment {

    @Override
    public void createAdapter() {
        adapter = new PayListAdapter(getActivity(),this,mPullRefreshListView);
    }

    public void onEventMainThread(ChooseTechSuccessEvent event){
        adapter.refresh();
    }

    public void onEventMainThread(PaySuccessEvent event){
        adapter.refresh();
    }

}
