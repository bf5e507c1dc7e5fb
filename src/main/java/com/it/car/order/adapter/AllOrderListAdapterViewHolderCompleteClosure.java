package com.it.car.order.adapter;

import android.view.View;

import com.it.car.tech.TechDetailActivity;

class AllOrderListAdapterViewHolderCompleteClosure
  implements View.OnClickListener
{
  final AllOrderListAdapter.ViewHolder_complete holder;
  final String techUserId;

  AllOrderListAdapterViewHolderCompleteClosure(AllOrderListAdapter.ViewHolder_complete paramViewHolder_complete, String paramString)
  {
    this.holder = paramViewHolder_complete;
    this.techUserId = paramString;
  }

  public void onClick(View paramView)
  {
    TechDetailActivity.start(this.holder.adapter.context, this.techUserId);
  }
}
