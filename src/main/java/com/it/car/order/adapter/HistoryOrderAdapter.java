/*
 * Feeds a pull-to-refresh list of ended orders, fetched ten per page. loadOrders makes the API
 * call on a new thread and posts the result to the handler. The handler's runnable merges the
 * result into orders, advances pageNo, switches the list mode so that pulling from the end is
 * offered only after a full page, and toggles the activity's empty background. getView reuses row
 * holders through the view tag, and each holder's bind fills one row and opens the order detail on
 * tap. The constructor casts the context to HistoryOrderActivity, so it must be one.
 */
package com.it.car.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.OrderBean;
import com.it.car.bean.OrderItemBean;
import com.it.car.order.HistoryOrderActivity;
import com.it.car.order.OrderDetailActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单 adapter
 */
public class HistoryOrderAdapter extends BaseAdapter {
    public Context context;
    /**
     * Created with the adapter, so it uses the looper of the constructing thread. loadOrders posts
     * its results here, which keeps every change to orders and the list on that thread.
     */
    public Handler handler = new Handler();
    /**
     * The next page to request, starting at 1. It advances only after a successful response, and
     * refresh sets it back to 1.
     */
    public int pageNo = 1;
    /**
     * Assigned only when showProgress is true, and dismissed under the same condition.
     */
    ProgressWait progress;
    private HistoryOrderActivity activity;
    /**
     * Backing data for getCount, getItem and bind. The posted runnable in loadOrders is the only
     * code here that changes it.
     */
    public List<OrderItemBean> orders = new ArrayList<>();

    public PullToRefreshListView listView;

    public HistoryOrderAdapter(Context context, PullToRefreshListView listView) {
        this.context = context;
        // Throws ClassCastException if the context is not a HistoryOrderActivity. The reference is
        // needed by updateEmptyView.
        this.activity = (HistoryOrderActivity) context;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int location) {
        return orders.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not used; every row reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hodler;
        // A new row is inflated once and its holder is kept in the tag, so recycled rows skip the
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.history_order_item, parent, false);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // The type argument is unused here. bind reads orders at this position, so orders must
        // match what getCount last reported.
        hodler.bind(-1, position);
        return convertView;
    }

    class ViewHolder implements BaseViewHolder {

        @InjectView(R.id.itemLayout)
        View mItemLayout;
        @InjectView(R.id.orderNo)
        TextView mOrderNoTV;
        @InjectView(R.id.carLogoIV)
        ImageView mCarLogoIV;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;
        @InjectView(R.id.orderTypeTV)
        TextView mOrderTypeTV;
        @InjectView(R.id.timeTV)
        TextView mTimeTV;

        @InjectView(R.id.kmTV)
        TextView mKmTV;
        @InjectView(R.id.contentTV)
        TextView mContentTV;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int type, int position) {
            // orderId is captured as a final local, so the click listener opens the order this row
            // showed when it was bound. Rebinding a recycled row replaces the listener.
            final OrderItemBean item = orders.get(position);
            final String orderId = item.getOrderId();
            mOrderNoTV.setText(context.getResources().getString(R.string.orderNo_) + item.getOrderId());
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + item.getBrandLogo(), mCarLogoIV, Constants.imageOptions);
            mCarNameTV.setText(item.getBrandName() + " " + item.getModel());
            String orderType = item.getOrderType();
            mOrderTypeTV.setText(AppUtils.getOrderTypeText(orderType));
            mOrderTypeTV.setBackgroundResource(AppUtils.getOrderTypeBg(orderType));
            mTimeTV.setText(Utils.formatTime(item.getAddTime()));
            // A blank odometer clears the text so a recycled row does not keep a previous value.
            // For example, "12000" is shown as the runMiles_ string followed by "12000km".
            if (!StringUtils.isBlank(item.getOdometer())) {
                mKmTV.setText(context.getResources().getString(R.string.runMiles_) + item.getOdometer()
                        + "km");
            } else {
                mKmTV.setText("");
            }
            // Visibility is set on both branches because a recycled row may have been hidden by an
            // earlier bind.
            if (!StringUtils.isBlank(item.getContent())) {
                mContentTV.setVisibility(View.VISIBLE);
                mContentTV.setText(item.getContent());
            } else {
                mContentTV.setVisibility(View.GONE);
            }
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    context.startActivity(intent);
                }
            });
        }
    }


    /**
     * 加载订单
     *
     * @param showProgress 是否显示加载框
     */
    public void loadOrders(final boolean showProgress) {
        if (showProgress) {
            progress = ProgressWait.show(context);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A blocking network call made off the posting thread. It asks for page pageNo
                // with a page size of 10, and the result may be null.
                final OrderBean orderBean = ApiClient.getInstance().getEndedOrders(pageNo, 10);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the refresh indicator whatever the outcome.
                        listView.onRefreshComplete();
                        if (showProgress) {
                            progress.dismiss();
                        }
                        // On the first page the list is cleared and loading from both ends is
                        // re-enabled, before the response status is checked.
                        if (pageNo == 1) {
                            orders.clear();
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // Status "1" is treated as success. Only a success advances pageNo.
                        if (orderBean != null && orderBean.getStatus().equals("1")) {
                            pageNo++;
                            List<OrderItemBean> list = orderBean.getList();
                            if(list!=null&&list.size()>0){
                                orders.addAll(list);
                            }
                            // Fewer than 10 items, or none, marks the last page, so only
                            // pull-from-start stays enabled. For example, if page 3 returns 4
                            // items, orders grows by 4, pageNo becomes 4 and pulling from the end
                            // is turned off.
                            if (list==null || list.size() < 10) {
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else if (orderBean != null && !(StringUtils.isBlank(orderBean.getMesage()))) {
                            ToastMaster.showShort(context,orderBean.getMesage());
                        } else {
                            ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
                        }
                        // Runs on every path, so the list and the empty background both reflect
                        // orders after any clear.
                        notifyDataSetChanged();
                        updateEmptyView(orders);
                    }
                });
            }
        }).start();
    }

    /**
     * Starts over from the first page without a progress dialog.
     */
    public void refresh() {
        pageNo = 1;
        loadOrders(false);
    }

    /**
     * The parameter shadows the field. The default background is shown when the list is null or
     * empty.
     */
    public void updateEmptyView(List<OrderItemBean> orders) {
        if (orders != null && orders.size() > 0) {
            activity.setDefaultBgVisible(false);
        } else {
            activity.setDefaultBgVisible(true);
        }
    }
}
