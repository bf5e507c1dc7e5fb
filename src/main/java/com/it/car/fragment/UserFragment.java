/*
 * Shows the user page by handing its layout resource to the base fragment, with no logic of its
 * own.
 */
package com.it.car.fragment;

import com.it.car.R;
import com.it.car.base.BaseFragment;

/**
 * 我的（用户中心已由 UserActivity 承担，此处只保留页面）
 */
public class UserFragment extends BaseFragment {

    public UserFragment() {
        super(R.layout.fragment_user);
    }
}
