/*
 * Click listener for a front-pay order row that opens the technician detail screen for the
 * captured user id, through the context of the holder's adapter.
 */
package com.it.car.order.adapter;

import android.view.View;

import com.it.car.tech.TechDetailActivity;

class AllOrderListAdapterViewHolderFrontPayClosure
  implements View.OnClickListener
{
  final AllOrderListAdapter.ViewHolder_frontPay holder;
  final String techUserId;

  AllOrderListAdapterViewHolderFrontPayClosure(AllOrderListAdapter.ViewHolder_frontPay frontPayHolder, String techUserId)
  {
    this.holder = frontPayHolder;
    this.techUserId = techUserId;
  }

  public void onClick(View view)
  {
    TechDetailActivity.start(this.holder.adapter.context, this.techUserId);
  }
}
