package com.it.car.order.adapter;

import android.view.View;

import com.it.car.tech.TechDetailActivity;

class AllOrderListAdapterViewHolderFrontPayClosure
  implements View.OnClickListener
{
  final AllOrderListAdapter.ViewHolder_frontPay holder;
  final String techUserId;

  AllOrderListAdapterViewHolderFrontPayClosure(AllOrderListAdapter.ViewHolder_frontPay paramViewHolder_frontPay, String paramString)
  {
    this.holder = paramViewHolder_frontPay;
    this.techUserId = paramString;
  }

  public void onClick(View paramView)
  {
    TechDetailActivity.start(this.holder.adapter.context, this.techUserId);
  }
}
