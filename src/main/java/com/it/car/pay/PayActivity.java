/*
 * Starts payment for one order, showing its amount and an optional coupon. The order id, amount
 * and front-payment flag come from the launching intent. The coupon row is hidden for front
 * payments and otherwise opens CouponListActivity. A chosen coupon comes back as a CouponItemBean
 * event that sets couponId. pay then asks the server on a background thread for a payment and
 * opens the returned pay URL in WebActivity. The screen closes only when a PaySuccessEvent
 * arrives.
 */
package com.it.car.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.CouponItemBean;
import com.it.car.bean.PayBean;
import com.it.car.event.PaySuccessEvent;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;

/**
 * 支付订单：预约订单付预付款，其它订单付报价总额（可用优惠券）。
 * 支付在服务方的支付页完成（WebActivity），支付结果只由该页面返回。
 */
public class PayActivity extends BaseTitleActivity {
    public static final String PAY_TYPE_SFT = "sft"; // 盛付通网页支付

    String orderId;
    String allPrice;
    boolean isFrontPay; // 预约订单的预付款
    /**
     * Empty until a coupon is picked, so pay sends an empty coupon id by default.
     */
    String couponId = "";

    TextView mPriceTV;
    TextView mCouponTV;
    ProgressWait progressWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay);
        ButterKnife.inject(this);
        setTitle("支付");
        mPriceTV = (TextView) findViewById(R.id.priceTV);
        mCouponTV = (TextView) findViewById(R.id.couponTV);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        allPrice = intent.getStringExtra("allPrice");
        isFrontPay = intent.getBooleanExtra("isFrontPay", false);
        // A blank amount is shown as ￥0; the amount is display only and is not passed to pay.
        mPriceTV.setText("￥" + (StringUtils.isBlank(allPrice) ? "0" : allPrice));
        // 预付款不能用优惠券
        findViewById(R.id.couponLayout).setVisibility(isFrontPay ? View.GONE : View.VISIBLE);
        findViewById(R.id.couponLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon list is started without a request code; a pick comes back through
                // onEventMainThread(CouponItemBean), not as an activity result.
                Intent it = new Intent(PayActivity.this, CouponListActivity.class);
                it.putExtra("isFromPay", true);
                it.putExtra("orderId", orderId);
                startActivity(it);
            }
        });
        findViewById(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /** 从优惠券列表选中的券 */
    public void onEventMainThread(CouponItemBean coupon) {
        // Only couponId feeds the next pay call; the label falls back to a default name when the
        // coupon has none.
        couponId = coupon.getCouponId();
        mCouponTV.setText((StringUtils.isBlank(coupon.getName()) ? "爱车券" : coupon.getName()) + " -￥" + coupon.getPrice());
    }

    /** 支付页返回成功 */
    public void onEventMainThread(PaySuccessEvent event) {
        // This handler is the only place the screen closes after paying; returning from
        // WebActivity alone leaves it open.
        finish();
    }

    public void pay() {
        // The dialog is dismissed first in the posted runnable, on every outcome.
        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking server call on its own thread; the result may be null, which each
                // branch below checks.
                final PayBean bean = ApiClient.getInstance().pay(orderId, PAY_TYPE_SFT, couponId, isFrontPay);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        // Success needs a non-null bean, status "1" and a non-blank pay URL.
                        // Otherwise the server message is shown if present, else a generic
                        // failure. Example: status "1" with an empty URL falls to the message
                        // branch.
                        if (bean != null && "1".equals(bean.getStatus()) && !StringUtils.isBlank(bean.getPayUrl())) {
                            // 到支付页付款
                            Intent intent = new Intent(PayActivity.this, WebActivity.class);
                            intent.putExtra("url", bean.getPayUrl());
                            // This activity stays open while the pay page runs and waits for
                            // PaySuccessEvent.
                            startActivity(intent);
                        } else if (bean != null && !StringUtils.isBlank(bean.getMesage())) {
                            ToastMaster.showShort(PayActivity.this, bean.getMesage());
                        } else {
                            ToastMaster.showShort(PayActivity.this, "支付请求失败");
                        }
                    }
                });
            }
        }).start();
    }
}
