package com.it.car.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class WelcomeFragment2 extends BaseFragment {
    @InjectView(R.id.rainIV)
    View mRainIV;
    @InjectView(R.id.wor1IV)
    View mWor1IV;
    @InjectView(R.id.wor2IV)
    View mWor2IV;

    public WelcomeFragment2() {
        super(R.layout.welcome_fragment_2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.inject(this, getView());

        startRainAnimation();
    }

    /**
     * 雨的动画
     */
    public void startRainAnimation() {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mRainIV, "translationX", 0, -30)
                .a_(1500);
        translationX.setInterpolator(new AccelerateDecelerateInterpolator());
        translationX.a(-1);
        translationX.a();

        ObjectAnimator translationY = ObjectAnimator.ofFloat(mRainIV, "translationY", 0, 50)
                .a_(1500);
        translationY.setInterpolator(new AccelerateDecelerateInterpolator());
        translationY.a(-1);
        translationY.a();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRainIV, "alpha", 0, 1)
                .a_(1500);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.a(-1);
        alpha.a();
    }

    public void startWorkerAnimations() {
        if (mWor1IV.getVisibility() != View.VISIBLE) {

            mWor1IV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewHelper.g(mWor1IV, 0.5f);
                    ViewHelper.h(mWor1IV, 0.5f);
                    mWor1IV.setVisibility(View.VISIBLE);
                    ViewPropertyAnimator.animate(mWor1IV)
                            .o(1)
                            .q(1)
                            .a(800)
                            .c();
                }
            }, 1000);
            mWor2IV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewHelper.g(mWor2IV, 0.5f);
                    ViewHelper.h(mWor2IV, 0.5f);
                    mWor2IV.setVisibility(View.VISIBLE);
                    ViewPropertyAnimator.animate(mWor2IV)
                            .o(1)
                            .q(1)
                            .a(800)
                            .c();
                }
            }, 2000);
        }
    }
}
