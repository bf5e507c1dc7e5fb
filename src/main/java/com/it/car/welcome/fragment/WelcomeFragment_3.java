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
import com.nineoldandroids.view.ViewPropertyAnimator;

public class WelcomeFragment_3 extends BaseFragment {
    ViewPropertyAnimator firstWordAnimator;
    ViewPropertyAnimator secondWordAnimator;
    ObjectAnimator mHandAnimator;
    @InjectView(R.id.handIV)
    View    mHandIV;
    @InjectView(R.id.wor1IV)
    View    mWor1IV;
    @InjectView(R.id.wor2IV)
    View    mWor2IV;

    public WelcomeFragment_3(){
        super(R.layout.welcome_fragment_3);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.inject(this, getView());

        startHandAnimation();
    }

    public void startHandAnimation(){
        ObjectAnimator oa = ObjectAnimator.ofFloat(mHandIV, "rotation", 0f, 15f, 0f).setDuration(800);
        oa.setInterpolator(new DecelerateInterpolator());
        oa.setRepeatCount(-1);
        oa.start();
        mHandAnimator = oa;
    }

    @Override
    public void onDestroyView() {
        if (mHandAnimator != null) {
            mHandAnimator.cancel();
            mHandAnimator = null;
        }
        super.onDestroyView();
    }

    public void showWords(){
        if(mWor1IV.getVisibility() != View.VISIBLE) {
            mWor1IV.postDelayed(new WelcomeFragment_3$1(this), 1000);

            mWor2IV.postDelayed(new WelcomeFragment_3$2(this), 2000);
        }
    }

    @OnClick(R.id.experienceBtn)
    public void onExperienceClick(){
        if (!((WelcomeActivity) getActivity()).isFromSet()) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        getActivity().finish();
    }
}
