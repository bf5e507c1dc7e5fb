/*
 * Runs the base title activity's binding first, then binds FRGridActivity's grid and button-bar
 * fields and its confirm click. reset clears the base fields first and then these two.
 */
package com.it.car.facial;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.origamilabs.library.views.StaggeredGridView;

public class FRGridActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, FRGridActivity target, Object source) {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);
        target.mGradeView = (StaggeredGridView) finder.findRequiredView(source, R.id.staggeredGridView, "field 'mGradeView'");
        target.mBtnLayout = finder.findRequiredView(source, R.id.btnLayout, "field 'mBtnLayout'");
        // The confirm listener forwards to onChooseOkClick and drops repeat clicks that arrive
        // before the current click has been handled.
        finder.findRequiredView(source, R.id.chooseOkGoNextBtn, "method 'ChooseOkGoNextBtn'").setOnClickListener(new OnChooseOkClick(target));
    }

    public static void reset(FRGridActivity target) {
        BaseTitleActivity$$ViewInjector.reset(target);
        // Setting the fields to null drops the view references, so the activity no longer holds
        // its old views after reset.
        target.mGradeView = null;
        target.mBtnLayout = null;
    }

    static final class OnChooseOkClick extends DebouncingOnClickListener {
        final FRGridActivity target;

        OnChooseOkClick(FRGridActivity fRGridActivity) {
            this.target = fRGridActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onChooseOkClick();
        }
    }
}
