/*
 * Expands or collapses the quote panel of a technician row so that only one row is tracked as
 * expanded. The adapter's techHolder holds the expanded holder and pendingIndex holds its item
 * position. A click first collapses any other expanded holder, then flips this row's showQuot flag
 * and arrow icon and updates those two fields. The visible change runs through the ShowHideHelper
 * toggle, and when that ends in the shown state the list scrolls to this row.
 */
package com.it.car.order.adapter;

import android.view.View;

import com.it.car.R;
import com.it.car.bean.OrderDetailBean;
import com.it.car.bean.OrderDetailItemBean;
import com.it.car.utils.ShowHideHelper;

class OrderDetailAdapterViewHolderItemTechClosure2 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_tech holder;
    final int groupPos;
    final int itemPos;
    final OrderDetailItemBean item;
    final ShowHideHelper helper;

    OrderDetailAdapterViewHolderItemTechClosure2(OrderDetailAdapter.ViewHolder_item_tech holder, int groupPos, int itemPos, OrderDetailItemBean item, ShowHideHelper helper) {
        this.holder = holder;
        this.groupPos = groupPos;
        this.itemPos = itemPos;
        this.item = item;
        this.helper = helper;
    }

    public void onClick(View v) {
        // Collapse another item that is still expanded
        if(this.holder.adapter.techHolder != null && this.holder.adapter.techHolder != this.holder.self) {
            this.holder.adapter.techHolder.collapseQuot(this.holder.adapter.pendingIndex);
        }

        // A visibility of 0 is View.VISIBLE: a visible hide layout means the panel is open, so
        // this branch closes it and clears techHolder.
        if(this.holder.mHideLayout.getVisibility() == 0) {
            ((OrderDetailItemBean)((OrderDetailBean)this.holder.adapter.sections.get(this.groupPos)).getItemList().get(this.itemPos)).setShowQuot(false);
            this.holder.mArrowIV.setImageResource(R.drawable.ic_arrow_bottom_red);
            this.holder.adapter.techHolder = null;
        } else {
            ((OrderDetailItemBean)((OrderDetailBean)this.holder.adapter.sections.get(this.groupPos)).getItemList().get(this.itemPos)).setShowQuot(true);
            this.holder.mArrowIV.setImageResource(R.drawable.ic_arrow_top_red);
            // self is stored here and compared above, so a later click on another row can find
            // this holder and collapse it through collapseQuot with pendingIndex.
            this.holder.adapter.techHolder = this.holder.self;
            this.holder.adapter.pendingIndex = this.itemPos;
            // Enterprise data is bound only when opening, so the panel's content is filled before
            // the helper shows it.
            this.holder.bindEnterprise(this.item);
        }

        v.invalidate();
        // The end listener is replaced on every click just before toggle, so the callback uses
        // this click's itemPos.
        this.helper.setOnShowEndListener(new ShowHideHelper.OnShowEndListener() {
            public void onShowEnd(boolean show) {
                if(show) {
                    try {
                        // Scroll the list so the expanded item is visible
                        holder.adapter.handler.post(new Runnable() {
                            public void run() {
                                // For example, itemPos 0 selects list position 3 and itemPos 4
                                // selects position 7. Posting through the handler runs the scroll
                                // later on the handler's thread instead of inside the callback.
                                holder.adapter.listView.setSelection(2 + itemPos + 1);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        this.helper.toggle();
    }
}
