/*
 * Feeds a sectioned home-screen list in which each MainSectionBean in `sections` chooses a header
 * layout by its section type, and each MainListBean inside it chooses a row layout by its item
 * type. The constructor seeds one type-2 section holding a single button row. The order,
 * default-car and shop methods then add, replace or drop sections around that row and call
 * notifyDataSetChanged after each change. loadMoreShops fetches a page of shops on a worker thread
 * and applies the result through `handler` back on the adapter's thread. Every inner view holder
 * reads its data from `sections` through bind(section, position), so rows always reflect the
 * list's current state.
 */
package com.it.car.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.DefaultCarInfoBean;
import com.it.car.bean.MainListBean;
import com.it.car.bean.MainSectionBean;
import com.it.car.bean.OrderItemBean;
import com.it.car.bean.ScrollMessageItemBean;
import com.it.car.bean.ShopBean;
import com.it.car.bean.ShopItemBean;
import com.it.car.bean.UGCBean;
import com.it.car.car.MyCarsActivity;
import com.it.car.event.Turn2ShopFragmentEvent;
import com.it.car.facial.FRDetailActivity;
import com.it.car.facial.FRGridActivity;
import com.it.car.fix.FixDetailActivity;
import com.it.car.maintenance.MaintenanceDetailActivity;
import com.it.car.maintenance.MaintenanceListActivity;
import com.it.car.order.OrderDetailActivity;
import com.it.car.qa.activity.QAListActivity;
import com.it.car.qa.activity.UgcListActivity;
import com.it.car.qa.bean.QAItemAnswerBean;
import com.it.car.qa.bean.QAItemBean;
import com.it.car.utils.AppUtils;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.views.DragViewH;
import com.it.car.views.LoadingMoreLayout;
import com.it.car.widgets.date.JCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分组列表Adapter
 */
public class MainListAdapter extends SectionedBaseAdapter {

    /**
     * Created when the adapter is constructed, so it posts to that thread's looper. loadMoreShops
     * depends on this to change `sections`, the views and the loading layout away from its worker
     * thread.
     */
    Handler handler = new Handler();

    LoadingMoreLayout loadingLayout;

    /**
     * Ordered list of sections behind every count, type and bind call. The type-2 button section
     * added in the constructor is never removed by any method here, so sections.get(0) and the
     * last-element lookups always find an element.
     */
    List<MainSectionBean> sections = new ArrayList<MainSectionBean>();

    Context context;

    /**
     * Next shop page number sent by loadMoreShops. It starts at 2 and grows by one only after a
     * response with status "1", so a failed request retries the same page.
     */
    int page = 2;

    /**
     * Builds the starting list: one section of type 2 (empty header) with one item of type 0,
     * which getItemView turns into the row of service buttons.
     */
    public MainListAdapter(Context context, LoadingMoreLayout loadingLayout) {
        super();
        this.context = context;
        this.loadingLayout = loadingLayout;
        MainSectionBean msb = new MainSectionBean();
        msb.setSectionType(2);
        msb.setItemList(new ArrayList<MainListBean>());
        MainListBean mb = new MainListBean();
        mb.setType(0);
        msb.getItemList().add(mb);
        sections.add(msb);
    }

    @Override
    public Object getItem(int section, int position) {
        return getItemBean(section, position);
    }

    /**
     * Item types 0 to 5 map to the six row layouts in getItemView, so this count has to stay above
     * the largest type any MainListBean is given.
     */
    @Override
    public int getItemViewTypeCount() {
        return 6;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getCountForSection(int section) {
        return sections.get(section).getItemList().size();
    }

    /**
     * Inflates a header layout only when no recycled view is passed in. Types 0, 1 and 2 share the
     * empty header, 3 and 4 share the shared/QA header, and 5 uses the shop header. A recycled
     * view reuses the holder stored in its tag, which is valid because the list only hands back
     * views of the same header type.
     */
    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        int sectionType = getSectionHeaderViewType(section);
        if (convertView == null) {
            switch (sectionType) {
                case 0:
                case 1:
                case 2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_section_null, parent, false);
                    holder = new ViewHolder_section_null(convertView);
                    convertView.setTag(holder);
                    break;
                case 3:
                case 4:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_section_ugc, parent, false);
                    holder = new ViewHolder_section_message(convertView);
                    convertView.setTag(holder);
                    break;
                case 5:
                    convertView = LayoutInflater.from(context).inflate(R.layout.find_list_section_ugc, parent, false);
                    holder = new ViewHolder_section_Shop(convertView);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // Headers have no item, so -1 fills the position argument. None of the header holders read
        // it.
        holder.bind(section, -1);
        return convertView;
    }

