/*
 * Shows orders from getSelectedOfferOrders as list rows with technician, car, request text,
 * deposit and total, plus a pay button that opens the payment screen for that order. requestOrder
 * fetches a page for the inherited page counter, and the inner holder's bind fills one row from
 * the inherited orders list by position. Rows are recycled through the view tag, so bind resets
 * each view's visibility, text and listeners every time. Only the order id and the technician's id
 * and phone are captured by click handlers.
 */
package com.it.car.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.OrderBean;
import com.it.car.bean.OrderItemBean;
import com.it.car.bean.RadarItemTechBean;
import com.it.car.circleimageview.CircleImageView;
import com.it.car.order.fragment.BaseOrderFragment;
import com.it.car.pay.PayActivity;
import com.it.car.qa.bean.QuotationBean;
import com.it.car.tech.TechDetailActivity;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FrontPayListAdapter extends BaseOrderAdapter{

    public FrontPayListAdapter(Context context, BaseOrderFragment orderFragment, PullToRefreshListView listView) {
        super(context, orderFragment, listView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        // A row is inflated and its holder built only when no recycled view is offered; otherwise
        // the holder stored in the tag is reused.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_front_pay, parent, false);
            viewHolder = new ViewHolder_frontPay(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        // itemNum is passed as -1 and not read by this holder; position selects the order.
        viewHolder.bind(-1, position);
        return convertView;
    }

    @Override
    public OrderBean requestOrder() {
        // Fetches the page held in the inherited page field, ten orders per page.
        return ApiClient.getInstance().getSelectedOfferOrders(page, 10);
    }

    /**
     * Inner class so bind can use the adapter's orders and context.
     */
    class ViewHolder_frontPay implements BaseViewHolder {

        @InjectView(R.id.headClickLayout)View mHeadClickLayout;
        @InjectView(R.id.technicianHeadIV)CircleImageView mTechnicianHeadIV;
        @InjectView(R.id.technicianNameTV)TextView mTechnicianNameTV;
        @InjectView(R.id.technicianPhoneTV)TextView mTechnicianPhoneTV;
        @InjectView(R.id.orderStateTV)TextView mOrderStateTV;
        @InjectView(R.id.carLogoIV)ImageView mCarLogoIV;
        @InjectView(R.id.carNameTV)TextView mCarNameTV;
        @InjectView(R.id.typeTV)TextView mTypeTV;
        @InjectView(R.id.timeTV)TextView mTimeTV;
        @InjectView(R.id.messageTV)TextView mMessageTV;
        @InjectView(R.id.frontPriceTV)TextView mFrontPriceTV;
        @InjectView(R.id.allPriceTV)TextView mAllPriceTV;
        @InjectView(R.id.payBtn)TextView mPayBtn;

        public ViewHolder_frontPay(View view) {
            ButterKnife.inject(this, view);
        }

        @OnClick(R.id.layout)
        public void clickLayout() {

        }

        @Override
        public void bind(int itemNum, int position) {
            // position must index into orders, and each item must carry technician info, since the
            // getters on getTechInfo's result are called directly.
            OrderItemBean orderItemBean = orders.get(position);
            final String orderId = orderItemBean.getOrderId();
            String carName = orderItemBean.getCarName();
            String carLogo = orderItemBean.getCarLogo();
            String carType = orderItemBean.getCarType();
            String createTime = orderItemBean.getAddTime();
            String problemMsg = orderItemBean.getContent();
            RadarItemTechBean radarItemTechBean = orderItemBean.getTechInfo();
            final String technicianId = radarItemTechBean.getUserId();
            String technicianName = radarItemTechBean.getName();
            String technicianImg = radarItemTechBean.getHeadImg();
            final String technicianPhone = radarItemTechBean.getPhone();
            QuotationBean quotationBean = orderItemBean.getQuotInfo();
            String assess = "";
            String earnest = "";
            // With no quotation, both amounts stay blank and show as ￥0 below.
            if(quotationBean!=null) {
                earnest = quotationBean.getEarnest();//定金
                assess = quotationBean.getAssess();//总价
            }
            mTechnicianNameTV.setText(technicianName);
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + technicianImg, mTechnicianHeadIV, Constants.HEAD_IMAGE_OPTIONS);
            // Set on every bind so a recycled row never keeps the visibility left by its previous
            // order.
            mOrderStateTV.setVisibility(View.GONE);
            mTechnicianPhoneTV.setVisibility(View.VISIBLE);
            mTechnicianPhoneTV.setText(technicianPhone);
            // Listeners are replaced each bind so a reused row acts on the technician it now
            // shows, not the earlier one.
            mTechnicianPhoneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showCallDialog(context, technicianPhone);
                }
            });

            mHeadClickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TechDetailActivity.start(context, technicianId);
                }
            });

            // The logo path is appended to RES_HOST to form the full image address.
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + carLogo, mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);
            mCarNameTV.setText(carName);
            // Only the exact string "0" gives the daily-maintenance label; anything else, null
            // included, gives the problem-fix label.
            mTypeTV.setText(context.getResources().getString("0".equals(carType)?R.string.dailyMaintenance:R.string.problemFix));
            mTimeTV.setText(Utils.formatDateTimeAgo(createTime));
            // A blank description hides the message view, so such rows take less height.
            mMessageTV.setVisibility(StringUtils.isBlank(problemMsg)?View.GONE:View.VISIBLE);
            mMessageTV.setText(problemMsg);

            // Blank amounts become "0": an earnest of "100" with a blank assess shows ￥100 and ￥0.
            mFrontPriceTV.setText("￥" + (StringUtils.isBlank(earnest)?"0":earnest));
            mAllPriceTV.setText("￥" + (StringUtils.isBlank(assess)?"0":assess));

            // The payment screen receives only the order id; no amounts are passed with it.
            mPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("orderId", orderId);
                    context.startActivity(intent);
                }
            });
        }
    }
}
