package com.it.car.facial;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.origamilabs.library.views.StaggeredGridView;

public class FRGridActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, FRGridActivity target, Object source) {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);
        target.mGradeView = (StaggeredGridView) finder.findRequiredView(source, R.id.staggeredGridView, "field 'mGradeView'");
        target.mBtnLayout = finder.findRequiredView(source, R.id.btnLayout, "field 'mBtnLayout'");
        finder.findRequiredView(source, R.id.chooseOkGoNextBtn, "method 'ChooseOkGoNextBtn'").setOnClickListener(new FRGridActivity$$ViewInjector$1(target));
    }

    public static void reset(FRGridActivity target) {
        BaseTitleActivity$$ViewInjector.reset(target);
        target.mGradeView = null;
        target.mBtnLayout = null;
    }
}
