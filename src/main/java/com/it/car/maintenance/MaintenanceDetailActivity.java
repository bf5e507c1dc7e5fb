/*
 * Maintenance order form built on ItemOrderFormActivity, which supplies the shared form fields and
 * calls the hooks overridden here. onCreate sets the layout and labels and then lets the base
 * class build its views. send submits the order through the repair-order API and passes the parsed
 * reply to postResult. On success, a set orderId means an existing order was edited and only an
 * edit notice is given; otherwise the base handling runs. Either way the order's car becomes the
 * cached top car.
 */
package com.it.car.maintenance;

import android.os.Bundle;
import android.widget.TextView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.event.EditSuccessEvent;
import com.it.car.facial.ItemOrderFormActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

import de.greenrobot.event.EventBus;

/**
 * 保养下单：所选保养项目、车辆、时间、地址、备注（修改订单时带 orderId）
 */
public class MaintenanceDetailActivity extends ItemOrderFormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFormView(R.layout.order_form);
        setTitle(getResources().getString(R.string.maintenance));
        // The car model id is fixed to "0" before initViews runs, so the base form never starts
        // with its own value.
        carModelId = "0";
        ((TextView) findViewById(R.id.infoTitleTV)).setText("保养项目");
        mInfoTV.setHint("请选择保养项目");
        initViews();
    }

    @Override
    protected String noItemText() {
        return "请至少选择一个保养项目";
    }

    @Override
    protected void send(String content, String address, String appTime) {
        // The raw reply string is parsed into a SendOrderResultBean and handed to the base class's
        // postResult; the fourth argument is fixed to "0" and several others to empty strings.
        postResult(ParseUtils.parseSendOrderResultBean(ApiClient.getInstance()
                .submitRepairOrder(orderId, serviceId, carId, "0", "", content,
                        longitude, latitude, address, "", "", appTime, "", uid, photoPaths)));
    }

    @Override
    protected void onOrderSent(SendOrderResultBean result) {
        // A non-blank orderId means an existing order was changed, so a toast and an
        // EditSuccessEvent replace the base new-order handling.
        if (!StringUtils.isBlank(orderId)) {
            // 修改订单
            ToastMaster.showShort(this, getResources().getString(R.string.editSuccess));
            EventBus.getDefault().post(new EditSuccessEvent());
        } else {
            super.onOrderSent(result);
        }
        // Runs for both new and edited orders, so the order's car becomes the cached top car
        // either way.
        CacheManager.getInstance().setTopCarId(carId);
        CacheManager.getInstance().setTopCarName(carName);
        CacheManager.getInstance().setTopCarThirdName(carThirdName);
        CacheManager.getInstance().setTopCarThirdLogo(carThirdLogo);
    }

    @Override
    protected int sendFailedText() {
        // Same rule as onOrderSent: no orderId means a new order, so the message reports a failed
        // send instead of a failed edit.
        return StringUtils.isBlank(orderId) ? R.string.sendFailed : R.string.editFailed;
    }
}