    /**
     * Same inflate-or-reuse pattern as the headers, keyed by the item's own type: 0 buttons, 1
     * order carousel, 2 shared post, 3 question, 4 shop, 5 default car. The holder is rebound on
     * every call, so it reads fresh data from `sections` each time.
     */
    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        int type = getItemViewType(section, position);
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_button, parent, false);
                    holder = new ViewHolder_button(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_order, parent, false);
                    holder = new ViewHolder_order(convertView);
                    convertView.setTag(holder);
                    break;
                case 2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_ugc, parent, false);
                    holder = new MainListUgcViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case 3:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_qa, parent, false);
                    holder = new MainListQAViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case 4:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_shop, parent, false);
                    holder = new MainListShopViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case 5:
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item_car, parent, false);
                    holder = new MainListCarViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        holder.bind(section, position);
        return convertView;
    }

    /**
     * Returns 0 for every row, so items are not told apart by id.
     */
    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        return sections.get(section).getSectionType();
    }

    @Override
    public int getSectionHeaderViewTypeCount() {
        return 6;
    }

    /**
     * The row type is the stored type of the MainListBean at that slot. For example, an item
     * created by loadMoreShops with type 4 always renders with main_list_item_shop.
     */
    @Override
    public int getItemViewType(int section, int position) {
        return getItemBean(section, position).getType();
    }

    /**
     * Casts without checking, so every entry put into a section's item list has to be a
     * MainListBean.
     */
    public MainListBean getItemBean(int section, int position) {
        return (MainListBean) sections.get(section).getItemList().get(position);
    }

    /**
     * Null or empty order lists leave the list untouched. Otherwise the head of the list becomes
     * one order section holding a single type-1 item that carries the whole order list.
     */
    public void insertOrderSection(List<OrderItemBean> orders) {
        if (orders != null && orders.size() > 0) {

            // A car section at the head gives way to orders. This check runs first because a car
            // section and an order section are never both at index 0.
            if (sections.get(0).getSectionType() == 1) {
                sections.remove(0);
            }

            // Drops an order section that is already there, so repeated calls replace it instead
            // of stacking new ones.
            if (sections.get(0).getSectionType() == 0) {
                sections.remove(0);
            }
            // 新增
            MainSectionBean orderSection = new MainSectionBean();
            orderSection.setSectionType(0);
            orderSection.setItemList(new ArrayList<MainListBean>());
            MainListBean orderListBean = new MainListBean();
            orderListBean.setType(1);
            orderListBean.setOrderList(orders);
            orderSection.getItemList().add(orderListBean);
            // Inserted at index 0, ahead of the button section.
            sections.add(0, orderSection);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the head section only if it is the order section, then tries to put the cached
     * default car in its place.
     */
    public void removeOrderSection() {
        if (sections.get(0).getSectionType() == 0) {
            sections.remove(0);
        }
        // insertDefaultCarSection already notifies when it inserts, so the list is notified here
        // only when it did not.
        if (!insertDefaultCarSection()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true only when it actually inserted a car section, and it notifies the list itself
     * in that case. It does nothing when no top car id is cached.
     */
    public boolean insertDefaultCarSection() {
        boolean result = false;

        if (!StringUtils.isBlank(CacheManager.getInstance().getTopCarId())) {

            // 新增最近车辆信息
            String cId = CacheManager.getInstance().getTopCarId();
            String cModel = CacheManager.getInstance().getTopCarName();
            String cBrand = CacheManager.getInstance().getTopCarThirdName();
            String cLogo = CacheManager.getInstance().getTopCarThirdLogo();
            String cOdometer = CacheManager.getInstance().getTopCarOdometer();
            String cBuyDate = CacheManager.getInstance().getTopCarBuyDate();
            DefaultCarInfoBean car = new DefaultCarInfoBean(cId, cModel, cBrand, cLogo, cOdometer, cBuyDate);

            // An order section at the head takes priority over the car, so nothing changes and the
            // method reports false.
            if (sections.get(0).getSectionType() == 0) {
                result = false;
            } else {

                // Replaces an earlier car section so that at most one sits at the head.
                if (sections.get(0).getSectionType() == 1) {
                    sections.remove(0);
                }

                MainSectionBean carSection = new MainSectionBean();
                carSection.setSectionType(1);
                carSection.setItemList(new ArrayList<MainListBean>());
                MainListBean carListBean = new MainListBean();
                carListBean.setType(5);
                carListBean.setCarItemBean(car);
                carSection.getItemList().add(carListBean);
                sections.add(0, carSection);
                notifyDataSetChanged();
                result = true;
            }
        }
        return result;
    }

    /**
     * Keeps the shop section last in the list. A trailing type-5 section is dropped and replaced
     * by a new one built around the caller's list. The list itself becomes the section's item
     * list, so the caller's list and the section share the same items.
     */
    public void appendShopSection(List<MainListBean> shopList) {
        if (sections.get(sections.size() - 1).getSectionType() == 5) {
            sections.remove(sections.size() - 1);
        }

        MainSectionBean shopSection = new MainSectionBean();
        shopSection.setSectionType(5);
        shopSection.setItemList(shopList);
        sections.add(shopSection);
        notifyDataSetChanged();
    }

    /**
     * Requests page `page` of shops with a page size of "10" off the main thread. The slow part
     * runs on the new thread, and all changes to the list happen in the posted runnable.
     */
    public void loadMoreShops() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                // Runs on the worker thread; shopBean may be null, which the posted code treats as
                // a failure.
                final ShopBean shopBean = ApiClient.getInstance().getShopListByCity(page + "", "10");
                long end = System.currentTimeMillis();
                // 请求至少持续5秒
                long diff = Math.abs(end - start);
                // For example, a request that took 1200 ms sleeps another 3800 ms, so the loading
                // indicator stays up for about 5 seconds in total. A request that took 5000 ms or
                // longer does not sleep.
                if (diff < 5000) {
                    try {
                        Thread.sleep(5000 - diff);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Everything below runs on the adapter's thread, so the reads and writes of
                // `sections` and `page` happen there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setLoading(false);
                        if (page == 1) {
                            sections.get(1).getItemList().clear();
                            notifyDataSetChanged();
                        }
                        // Only status "1" counts as success. Any other status, or a null response,
                        // falls through to the failure toast.
                        if (shopBean != null && shopBean.getStatus().equals("1")) {
                            // Advanced before the item list is checked, so a successful response
                            // with no shops still moves on to the next page.
                            page++;
                            List<ShopItemBean> shopItemBeanList = shopBean.getData();
                            if (shopItemBeanList != null && shopItemBeanList.size() > 0) {
                                List<MainListBean> shopList = new ArrayList<MainListBean>();
                                for (int i = 0; i < shopItemBeanList.size(); i++) {
                                    ShopItemBean shopItemBean = shopItemBeanList.get(i);
                                    MainListBean item = new MainListBean();
                                    item.setType(4);
                                    item.setShopItemBean(shopItemBean);
                                    shopList.add(item);
                                }
                                // Each shop is wrapped as a type-4 item. If the last section is
                                // already the shop section the new rows are appended to it;
                                // otherwise a new shop section is created at the end.
                                if (sections.get(sections.size() - 1).getSectionType() == 5) {
                                    sections.get(sections.size() - 1).getItemList().addAll(shopList);
                                } else {
                                    appendShopSection(shopList);
                                }
                            }
                            notifyDataSetChanged();
                            // A short page ends paging. For example, 7 shops out of a requested 10
                            // switches off loading more data, and so does a null list; a full page
                            // of 10 keeps it on.
                            if (shopItemBeanList == null || shopItemBeanList.size() < 10) {
                                loadingLayout.setHasMoreData(false);
                            }
                        } else {
                            // On failure the loading state is still cleared above, while `page` is
                            // left unchanged.
                            ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Row of four service buttons. Listeners are set again on every bind, so a recycled view never
     * keeps stale handlers.
     */
    class ViewHolder_button implements BaseViewHolder {

        @InjectView(R.id.fixBtn)
        View mFixBtn;
        @InjectView(R.id.mtBtn)
        View mMtBtn;
        @InjectView(R.id.beautyBtn)
        View mBeautyBtn;
        @InjectView(R.id.reFitBtn)
        View mReFitBtn;


        public ViewHolder_button(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int sectionIndex, int itemIndex) {

            mFixBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A signed-in user in a usable area opens FixDetailActivity. A user who is not
                    // signed in is sent to login instead, and each button passes its own code to
                    // AppUtils.toLogin.
                    if (AppUtils.isLogin()) {
                        if (!AppUtils.getInstance().isCurrentAreaUsable()) {
                            // 当前区域不可用
                            ToastMaster.showShort(context, context.getResources().getString(R.string.currentAreaIsNotUsable));
                            return;
                        }
                        Intent intent = new Intent(context, FixDetailActivity.class);
                        context.startActivity(intent);
                    } else {
                        AppUtils.toLogin(context, 2);
                    }
                }
            });

            mMtBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 发布完工点评
                    if (AppUtils.isLogin()) {
                        context.startActivity(new Intent(context, MaintenanceListActivity.class).putExtra("orderType", "0"));
                    } else {
                        AppUtils.toLogin(context, 1);
                    }
                }
            });

            mBeautyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            mReFitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isLogin()) {
                        context.startActivity(new Intent(context, FRGridActivity.class).putExtra("orderType", "3"));
                    } else {
                        AppUtils.toLogin(context, 8);
                    }
                }
            });
        }
    }

    /**
     * 订单列表
     */
    class ViewHolder_order implements BaseViewHolder {

        /**
         * Horizontal carousel whose first three children act as the left, center and right cards.
         */
        @InjectView(R.id.dragViewH)
        DragViewH mDragViewH;

        /**
         * dataIndex is the position in the order list shown on the center card. Both values are
         * loaded from the MainListBean on bind and written back to it after each swipe, so a
         * recycled row resumes at the same order.
         */
        int viewIndex = 1;
        int dataIndex = 0;

        public ViewHolder_order(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Restores the saved indices, binds all three cards, and then listens for finished swipes.
         * After a swipe it shifts dataIndex by the reported direction, saves it to the bean and
         * rebinds only the side cards.
         */
        @Override
        public void bind(final int sectionIndex, final int itemIndex) {
            MainSectionBean section = sections.get(sectionIndex);
            MainListBean item = (MainListBean) section.getItemList().get(itemIndex);
            final List<OrderItemBean> orders = item.getOrderList();
            viewIndex = item.getCurrentViewIndex();
            dataIndex = item.getCurrentDataIndex();
            bindOrders(orders, true);
            // The listener captures sectionIndex and itemIndex from this bind, so it writes back
            // to the item this holder was last bound to.
            mDragViewH.setonAnimationEndListener(new DragViewH.onAnimationEndListener() {
                @Override
                public void onAnimationEnd(int direction) {
                    dataIndex += direction;
                    ((MainListBean) sections.get(sectionIndex).getItemList().get(itemIndex)).setCurrentViewIndex(viewIndex);
                    ((MainListBean) sections.get(sectionIndex).getItemList().get(itemIndex)).setCurrentDataIndex(dataIndex);
                    bindOrders(orders, false);
                }
            });
        }

        /**
         * Fills the side cards with the neighbours of dataIndex and enables dragging only toward
         * an existing neighbour. For example, with 3 orders and dataIndex 0: the left index -1 is
         * skipped, the right card shows order 1, left scrolling is off and right scrolling is on.
         */
        public void bindOrders(List<OrderItemBean> orders, boolean init) {

            View leftChild;
            View center;
            View rightChild;

            leftChild = mDragViewH.getChildAt(0);
            center = mDragViewH.getChildAt(1);
            rightChild = mDragViewH.getChildAt(2);

            bindOrderItem(leftChild, orders, dataIndex - 1);
            // The center card is filled only on the first bind. After a swipe only the neighbours
            // around the new dataIndex are rebound.
            if (init) {
                bindOrderItem(center, orders, dataIndex);
            }
            bindOrderItem(rightChild, orders, dataIndex + 1);

            // Allowed exactly when a previous order exists, and the next line allows the other
            // direction exactly when a next order exists.
            mDragViewH.setCanScroll_LR(dataIndex - 1 >= 0); // 可否向左滑动
            mDragViewH.setCanScroll_RL(dataIndex + 1 > (orders.size() - 1) ? false : true);// 可否向右滑动
        }

        /**
         * An index outside 0..size-1 leaves the view as it is, which is how missing neighbours at
         * either end are handled.
         */
        public void bindOrderItem(View view, final List<OrderItemBean> orders, int orderIndex) {
            if (orderIndex >= 0 && orderIndex <= orders.size() - 1) {
                TextView orderNumberTV = (TextView) view.findViewById(R.id.orderNumberTV);
                TextView orderTypeTV = (TextView) view.findViewById(R.id.orderTypeTV);
                TextView timeTV = (TextView) view.findViewById(R.id.timeTV);
                TextView textTV = (TextView) view.findViewById(R.id.textTV);
                View leftArrow = view.findViewById(R.id.leftArrow);
                View rightArrow = view.findViewById(R.id.rightArrow);

                final OrderItemBean orderItemBean = orders.get(orderIndex);
                orderNumberTV.setText("订单编号:" + orderItemBean.getOrderId());
                orderTypeTV.setText(AppUtils.getOrderTypeText(orderItemBean.getOrderType()));
                orderTypeTV.setBackgroundResource(AppUtils.getOrderTypeBg(orderItemBean.getOrderType()));
                // Any exception while reading the message or formatting its time is only printed,
                // so the time and text fields may keep whatever they showed before.
                try {
                    UGCBean ugcBean = orderItemBean.getMsg();
                    timeTV.setText(Utils.formatTime(ugcBean.getTime()));
                    textTV.setText(ugcBean.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The arrows use the same neighbour test as the scroll flags, but relative to this
                // card's own index.
                leftArrow.setVisibility((orderIndex - 1 >= 0) ? View.VISIBLE : View.GONE);
                rightArrow.setVisibility(orderIndex + 1 > (orders.size() - 1) ? View.GONE : View.VISIBLE);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 进入详细的订单信息
                        if (AppUtils.isLogin()) {
                            // 如果是未开始或者其他状态,并且是可修改的状态
                            if (AppUtils.isOrderEditable(orderItemBean)) {
                                // Order type "0" opens the maintenance detail, "1" the fix detail,
                                // and any other type the facial detail. Each receives the order
                                // id.
                                Intent intent = new Intent(context, "0".equals(orderItemBean.getOrderType()) ? MaintenanceDetailActivity.class : "1".equals(orderItemBean.getOrderType()) ? FixDetailActivity.class : FRDetailActivity.class);
                                intent.putExtra(Constants.IntentExtra.USER_ORDER_ID, orderItemBean.getOrderId());
                                context.startActivity(intent);
                                return;
                            } else {
                                // Orders that cannot be edited open the general order detail
                                // screen with the same order id.
                                Intent intent = new Intent(context, OrderDetailActivity.class);
                                intent.putExtra(Constants.IntentExtra.USER_ORDER_ID, orderItemBean.getOrderId());
                                context.startActivity(intent);
                            }
                        } else {
                            AppUtils.toLogin(context, 2);
                        }
                    }
                });
            }
        }
    }

    class ViewHolder_section_null implements BaseViewHolder {

        public ViewHolder_section_null(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int sectionIndex, int itemIndex) {

        }
    }

    class ViewHolder_section_message implements BaseViewHolder {

        @InjectView(R.id.logoIV)
        ImageView mLogoIV;
        @InjectView(R.id.titleTV)
        TextView mTitleTV;
        @InjectView(R.id.moreTV)
        TextView mMoreTV;


        public ViewHolder_section_message(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * One holder serves both header types 3 and 4. Type 3 gets the shared-post icon, title and
         * list, and every other type gets the QA ones.
         */
        @Override
        public void bind(int sectionIndex, int itemIndex) {
            // Computed once per bind and captured by the click listener, so "more" opens the list
            // that matches the header currently shown.
            final boolean ugc = getSectionHeaderViewType(sectionIndex) == 3;
            mLogoIV.setImageResource(ugc ? R.drawable.ic_main_list_ugc : R.drawable.ic_main_list_qa);
            mTitleTV.setText(ugc ? "精选分享" : "精选问答");

            mMoreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ugc) {
                        // 精选UGC更多
                        Intent intent = new Intent(context, UgcListActivity.class);
                        context.startActivity(intent);
                    } else {
                        // 精选问答更多
                        Intent intent = new Intent(context, QAListActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    class ViewHolder_section_Shop implements BaseViewHolder {

        @InjectView(R.id.titleTV)
        TextView mTitleTV;
        @InjectView(R.id.moreTV)
        TextView mMoreTV;


        public ViewHolder_section_Shop(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Sets a fixed title and link text. "More" switches screens through an EventBus event
         * instead of starting an activity directly.
         */
        @Override
        public void bind(int sectionIndex, int itemIndex) {
            mTitleTV.setText("商家推荐");
            mMoreTV.setText("更多商户服务>");

            mTitleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            mMoreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 商家服务更多：切换到商家页
                    EventBus.getDefault().post(new Turn2ShopFragmentEvent());
                }
            });
        }
    }

    class MainListUgcViewHolder extends BaseUgcViewHolder {

        public MainListUgcViewHolder(View view) {
            super(view);
        }

        /**
         * Copies the fields of the stored ScrollMessageItemBean into the base class's bindItem,
         * with the `ext` field used as the car text.
         */
        @Override
        public void bind(int sectionIndex, int itemIndex) {
            MainListBean item = (MainListBean) getItem(sectionIndex, itemIndex);
            ScrollMessageItemBean ugcItemBean = item.getUgcItemBean();
            String trendId = ugcItemBean.getTrendId();
            String title = ugcItemBean.getShareTitle();
            String text = ugcItemBean.getShareIntro();
            String content = ugcItemBean.getText();
            String imgSrc = ugcItemBean.getImg();
            // The comma-separated tag string becomes an array, for example "a,b" becomes
            // {"a","b"}. A null tag string would throw here.
            String[] tags = ugcItemBean.getTag().split(",");
            String adUrl = "";
            String carText = ugcItemBean.getExt();
            bindItem(trendId, title, text, content, imgSrc, tags, adUrl, carText);
        }
    }

    class MainListQAViewHolder extends BaseQAViewHolder {

        public MainListQAViewHolder(View view) {
            super(view);
        }

        /**
         * Builds the question row from the question and, when one exists, its answer preview.
         * Without an answer, img and intro keep their initial values.
         */
        @Override
        public void bind(int sectionIndex, int itemIndex) {
            MainListBean item = (MainListBean) getItem(sectionIndex, itemIndex);
            QAItemBean qaItemBean = item.getQaItemBean();
            String title = qaItemBean.getTitle();
            String atTime = qaItemBean.getAtTime();
            String img = "";
            String intro = "";
            QAItemAnswerBean answer = qaItemBean.getAnswerIntro();
            if (answer != null) {
                img = answer.getAffixImg();
                try {
                    // Only the first of a comma-separated image list is used: "1.jpg,2.jpg" gives
                    // "1.jpg". Blank values are passed through unchanged.
                    if (!StringUtils.isBlank(img)) {
                        img = img.split(",")[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intro = answer.getContent();
            }
            String qid = qaItemBean.getQuestionId();
            String uid = qaItemBean.getUserId();
            String acount = qaItemBean.getAnswerCount();
            bindData(title, img, intro, atTime, qid, uid, acount);
        }
    }

    class MainListShopViewHolder extends BaseShopViewHolder {

        public MainListShopViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int sectionIndex, int itemIndex) {
            MainListBean item = (MainListBean) getItem(sectionIndex, itemIndex);
            ShopItemBean shopItemBean = item.getShopItemBean();
            // The rank text comes from the shop's grade and grade count, and the numeric level
            // passed to bindData is then derived from that rank text rather than read from the
            // bean.
            String gradeRank = AppUtils.getInstance().getGradeRank(shopItemBean.getGrade(), shopItemBean.getGradeCount());
            int grade = AppUtils.getInstance().getGradeLevel(gradeRank);
            String count = shopItemBean.getGradeCount();
            bindData(shopItemBean.getComId(), shopItemBean.getDefaultImg(), shopItemBean.getShortName(), shopItemBean.getDistance(), grade, gradeRank, count, shopItemBean.getAddress(), shopItemBean.getMainBusiness(), shopItemBean.getComType(), shopItemBean.getQualification(), shopItemBean.getIsAuth());
        }
    }

    class MainListCarViewHolder implements BaseViewHolder {

        @InjectView(R.id.carLayout)
        View mCarLayout;
        @InjectView(R.id.carLogoIV)
        ImageView mCarLogoIV;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;
        @InjectView(R.id.kmTV)
        TextView mKmTV;
        @InjectView(R.id.buyTimeTV)
        TextView mBuyTimeTV;


        public MainListCarViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Shows the cached default car, using placeholder texts when mileage or purchase date are
         * absent. Tapping the row opens MyCarsActivity.
         */
        @Override
        public void bind(int sectionIndex, int itemIndex) {
            MainListBean item = (MainListBean) getItem(sectionIndex, itemIndex);
            DefaultCarInfoBean car = item.getCarItemBean();
            String carLogoUrl = car.getBrandLogo();
            String brandName = car.getBrandName();
            String brandModel = car.getModel();
            String carKm = car.getOdometer();
            String carBuyDate = car.getBuyDate();
            // The stored logo path is relative and is joined onto Constants.RES_HOST before
            // loading.
            ImageLoader.getInstance().displayImage(Constants.RES_HOST + carLogoUrl, mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);
            mCarNameTV.setText(brandName + " " + brandModel);
            // Blank or "0" mileage shows the "none yet" text, for example "0" gives 当前里程：暂无, while
            // "1200" gives 当前里程：1200km.
            if (StringUtils.isBlank(carKm) || carKm.equals("0")) {
                mKmTV.setText("当前里程：暂无");
            } else {
                mKmTV.setText("当前里程：" + carKm + "km");
            }

            // A blank date or the all-zero timestamp also counts as no purchase date.
            if (StringUtils.isBlank(carBuyDate) || "0000-00-00 00:00:00".equals(carBuyDate)) {
                mBuyTimeTV.setText("购车时间：暂无");
            } else {
                // If parsing returns null the text is not set at all, so a recycled row keeps its
                // previous date text.
                JCalendar date = Utils.parseCalendar(carBuyDate);
                if (date != null) {
                    mBuyTimeTV.setText("购车时间：" + date.format("yyyy-MM-dd"));
                }
            }

            mCarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到我的车辆详情页面
                    context.startActivity(new Intent(context, MyCarsActivity.class));
                }
            });
        }
    }
}
