/*
 * Shows a page whose hand image rocks back and forth until the view is destroyed. Views are bound
 * once the activity exists, and the rocking animator is kept in a field so teardown can cancel it.
 * revealWorlds grows two hidden images into view one second apart. The button either opens the
 * main screen or only closes the current activity.
 */
package com.it.car.welcome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.welcome.WelcomeActivity;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class WelcomeFragment3 extends BaseFragment {

    ViewPropertyAnimator mFirstAnimator;
    ViewPropertyAnimator mSecondAnimator;
    ObjectAnimator mHandAnimator;

    @InjectView(R.id.handIV)
    View mHandIV;

    @InjectView(R.id.wor1IV)
    View mWor1IV;

    @InjectView(R.id.wor2IV)
    View mWor2IV;

    public WelcomeFragment3(){
        super(R.layout.welcome_fragment_3);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here because getView is non-null only after the layout is created, and
        // startHandAnimation needs mHandIV bound.
        ButterKnife.inject(this, getView());
        startHandAnimation();
    }

    public void startHandAnimation(){
        // Each cycle turns the view 0 to 15 and back to 0 degrees over 800 ms, so infinite repeats
        // join smoothly.
        ObjectAnimator oa = ObjectAnimator.ofFloat(mHandIV, "rotation", 0, 15, 0).setDuration(800);
        oa.setInterpolator(new DecelerateInterpolator());
        oa.setRepeatCount(ValueAnimator.INFINITE);
        // Kept so onDestroyView can cancel it; an infinite animator would otherwise keep running.
        mHandAnimator = oa;
        oa.start();
    }

    @Override
    public void onDestroyView() {
        if (mHandAnimator != null) {
            mHandAnimator.cancel();
            mHandAnimator = null;
        }
        super.onDestroyView();
    }

    public void revealWorlds(){
        // Visibility serves as the guard: once the first image is shown, later calls schedule
        // nothing.
        if(mWor1IV.getVisibility() != View.VISIBLE){
            mWor1IV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Starting at half scale and animating to 1 makes the image grow over 800 ms,
                    // beginning 1 s after the call.
                    ViewHelper.setScaleX(mWor1IV, 0.5f);
                    ViewHelper.setScaleY(mWor1IV,0.5f);
                    mWor1IV.setVisibility(View.VISIBLE);
                    ViewPropertyAnimator.animate(mWor1IV).scaleX(1f).scaleY(1f).setDuration(800).start();
                }
            }, 1000);

            // The second image grows the same way at 2 s, starting 200 ms after the first one
            // finishes.
            mWor2IV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewHelper.setScaleX(mWor2IV, 0.5f);
                    ViewHelper.setScaleY(mWor2IV,0.5f);
                    mWor2IV.setVisibility(View.VISIBLE);
                    ViewPropertyAnimator.animate(mWor2IV).scaleX(1f).scaleY(1f).setDuration(800).start();
                }
            }, 2000);
        }
    }

    @OnClick(R.id.experienceBtn)
    public void experience(){
        // The main screen is only started when the welcome screen was not opened from within the app
        if (!((WelcomeActivity)getActivity()).isFromSet()) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        // The activity finishes in both cases, whether or not the main screen was started.
        getActivity().finish();
    }
}
