/*
 * Click handler for the tech-list section's button that starts TechListActivity with the adapter's
 * order id, project type and three pending values as extras.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.order.TechListActivity;

class OrderDetailAdapterViewHolderSectionTechListClosure
    implements android.view.View.OnClickListener
{

    final com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_techList holder;

    OrderDetailAdapterViewHolderSectionTechListClosure(com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_techList viewholder)
    {
        holder = viewholder;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(holder.adapter.context, TechListActivity.class);
        intent.putExtra("orderId", holder.adapter.orderId);
        intent.putExtra("orderType", holder.adapter.projectType);
        // The extra keys and the adapter fields they carry have different names; pendingToken,
        // pendingNote and pendingTag are read at click time and sent under these keys as they
        // stand.
        intent.putExtra("carLogo", holder.adapter.pendingToken);
        intent.putExtra("carName", holder.adapter.pendingNote);
        intent.putExtra("carThirdName", holder.adapter.pendingTag);
        holder.adapter.context.startActivity(intent);
    }
}
