/*
 * Binds BaseTitleActivity's optional title-bar views by id, and reset sets those fields back to
 * null. Each lookup may return null, so a click listener is attached only when its view exists.
 * Back clicks call onBackClick and right-top clicks call onRightTopClick, both through a
 * debouncing listener.
 */
package com.it.car.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class BaseTitleActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.it.car.base.BaseTitleActivity target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.backBtn);
        target.mBackBtn = view;
        if (view != null) {
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override public void doClick(View p0) {
                            target.onBackClick();
                        }
                    });
        }
        view = finder.findOptionalView(source, R.id.titleTV);
        // The cast also passes null through, leaving the field null when the layout lacks the id.
        target.mTitleTV = (android.widget.TextView) view;
        view = finder.findOptionalView(source, R.id.rightTopTV);
        target.mRightTopTV = (android.widget.TextView) view;
        if (view != null) {
            view.setOnClickListener(
                    new DebouncingOnClickListener() {
                        @Override public void doClick(View p0) {
                            target.onRightTopClick();
                        }
                    });
        }
        view = finder.findOptionalView(source, R.id.titleRightLayout);
        target.mRightLayout = (android.widget.RelativeLayout) view;
    }

    /**
     * Clears every injected reference so the views can be released.
     */
    public static void reset(com.it.car.base.BaseTitleActivity target) {
        target.mBackBtn = null;
        target.mTitleTV = null;
        target.mRightTopTV = null;
        target.mRightLayout = null;
    }
}
