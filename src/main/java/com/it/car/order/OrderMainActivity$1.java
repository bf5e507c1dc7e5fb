package com.it.car.order;

import android.widget.RadioGroup;

import com.it.car.R;

class OrderMainActivity$1 implements RadioGroup.OnCheckedChangeListener {
    
        final OrderMainActivity activity;

        OrderMainActivity$1(OrderMainActivity paramOrderMainActivity) {
            this.activity = paramOrderMainActivity;
        }
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
            case R.id.allTabBtn:
                this.activity.setCurrentTab(0);
                break;
            case R.id.waitAcceptTabBtn:
                this.activity.setCurrentTab(1);
                break;
            case R.id.frontPayTabBtn:
                this.activity.setCurrentTab(2);
                break;
            case R.id.payTabBtn:
                this.activity.setCurrentTab(3);
                break;
            case R.id.commentTabBtn:
                this.activity.setCurrentTab(4);
                break;
            }
        }
}
