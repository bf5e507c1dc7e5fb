/*
 * Order form for an activity package. It takes the chosen package from the intent, fills the
 * shared form header with the package name and total, and submits the order through the
 * repair-order call.
 */
package com.it.car.act;

import android.os.Bundle;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.ActSuitBean;
import com.it.car.facial.OrderFormActivity;
import com.it.car.utils.ParseUtils;

/**
 * 确认活动套餐：车辆、时间、地址、备注，提交套餐订单
 */
public class ActSubmitActivity extends OrderFormActivity {
    ActSuitBean suit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suit = (ActSuitBean) getIntent().getSerializableExtra("GoToOrderAct");
        initSuitForm(getResources().getString(R.string.orderActionPackagesChoose), "活动套餐", suit.getSuitName() + "  ￥" + suit.getTotal());
    }

    @Override
    protected void send(String content, String address, String appTime) {
        // Passes type "99" and the package id; carId, longitude and latitude are inherited form
        // fields, and the parsed reply goes to postResult.
        postResult(ParseUtils.parseSendOrderResultBean(ApiClient.getInstance()
                .submitRepairOrder("", false, carId, "99", "", content,
                        longitude, latitude, address, "", "", appTime, suit.getSuitId(), "", "")));
    }
}
