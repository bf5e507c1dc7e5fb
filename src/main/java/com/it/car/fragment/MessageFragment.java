/*
 * Message screen fragment that only hands its layout resource to BaseFragment.
 */
package com.it.car.fragment;

import com.it.car.R;
import com.it.car.base.BaseFragment;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {
    public MessageFragment() {
        super(R.layout.fragment_message);
    }
}
