/*
 * Shows orders from getGradeOrders as list rows, each with the technician, car, request text and
 * amounts, plus a button that opens the comment screen for that order. requestOrder fetches a page
 * for the inherited page counter, and the inner holder's bind reads the inherited orders list by
 * position. getView reuses a row's holder through the view tag, so bind must fully reset every
 * view and listener it touches. Click handlers close over the values of the row they were set for.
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
import com.it.car.order.CommentDetailActivity2;
import com.it.car.order.fragment.BaseOrderFragment;
import com.it.car.qa.bean.QuotationBean;
import com.it.car.tech.TechDetailActivity;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommentListAdapter extends BaseOrderAdapter{

    public CommentListAdapter(Context context, BaseOrderFragment orderFragment, PullToRefreshListView listView) {
        super(context, orderFragment, listView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        // A new row is inflated and its views are looked up once; the holder is kept in the tag so
        // a recycled row skips those lookups.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            viewHolder = new ViewHolder_comment(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        // -1 is passed as itemNum, which this holder's bind does not read; all content comes from
        // position.
        viewHolder.bind(-1, position);
        return convertView;
    }

    @Override
    public OrderBean requestOrder() {
        // Requests the page given by the inherited page field, with a page size of 10.
        return ApiClient.getInstance().getGradeOrders(page, 10);
    }

    /**
     * Being an inner class lets bind read the adapter's orders list and context directly.
     */
    class ViewHolder_comment implements BaseViewHolder {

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
        @InjectView(R.id.assessTV)TextView mAssessTV;
        @InjectView(R.id.earnestTV)TextView mEarnestTV;
        @InjectView(R.id.realPayTV)TextView mRealPayTV;
        @InjectView(R.id.commentBtn)TextView mCommentBtn;

        public ViewHolder_comment(View view) {
            ButterKnife.inject(this, view);
        }

        @OnClick(R.id.layout)
        public void clickLayout() {

        }

        @Override
        public void bind(int itemNum, final int position) {
            // position must be a valid index into orders, and each item must carry technician
            // info, since the getters on getTechInfo's result are called directly.
            OrderItemBean orderItemBean = orders.get(position);
            final String orderId = orderItemBean.getOrderId();
            final String carName = orderItemBean.getCarName();
            final String carLogo = orderItemBean.getCarLogo();
            final String carType = orderItemBean.getCarType();
            String createTime = orderItemBean.getAddTime();
            final String problemMsg = orderItemBean.getContent();
            RadarItemTechBean radarItemTechBean = orderItemBean.getTechInfo();
            final String technicianId = radarItemTechBean.getUserId();
            final String technicianName = radarItemTechBean.getName();
            String technicianImg = radarItemTechBean.getHeadImg();
            final String technicianPhone = radarItemTechBean.getPhone();
            QuotationBean quotationBean = orderItemBean.getQuotInfo();
            // Both start blank, so an order without a quotation shows ￥0 for assess and earnest
            // below.
            String assess = "";
            String earnest = "";
            if(quotationBean!=null) {
                earnest = quotationBean.getEarnest();
                assess = quotationBean.getAssess();
            }
            mTechnicianNameTV.setText(technicianName);
            // The head image path is appended to RES_HOST to form the full image address.
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + technicianImg, mTechnicianHeadIV, Constants.HEAD_IMAGE_OPTIONS);
            // Visibility is set on every bind because a recycled row would otherwise keep the
            // state left by the row it showed before.
            mOrderStateTV.setVisibility(View.GONE);
            mTechnicianPhoneTV.setVisibility(View.VISIBLE);
            mTechnicianPhoneTV.setText(technicianPhone);
            // Listeners are replaced on each bind, so a reused row calls the phone number and
            // opens the detail screen of the technician it shows now, not the previous one.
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

            ImageLoader.getInstance().displayImage(Constants.RES_HOST + carLogo, mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);
            mCarNameTV.setText(carName);
            // Only the exact string "0" selects the daily-maintenance label; any other value, null
            // included, gets the problem-fix label.
            mTypeTV.setText(context.getResources().getString("0".equals(carType)?R.string.dailyMaintenance:R.string.problemFix));
            mTimeTV.setText(Utils.formatDateTimeAgo(createTime));
            // The message view collapses when the content is blank, so rows without a description
            // take less height.
            mMessageTV.setVisibility(StringUtils.isBlank(problemMsg)?View.GONE:View.VISIBLE);
            mMessageTV.setText(problemMsg);

            // Blank amounts fall back to "0": an assess of "350" shows ￥350, and a blank one shows
            // ￥0.
            mAssessTV.setText("￥" + (!StringUtils.isBlank(assess)?assess:"0"));
            mEarnestTV.setText("￥" + (StringUtils.isBlank(earnest)?"0":earnest));
            mRealPayTV.setText("￥" + (!StringUtils.isBlank("")?"":"0")); // always shows 0

            // Copied into a final local because assess may be reassigned above, and the anonymous
            // listener can only capture a final variable.
            final String finalAssess = assess;
            mCommentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment screen receives the order's id, car details, type and message,
                    // with the assess value sent under the allPrice key.
                    Intent intent = new Intent(context, CommentDetailActivity2.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("carName", carName);
                    intent.putExtra("logoUrl", carLogo);
                    intent.putExtra("type",carType);
                    intent.putExtra("allPrice", finalAssess);
                    intent.putExtra("message", problemMsg);
                    context.startActivity(intent);
                }
            });
        }
    }
}
