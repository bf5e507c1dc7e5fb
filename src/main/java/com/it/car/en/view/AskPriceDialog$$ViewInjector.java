package com.it.car.en.view;

import butterknife.ButterKnife;

import com.it.car.R;

public class AskPriceDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, AskPriceDialog target, Object source) {
        finder.findRequiredView(source, R.id.fixBtn, "method 'fix'").setOnClickListener(new AskPriceDialog$$ViewInjector$1(target));
        finder.findRequiredView(source, R.id.mtBtn, "method 'mt'").setOnClickListener(new AskPriceDialog$$ViewInjector$2(target));
        finder.findRequiredView(source, R.id.beautyBtn, "method 'beauty'").setOnClickListener(new AskPriceDialog$$ViewInjector$3(target));
        finder.findRequiredView(source, R.id.reFitBtn, "method 'reFit'").setOnClickListener(new AskPriceDialog$$ViewInjector$4(target));
        finder.findRequiredView(source, R.id.layout, "method 'layout'").setOnClickListener(new AskPriceDialog$$ViewInjector$5(target));
    }

    public static void reset(AskPriceDialog target) {
    }
}
