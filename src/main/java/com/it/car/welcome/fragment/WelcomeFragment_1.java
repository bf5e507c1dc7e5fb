/*
 * Plays a one-shot intro on the first welcome page as a chain of animations, each started from the
 * previous one's end callback. After the activity is created and views are injected, the car
 * slides in from the left after a one-second delay. Its image then changes and a tire rotates.
 * When the tire finishes, the cover tilt and the smoke run together, and the end of the smoke
 * shows the two text views one after the other.
 */
package com.it.car.welcome.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseAnimationListener;
import com.it.car.base.BaseAnimatorListener;
import com.it.car.base.BaseFragment;
import com.it.car.utils.DensityUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class WelcomeFragment_1 extends BaseFragment {
    @InjectView(R.id.carIV)
    ImageView mCarIV;
    @InjectView(R.id.tireIV)
    ImageView mTireIV;
    @InjectView(R.id.tireIV2)
    ImageView mTireIV2;
    @InjectView(R.id.coverIV)
    ImageView mCoverIV;
    @InjectView(R.id.smokeIV)
    ImageView mSmokeIV;
    @InjectView(R.id.wor1IV)
    View mWor1IV;
    @InjectView(R.id.wor2IV)
    View mWor2IV;
    /**
     * Host activity captured in onActivityCreated, used for dp2px inside the delayed car runnable.
     */
    Context context;

    public WelcomeFragment_1(){
        super(R.layout.welcome_fragment_1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.inject(this, getView());
        // Stored before startIntro so the posted runnable has a context when it runs a second
        // later.
        context = getActivity();
        startIntro();
    }


    public void startIntro() {
        animateCar();
    }

    public void animateCar() {
        mCarIV.postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = getResources().getDisplayMetrics().widthPixels;
                int carWidth = DensityUtil.dp2px(context, 194);
                // Shift the car off the left edge before it slides in
                int transX = (width - carWidth) / 2 + carWidth;
                // Example: a width of 1080 px and a carWidth of 388 px give (1080-388)/2+388 =
                // 734. A car laid out centered would then start with its left edge at 346-734 =
                // -388, just out of view.
                ViewHelper.setTranslationX(mCarIV, -transX);

                mCarIV.setVisibility(View.VISIBLE);
                // Decelerates back to translation 0 over 2000 ms, and the chain continues only
                // when this ends.
                ViewPropertyAnimator.animate(mCarIV).translationX(0).setDuration(2000)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(new BaseAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mCarIV.setImageResource(R.drawable.w1_car2);
                                animateTire();
                            }
                        }).start();
            }
        }, 1000);
    }

    public void animateTire() {
        mTireIV.setVisibility(View.VISIBLE);
        // Rotates to -40 degrees over 800 ms, about a pivot 12% across the parent's width at its
        // top edge.
        RotateAnimation rotate = new RotateAnimation(0, -40, Animation.RELATIVE_TO_PARENT, 0.12f, Animation.RELATIVE_TO_PARENT, 0f);
        rotate.setDuration(800);
        rotate.setAnimationListener(new BaseAnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation is not kept once it ends, so the tilted pose is shown by
                // swapping to mTireIV2 instead.
                mTireIV.setVisibility(View.INVISIBLE);
                mTireIV2.setVisibility(View.VISIBLE);
                // Cover and smoke start together; only the end of the smoke continues the chain.
                animateCover();
                animateSmoke();
            }
        });
        mTireIV.startAnimation(rotate);
    }

    public void animateCover() {
        mCoverIV.setVisibility(View.VISIBLE);
        ViewPropertyAnimator.animate(mCoverIV).rotation(-30).setDuration(800).setInterpolator(new DecelerateInterpolator()).start();
    }

    public void animateSmoke() {
        // The smoke grows from 20% to full size while moving to a translation of 50 px right and
        // 30 px up.
        ViewHelper.setScaleX(mSmokeIV, 0.2f);
        ViewHelper.setScaleY(mSmokeIV, 0.2f);
        mSmokeIV.setVisibility(View.VISIBLE);
        ViewPropertyAnimator.animate(mSmokeIV).scaleX(1).scaleY(1).translationX(50).translationY(-30).setDuration(800)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new BaseAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animateWor1();
                    }
                })
                .start();
    }

    public void animateWor1(){
        // Each text view grows from half size to full in 800 ms; mWor2IV starts only after mWor1IV
        // finishes.
        ViewHelper.setScaleX(mWor1IV, 0.5f);
        ViewHelper.setScaleY(mWor1IV, 0.5f);
        mWor1IV.setVisibility(View.VISIBLE);
        ViewPropertyAnimator.animate(mWor1IV).scaleX(1).scaleY(1).setDuration(800)
                .setListener(new BaseAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animateWor2();
                    }
                })
                .start();
    }
    public void animateWor2(){
        ViewHelper.setScaleX(mWor2IV, 0.5f);
        ViewHelper.setScaleY(mWor2IV, 0.5f);
        mWor2IV.setVisibility(View.VISIBLE);
        ViewPropertyAnimator.animate(mWor2IV).scaleX(1).scaleY(1).setDuration(800)
                .start();
    }


}
