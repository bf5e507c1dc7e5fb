/*
 * Binds WalletActivity's views after the inherited title-bar views. It assigns couponTV from the
 * layout and makes taps on couponLayout call openCouponList, with rapid repeat taps debounced;
 * reset clears the field again.
 */
package com.it.car.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class WalletActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WalletActivity target, Object source) {
        // The base bindings run first, so inherited title fields are set before this class's own.
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);

        target.couponTV = (TextView) finder.findRequiredView(source, R.id.couponTV, "field 'couponTV'");
        View view_couponLayout = (View) finder.findRequiredView(source, R.id.couponLayout, "method 'couponLayout'");
        view_couponLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCouponList();
            }
        });

    }

    public static void reset(WalletActivity target) {
        BaseTitleActivity$$ViewInjector.reset(target);

        // Only couponTV is cleared; the click listener stays on its view.
        target.couponTV = null;

    }
}
