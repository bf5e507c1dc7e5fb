package com.it.car.tech;

import android.view.View;

class EnterpriseDetailActivityClosure4x1x1 implements View.OnClickListener {
    final EnterpriseDetailActivityClosure4x1 callback;
    final String techId;

    EnterpriseDetailActivityClosure4x1x1(
            EnterpriseDetailActivityClosure4x1 callback, String techId) {
        this.callback = callback;
        this.techId = techId;
    }

    @Override
    public void onClick(View view) {
        TechDetailActivity
                .start(callback.outer.activity, techId);
    }
}
