/*
 * Wires the dialog's five clickable views to its handlers. inject looks up each required view in
 * source by id and attaches a listener that holds the dialog and forwards the click to the
 * matching public method. Every listener extends ButterKnife's DebouncingOnClickListener, which
 * drops repeat clicks that arrive before the current one has been handled. reset has nothing to
 * clear because the dialog keeps no injected view fields.
 */
package com.it.car.en.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class AskPriceDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, AskPriceDialog target, Object source) {
        // If an id is missing from the inflated layout, findRequiredView throws an error naming
        // the description string. All five ids must therefore exist in the layout before inject
        // runs.
        finder.findRequiredView(source, R.id.fixBtn, "method 'fix'").setOnClickListener(new OnFixClick(target));
        finder.findRequiredView(source, R.id.mtBtn, "method 'mt'").setOnClickListener(new OnMtClick(target));
        finder.findRequiredView(source, R.id.beautyBtn, "method 'beauty'").setOnClickListener(new OnBeautyClick(target));
        finder.findRequiredView(source, R.id.reFitBtn, "method 'reFit'").setOnClickListener(new OnReFitClick(target));
        // This listener calls onLayoutClick, which dismisses the dialog, so tapping the view with
        // id layout closes it.
        finder.findRequiredView(source, R.id.layout, "method 'layout'").setOnClickListener(new OnLayoutClick(target));
    }

    public static void reset(AskPriceDialog target) {
    }

    /**
     * Each listener class keeps a final reference to the dialog, so the dialog stays reachable for
     * as long as its views hold the listener.
     */
    static final class OnFixClick extends DebouncingOnClickListener {
        final AskPriceDialog target;

        OnFixClick(AskPriceDialog askPriceDialog) {
            this.target = askPriceDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onFixClick();
        }
    }

    static final class OnMtClick extends DebouncingOnClickListener {
        final AskPriceDialog target;

        OnMtClick(AskPriceDialog askPriceDialog) {
            this.target = askPriceDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onMtClick();
        }
    }

    static final class OnBeautyClick extends DebouncingOnClickListener {
        final AskPriceDialog target;

        OnBeautyClick(AskPriceDialog askPriceDialog) {
            this.target = askPriceDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onBeautyClick();
        }
    }

    static final class OnReFitClick extends DebouncingOnClickListener {
        final AskPriceDialog target;

        OnReFitClick(AskPriceDialog askPriceDialog) {
            this.target = askPriceDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onReFitClick();
        }
    }

    static final class OnLayoutClick extends DebouncingOnClickListener {
        final AskPriceDialog target;

        OnLayoutClick(AskPriceDialog askPriceDialog) {
            this.target = askPriceDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onLayoutClick();
        }
    }
}
