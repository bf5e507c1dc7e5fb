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
        ButterKnife.inject(this, getView());
        startHandAnimation();
    }

    public void startHandAnimation(){
        ObjectAnimator oa = ObjectAnimator.ofFloat(mHandIV, "rotation", 0, 15, 0).a_(800);
        oa.setInterpolator(new DecelerateInterpolator());
        oa.a(ValueAnimator.INFINITE);
        oa.a();
    }

    public void revealWorlds(){
        if(mWor1IV.getVisibility() != View.VISIBLE){
            mWor1IV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewHelper.g(mWor1IV, 0.5f);
                    ViewHelper.h(mWor1IV,0.5f);
                    mWor1IV.setVisibility(View.VISIBLE);
                    ViewPropertyAnimator.animate(mWor1IV).o(1f).q(1f).a(800).c();
                }
            }, 1000);

            mWor2IV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewHelper.g(mWor2IV, 0.5f);
                    ViewHelper.h(mWor2IV,0.5f);
                    mWor2IV.setVisibility(View.VISIBLE);
                    ViewPropertyAnimator.animate(mWor2IV).o(1f).q(1f).a(800).c();
                }
            }, 2000);
        }
    }

    @OnClick(R.id.experienceBtn)
    public void experience(){
        // The main screen is only started when the welcome screen was not opened from within the app
        if (!((WelcomeActivity)getActivity()).isOpenedFromApp()) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        getActivity().finish();
    }
}
