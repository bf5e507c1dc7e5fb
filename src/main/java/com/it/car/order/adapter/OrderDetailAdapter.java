/*
 * Builds the order detail screen as a pinned-header list of sections, where each OrderDetailBean
 * in `sections` is one section. Its section_type picks one of five header layouts, and each
 * entry's item_type picks one of four row layouts. The header and row factory methods inflate a
 * layout when no recycled view is offered and keep a ViewHolder in the view tag. They then call
 * bind(section, position) on that holder, so each holder re-reads the adapter's shared fields
 * every time it is shown. Those fields (maskInfo, recommendId, recommendState, orderState,
 * projectType, mServiceStarted) decide what is shown, hidden or starred out. Loading runs on a
 * background thread, refreshViews copies the loaded state into the fields the holders read, and
 * the remaining methods start follow-up activities keyed by orderId.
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
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ActSuitBean;
import com.it.car.bean.CommentBean;
import com.it.car.bean.CommentInfoBean;
import com.it.car.bean.EnterpriseItemBean;
import com.it.car.bean.OrderDetailBean;
import com.it.car.bean.OrderDetailItemBean;
import com.it.car.bean.ProgressItemBean;
import com.it.car.bean.ProjectItemBean;
import com.it.car.bean.RadarItemBean;
import com.it.car.bean.RadarItemTechBean;
import com.it.car.bean.ScrollMessageItemBean;
import com.it.car.order.CommentDetailActivity;
import com.it.car.order.CommentDetailActivity2;
import com.it.car.order.OrderDetailActivity;
import com.it.car.order.SubmitProgressActivity;
import com.it.car.pay.PayActivity;
import com.it.car.qa.bean.QuotInfoBean;
import com.it.car.qa.bean.QuotationItemBean;
import com.it.car.utils.AppUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.it.car.views.LevelLinearLayout;
import com.it.car.views.SquareCenterImageView;
import com.it.car.views.StarLinearLayout;
import com.it.car.views.Voice4Layout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.PinnedHeaderListView;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends SectionedBaseAdapter {

  // section view types and item view types
  private final static int SECTION_VIEW_ORDER_INFO = 0;
  /**
   * Section type values come straight from OrderDetailBean.getSection_type() and must stay within
   * 0..4 to match getSectionHeaderViewTypeCount().
   */
  private final static int SECTION_VIEW_TECH_LIST = 1;
  private final static int SECTION_VIEW_TRACE = 2;
  private final static int SECTION_VIEW_PAY = 3;
  private final static int SECTION_VIEW_COMMENT = 4;
  /**
   * Item type values come from OrderDetailItemBean.getItem_type(). They must stay within 0..3,
   * because Android list adapters require view types below the reported type count (4 here) to
   * index their recycled-view pools.
   */
  private final static int ITEM_VIEW_ORDER_INFO = 0;
  private final static int ITEM_VIEW_WAIT_TECH = 1;
  private final static int ITEM_VIEW_QUOTES = 2;
  private final static int ITEM_VIEW_TRACE_EVENT = 3;

  /**
   * Backing data for the whole list: one entry per section, each carrying its own item list. Every
   * count, type and bind call indexes into it, so an index past its size throws.
   */
  List<OrderDetailBean> sections = new ArrayList<OrderDetailBean>();
  /**
   * Created in the constructor, so it is bound to the looper of the thread that constructs the
   * adapter.
   */
  Handler handler = new Handler();
  /**
   * Passed unchanged as the "selectWhich" extra when opening the add-comment screen.
   */
  int selectWhich = 1;
  /**
   * -1 means no technician row is selected, and the selection getters then return null. Any other
   * value is an index into the item list of the section at index 1.
   */
  int selectedIndex = -1;
  String orderId;
  int pendingIndex = -1;
  String pendingToken;
  String pendingTag;
  Context context;
  OrderDetailActivity activity;
  PinnedHeaderListView listView;
  /**
   * When true, the order header shows a shortened user name instead of the order number. Prices
   * become "***", the edit-order block and the tech-list "more" button are hidden.
   */
  boolean maskInfo;
  /**
   * Blank or "0" means there is no recommendation, so the order header shows its empty placeholder
   * instead of the recommend block.
   */
  String recommendId;
  String recommendState;
  List<ProgressItemBean> mTraceList = new ArrayList<ProgressItemBean>();
  String projectType;
  String pendingNote;
  ActSuitBean mSellSuitInfo;
  ScrollMessageItemBean scrollMessage;
  /**
   * Compared against Constants.OrderState strings to choose header badges, wait-tech messages and
   * payment extras. In this code it is assigned only in refreshViews, from mState.
   */
  String orderState;
  CommentBean mCommentBean; // 评论
  ProgressWait mProgressDialog;
  QuotInfoBean quotInfo;
  boolean mServiceStarted;
  List<RadarItemBean> mRadarList;
  // 加载订单（OrderDetailAdapterClosure2）写入的内容
  Handler mHandler = handler;
  /**
   * The field initializers run in order, so mHandler and mDataList refer to the very same Handler
   * and list as handler and sections. As long as mDataList is not reassigned, whatever is put into
   * it is what the adapter counts and draws.
   */
  List<OrderDetailBean> mDataList = sections;
  /**
   * mQuotInfo, mState, mOrderType and mTrendInfo are staging values. The binding code reads
   * quotInfo, orderState, projectType and scrollMessage, which only refreshViews fills from these.
   */
  QuotInfoBean mQuotInfo;
  String mState;
  String mOrderType;
  String mBrandLogo;
  String mBrandName;
  String mModel;
  String mPushComId;
  String mTrendId;
  ScrollMessageItemBean mTrendInfo;
  int mGrade;
  /**
   * Mirrors maskInfo as passed to the constructor.
   */
  boolean mHidePrice;
  OrderDetailActivity mListener;
  ViewHolder_item_tech techHolder;

  public OrderDetailAdapter(Context context, PinnedHeaderListView listView, boolean maskInfo) {
    super();
    this.context = context;
    // The cast requires the context to be an OrderDetailActivity, otherwise construction fails
    // with ClassCastException. mListener ends up as this same activity.
    this.activity = (OrderDetailActivity) context;
    this.listView = listView;
    this.maskInfo = maskInfo;
    this.mHidePrice = maskInfo;
    this.mListener = activity;
  }

  @Override
  public Object getItem(int section, int position) {
    return getItemAt(section, position);
  }

  @Override
  public long getItemId(int section, int position) {
    return 0;
  }

  @Override
  public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
    
    BaseViewHolder holder = null;
    View view = convertView;
    // The type is computed before the null check, so it decides which layout and holder to build
    // when nothing can be reused.
    int section_view_type = getSectionHeaderViewType(section);

    if (convertView == null) {

      switch (section_view_type) {

      case SECTION_VIEW_ORDER_INFO:
        view = LayoutInflater.from(context).inflate(R.layout.order_detail_section_order_info, parent,
            false);
        holder = new ViewHolder_section_orderInfo(view);
        view.setTag(holder);
        break;

      case SECTION_VIEW_TECH_LIST:
        view = LayoutInflater.from(context).inflate(R.layout.order_detail_section_tech_info, parent,
            false);
        holder = new ViewHolder_section_techList(view);
        view.setTag(holder);
        break;

      case SECTION_VIEW_TRACE:
        view = LayoutInflater.from(context).inflate(R.layout.order_detail_section_trace, parent,
            false);
        holder = new ViewHolder_section_trace(view);
        view.setTag(holder);
        break;

      case SECTION_VIEW_PAY:
        view = LayoutInflater.from(context).inflate(R.layout.order_detail_section_pay, parent,
            false);
        holder = new ViewHolder_section_pay(view);
        view.setTag(holder);
        break;

      case SECTION_VIEW_COMMENT:
        view = LayoutInflater.from(context).inflate(R.layout.order_detail_section_comment2, parent,
            false);
        holder = new ViewHolder_section_comment(view);
        view.setTag(holder);
        break;

      default:
        break;
      }

    } else {
      // Reused views already carry the holder set when they were first inflated; only bind runs
      // again.
      holder = (BaseViewHolder) view.getTag();
    }
    // Header holders receive the section index first and -1 as the item index, since a header has
    // no item position.
    holder.bind(section, -1);

    return view;
  }

  @Override
  public View getItemView(int section, int position, View convertView, ViewGroup parent) {

    BaseViewHolder holder = null;
    View view = convertView;
    int item_view_type = getItemViewType(section, position);

    if (convertView == null) {
      switch (item_view_type) {
      case ITEM_VIEW_ORDER_INFO:
        view = LayoutInflater.from(context).inflate(R.layout.order_detail_item_order_info, parent,
            false);
        holder = new ViewHolder_item_orderInfo(view);
        view.setTag(holder);
        break;

      case ITEM_VIEW_WAIT_TECH:
        view = LayoutInflater.from(context).inflate(R.layout.order_detail_item_wait_tech, parent,
            false);
        holder = new ViewHolder_item_waitTech(view);
        view.setTag(holder);
        break;

      case ITEM_VIEW_QUOTES:
        view = LayoutInflater.from(context).inflate(R.layout.order_detail_item_tech_info, parent,
            false);
        holder = new ViewHolder_item_tech(view);
        view.setTag(holder);
        break;

      case ITEM_VIEW_TRACE_EVENT:
        view = LayoutInflater.from(context).inflate(R.layout.order_detail_item_trace1, parent,
            false);
        holder = new ViewHolder_item_trace1(view);
        view.setTag(holder);
        break;

      default:
        break;
      }

    } else {
      holder = (BaseViewHolder) view.getTag();
    }
    holder.bind(section, position);

    return view;

  }

  @Override
  public int getSectionHeaderViewType(int section) {
    // Throws IndexOutOfBoundsException if section is not below sections.size().
    return sections.get(section).getSection_type();
  }

  @Override
  public int getSectionHeaderViewTypeCount() {
    return 5;
  }

  @Override
  public int getItemViewType(int section, int position) {
    return sections.get(section).getItemList().get(position).getItem_type();
  }

  @Override
  public int getItemViewTypeCount() {
    return 4;
  }

  @Override
  public int getCountForSection(int section) {
    // An empty item list yields a header with no rows beneath it.
    return sections.get(section).getItemList().size();
  }

  /**
   * Shared lookup used by the row holders; section selects the bean and position selects its item.
   */
  public OrderDetailItemBean getItemAt(int section, int position) {
    return sections.get(section).getItemList().get(position);
  }

  @Override
  public int getSectionCount() {
    return sections.size();
  }

  /**
   * Order-info header: shows either the (masked) user identity or the order number, the optional
   * recommend block, and a state badge.
   */
  class ViewHolder_section_orderInfo implements BaseViewHolder {
    final OrderDetailAdapter adapter = OrderDetailAdapter.this;
    @InjectView(R.id.orderNo)
    TextView mOrderNoTV;
    @InjectView(R.id.headIV)
    ImageView mHeadIV;
    @InjectView(R.id.userNameTV)
    TextView mUserNameTV;
    @InjectView(R.id.userLayout)
    View mUserLayout;
    @InjectView(R.id.orderNoLayout)
    View mOrderNoLayout;
    @InjectView(R.id.stateIV)
    ImageView mStateIV;
    @InjectView(R.id.recommendLayout)
    View mRecommendLayout;
    @InjectView(R.id.turn2UgcDetailBtn)
    View mTurn2UgcDetailBtn;
    @InjectView(R.id.nullView)
    View mNullView;

    public ViewHolder_section_orderInfo(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(int position, int index) {
      // For header holders the first argument is the section index.
      OrderDetailBean section = sections.get(position);

      // set userName or orderNo
      if (maskInfo) {
        mUserLayout.setVisibility(View.VISIBLE);
        mOrderNoLayout.setVisibility(View.GONE);
        // Image URLs are stored as paths and prefixed with Constants.RES_HOST before loading.
        ImageLoader.getInstance().displayImage(Constants.RES_HOST + section.getUserHeadUrl(), mHeadIV,
            Constants.HEAD_IMAGE_OPTIONS);
        String userName = section.getUserName();
        if (!StringUtils.isBlank(userName)) {
          if (maskInfo) {
            // Keeps only the first character and appends stars, e.g. a name "abc" is shown as
            // "a***".
            mUserNameTV.setText(userName.substring(0, 1) + "***");
          } else {
            mUserNameTV.setText(userName);
          }
        }
      } else {
        mUserLayout.setVisibility(View.GONE);
        mOrderNoLayout.setVisibility(View.VISIBLE);
        // Text is the orderNo_ string resource followed directly by the order number.
        mOrderNoTV.setText(context.getResources().getString(R.string.orderNo_)
            + section.getOrderNo());
      }

      // recommendLayout
      if (StringUtils.isBlank(recommendId) || "0".equals(recommendId)) {
        mNullView.setVisibility(View.VISIBLE);
        mRecommendLayout.setVisibility(View.GONE);
      } else {
        mNullView.setVisibility(View.GONE);
        mRecommendLayout.setVisibility(View.VISIBLE);
        // The listener object is created only when the recommend block is visible, and a new one
        // is attached on each bind.
        mTurn2UgcDetailBtn.setOnClickListener(new OrderDetailAdapterViewHolderSectionOrderInfoClosure(this));
      }

      // 状态图标
      if (Constants.OrderState.WAIT_CONFIRM.toString().equals(orderState)) {
        mStateIV.setVisibility(View.VISIBLE);
        mStateIV.setImageResource(R.drawable.ic_dqd);
      } else if(Constants.OrderState.BOOK.toString().equals(orderState)) {
        mStateIV.setVisibility(View.VISIBLE);
        mStateIV.setImageResource(R.drawable.ic_yzf);
      } else {
        mStateIV.setVisibility(View.INVISIBLE);
      }
      
    }

  }

  /**
   * Technician-list header; its only dynamic part is the "more" button.
   */
  class ViewHolder_section_techList implements BaseViewHolder {
    final OrderDetailAdapter adapter = OrderDetailAdapter.this;

    @InjectView(R.id.moreBtn)
    TextView moreBtn;

    public ViewHolder_section_techList(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(int position, int index) {
      OrderDetailBean section = sections.get(position);
      // The button appears only when this section already has a selected technician and info is
      // not masked; otherwise it is GONE.
      if (section.isHasSelectTech() && !maskInfo) {
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setOnClickListener(new OrderDetailAdapterViewHolderSectionTechListClosure(this));
      } else {
        moreBtn.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Trace header has no data to bind; the inflated layout is static.
   */
  class ViewHolder_section_trace implements BaseViewHolder {

    public ViewHolder_section_trace(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(int positin, int index) {
    }
  }

  /**
   * Payment header: title and pay time text come directly from the section bean.
   */
  class ViewHolder_section_pay implements BaseViewHolder {

    @InjectView(R.id.hasPayTV)
    TextView mHasPayTV;
    @InjectView(R.id.payTimeTV)
    TextView mPayTimeTV;

    public ViewHolder_section_pay(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(int position, int index) {
      OrderDetailBean section = sections.get(position);
      mHasPayTV.setText(section.getPay_tittle());
      mPayTimeTV.setText(section.getPay_time());
    }
  }

  /**
   * Order-info row: car, order type, times, description, voice clips, photos, the edit-order entry
   * and up to four chosen projects.
   */
  class ViewHolder_item_orderInfo implements BaseViewHolder {
    final OrderDetailAdapter adapter = OrderDetailAdapter.this;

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
    @InjectView(R.id.appTimeTV)
    TextView mAppTimeTV;
    @InjectView(R.id.contentTV)
    TextView mContentTV;
    @InjectView(R.id.voiceLayout)
    View mVoiceLayout;
    @InjectView(R.id.voice4Layout)
    Voice4Layout mVoice4Layout;
    @InjectView(R.id.picLayout)
    View mPicLayout;
    @InjectView(R.id.imagesLayout)
    LinearLayout mImagesLayout;
    @InjectView(R.id.editOrderLayout)
    View mEditOrderLayout;
    @InjectView(R.id.editOrderBtn)
    View mEditOrderBtn;
    @InjectView(R.id.editOrderLine)
    View mEditOrderLine;
    @InjectView(R.id.facialRefitLayout)
    View mFacialRefitLayout;
    @InjectView(R.id.chooseItemLayout)
    LinearLayout mChooseItemLayout;

    public ViewHolder_item_orderInfo(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(int position, int index) {
      // position is the section index and index is the row's index inside that section.
      OrderDetailItemBean item = getItemAt(position, index);
      String carLogo = item.getCarLogo();
      String carName = item.getCarName();
      String third_name = item.getCarThirdName();
      String orderType = item.getOrderType();
      String addTime = item.getAddTime();
      String km = item.getKm();
      String appTime = item.getAppTime();
      String content = item.getContent();
      String voices = item.getVoices();
      String images = item.getImages();

      ImageLoader.getInstance().displayImage(Constants.RES_HOST + carLogo, mCarLogoIV,
          Constants.LOADING_IMAGE_OPTIONS);
      mCarNameTV.setText(carName + " " + third_name);
      mOrderTypeTV.setText(AppUtils.getOrderTypeName(orderType));
      mOrderTypeTV.setBackgroundResource(AppUtils.getOrderTypeBackground(orderType));
      // orderType must be non-null because equals is called on it. Type "0" keeps the mileage line
      // visible, and any other type hides it while keeping its space.
      if (orderType.equals("0")) {
        mKmTV.setVisibility(View.VISIBLE);
      } else {
        mKmTV.setVisibility(View.INVISIBLE);
      }

      mTimeTV.setText(Utils.formatDateTimeAgo(addTime));
      if (!StringUtils.isBlank(km)) {
        // For km "12000" the text becomes the runMiles_ resource followed by "12000km"; a blank km
        // clears the text so a recycled row shows no stale value.
        mKmTV.setText(context.getResources().getString(R.string.runMiles_) + km + "km");
      } else {
        mKmTV.setText("");
      }
      if (!StringUtils.isBlank(appTime)) {
        mAppTimeTV.setText(context.getResources().getString(R.string.appointmentTime_)
            + Utils.formatDateHour(appTime));
      } else {
        mAppTimeTV.setText("");
      }

      if (!StringUtils.isBlank(content)) {
        mContentTV.setVisibility(View.VISIBLE);
        mContentTV.setText(content);
      } else {
        mContentTV.setVisibility(View.GONE);
      }

      // voice
      if (!StringUtils.isBlank(voices)) {
        // Both the outer voice block and the Voice4Layout are set visible before the comma-less
        // voices string is handed to loadVoices.
        mVoiceLayout.setVisibility(View.VISIBLE);
        mVoice4Layout.setVisibility(View.VISIBLE);
        mVoice4Layout.loadVoices(voices);
      } else {
        mVoiceLayout.setVisibility(View.GONE);
      }

      // images
      if (!StringUtils.isBlank(images)) {
        mPicLayout.setVisibility(View.VISIBLE);
        // Delegates to the adapter's loadImages, which fills the thumbnail slots from a
        // comma-separated list.
        loadImages(mImagesLayout, images);
      } else {
        mPicLayout.setVisibility(View.GONE);
      }

      // Hide EditLayout when canEditOrder or maskInfo is set, the order type is "99",
      // or a recommendation exists.
      if (mServiceStarted 
          || maskInfo
          || orderType.equals("99")
          || !(StringUtils.isBlank(recommendState) || "0".equals(recommendState))) {
        mEditOrderLayout.setVisibility(View.GONE);

      } else {
        mEditOrderLayout.setVisibility(View.VISIBLE);
        // The edit click listener is built with the current orderType so the handler knows which
        // kind of order to edit.
        mEditOrderLayout.setOnClickListener(new OrderDetailAdapterViewHolderItemOrderInfoClosure(this, orderType));
        // show editLayout, and hide editingLine when the orderType check passes
        // and content, voice and image are all empty.
        if (AppUtils.getInstance().isSimpleOrderType(orderType) && StringUtils.isBlank(content)
            && StringUtils.isBlank(voices) && StringUtils.isBlank(images)) {
          mEditOrderLine.setVisibility(View.INVISIBLE);
        } else {
          mEditOrderLine.setVisibility(View.VISIBLE);
        }
      }

      // The facial-refit block is shown only for a non-null, non-empty project list; its click
      // listener receives the same list that was drawn.
      if (item.getFrItemList() != null && item.getFrItemList().size() > 0) {
        mFacialRefitLayout.setVisibility(View.VISIBLE);

        final ArrayList<ProjectItemBean> itemList = item.getFrItemList();
        bindChooseItems(itemList);

        // facialRefitLayout
        mFacialRefitLayout.setOnClickListener(new OrderDetailAdapterViewHolderItemOrderInfoClosure2(this,
            orderType, itemList));

      } else {
        mFacialRefitLayout.setVisibility(View.GONE);
      }

    }

    public void bindChooseItems(ArrayList<ProjectItemBean> itemList) {
      // Shows at most four projects. With six items, slots 0..3 are filled; with two, slots 0 and
      // 1 are filled and slots 2 and 3 become INVISIBLE. mChooseItemLayout must have at least four
      // children, or getChildAt returns null and the loop throws.
      int itemRealCount = Math.min(itemList.size(), 4);
      for (int i = 0; i < itemRealCount; i++) {
        View childAt = mChooseItemLayout.getChildAt(i);
        childAt.setVisibility(View.VISIBLE);
        ImageView iconIV = (ImageView) childAt.findViewById(R.id.iconIV);
        TextView nameTV = (TextView) childAt.findViewById(R.id.nameTV);
        ImageLoader.getInstance().displayImage(Constants.RES_HOST + itemList.get(i).getIcon(), iconIV,
            Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
        nameTV.setText(itemList.get(i).getItemName());
      }
      // Hiding the unused slots undoes what a recycled row may have shown for a longer list.
      for (int i = itemRealCount; i < 4; i++) {
        View childAt = mChooseItemLayout.getChildAt(i);
        childAt.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Waiting-for-technician row, showing one of three messages depending on order and recommend
   * state.
   */
  class ViewHolder_item_waitTech implements BaseViewHolder {
    final OrderDetailAdapter adapter = OrderDetailAdapter.this;
    @InjectView(R.id.countTV)
    TextView mCountTV;
    @InjectView(R.id.messageTV1)
    TextView mMessageTV1;
    @InjectView(R.id.messageTV2)
    TextView mMessageTV2;
    @InjectView(R.id.messageTV3)
    TextView mMessageTV3;
    @InjectView(R.id.eyeIV)
    ImageView mEyeIV;

    public ViewHolder_item_waitTech(View view) {
      ButterKnife.inject(this, view);
    }

    /**
     * Lives on the holder, and the holder stays with its recycled view, so the count animation
     * starts once per holder rather than once per bind. Later binds do not restart it even if the
     * count changes.
     */
    boolean countStarted = false;

    @Override
    public void bind(int position, int index) {

      // WAIT_CONFIRM shows a checking message; no recommendation shows the animated push count;
      // otherwise the recommended-state message is shown.
      if (Constants.OrderState.WAIT_CONFIRM.toString().equals(orderState)) {
        // 待确定
        mCountTV.setVisibility(View.INVISIBLE);
        mMessageTV1.setVisibility(View.INVISIBLE);
        mMessageTV2.setVisibility(View.INVISIBLE);
        mMessageTV3.setVisibility(View.VISIBLE);
        mMessageTV3.setText("正在查看您的车型是否适合该活动");
      } else if (StringUtils.isBlank(recommendState) || "0".equals(recommendState)) {

        // 待人数
        mCountTV.setVisibility(View.VISIBLE);
        mMessageTV1.setVisibility(View.VISIBLE);
        mMessageTV2.setVisibility(View.VISIBLE);
        mMessageTV3.setVisibility(View.INVISIBLE);
        // A null or non-numeric count makes parseInt throw NumberFormatException, which is caught,
        // so the animation target falls back to 0.
        String count = getItemAt(position, index).getPushCount();

        int intValue = 0;
        try {
          intValue = Integer.parseInt(count);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }

        if (!countStarted) {
          countStarted = true;
          animatePushCount(intValue);
        }

      } else {
        // 已推荐
        mCountTV.setVisibility(View.INVISIBLE);
        mMessageTV1.setVisibility(View.INVISIBLE);
        mMessageTV2.setVisibility(View.INVISIBLE);
        mMessageTV3.setVisibility(View.VISIBLE);
      }

      // A new pre-draw listener on the eye icon is registered on every bind.
      mEyeIV.getViewTreeObserver().addOnPreDrawListener(new OrderDetailAdapterViewHolderItemWaitTechClosure(this));
    }

    /**
     * The counting runnable runs on a new thread with the target value. Any view update it makes
     * has to be posted back to the UI thread, since Android views may only be touched there.
     */
    public void animatePushCount(final int mValue) {

      new Thread(new OrderDetailAdapterViewHolderItemWaitTechClosure2(this, mValue)).start();
    }
  }

  /**
   * Technician quote row: header info, prices, selection check mark, and an expandable block with
   * the enterprise and its quotation lines.
   */
  class ViewHolder_item_tech implements BaseViewHolder {
    final OrderDetailAdapter adapter = OrderDetailAdapter.this;

    @InjectView(R.id.techInfoLayout)
    View mTechInfoLayout;
    @InjectView(R.id.enLayout)
    View mEnLayout;
    @InjectView(R.id.checkIV)
    ImageView mCheckIV;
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
    @InjectView(R.id.techHeadIV)
    ImageView mTechHeadIV;
    @InjectView(R.id.enHeadIV)
    ImageView mEnHeadIV;
    @InjectView(R.id.enNameTV)
    TextView mEnNameTV;
    @InjectView(R.id.distanceTV)
    TextView mDistanceTV;
    @InjectView(R.id.quotCountTV)
    TextView mQuotCountTV;
    @InjectView(R.id.quotLayout)
    LinearLayout mQuotLayout;
    @InjectView(R.id.contactBtn)
    View mContactBtn;
    @InjectView(R.id.phoneBtn)
    View mPhoneBtn;
    @InjectView(R.id.packUpBtn)
    View mPackUpBtn;
    @InjectView(R.id.enLocationLayout)
    View mEnLocationLayout;

    public ViewHolder_item_tech(View view) {
      ButterKnife.inject(this, view);
      // Keeps a reference to the holder itself for use by the click closures.
      self = this;
    }

    /**
     * Section and item indices of the last bind; collapseQuot uses the stored section index
     * together with the item index it is given.
     */
    private int mSectionIndex;
    private int mItemIndex;
    /**
     * Guards bindEnterprise so the expandable block is filled once per bind instead of on every
     * call.
     */
    boolean bound = false;
    ViewHolder_item_tech self;

    @Override
    public void bind(int position, int index) {
      this.mSectionIndex = position;
      this.mItemIndex = index;
      // Reset on every bind so that, after recycling, bindEnterprise rebuilds the block for the
      // new item.
      bound = false;

      OrderDetailItemBean item = getItemAt(position, index);
      final boolean isChecked = item.isChecked();
      boolean showQuot = item.isShowQuot();
      final String quotCount = item.getQuotCount();
      final String yxPrice = item.getYxPrice();
      String allPrice = item.getAllPrice();
      // techInfo and its comInfo are dereferenced without checks, so both must be present for
      // every quote row.
      RadarItemTechBean techInfo = item.getTechInfo();

      ImageLoader.getInstance().displayImage(Constants.RES_HOST + techInfo.getHeadImg(), mTechHeadIV,
          Constants.HEAD_IMAGE_OPTIONS);
      mTechNameTV.setText(techInfo.getName());
      int displayLevel = 0;
      try {
        // A missing or non-numeric grade is caught and shown as level 0.
        displayLevel = Integer.parseInt(techInfo.getGrade());
      } catch (Exception e) {
        e.printStackTrace();
      }
      mLevelLayout.setLevel(1, displayLevel);
      // The label depends on projectType: "0" gives the maintenance-items label, "1" the
      // repair-items label, and any other value the generic service-items label.
      if ("0".equals(projectType)) {
        mTv1.setText("保养项目共");
      } else if ("1".equals(projectType)) {
        mTv1.setText("维修项目共");
      } else {
        mTv1.setText("服务项目共");
      }

      mCountTV.setText(quotCount);

      EnterpriseItemBean comInfo = techInfo.getComInfo();

      String longititude = comInfo.getLongititude();
      String latitude = comInfo.getLatitude();
      mDistanceTV.setText(AppUtils.getInstance().getDistance(longititude, latitude));

      // Masking replaces both the offered price and the market price with stars; otherwise both
      // are formatted and prefixed with ￥.
      if (maskInfo) {
        mYxPriceTV.setText("***");
        mAllPriceTV.setText("市场价：***");
      } else {
        mYxPriceTV.setText("￥" + AppUtils.getInstance().formatPrice(yxPrice));
        mAllPriceTV.setText("市场价：￥" + AppUtils.getInstance().formatPrice(allPrice));
      }

      // techLayout
      if (sections.get(position).isHasSelectTech()) {
        mCheckIV.setVisibility(View.GONE);
      } else {
        if (isChecked) {
          mCheckIV.setImageResource(R.drawable.ic_choose_red);
        } else {
          mCheckIV.setImageResource(R.drawable.ic_un_choose);
        }

        mCheckIV.setOnClickListener(new OrderDetailAdapterViewHolderItemTechClosure(this, isChecked, position, index,
            allPrice, yxPrice));

      }

      // expand & collapse quotations
      if (showQuot) {
        mHideLayout.setVisibility(View.VISIBLE);
        mArrowIV.setImageResource(R.drawable.ic_arrow_top_red);
      } else {
        mHideLayout.setVisibility(View.GONE);
        mArrowIV.setImageResource(R.drawable.ic_arrow_bottom_red);
      }
      final ShowHideHelper helper = new ShowHideHelper(mHideLayout);
      // Tapping the header hands the item and a ShowHideHelper over mHideLayout to the toggle
      // closure.
      mTechInfoLayout.setOnClickListener(new OrderDetailAdapterViewHolderItemTechClosure2(this, position, index,
          item, helper));
    }

    /**
     * Collapses the hidden block, clears the item's showQuot flag and resets the arrow. Any
     * exception, such as an out-of-range itemIndex, is caught and printed, leaving the row as it
     * was.
     */
    public void collapseQuot(int itemIndex) {
      try {
        ShowHideHelper helper = new ShowHideHelper(mHideLayout);
        helper.hide();
        OrderDetailItemBean section = getItemAt(mSectionIndex, itemIndex);
        section.setShowQuot(false);
        mArrowIV.setImageResource(R.drawable.ic_arrow_bottom_red);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @OnClick(R.id.commentBtn)
    public void onCommentClick() {

    }

    /**
     * Fills the enterprise block from the item's company info and quotation list; the bound flag
     * makes repeated calls after the first do nothing until the next bind.
     */
    public void bindEnterprise(OrderDetailItemBean item) {

      if (!bound) {
        bound = true;
        RadarItemTechBean techInfo = item.getTechInfo();
        EnterpriseItemBean comInfo = techInfo.getComInfo();

        String pId = item.getQuotId();
        String quotCount = item.getQuotCount();
        String price = item.getAllPrice();
        List<QuotationItemBean> quotations = item.getQuotList();

        ImageLoader.getInstance().displayImage(Constants.RES_HOST + comInfo.getLogo(), mEnHeadIV,
            Constants.DEFAULT_LOGO_OPTIONS);
        mEnNameTV.setText(comInfo.getShortName());

        String longitutdeEn = comInfo.getLongititude();
        String latitudeEn = comInfo.getLatitude();

        mEnLocationLayout.setOnClickListener(new OrderDetailAdapterViewHolderItemTechClosure3(this, longitutdeEn,
            latitudeEn, comInfo));

        mEnLayout.setOnClickListener(new OrderDetailAdapterViewHolderItemTechClosure4(this, comInfo));

        mQuotCountTV.setText("推荐项目" + quotCount + "项");

        // Clearing first matters because a recycled holder still holds the quotation views of the
        // item it showed before.
        mQuotLayout.removeAllViews();
        if (quotations != null) {
          LayoutInflater inflater = LayoutInflater.from(context);
          for (int i = 0; i < quotations.size(); i++) {
            View view = inflater.inflate(R.layout.order_detail_goods_layout, null);
            ImageView iconIV = (ImageView) view.findViewById(R.id.goodsIV);
            TextView itemNameTV = (TextView) view.findViewById(R.id.nameTV);
            TextView goodsNameTV = (TextView) view.findViewById(R.id.goodsNameTV);
            TextView goodsPriceTV = (TextView) view.findViewById(R.id.goodsPriceTV);
            TextView manPriceTV = (TextView) view.findViewById(R.id.manPriceTV);
            QuotationItemBean item1 = quotations.get(i);

            ImageLoader.getInstance().displayImage(Constants.RES_HOST + item1.getIcon(), iconIV,
                Constants.DEFAULT_GOODS_OPTIONS);
            itemNameTV.setText(item1.getItemName());
            goodsNameTV.setText(item1.getGoodsName());
            goodsPriceTV.setText("材料费：￥" + AppUtils.getInstance().formatPrice(item1.getGoodsPrice()));
            manPriceTV.setText("人工费：￥" + AppUtils.getInstance().formatPrice(item1.getManHourCost()));
            // Masking overwrites the price texts just set, so masked rows never show real material
            // or labour costs.
            if (maskInfo) {
              goodsPriceTV.setText("材料费：￥***");
              manPriceTV.setText("人工费：￥***");
            }

            mQuotLayout.addView(view);
          }
        }

        // The contact, phone and collapse buttons get fresh listeners each time the block is
        // filled; contact also receives the quote id and total price.
        mContactBtn.setOnClickListener(new OrderDetailAdapterViewHolderItemTechClosure5(this, techInfo, pId, price));

        mPhoneBtn.setOnClickListener(new OrderDetailAdapterViewHolderItemTechClosure6(this, techInfo));

        mPackUpBtn.setOnClickListener(new OrderDetailAdapterViewHolderItemTechClosure7(this));
      }
    }
  }

  /**
   * Splits src on commas and fills the layout's children in order. With "a.jpg,b.jpg" and four
   * children, slots 0 and 1 load those URLs and slots 2 and 3 are cleared; URLs beyond the child
   * count are ignored. Every child must be a SquareCenterImageView or the cast throws.
   */
  public void loadImages(LinearLayout layout, final String src) {
    // set images
    if (!StringUtils.isBlank(src)) {
      layout.setVisibility(View.VISIBLE);
      final String[] images = src.split(",");
      for (int i = 0; i < layout.getChildCount(); i++) {
        final SquareCenterImageView child = (SquareCenterImageView) layout.getChildAt(i);
        if (i < images.length) {
          String imageUrl = images[i];

          // Images are loaded at a quarter of the screen width; the URL is kept in the view tag,
          // and the click closure gets the layout and slot index.
          AppUtils.getInstance().loadImage(imageUrl, child, (int) (MyApplication.screenWidth / 4f));
          child.setTag(imageUrl);
          child.setOnClickListener(new OrderDetailAdapterClosure(this, layout, i));
        } else {
          // 解决复用问题
          child.setImageBitmap(null);
          child.setTag(null);
          child.setOnClickListener(null);
        }
      }
    } else {
      layout.setVisibility(View.GONE);
    }
  }

  /**
   * Comment header: star rating, per-aspect scores, comment text and an optional reply.
   */
  class ViewHolder_section_comment implements BaseViewHolder {

    @InjectView(R.id.timeTV)
    TextView mTimeTV;
    @InjectView(R.id.starLayout)
    StarLinearLayout mStarLayout;
    @InjectView(R.id.allPointTV)
    TextView mAllPointTV;
    @InjectView(R.id.pointTV1)
    TextView mPointTV1;
    @InjectView(R.id.pointTV2)
    TextView mPointTV2;
    @InjectView(R.id.pointTV3)
    TextView mPointTV3;
    @InjectView(R.id.pointTV4)
    TextView mPointTV4;
    @InjectView(R.id.commentTV)
    TextView mCommentTV;
    @InjectView(R.id.techCommentLayout)
    View mTechCommentLayout;
    @InjectView(R.id.techCommentTV)
    TextView mTechCommentTV;

    public ViewHolder_section_comment(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(int position, int index) {
      OrderDetailBean section = sections.get(position);
      // These calls sit outside the try, so a null comment bean or info throws out of bind.
      CommentInfoBean info = section.getCommentBean().getInfo();

      try {
        // Displayed scores are the stored grades plus 2, e.g. a stored grade "3" is shown as 5,
        // while the star bar gets the raw grade. A parse failure jumps to the catch and leaves the
        // remaining texts unset.
        String grade = "" + (2 + Integer.parseInt(info.getGrade()));
        String gradeA = "" + (2 + Integer.parseInt(info.getGradeA()));
        String gradeB = "" + (2 + Integer.parseInt(info.getGradeB()));
        String gradeC = "" + (2 + Integer.parseInt(info.getGradeC()));
        String gradeD = "" + (2 + Integer.parseInt(info.getGradeD()));

        mStarLayout.setStars(Integer.parseInt(info.getGrade()), "1");
        mAllPointTV.setText("（" + grade + "分）");

        mTimeTV.setText(info.getAtTime());
        mPointTV1.setText("环境：" + gradeA + "分");
        mPointTV2.setText("服务：" + gradeB + "分");
        mPointTV3.setText("技术：" + gradeC + "分");
        mPointTV4.setText("收费：" + gradeD + "分");

        String gradeText = info.getGradeText();
        // A blank comment is replaced by a fixed "lazy user, nothing filled in" placeholder text.
        mCommentTV.setText(StringUtils.isBlank(gradeText) ? "这家伙很懒，什么都没有填。" : gradeText);

        // The reply line appears only when a reply time exists, and it is labelled with the
        // section's technician name.
        if (!StringUtils.isBlank(info.getExplainTime())) {
          mTechCommentLayout.setVisibility(View.VISIBLE);
          mTechCommentTV.setText("[" + section.getTechName() + "回复]："
              + info.getExplainText());
        } else {
          mTechCommentLayout.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

  }

  /**
   * One event of the progress timeline; the first and last rows are drawn differently to form the
   * line's ends.
   */
  class ViewHolder_item_trace1 implements BaseViewHolder {
    @InjectView(R.id.verticalTopLine)
    View mVerticalTopLine;
    @InjectView(R.id.carPoint)
    View mCarPoint;
    @InjectView(R.id.grayPoint)
    View mGrayPoint;
    @InjectView(R.id.traceTV)
    TextView mTraceTV;
    @InjectView(R.id.timeTV)
    TextView mTimeTV;
    @InjectView(R.id.contentTV)
    TextView mContent;
    @InjectView(R.id.imagesLayout)
    LinearLayout mImagesLayout;
    @InjectView(R.id.picLayout)
    View mPicLayout;
    @InjectView(R.id.bottomLine)
    View mBottomLine;
    @InjectView(R.id.bottomDotLine)
    View mBottomDotLine;

    public ViewHolder_item_trace1(View view) {
      ButterKnife.inject(this, view);
    }

    @Override
    public void bind(int position, int index) {
      OrderDetailItemBean section = getItemAt(position, index);
      mTraceTV.setText(section.getTrace_title());
      String content = section.getTrace_content();
      if (StringUtils.isBlank(content)) {
        mContent.setVisibility(View.GONE);
      } else {
        mContent.setVisibility(View.VISIBLE);
        mContent.setText(content);
      }
      String images = section.getTrace_images();
      if (!StringUtils.isBlank(images)) {
        mPicLayout.setVisibility(View.VISIBLE);
        loadImages(mImagesLayout, images);
      } else {
        mPicLayout.setVisibility(View.GONE);
      }

      mTimeTV.setText(section.getTrace_time());
      // With three events, row 0 hides its top connector. Row 2, the last, gets the car marker,
      // red title and solid bottom line, and rows 0 and 1 get the gray dot, gray title and dotted
      // line.
      if (index == 0) {
        mVerticalTopLine.setVisibility(View.INVISIBLE);
      } else {
        mVerticalTopLine.setVisibility(View.VISIBLE);
      }
      if (index == sections.get(position).getItemList().size() - 1) {
        mCarPoint.setVisibility(View.VISIBLE);
        mGrayPoint.setVisibility(View.INVISIBLE);
        mTraceTV.setTextColor(context.getResources().getColor(R.color.redText));
        mBottomLine.setVisibility(View.VISIBLE);
        mBottomDotLine.setVisibility(View.INVISIBLE);
      } else {
        mCarPoint.setVisibility(View.INVISIBLE);
        mGrayPoint.setVisibility(View.VISIBLE);
        mTraceTV.setTextColor(context.getResources().getColor(R.color.grayText));
        mBottomLine.setVisibility(View.INVISIBLE);
        mBottomDotLine.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The lookup is hard-wired to the section at index 1, so sections must hold at least two entries
   * whenever selectedIndex is not -1.
   */
  public OrderDetailItemBean getSelectedItem() {
    if (selectedIndex == -1) {
      return null;
    } else {
      return sections.get(1).getItemList().get(selectedIndex);
    }
  }

  public RadarItemTechBean getSelectedTechInfo() {
    if (selectedIndex == -1) {
      return null;
    } else {
      return sections.get(1).getItemList().get(selectedIndex).getTechInfo();
    }
  }

  /**
   * Stores orderId for the later intents and shows the progress dialog only when isLoading is
   * true. The fetch runs on a new thread via the closure.
   */
  public void loadOrderDetail(String orderId, boolean isLoading) {
    this.orderId = orderId;
    if (isLoading) {
      mProgressDialog = ProgressWait.show(context);
    }
    new Thread(new OrderDetailAdapterClosure2(this, orderId)).start();
  }

  public List<QuotationItemBean> convertQuotList(List<QuotationItemBean> quotList) {
    return filterQuotations(quotList);
  }

  /** 订单加载完成：界面用到的状态、类型、报价 */
  public void refreshViews() {
    orderState = mState;
    projectType = mOrderType;
    quotInfo = mQuotInfo;
    scrollMessage = mTrendInfo;
  }

  /**
   * Keeps every quotation whose type is not "2". An entry whose getType() throws, for example a
   * null type, is caught and skipped, so [type "1", type "2", null type] yields only the first. A
   * null list throws.
   */
  public List<QuotationItemBean> filterQuotations(List<QuotationItemBean> quotList) {
    List<QuotationItemBean> resultList = new ArrayList<QuotationItemBean>();
    for (int i = 0; i < quotList.size(); i++) {
      try {
        if (!quotList.get(i).getType().equals("2")) {
          resultList.add(quotList.get(i));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return resultList;
  }

  /**
   * Counts all rows plus one header per section. Sections with 1, 2 and 4 items give 7 + 3 = 10 as
   * the scroll target.
   */
  public void scrollToEnd() {
    int totalCount = 0;
    for (int i = 0; i < sections.size(); i++) {
      totalCount += getCountForSection(i);
    }
    totalCount += sections.size(); // plus headers count
    listView.smoothScrollToPosition(totalCount);

  }

  /**
   * Uses the orderId from the last loadOrderDetail call; before any load it is null.
   */
  public void openSubmitProgress() {
    Intent intent = new Intent(context, SubmitProgressActivity.class);
    intent.putExtra("orderId", orderId);
    context.startActivity(intent);

  }
  
  /**
   * For BOOK orders it pays the deposit from mSellSuitInfo and flags a front payment. For any
   * other state it pays quotInfo's total to its company, so the object used for the current state
   * must be non-null.
   */
  public void pay(){
    
    Intent intent = new Intent(context, PayActivity.class);
    intent.putExtra("orderId", orderId);
    if (Constants.OrderState.BOOK.toString().equals(orderState)) {
      // 预约
      intent.putExtra("allPrice", mSellSuitInfo.getNeedImprest());
      intent.putExtra("isFrontPay", true);
    } else {
      intent.putExtra("allPrice", quotInfo.getTotal());
      intent.putExtra("enterpriseId", quotInfo.getComId());
    }
    context.startActivity(intent); 
  }

  /**
   * Opens the comment detail screen for the current order.
   */
  public void openCommentDetail() {
    Intent intent = new Intent(context, CommentDetailActivity2.class);
    intent.putExtra("orderId", orderId);
    context.startActivity(intent); 
  }

  /**
   * Opens the comment screen in add mode, passing selectWhich through.
   */
  public void openAddComment() {
    Intent intent = new Intent(context, CommentDetailActivity.class);
    intent.putExtra("orderId", orderId);
    intent.putExtra("isAddComment", true);
    intent.putExtra("selectWhich", selectWhich);
    context.startActivity(intent); 
  }

}
