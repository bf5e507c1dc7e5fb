/*
 * Runs the base title activity's binding first, then binds FixProjectGridActivity's sticky-header
 * grid, its button bar and its confirm click. reset clears the base fields first and then these
 * two.
 */
package com.it.car.facial;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.zk.shg.StickyGridHeadersGridView;

public class FixProjectGridActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, FixProjectGridActivity target, Object source) {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);
        // The cast requires the view with id shGridView to be a StickyGridHeadersGridView. Any
        // other view type there makes inject fail at this cast.
        target.mShGridView = (StickyGridHeadersGridView) finder.findRequiredView(source, R.id.shGridView, "field 'mShGridView'");
        target.mBtnLayout = finder.findRequiredView(source, R.id.btnLayout, "field 'mBtnLayout'");
        // The listener forwards to onChooseOkClick and drops repeat clicks that arrive before the
        // current click has been handled.
        finder.findRequiredView(source, R.id.chooseOkGoNextBtn, "method 'ChooseOkGoNextBtn'").setOnClickListener(new OnChooseOkClick(target));
    }

    public static void reset(FixProjectGridActivity target) {
        BaseTitleActivity$$ViewInjector.reset(target);
        target.mShGridView = null;
        target.mBtnLayout = null;
    }

    static final class OnChooseOkClick extends DebouncingOnClickListener {
        final FixProjectGridActivity target;

        OnChooseOkClick(FixProjectGridActivity fixProjectGridActivity) {
            this.target = fixProjectGridActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onChooseOkClick();
        }
    }
}
