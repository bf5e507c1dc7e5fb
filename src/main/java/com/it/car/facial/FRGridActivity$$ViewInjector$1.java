package com.it.car.facial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FRGridActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final FRGridActivity target;

    FRGridActivity$$ViewInjector$1(FRGridActivity fRGridActivity) {
        this.target = fRGridActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onChooseOkClick();
    }
}
