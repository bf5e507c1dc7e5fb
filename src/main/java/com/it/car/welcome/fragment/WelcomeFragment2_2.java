/*
 * Second page of the second welcome screen; it only inflates its layout through BaseFragment and
 * injects views after the activity is created.
 */
package com.it.car.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseFragment;

public class WelcomeFragment2_2 extends BaseFragment {

    public WelcomeFragment2_2() {
        super(R.layout.welcome_fragment2_2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.inject(this, getView());
    }

}
