/*
 * Makes a technician row act as a single choice within its section. Clicking an unchecked row
 * clears the checked flag on the item at the adapter's selectedIndex, marks this row's item
 * checked, stores this position as the new selectedIndex, refreshes the list and passes the two
 * captured values to the activity. Clicking a row that was already checked when the listener was
 * built does nothing.
 */
package com.it.car.order.adapter;

import android.view.View;

import com.it.car.bean.OrderDetailBean;
import com.it.car.bean.OrderDetailItemBean;

class OrderDetailAdapterViewHolderItemTechClosure implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_tech holder;
    /**
     * Captured when the listener is built, so it reflects the checked state at bind time and not
     * any later change.
     */
    final boolean wasChecked;
    final int groupPos;
    final int itemPos;
    final String firstValue;
    final String secondValue;

    OrderDetailAdapterViewHolderItemTechClosure(OrderDetailAdapter.ViewHolder_item_tech holder, boolean wasChecked, int groupPos, int itemPos, String firstValue, String secondValue) {
        this.holder = holder;
        this.wasChecked = wasChecked;
        this.groupPos = groupPos;
        this.itemPos = itemPos;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public void onClick(View v) {
        if(!this.wasChecked) {
            // Uncheck the previously selected item before checking this one
            if(this.holder.adapter.selectedIndex != -1) {
                ((OrderDetailItemBean)((OrderDetailBean)this.holder.adapter.sections.get(this.groupPos)).getItemList().get(this.holder.adapter.selectedIndex)).setChecked(false);
            }

            // Both the old and the new item are looked up in the section at groupPos, so
            // selectedIndex is treated as a position inside this row's section.
            this.holder.adapter.selectedIndex = this.itemPos;
            ((OrderDetailItemBean)((OrderDetailBean)this.holder.adapter.sections.get(this.groupPos)).getItemList().get(this.itemPos)).setChecked(true);
            // Rebinds the rows so both the cleared and the new check marks show. This happens
            // before the activity receives the two values.
            this.holder.adapter.notifyDataSetChanged();
            this.holder.adapter.activity.setFirstValue(this.firstValue);
            this.holder.adapter.activity.setSecondValue(this.secondValue);
        }

    }
}
