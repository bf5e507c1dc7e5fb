/*
 * Order form for buying a merchant service package. It reads the ServiceInfoBean passed as the
 * serviceInfo extra, labels the inherited form with the suit name and total price, and submits an
 * appointment carrying the suit's type and id.
 */
package com.it.car.en;

import android.os.Bundle;

import com.it.car.api.ApiClient;
import com.it.car.bean.ServiceInfoBean;
import com.it.car.facial.OrderFormActivity;
import com.it.car.utils.ParseUtils;

/**
 * 购买商家服务（套餐）：车辆、时间、地址、备注，提交预约
 */
public class BuyServiceActivity extends OrderFormActivity {
    ServiceInfoBean suit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suit = (ServiceInfoBean) getIntent().getSerializableExtra("serviceInfo");
        initSuitForm("购买服务", "商家服务", suit.getSuitName() + "  ￥" + suit.getTotal());
    }

    @Override
    protected void send(String content, String address, String appTime) {
        postResult(ParseUtils.parseSendOrderResultBean(ApiClient.getInstance()
                .submitAppointment(carId, suit.getType(), content, longitude, latitude, address, appTime, suit.getSuitId())));
    }
}
