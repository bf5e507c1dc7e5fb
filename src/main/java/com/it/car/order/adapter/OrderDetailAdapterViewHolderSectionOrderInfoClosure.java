/*
 * Click handler for the order-info section that opens WebActivity for the adapter's current
 * recommendation, passing the order id, a page URL and share text as extras.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.api.Constants;
import com.it.car.pay.WebActivity;

class OrderDetailAdapterViewHolderSectionOrderInfoClosure
    implements android.view.View.OnClickListener
{

    final com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_orderInfo holder;

    OrderDetailAdapterViewHolderSectionOrderInfoClosure(com.it.car.order.adapter.OrderDetailAdapter.ViewHolder_section_orderInfo viewholder)
    {
        holder = viewholder;
    }

    @Override
    public void onClick(View view)
    {
        // Every value is read from the holder's adapter when the click happens, not when the
        // handler is built, so changes to the adapter's fields after binding are picked up.
        Intent intent = new Intent(holder.adapter.context, WebActivity.class);
        intent.putExtra("orderId", holder.adapter.orderId);
        intent.putExtra("fromWhich", 3);
        intent.putExtra("url", (new StringBuilder()).append(Constants.UGC_SHOW_URL).append(holder.adapter.recommendId).toString());
        intent.putExtra("shareTittle", holder.adapter.scrollMessage.getShareTitle());
        intent.putExtra("shareContent", holder.adapter.scrollMessage.getShareIntro());
        holder.adapter.context.startActivity(intent);
    }
}
