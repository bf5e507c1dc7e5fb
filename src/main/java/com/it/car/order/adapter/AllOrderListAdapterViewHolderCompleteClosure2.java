package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.order.ProgressActivity;

class AllOrderListAdapterViewHolderCompleteClosure2
  implements View.OnClickListener
{
  final AllOrderListAdapter.ViewHolder_complete holder;
  final String orderId;
  final String techUserId;
  final String technicianHeadUrl;
  final String technicianName;
  final String technicianPhoneNumber;
  final String time;
  final String earnest;
  final String assess;

  AllOrderListAdapterViewHolderCompleteClosure2(AllOrderListAdapter.ViewHolder_complete paramViewHolder_complete, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8)
  {
    this.holder = paramViewHolder_complete;
    this.orderId = paramString1;
    this.techUserId = paramString2;
    this.technicianHeadUrl = paramString3;
    this.technicianName = paramString4;
    this.technicianPhoneNumber = paramString5;
    this.time = paramString6;
    this.earnest = paramString7;
    this.assess = paramString8;
  }

  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.holder.adapter.context, ProgressActivity.class);
    localIntent.putExtra("orderId", this.orderId);
    localIntent.putExtra("techUserId", this.techUserId);
    localIntent.putExtra("technicianHeadUrl", this.technicianHeadUrl);
    localIntent.putExtra("technicianName", this.technicianName);
    localIntent.putExtra("technicianPhoneNumber", this.technicianPhoneNumber);
    localIntent.putExtra("time", this.time);
    localIntent.putExtra("earnest", this.earnest);
    localIntent.putExtra("assess", this.assess);
    this.holder.adapter.context.startActivity(localIntent);
  }
}
