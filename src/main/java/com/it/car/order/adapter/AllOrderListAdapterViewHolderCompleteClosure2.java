/*
 * Click listener for a completed order that captures the order id, technician details, time and
 * two amounts when it is built. On click it starts ProgressActivity with each captured value as a
 * string extra whose key matches the field name. The launch context is read from the holder's
 * adapter at click time, so that adapter and its context must be set before a click arrives.
 */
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

  AllOrderListAdapterViewHolderCompleteClosure2(AllOrderListAdapter.ViewHolder_complete completeHolder, String orderId, String techUserId, String technicianHeadUrl, String technicianName, String technicianPhoneNumber, String time, String earnest, String assess)
  {
    this.holder = completeHolder;
    this.orderId = orderId;
    this.techUserId = techUserId;
    this.technicianHeadUrl = technicianHeadUrl;
    this.technicianName = technicianName;
    this.technicianPhoneNumber = technicianPhoneNumber;
    this.time = time;
    this.earnest = earnest;
    this.assess = assess;
  }

  /**
   * The extras hold the values captured at construction, not the row's current data, so a recycled
   * row shows the right order only if a new listener is set when it is rebound.
   */
  public void onClick(View view)
  {
    Intent intent = new Intent(this.holder.adapter.context, ProgressActivity.class);
    intent.putExtra("orderId", this.orderId);
    intent.putExtra("techUserId", this.techUserId);
    intent.putExtra("technicianHeadUrl", this.technicianHeadUrl);
    intent.putExtra("technicianName", this.technicianName);
    intent.putExtra("technicianPhoneNumber", this.technicianPhoneNumber);
    intent.putExtra("time", this.time);
    intent.putExtra("earnest", this.earnest);
    intent.putExtra("assess", this.assess);
    this.holder.adapter.context.startActivity(intent);
  }
}
