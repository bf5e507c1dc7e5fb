/*
 * Opens the map screen for a row's enterprise. The longitude, latitude and enterprise are captured
 * when the listener is made, so the map gets the location bound to that row, labelled with the
 * enterprise's short name and flagged as view only.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.bean.EnterpriseItemBean;
import com.it.car.maintenance.GDMapActivity;

class OrderDetailAdapterViewHolderItemTechClosure3 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_tech holder;
    final String longitude;
    final String latitude;
    final EnterpriseItemBean enterprise;

    OrderDetailAdapterViewHolderItemTechClosure3(OrderDetailAdapter.ViewHolder_item_tech holder, String longitude, String latitude, EnterpriseItemBean enterprise) {
        this.holder = holder;
        this.longitude = longitude;
        this.latitude = latitude;
        this.enterprise = enterprise;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, GDMapActivity.class);
        intent.putExtra("isOnlyLook", true);
        // Coordinates are passed as unparsed strings under the keys lon and la, and the receiving
        // screen must read these exact keys.
        intent.putExtra("lon", this.longitude);
        intent.putExtra("la", this.latitude);
        intent.putExtra("enName", this.enterprise.getShortName());
        holder.adapter.context.startActivity(intent);
    }
}
