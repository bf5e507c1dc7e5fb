package com.it.car.tech;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class EnterpriseDetailActivityClosure4x1x2 implements View.OnClickListener {
    final EnterpriseDetailActivityClosure4x1 callback;
    final ArrayList list;

    EnterpriseDetailActivityClosure4x1x2(
            EnterpriseDetailActivityClosure4x1 callback, ArrayList list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                callback.outer.activity,
                EnterpriseTechListActivity.class);
        intent.putExtra("techList", list);
        callback.outer.activity.startActivity(intent);
    }
}
