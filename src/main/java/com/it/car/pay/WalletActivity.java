/*
 * Shows the user's wallet screen with a coupon count. onCreate binds the views, sets the title and
 * starts loadCouponCount, which fetches on a worker thread and writes couponTV through handler on
 * the main thread. Tapping the coupon row opens CouponListActivity, and a MakeOrderSuccessEvent
 * closes the screen.
 */
package com.it.car.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.CouponListBean;
import com.it.car.event.MakeOrderSuccessEvent;

public class WalletActivity extends BaseTitleActivity {

    @InjectView(R.id.couponTV)
    TextView couponTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet);
        // Binding must follow setContentView because views are looked up in the inflated layout;
        // before it couponTV is null.
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.myWallet));
        initData();
    }

    private void initData() {
        loadCouponCount();
    }

    @OnClick(R.id.couponLayout)
    public void openCouponList() {//我的优惠券
        startActivity(new Intent(this, CouponListActivity.class));
    }

    // Loads the coupon count in the background and shows it on the main thread
    public void loadCouponCount() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CouponListBean bean = ApiClient.getInstance()
                        .getCoupons(1, 9999, false);
                // On a null result or any status other than "1" nothing is posted, so couponTV
                // keeps its layout text.
                if (bean != null && bean.getStatus().equals("1")) {
                    final String count = bean.getCount();
                    // Views may only be touched on the main thread, so the text update is posted
                    // rather than set here.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            couponTV.setText(String.format(getResources().getString(R.string.xPiece),count));
                        }
                    });
                }
            }
        }).start();
    }

    public void onEventMainThread(MakeOrderSuccessEvent e) {
        finish();
    }
}
