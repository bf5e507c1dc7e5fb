/*
 * Shows orders that are still waiting for an offer as list rows, and fetches them through
 * ApiClient in the inherited request hook. getView reuses each row's holder through the view tag
 * and binds it to the row's position. bind fills the texts and logo from the order at that
 * position in the shared orders list. It also sets four click handlers, which open the radar,
 * detail or alternatives screens or ask to delete the order. The order type decides both the type
 * label and which detail screen opens.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.OrderBean;
import com.it.car.bean.OrderItemBean;
import com.it.car.fix.FixDetailActivity;
import com.it.car.maintenance.MaintenanceDetailActivity;
import com.it.car.order.AlternativeActivity;
import com.it.car.order.RadarActivity;
import com.it.car.order.fragment.BaseOrderFragment;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AcceptListAdapter extends BaseOrderAdapter {

    public AcceptListAdapter(Context context, BaseOrderFragment fragment, PullToRefreshListView mListView) {
        super(context,fragment,mListView);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BaseViewHolder holder;

        // A fresh row is inflated and given a new holder, which is stored as its tag. A recycled
        // row gets its holder back from the tag, so each row's views are looked up only once.
        if(view == null){
            view  = LayoutInflater.from(context).inflate(R.layout.item_accept,viewGroup,false);
            holder = new ViewHolder_accept(view);
            view.setTag(holder);
        }else{
            holder = (BaseViewHolder) view.getTag();
        }
        // Only the list position selects the order; -1 is passed as the other argument.
        holder.bind(-1, position);
        return view;
    }

    class ViewHolder_accept implements BaseViewHolder {

        @InjectView(R.id.layout)        View mLayout;

        @InjectView(R.id.stateLayout)    View mStateLayout;
        @InjectView(R.id.carLogoIV)     ImageView mCarLogoIV;
        @InjectView(R.id.carNameTV)     TextView mCarNameTV;
        @InjectView(R.id.typeTV)          TextView mTypeTV;
        @InjectView(R.id.timeTV)    TextView mTimeTV;
        @InjectView(R.id.messageTV)       TextView mMessageTV;
        @InjectView(R.id.cancelBtn)       TextView mCancelBtn;
        @InjectView(R.id.addBtn)       TextView mAddBtn;
        @InjectView(R.id.seeAlternativeBtn)       TextView mSeeAlternativeBtn;


        public ViewHolder_accept(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int fullPosition, final int position) {
            // Each value is copied into a final local for the click handlers to use. Every handler
            // is set again on each bind, so a recycled row never acts on an earlier order.
            final OrderItemBean entity = orders.get(position);
            final String orderId=entity.getOrderId();
            final String carName=entity.getCarName();
            final String carLogo=entity.getCarLogo();
            final String orderType=entity.getOrderType();
            final String addTime=entity.getAddTime();
            final String content=entity.getContent();
            //缓存图片路径
            ImageLoader.getInstance().displayImage(Constants.RES_HOST+carLogo,mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);

            mCarNameTV.setText(carName);
            // "0" picks the daily maintenance label. Any other value, null included, picks the
            // problem-fix label, because equals is called on the literal.
            mTypeTV.setText(context.getResources().getString("0".equals(orderType) ? R.string.dailyMaintenance : R.string.problemFix));
            mTimeTV.setText(Utils.formatDateTimeAgo(addTime));
            mMessageTV.setText(content);

            // Tapping the row opens RadarActivity, carrying all six order fields as extras under
            // their own names.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, RadarActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("carName", carName);
                    intent.putExtra("carLogo", carLogo);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("addTime", addTime);
                    intent.putExtra("content", content);
                    context.startActivity(intent);
                }
            });

            mCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion is handed to showDeleteConfirm with the prompt text, the order id
                    // and the row position.
                    showDeleteConfirm(context.getResources().getString(R.string.isDelete), orderId, position);
                }
            });

            mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();

                    // Same test as the type label: an order type of "0" opens
                    // MaintenanceDetailActivity, while "1" or null opens FixDetailActivity. Only
                    // the order id is passed.
                    if("0".equals(orderType)){
                        intent.setClass(context, MaintenanceDetailActivity.class);
                    }else{
                        intent.setClass(context, FixDetailActivity.class);
                    }
                    intent.putExtra("orderId", orderId);
                    context.startActivity(intent);
                }
            });

            mSeeAlternativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The alternatives screen is given only the order id.
                    Intent intent = new Intent(context, AlternativeActivity.class);
                    intent.putExtra("orderId", orderId);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Supplies this list's data by asking ApiClient for waiting-offer orders with the adapter's
     * current page and 10.
     */
    @Override
    public OrderBean requestOrder() {
        return ApiClient.getInstance().getWaitOfferOrders(page, 10);
    }
}
