/*
 * Feeds a sectioned list with the technicians who quoted on one order and shows each quote as a
 * row that can be expanded. initFromIntent reads the order and car extras, loads radar items on a
 * worker thread and posts the result back through the Handler. There it builds one section whose
 * rows hold the technician, the filtered quotation list, the count and the prices. getItemView
 * inflates or reuses a row holder and calls bind. bind fills the row and wires the arrow toggle.
 * bindEnterprise fills the hidden panel with the enterprise and the quote lines. The adapter
 * fields expandedHolder and expandedPosition keep at most one panel open across rows.
 */
package com.it.car.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.EnterpriseItemBean;
import com.it.car.bean.OrderDetailBean;
import com.it.car.bean.OrderDetailItemBean;
import com.it.car.bean.RadarItemBean;
import com.it.car.bean.RadarItemTechBean;
import com.it.car.maintenance.GDMapActivity;
import com.it.car.qa.bean.QuotationItemBean;
import com.it.car.tech.TechDetailActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.views.LevelLinearLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class TechListAdapter extends SectionedBaseAdapter {

    /**
     * Each successful load appends one section; getSectionCount, getCountForSection and
     * getDetailItem all read this list, and it is changed only inside the posted runnable.
     */
    List<OrderDetailBean> sections = new ArrayList<>();
    
    Context context;
    
    /**
     * Created when the adapter is constructed and bound to that thread's looper; the load result
     * is posted through it so that sections and notifyDataSetChanged change on that thread and not
     * on the worker.
     */
    Handler handler = new Handler();
    
    String orderId;
    
    /**
     * bind compares this to "0" and "1" to pick the label before the item count; any other value,
     * null included, gets the third label.
     */
    private String orderType;
    
    private String carLogo;
    private String carName;
    private String carThirdName;
    
    public TechListAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Each call starts a new load and, on success, adds another section, so two calls leave two
     * sections of rows.
     */
    public void initFromIntent(Intent it) {
        orderId = it.getStringExtra("orderId");
        orderType = it.getStringExtra("orderType");
        carLogo = it.getStringExtra("carLogo");
        carName = it.getStringExtra("carName");
        carThirdName = it.getStringExtra("carThirdName");
        final ProgressWait wait = ProgressWait.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; the result is handed to the Handler and is checked
                // for null and emptiness there.
                final List<RadarItemBean> list = ApiClient.getInstance().getRadarItems(orderId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before the result is checked, so the spinner closes on failure
                        // as well as on success.
                        wait.dismiss();
                        // A null or empty result shows the failure toast and leaves sections
                        // unchanged.
                        if (list != null && list.size() > 0) {
                            OrderDetailBean bean = new OrderDetailBean();
                            bean.setSection_type(1);
                            bean.setItemList(new ArrayList<OrderDetailItemBean>());
                            for (int i = 0; i < list.size(); i++) {
                                OrderDetailItemBean itemBean = new OrderDetailItemBean();
                                itemBean.setItem_type(2);
                                RadarItemBean radarItemBean = list.get(i);
                                itemBean.setTechInfo(radarItemBean.getTechInfo());
                                List<QuotationItemBean> quotFromApi = radarItemBean.getItemInfo();
                                List<QuotationItemBean> quots = filterQuotations(quotFromApi);
                                itemBean.setQuotId(radarItemBean.getQuotId());
                                itemBean.setQuotList(quots);
                                // The count shown in the row is the size of the filtered list,
                                // e.g. five quotation items of which two have type "2" give "3",
                                // and no remaining items give "0".
                                itemBean.setQuotCount(quots != null && quots.size() > 0 ? ""+quots.size() : "0");
                                itemBean.setYxPrice(radarItemBean.getTotal());
                                itemBean.setAllPrice(radarItemBean.getAssess());
                                bean.getItemList().add(itemBean);
                            }
                            sections.add(bean);
                            notifyDataSetChanged();
                        } else {
                            ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
                        }
                    }
                });
                
            }
        }).start();
    }
    
    /**
     * 过滤掉 type 为 "2" 的报价项
     */
    public List<QuotationItemBean> filterQuotations(List<QuotationItemBean> list) {
        // Needs a non-null list whose items each return a non-null type, since equals is called on
        // it. It builds a new list in the original order, e.g. types "1","2","3" keep the "1" and
        // "3" items, and leaves the input unchanged.
        List<QuotationItemBean> quots = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType().equals("2")) {
                continue;
            }
            quots.add(list.get(i));
        }
        return quots;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getCountForSection(int section) {
        return sections.get(section).getItemList().size();
    }

    @Override
    public Object getItem(int section, int position) {
        // Returns the OrderDetailItemBean at that section and row, the same object that bind reads
        // and the arrow listener updates.
        return getDetailItem(section, position);
    }

    @Override
    public long getItemId(int section, int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // Builds a new empty View on each call and ignores convertView, so sections show no
        // visible header.
        View view = new View(context);
        return view;
    }

    @Override
    public View getItemView(int groupPosition, int itemPosition, View convertView, ViewGroup parent) {
        BaseViewHolder base;
        // A new row is inflated once and its holder is stored in the view's tag; a recycled view
        // reuses that holder, and bind below overwrites its positions and contents.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item_tech_info, parent, false);
            base = new ViewHolder_item_tech(convertView);
            convertView.setTag(base);
        } else {
            base = (BaseViewHolder) convertView.getTag();
        }
        // Called for new and recycled rows alike, so all per-row state must be set in bind.
        base.bind(groupPosition, itemPosition);
        return convertView;
    }
    
    // 当前展开报价的条目及其位置
    ViewHolder_item_tech expandedHolder;
    /**
     * -1 means no row has been expanded yet; otherwise it is the item index that collapse receives
     * for expandedHolder.
     */
    int expandedPosition = -1;
    
    public OrderDetailItemBean getDetailItem(int groupPosition, int itemPosition) {
        return sections.get(groupPosition).getItemList().get(itemPosition);
    }
    
    /**
     * Holds one technician row's views and the group and item position it currently shows; a
     * recycled view keeps the same holder with new positions.
     */
    class ViewHolder_item_tech implements BaseViewHolder {
        
        /**
         * Set to this holder in bind, so the click listeners can compare it with expandedHolder
         * and store it there.
         */
        ViewHolder_item_tech self;
        
        private int groupPosition;
        private int itemPosition;
        
        @InjectView(R.id.checkIV)
        ImageView mCheckIV;
        @InjectView(R.id.techHeadIV)
        ImageView mTechHeadIV;
        @InjectView(R.id.techNameTV)
        TextView mTechNameTV;
        @InjectView(R.id.levelLayout)
        LevelLinearLayout mLevelLayout;
        @InjectView(R.id.tv1)
        TextView mTv1;
        @InjectView(R.id.countTV)
        TextView mCountTV;
        @InjectView(R.id.yxPriceTV)
        TextView mYxPriceTV;
        @InjectView(R.id.allPriceTV)
        TextView mAllPriceTV;
        @InjectView(R.id.arrow)
        ImageView mArrowIV;

        @InjectView(R.id.hideLayout)
        View mHideLayout;
        
        @InjectView(R.id.enLayout)
        View mEnLayout;
        @InjectView(R.id.enHeadIV)
        ImageView mEnHeadIV;
        @InjectView(R.id.enNameTV)
        TextView mEnNameTV;
        @InjectView(R.id.enLocationLayout)
        View mEnLocationLayout;
        @InjectView(R.id.distanceTV)
        TextView mDistanceTV;
        @InjectView(R.id.quotLayout)
        LinearLayout mQuotLayout;
        @InjectView(R.id.quotCountTV)
        TextView mQuotCountTV;
        @InjectView(R.id.phoneBtn)
        View mPhoneBtn;
        @InjectView(R.id.packUpBtn)
        View mPackUpBtn;
        
        
        public ViewHolder_item_tech(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(final int groupPosition, final int itemPosition) {
            // Stored so that collapse, called later from another row's listener, can reach this
            // row's group in sections.
            this.groupPosition = groupPosition;
            this.itemPosition = itemPosition;
            // Cleared on every bind so that a recycled holder refills its panel for the new item
            // instead of keeping the previous item's enterprise and quotes.
            enterpriseBound = false;
            self = this;
            final OrderDetailItemBean item = sections.get(groupPosition).getItemList().get(itemPosition);

            // The expanded state is kept in the bean and not in the view, so a row scrolled away
            // and rebound opens or closes to match it.
            final boolean showQuot = item.isShowQuot();
            String count = item.getQuotCount();
            String yxPrice = item.getYxPrice();
            String allPrice = item.getAllPrice();
            final RadarItemTechBean techBean = item.getTechInfo();
            
            ImageLoader.getInstance().displayImage(Constants.RES_HOST+techBean.getHeadImg(), mTechHeadIV, Constants.HEAD_IMAGE_OPTIONS);
            mTechHeadIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TechDetailActivity.start(context, techBean.getUserId());
                }
            });
            mTechNameTV.setText(techBean.getName());
            // The grade string is parsed to an int, and any parse failure falls back to 0, e.g.
            // "4" gives level 4 and an empty grade gives 0.
            int level = 0;
            try {
                level = Integer.parseInt(techBean.getGrade());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLevelLayout.setLevel(1, level);
            if ("0".equals(orderType)) {
                
                mTv1.setText("保养项目共");
            } else if ("1".equals(orderType)) {
                mTv1.setText("维修项目共");
            } else {
                mTv1.setText("服务项目共");
            }
            mCountTV.setText(count);
            mYxPriceTV.setText("￥"+AppUtils.getInstance().formatPrice(yxPrice));
            mAllPriceTV.setText("市场价：￥"+AppUtils.getInstance().formatPrice(allPrice));
            // The check icon is hidden for every row this adapter binds.
            mCheckIV.setVisibility(View.GONE);
            Utils.logDebug(itemPosition+" showQuot="+showQuot);
            // An item already marked expanded has its panel filled here, because enterpriseBound
            // was just reset and the arrow click will not run for it.
            if (showQuot) {
                mHideLayout.setVisibility(View.VISIBLE);
                mArrowIV.setImageResource(R.drawable.ic_arrow_top_red);
                bindEnterprise(item);
            } else {
                mHideLayout.setVisibility(View.GONE);
                mArrowIV.setImageResource(R.drawable.ic_arrow_bottom_red);
            }
            final ShowHideHelper helper = new ShowHideHelper(mHideLayout);
            mArrowIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before this row toggles, any other expanded holder is closed at its recorded
                    // position, so at most one panel stays open.
                    if (expandedHolder != null && expandedHolder != self) {
                        expandedHolder.collapse(expandedPosition);
                    }
                    // The panel's current visibility decides the direction: if it is visible, the
                    // bean is marked closed and expandedHolder cleared; otherwise the bean is
                    // marked open, this holder and position are recorded, and the panel is filled.
                    if (mHideLayout.getVisibility() == View.VISIBLE) {
                        sections.get(groupPosition).getItemList().get(itemPosition).setShowQuot(false);
                        mArrowIV.setImageResource(R.drawable.ic_arrow_bottom_red);
                        expandedHolder = null;
                    } else {
                        sections.get(groupPosition).getItemList().get(itemPosition).setShowQuot(true);
                        mArrowIV.setImageResource(R.drawable.ic_arrow_top_red);
                        expandedHolder = self;
                        expandedPosition = itemPosition;
                        bindEnterprise(item);
                    }
                    // The listener's own view is invalidated, then the helper built on mHideLayout
                    // in this bind is toggled.
                    v.invalidate();
                    helper.toggle();
                }
            });
        }
        
        /**
         * Hides the panel, marks the bean at the given index in this holder's current group as
         * closed and restores the down arrow. It leaves expandedHolder for the calling listener to
         * replace.
         */
        public void collapse(int position) {
            ShowHideHelper helper = new ShowHideHelper(mHideLayout);
            helper.hide();
            sections.get(groupPosition).getItemList().get(position).setShowQuot(false);
            mArrowIV.setImageResource(R.drawable.ic_arrow_bottom_red);
        }
        
        /**
         * Reset in bind and set in bindEnterprise, so the panel is filled at most once for each
         * bind.
         */
        boolean enterpriseBound = false;
        
        public void bindEnterprise(OrderDetailItemBean item) {
            // Later expands of the same bound row skip this block, so the quote views are not
            // built again.
            if (!enterpriseBound) {
                enterpriseBound = true;
                final RadarItemTechBean tech = item.getTechInfo();
                final EnterpriseItemBean en = tech.getComInfo();
                String count = item.getQuotCount();
                List<QuotationItemBean> quot = item.getQuotList();
                ImageLoader.getInstance().displayImage(Constants.RES_HOST+en.getLogo(), mEnHeadIV, Constants.DEFAULT_LOGO_OPTIONS);
                mEnNameTV.setText(en.getComName());
                final String longititude = en.getLongititude();
                final String latitude = en.getLatitude();
                mEnLocationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(context, GDMapActivity.class);
                        it.putExtra("isOnlyLook", true);
                        it.putExtra("lon", longititude);
                        it.putExtra("la", latitude);
                        it.putExtra("enName", en.getShortName());
                        context.startActivity(it);
                    }
                });
                // The distance text is computed by AppUtils from the enterprise's longitude and
                // latitude strings.
                mDistanceTV.setText(AppUtils.getInstance().getDistance(longititude, latitude));
                mQuotCountTV.setText("推荐项目"+count+"项");
                
                // Clears the container first, so quote views from an item this holder showed
                // earlier do not stay above the new ones.
                mQuotLayout.removeAllViews();
                if (quot != null) {
                    LayoutInflater inf = LayoutInflater.from(context);
                    for (int index = 0; index < quot.size(); index++) {
                        // One child view is inflated without a parent for each quotation and
                        // appended in list order; a null list leaves the container empty.
                        View child = inf.inflate(R.layout.order_detail_goods_layout, null);
                        ImageView goodsIV = (ImageView) child.findViewById(R.id.goodsIV);
                        TextView nameTV = (TextView) child.findViewById(R.id.nameTV);
                        TextView goodsNameTV = (TextView) child.findViewById(R.id.goodsNameTV);
                        TextView goodsPriceTV = (TextView) child.findViewById(R.id.goodsPriceTV);
                        TextView manPriceTV = (TextView) child.findViewById(R.id.manPriceTV);
                        
                        QuotationItemBean bean = quot.get(index);
                        ImageLoader.getInstance().displayImage(Constants.RES_HOST + bean.getIcon(), goodsIV, Constants.DEFAULT_GOODS_OPTIONS);
                        nameTV.setText(bean.getItemName());
                        goodsNameTV.setText(bean.getGoodsName());
                        // The material fee and labour fee are each passed through
                        // AppUtils.formatPrice and shown after their labels.
                        goodsPriceTV.setText("材料费：￥"+AppUtils.getInstance().formatPrice(bean.getGoodsPrice()));
                        manPriceTV.setText("人工费：￥"+AppUtils.getInstance().formatPrice(bean.getManHourCost()));
                        mQuotLayout.addView(child);
                    }
                }
                
                mPhoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showCallDialog(context, tech.getPhone());
                    }
                });
                mPackUpBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pack-up button reuses the arrow's click handler, so closing from
                        // inside the panel updates the bean, the arrow and expandedHolder the same
                        // way.
                        mArrowIV.performClick();
                    }
                });
            }
        }
    }
    
    
}
