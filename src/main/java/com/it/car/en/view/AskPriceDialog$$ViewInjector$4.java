package com.it.car.en.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AskPriceDialog$$ViewInjector$4 extends DebouncingOnClickListener {
    final AskPriceDialog target;

    AskPriceDialog$$ViewInjector$4(AskPriceDialog askPriceDialog) {
        this.target = askPriceDialog;
    }

    @Override
    public void doClick(View view) {
        this.target.onReFitClick();
    }
}
