package com.it.car.order;

import com.it.car.views.RedPackageDialog;

class OrderDetailActivity$1$1 implements RedPackageDialog.ShareBtnClickListener {
    
    final OrderDetailActivity$1 outer;

    OrderDetailActivity$1$1(OrderDetailActivity$1 paramAnonymous2) {
        this.outer = paramAnonymous2;
    }
    @Override
    public void onShare() {
        this.outer.activity.shareButton.performClick();
    }
}
