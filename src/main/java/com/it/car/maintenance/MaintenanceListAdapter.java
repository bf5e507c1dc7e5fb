/*
 * Backs a ListView of maintenance plans. loadPlans fetches the plan list on a background thread
 * and posts the result through handler to replace planList, then calls notifyDataSetChanged.
 * getView inflates a row or reuses one, and each row's ViewHolder fills in the plan's icon, name
 * and remark. Tapping the row's detail link fills the goods layout with rows of up to four project
 * items and toggles it open or closed. selectedHolder is shared by all holders, so expanding one
 * row collapses the row expanded before it.
 */
package com.it.car.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.PlanBean;
import com.it.car.bean.PlanListBean;
import com.it.car.bean.ProjectItemBean;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceListAdapter extends BaseAdapter {
    Context context;
    MaintenanceListActivity activity;
    List<PlanBean> planList;
    /**
     * The Handler binds to the looper of the thread that builds the adapter. loadPlans posts to it
     * so that planList and the views are only touched on that thread, not on the worker thread.
     */
    public Handler handler = new Handler();
    public ListView listView;
    String requestType;
    public MaintenanceListAdapter(Context context, ListView listView, String requestType) {
        this.planList= new ArrayList<PlanBean>();
        this.context = context;
        // The cast throws ClassCastException unless context is a MaintenanceListActivity. The
        // activity is needed to show the default background when no plans come back.
        activity = (MaintenanceListActivity) context;
        this.listView = listView;
        this.requestType = requestType;
    }


    @Override
    public Object getItem(int position) {
        return getPlan(position);
    }

    @Override
    public int getCount() {
        return planList.size();
    }

    public PlanBean getPlan(int pos) {
        return planList.get(pos);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int p, View v, ViewGroup parent) {
        // A recycled row already carries its ViewHolder as its tag, so only a new row is inflated
        // and injected.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.maintenance_service_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
            // bind ignores its first argument; the second selects the plan from planList.
            viewHolder.bind(-1, p);
        } else {
            ViewHolder viewHolder = (ViewHolder) v.getTag();
            viewHolder.bind(-1, p);
        }
        return v;
    }



    /**
     * Shows a progress dialog, runs the request off the main thread, and does every state change
     * inside the posted runnable.
     */
    public void loadPlans() {
        final ProgressWait progressWait = ProgressWait.show(context);
        new Thread(new Runnable() {


            @Override
            public void run() {
                // 请求列表
                final PlanListBean planListBean =  ApiClient.getInstance().getPlanList("0");
                
                handler.post(new Runnable() {
                    public void run() {
                        if ( progressWait != null && progressWait.isShowing()) {
                            progressWait.dismiss();
                        }
                        // Only status "1" counts as success; any other status or a null response
                        // shows the request-failed toast.
                        if(planListBean!=null && planListBean.getStatus().equals("1"))
                        {
                            List<PlanBean> plansTmp = planListBean.getList();
                            if(plansTmp!=null && plansTmp.size()>0)
                            {
                                // When the returned list is null or empty, planList keeps its
                                // previous entries and only the default background is turned on.
                                planList.clear();
                                planList.addAll(plansTmp);
                            }else{ // 未获取到方案数据,显示默认界面
                                activity.setDefaultBgVisible(true);
                            }
                          
                        }else{
                            
                            ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
                        }
                        
                        // Runs on every path, so the list redraws after success, empty results and
                        // failure alike.
                        notifyDataSetChanged();
                    }
                });
            }
            
        }).start();
    }

    /**
     * Holds the injected views of one row. bind re-points it at a new plan each time the row is
     * reused.
     */
    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.titleImgIV)
        ImageView mTitleImg;
        @InjectView(R.id.titleTV)
        TextView mTitle;
        @InjectView(R.id.viewDetailTV)
        TextView mViewDetail;
        @InjectView(R.id.contentTV)
        TextView mContent;
        @InjectView(R.id.goodsLayout)
        LinearLayout mGoodsLayout;
        ShowHideHelper showHideHelper;
        PlanBean plan;
        /**
         * Compared by identity with plan. When a recycled row is bound to a different plan, the
         * next tap on the detail link rebuilds the goods layout instead of showing the old plan's
         * items.
         */
        PlanBean filledPlan; // mGoodsLayout 当前填充的方案

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

        @Override
        public void bind(int position, int itemPos) {
            plan = planList.get(itemPos);
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + plan.getLogo(), mTitleImg, Constants.DEFAULT_GOODS_OPTIONS);// 异步加载方案图标

            mTitle.setText(StringUtils.isBlank(plan.getName()) ? "" : plan.getName());// 方案名称
            mContent.setText(StringUtils.isBlank(plan.getRemark())?"":plan.getRemark());// 方案说明
            
            // A fresh ShowHideHelper is made on every bind. The arrow listeners and collapse read
            // the field when they run, so they always use the newest helper.
            showHideHelper = new ShowHideHelper(mGoodsLayout);
            mViewDetail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                   // The goods rows are built lazily on the first tap for a plan. Later taps for
                   // the same plan only toggle visibility.
                   if(filledPlan != plan){
                        mGoodsLayout.removeAllViews();
                        if(plan.getItemIdList()!=null && plan.getItemList().size()>0)
                        {
                            fillItems(plan);
                        }
                       filledPlan = plan;
                       plan.setHasAdd(true);
                    }
                    v.invalidate();
                    // The toggle comes after the fill so the layout has its rows before it is
                    // shown.
                    showHideHelper.toggle();
                    // 第一次进入,selectedHolder 为null
                    if (null != selectedHolder && selectedHolder != ViewHolder.this) {
                        selectedHolder.collapse();
                    }
                    // Recorded after the collapse so the next tap on another row can close this
                    // one. Tapping the same row again only toggles it.
                    selectedHolder = ViewHolder.this;
                }
            });
        }

        /**
         * Groups items into rows of four, and the last row always gets the collapse arrow.
         * Example: 9 items give rows at i=3 and i=7 without the arrow and a one-item row at i=8
         * with it. For 8 items, i=7 is the last index, so the second row takes the else branch and
         * gets the arrow. An empty or null list leaves the layout empty.
         */
        public void fillItems(PlanBean plan) {
            mGoodsLayout.removeAllViews();
            List<ProjectItemBean> items=plan.getItemList();
            if(items==null || items.size()<=0){
                return;
            }

            List<ProjectItemBean> itemListTmp = new ArrayList<ProjectItemBean>();
            for(int i = 0; i < items.size(); i++){
                itemListTmp.add(items.get(i));
                // 每满4项生成一行，最后一行带收起箭头
                if((i+1)%4 == 0 && i != items.size()-1){
                    View itemView = createItemView(itemListTmp,false);
                    mGoodsLayout.addView(itemView);
                    itemListTmp.clear();
                }else if(i == items.size()-1 && itemListTmp.size()>0){
                    View itemView = createItemView(itemListTmp,true);
                    mGoodsLayout.addView(itemView);
                    itemListTmp.clear();
                }
            }
        }
        // 动态添加规格项View
        public View createItemView(List<ProjectItemBean>  items,final boolean isShowTailView) {
            // Inflated without a parent. Slots past items.size() keep whatever the project_item
            // layout shows by default.
            View view = LayoutInflater.from(context).inflate(R.layout.project_item,null);
            final RelativeLayout arrowLayout = (RelativeLayout)view.findViewById(R.id.arrowLayout);
            ImageView[] iconIVArray = new ImageView[]{(ImageView)view.findViewById(R.id.iconIV1),(ImageView)view.findViewById(R.id.iconIV2),(ImageView)view.findViewById(R.id.iconIV3),(ImageView)view.findViewById(R.id.iconIV4)};
            TextView[] nameTVArray = new TextView[]{(TextView)view.findViewById(R.id.nameTV1),(TextView)view.findViewById(R.id.nameTV2),(TextView)view.findViewById(R.id.nameTV3),(TextView)view.findViewById(R.id.nameTV4)};
            ProjectItemBean item = null;

            // The cap of 4 matches the four icon and name slots, so a longer list cannot index
            // past the arrays.
            int loopNum = Math.min(4,items.size());
            for(int i=0;i<loopNum;i++){
                item = items.get(i);
                // A blank icon path skips the image load and leaves that slot's layout image as it
                // is.
                if(!StringUtils.isBlank(item.getIcon())){
                    ImageLoader.getInstance().displayImage(Constants.RES_HOST + item.getIcon(), iconIVArray[i], Constants.DEFAULT_GOODS_OPTIONS);
                }
                nameTVArray[i].setText(StringUtils.isBlank(item.getItemName())?"":item.getItemName());
            }
            
            // Only the row that fillItems marks as last shows the arrow; the arrow is GONE on
            // every other row.
            if(isShowTailView){
                arrowLayout.setVisibility(View.VISIBLE);
            }else{
                arrowLayout.setVisibility(View.GONE);
            }
            // Hides the whole goods layout, not just this row.
            arrowLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    v.invalidate();
                    showHideHelper.hide();
                }
            });
            return view;
           
        }

        /**
         * Hides only when the goods layout is currently visible, so collapsing a row that is
         * already closed does nothing.
         */
        public void collapse() {
            if(mGoodsLayout.getVisibility()==View.VISIBLE){
                showHideHelper.hide();
            }
        }

        /**
         * Opens the detail screen with the bound plan's item list under the key "hasChooseList".
         * It is triggered by the injected click listener on the row layout.
         */
        @OnClick(R.id.layout)
        public void openDetail() {
            Intent intent = new Intent(context,MaintenanceDetailActivity.class);
            intent.putExtra("hasChooseList",plan.getItemList());
            context.startActivity(intent);
        }
    }

    /**
     * Declared on the adapter, so every holder reads and writes the same value. It is null until
     * the first detail tap.
     */
    ViewHolder selectedHolder; // 记录当前打开的holder
}
