/*
 * Click listener that opens the technician detail screen for the captured technician user id,
 * using the context held by the adapter that owns the complete-state holder.
 */
package com.it.car.order.adapter;

import android.view.View;

import com.it.car.tech.TechDetailActivity;

class AllOrderListAdapterViewHolderCompleteClosure
  implements View.OnClickListener
{
  final AllOrderListAdapter.ViewHolder_complete holder;
  final String techUserId;

  AllOrderListAdapterViewHolderCompleteClosure(AllOrderListAdapter.ViewHolder_complete completeHolder, String techUserId)
  {
    this.holder = completeHolder;
    this.techUserId = techUserId;
  }

  public void onClick(View view)
  {
    TechDetailActivity.start(this.holder.adapter.context, this.techUserId);
  }
}
