/*
 * Animates the second welcome page. Rain loops from the moment the view exists until onDestroyView
 * cancels it. The two text views appear only when the host calls animateWors on page selection.
 * The rain animators are kept in a field so that teardown can stop them.
 */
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

public class WelcomeFragment_2 extends BaseFragment {
    @InjectView(R.id.rainIV)
    View mRainIV;
    @InjectView(R.id.wor1IV)
    View mWor1IV;
    @InjectView(R.id.wor2IV)
    View mWor2IV;
    /**
     * Holds the three looping rain animators; it is null before animateRain runs and after
     * onDestroyView.
     */
    private ObjectAnimator[] mRainAnimators;

    public WelcomeFragment_2(){
        super(R.layout.welcome_fragment_2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.inject(this, getView());
        animateRain();
    }

    public void animateRain() {
        // The three animators share a 1500 ms duration and restart from their start values each
        // cycle. The rain drifts 30 px left and 50 px down while fading in, then jumps back.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRainIV, "translationX", 0, -30)
                .setDuration(1500);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mRainIV, "translationY", 0, 50)
                .setDuration(1500);
        objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator1.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator1.start();

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mRainIV, "alpha", 0f, 1f)
                .setDuration(1500);
        objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator2.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator2.start();
        mRainAnimators = new ObjectAnimator[]{objectAnimator, objectAnimator1, objectAnimator2};
    }

    @Override
    public void onDestroyView() {
        // Infinite animators would keep running and keep referencing mRainIV after the view is
        // gone. Cancelling them before super and nulling the array makes a repeat call do nothing.
        if (mRainAnimators != null) {
            for (ObjectAnimator animator : mRainAnimators) {
                animator.cancel();
            }
            mRainAnimators = null;
        }
        super.onDestroyView();
    }

    public void animateWors() {
        // If the first text is already visible, it has been shown before, so later selections of
        // this page do nothing.
        if(mWor1IV.getVisibility()==View.VISIBLE){
            return;
        }
        // Delays of 1000 and 2000 ms with 800 ms animations leave a 200 ms gap between the first
        // text finishing and the second one starting.
        mWor1IV.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewHelper.setScaleX(mWor1IV, 0.5f);
                ViewHelper.setScaleY(mWor1IV, 0.5f);
                mWor1IV.setVisibility(View.VISIBLE);
                ViewPropertyAnimator.animate(mWor1IV).scaleX(1).scaleY(1).setDuration(800)
                        .start();
            }
        },1000);
        mWor2IV.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewHelper.setScaleX(mWor2IV, 0.5f);
                ViewHelper.setScaleY(mWor2IV, 0.5f);
                mWor2IV.setVisibility(View.VISIBLE);
                ViewPropertyAnimator.animate(mWor2IV).scaleX(1).scaleY(1).setDuration(800)
                        .start();
            }
        },2000);
    }
}
