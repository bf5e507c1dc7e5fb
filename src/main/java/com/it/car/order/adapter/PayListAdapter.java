/*
 * Shows in-service orders as list rows. getView inflates or reuses an item_pay row, and its
 * ViewHolder_Pay fills it from the order at that position in the base adapter's orders list. Each
 * row shows technician, car, order type, age, message and two prices. Taps call the technician,
 * open the technician's detail page, or open ProgressActivity with the order's data. requestOrder
 * fetches the next page for the base adapter to load.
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
import com.it.car.order.ProgressActivity;
import com.it.car.order.fragment.BaseOrderFragment;
import com.it.car.qa.bean.QuotationBean;
import com.it.car.tech.TechDetailActivity;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PayListAdapter extends BaseOrderAdapter
{
    /**
     * Stored as the row view's tag; ButterKnife fills its fields when it is constructed, so there
     * is one holder per inflated row, reused across positions.
     */
    class ViewHolder_Pay
        implements BaseViewHolder
    {

        @InjectView(R.id.headClickLayout)
        View mHeadClickLayout;
        @InjectView(R.id.allPriceTV)
        TextView mAllPriceTV;
        @InjectView(R.id.carLogoIV)
        ImageView mCarLogoIV;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;
        @InjectView(R.id.frontPriceTV)
        TextView mFrontPriceTV;
        @InjectView(R.id.messageTV)
        TextView mMessageTV;
        @InjectView(R.id.orderStateTV)
        TextView mOrderStateTV;
        @InjectView(R.id.seeProgressBtn)
        TextView mSeeProgressBtn;
        @InjectView(R.id.technicianHeadIV)
        CircleImageView mTechnicianHeadIV;
        @InjectView(R.id.technicianNameTV)
        TextView mTechnicianNameTV;
        @InjectView(R.id.technicianPhoneTV)
        TextView mTechnicianPhoneTV;
        @InjectView(R.id.timeTV)
        TextView mTimeTV;
        @InjectView(R.id.typeTV)
        TextView mTypeTV;

        @Override
        public void bind(int i, int position)
        {
            // The first argument is ignored; position indexes the shared orders list, whose
            // elements are cast to OrderItemBean.
            OrderItemBean bean = (OrderItemBean)orders.get(position);
            final String orderId = bean.getOrderId();
            String carName = bean.getCarName();
            String carLogo = bean.getCarLogo();
            String carType = bean.getCarType();
            final String addTime = bean.getAddTime();
            String content = bean.getContent();
            // bind expects every order to carry technician info, while the quotation below is
            // optional.
            RadarItemTechBean techInfo = bean.getTechInfo();
            final String userId = techInfo.getUserId();
            final String technicianName = techInfo.getName();
            final String technicianHeadUrl = techInfo.getHeadImg();
            final String technicianPhoneNumber = techInfo.getPhone();
            QuotationBean quotInfo = bean.getQuotInfo();
            final String earnest;
            final String assess;
            // Without a quotation both prices become empty strings, which the price lines below
            // print as 0.
            if(quotInfo != null)
            {
                earnest = quotInfo.getEarnest();
                assess = quotInfo.getAssess();
            } else
            {
                earnest = "";
                assess = "";
            }
            mTechnicianNameTV.setText(technicianName);
            // The stored path is appended to Constants.RES_HOST to form the address loaded into
            // the view.
            ImageLoader.getInstance().displayImage((new StringBuilder()).append(Constants.RES_HOST).append(technicianHeadUrl).toString(), mTechnicianHeadIV, Constants.HEAD_IMAGE_OPTIONS);
            mOrderStateTV.setVisibility(View.GONE);
            mTechnicianPhoneTV.setVisibility(View.VISIBLE);
            mTechnicianPhoneTV.setText(technicianPhoneNumber);
            // Listeners are replaced on each bind and capture this order's final locals, so a
            // recycled row always acts on the order it currently shows.
            mTechnicianPhoneTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    Utils.showCallDialog(context, technicianPhoneNumber);
                }
            });
            mHeadClickLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    TechDetailActivity.start(context, userId);
                }
            });
            ImageLoader.getInstance().displayImage((new StringBuilder()).append(Constants.RES_HOST).append(carLogo).toString(), mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);
            mCarNameTV.setText(carName);
            int typeRes;
            // Only a car type of exactly "0" gives the maintenance label; any other value,
            // including null, gives the problem-fix label.
            if("0".equals(carType))
                typeRes = R.string.dailyMaintenance;
            else
                typeRes = R.string.problemFix;
            mTypeTV.setText(context.getResources().getString(typeRes));
            mTimeTV.setText(Utils.formatDateTimeAgo(addTime));
            // 0 and 8 are View.VISIBLE and View.GONE, so a null or blank message removes the view
            // from the layout.
            int messageVisibility = 0;
            if(StringUtils.isBlank(content))
                messageVisibility = 8;
            mMessageTV.setVisibility(messageVisibility);
            mMessageTV.setText(content);
            // A blank amount prints as 0; with no quotation, both lines show the prefix character
            // followed by 0.
            mFrontPriceTV.setText((new StringBuilder()).append("\uFFE5").append(StringUtils.isBlank(earnest) ? "0" : earnest).toString());
            mAllPriceTV.setText((new StringBuilder()).append("\uFFE5").append(StringUtils.isBlank(assess) ? "0" : assess).toString());
            mSeeProgressBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(context, ProgressActivity.class);
                    intent.putExtra("isFromPay", true);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("techUserId", userId);
                    intent.putExtra("technicianHeadUrl", technicianHeadUrl);
                    intent.putExtra("technicianName", technicianName);
                    intent.putExtra("technicianPhoneNumber", technicianPhoneNumber);
                    intent.putExtra("time", addTime);
                    intent.putExtra("earnest", earnest);
                    intent.putExtra("assess", assess);
                    context.startActivity(intent);
                }
            });
        }

        // Clicks on the row layout are consumed without further action.
        @OnClick(R.id.layout)
        public void clickLayout()
        {
        }

        public ViewHolder_Pay(View view)
        {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Context, fragment and pull-to-refresh list go to BaseOrderAdapter, the source of the
     * context, orders and page used here.
     */
    public PayListAdapter(Context context, BaseOrderFragment baseorderfragment, PullToRefreshListView pulltorefreshlistview)
    {
        super(context, baseorderfragment, pulltorefreshlistview);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        BaseViewHolder holder;
        // With no view to recycle, a row is inflated against the parent without attaching and gets
        // a new holder as its tag; otherwise that tag is read back.
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_pay, viewgroup, false);
            holder = new ViewHolder_Pay(view);
            view.setTag(holder);
        } else
        {
            holder = (BaseViewHolder)view.getTag();
        }
        // Binding runs on both paths, so a reused row is refilled for its new position.
        holder.bind(-1, position);
        return view;
    }

    /**
     * Fetches one page of 10 in-service orders at the base adapter's current page.
     */
    @Override
    public OrderBean requestOrder()
    {
        return ApiClient.getInstance().getInServiceOrders(page, 10);
    }
}
