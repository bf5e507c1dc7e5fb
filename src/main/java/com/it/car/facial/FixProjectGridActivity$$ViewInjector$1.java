package com.it.car.facial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FixProjectGridActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final FixProjectGridActivity target;

    FixProjectGridActivity$$ViewInjector$1(FixProjectGridActivity fixProjectGridActivity) {
        this.target = fixProjectGridActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onChooseOkClick();
    }
}
