/*
 * Last page of the second welcome screen. Its button closes the host and, unless the host's
 * isFromSet flag is true, starts MainActivity first.
 */
package com.it.car.welcome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.welcome.WelcomeActivity2;

public class WelcomeFragment2_3 extends BaseFragment {

    public WelcomeFragment2_3() {
        super(R.layout.welcome_fragment2_3);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.inject(this, getView());
    }

    @OnClick(R.id.ensureBtn)
    public void onEnsureClicked() {
        // The cast assumes a WelcomeActivity2 host; any other host throws ClassCastException here.
        if (!((WelcomeActivity2) getActivity()).isFromSet()) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        // Runs in both cases, so each tap closes the welcome activity.
        getActivity().finish();
    }
}
