/*
 * Shows one welcome page: a hand image that rocks back and forth without end, two word images that
 * pop in one after the other, and a button that leaves the welcome flow. Views are bound in
 * onActivityCreated, which then starts the hand animation, and onDestroyView cancels it. showWords
 * schedules the two word reveals on the views' message queues. The click handler decides whether
 * to open MainActivity and then finishes the host activity.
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
import com.nineoldandroids.view.ViewHelper;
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
        // Binding needs getView(), so it must follow view creation; the hand animation below uses
        // mHandIV and would fail on a null view without it.
        ButterKnife.inject(this, getView());

        startHandAnimation();
    }

    public void startHandAnimation(){
        // Rotates the hand from 0 to 15 degrees and back to 0 over 800 ms per cycle, slowing
        // toward each end.
        ObjectAnimator oa = ObjectAnimator.ofFloat(mHandIV, "rotation", 0f, 15f, 0f).setDuration(800);
        oa.setInterpolator(new DecelerateInterpolator());
        // -1 is ObjectAnimator's infinite repeat count, so the animator runs until it is cancelled
        // in onDestroyView.
        oa.setRepeatCount(-1);
        oa.start();
        mHandAnimator = oa;
    }

    @Override
    public void onDestroyView() {
        if (mHandAnimator != null) {
            // Stops the endless animator so it does not keep running against a view that is being
            // torn down.
            mHandAnimator.cancel();
            mHandAnimator = null;
        }
        super.onDestroyView();
    }

    public void showWords(){
        // Skips scheduling once the first word is already visible, so calling showWords after the
        // reveal does nothing.
        if(mWor1IV.getVisibility() != View.VISIBLE) {
            // The first word appears after 1 s and the second after 2 s; each starts at half scale
            // and grows to full size over 800 ms.
            mWor1IV.postDelayed(new ShowFirstWordTask(this), 1000);

            mWor2IV.postDelayed(new ShowSecondWordTask(this), 2000);
        }
    }

    @OnClick(R.id.experienceBtn)
    public void onExperienceClick(){
        // The host must be a WelcomeActivity for this cast; MainActivity is started only when
        // isFromSet() is false, and the welcome activity is finished in both cases.
        if (!((WelcomeActivity) getActivity()).isFromSet()) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        getActivity().finish();
    }

  /**
   * Reads the fragment's view field when it runs, not when it is posted.
   */
  static class ShowFirstWordTask implements Runnable {
    final WelcomeFragment_3 fragment;

    ShowFirstWordTask(WelcomeFragment_3 fragment) {
      this.fragment = fragment;
    }

    @Override public void run() {
      ViewHelper.setScaleX(fragment.mWor1IV, 0.5f);
      ViewHelper.setScaleY(fragment.mWor1IV, 0.5f);
      fragment.mWor1IV.setVisibility(View.VISIBLE);
      ViewPropertyAnimator.animate(fragment.mWor1IV).scaleX(1).scaleY(1).setDuration(800).start();
    }
  }

  static class ShowSecondWordTask implements Runnable {
    final WelcomeFragment_3 fragment;

    ShowSecondWordTask(WelcomeFragment_3 fragment) {
      this.fragment = fragment;
    }

    @Override public void run() {
      ViewHelper.setScaleX(fragment.mWor2IV, 0.5f);
      ViewHelper.setScaleY(fragment.mWor2IV, 0.5f);
      fragment.mWor2IV.setVisibility(View.VISIBLE);
      ViewPropertyAnimator.animate(fragment.mWor2IV).scaleX(1).scaleY(1).setDuration(800).start();
    }
  }
}
