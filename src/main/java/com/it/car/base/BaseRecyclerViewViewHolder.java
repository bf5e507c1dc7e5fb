/*
 * RecyclerView holder base whose subclasses fill their item view for an adapter position in
 * bindData.
 */
package com.it.car.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public  abstract  class BaseRecyclerViewViewHolder extends RecyclerView.ViewHolder{

    public BaseRecyclerViewViewHolder(View itemView) {
        super(itemView);
    }

    public  abstract  void bindData(int position);
}
