package com.it.car.order;

import android.view.View;

import com.it.car.views.RedPackageDialog;

class OrderDetailActivity$1 implements View.OnClickListener {
    
    final OrderDetailActivity activity;

    OrderDetailActivity$1(OrderDetailActivity paramOrderDetailActivity) {
        this.activity = paramOrderDetailActivity;
    }
    @Override
    public void onClick(View v) {
        RedPackageDialog dlg = new RedPackageDialog(this.activity);
        dlg.setShareListener(new OrderDetailActivity$1$1(this));
        dlg.show();
    }
}
