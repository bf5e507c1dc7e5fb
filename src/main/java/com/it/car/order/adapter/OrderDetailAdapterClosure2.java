/*
 * Loads an order's edit detail and rebuilds the order detail adapter's section list from it. run
 * makes the ApiClient requests directly. On failure it posts a runnable to mHandler that dismisses
 * the progress dialog and shows a toast. On success it also fetches the progress trace, plus the
 * comment for ended orders, when the order has a quotation, or the radar quotes when it has none.
 * It then posts a runnable that stores the results in the adapter's fields and appends sections 0
 * to 4 in order. That runnable also notifies the adapter and reports order type, state, button
 * state and completion to the listener.
 */
package com.it.car.order.adapter;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.bean.EditOrderBean;
import com.it.car.bean.EditOrderItemBean;
import com.it.car.bean.OrderDetailBean;
import com.it.car.bean.OrderDetailItemBean;
import com.it.car.bean.ProgressBean;
import com.it.car.bean.ProgressItemBean;
import com.it.car.bean.RadarItemBean;
import com.it.car.bean.UserInfoItemBean;
import com.it.car.qa.bean.QuotationItemBean;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class OrderDetailAdapterClosure2
  implements Runnable
{
  final OrderDetailAdapter adapter;
  final String orderId;

  OrderDetailAdapterClosure2(OrderDetailAdapter adapter, String orderId)
  {
    this.adapter = adapter;
    this.orderId = orderId;
  }

  @Override
  public void run()
  {
    final EditOrderBean bean = ApiClient.getInstance().getEditOrderDetail(this.orderId);

    // A missing bean or any status other than "1" takes the failure path, and no further requests
    // are made.
    if ((bean == null) || (!bean.getStatus().equals("1")))
    {
      this.adapter.mHandler.post(new Runnable()
      {
        @Override
        public void run()
        {
          adapter.mProgressDialog.dismiss();

          // The server's message is preferred for the toast. The generic requestDataFailed text is
          // used when there is no bean or its message is blank.
          if ((bean != null) && (!StringUtils.isBlank(bean.getMesage())))
          {
            ToastMaster.showLong(adapter.context, bean.getMesage());
          }
          else
            ToastMaster.showLong(adapter.context, adapter.context.getResources().getString(R.string.requestDataFailed));
        }
      });
    }
    else {
      final EditOrderItemBean item = bean.getOrderInfo();
      // With a quotation, the progress trace is fetched, plus the comment for ended orders.
      // Without one, only the radar quote list is fetched.
      if ((item != null) && (item.getQuotInfo() != null))
      {
        this.adapter.mQuotInfo = item.getQuotInfo();
        // The trace list is cleared before the fetch, so a null ProgressBean leaves it empty
        // rather than holding entries from an earlier load.
        this.adapter.mTraceList.clear();

        ProgressBean pb = ApiClient.getInstance().getOrderProgress(this.orderId);

        if (pb != null) {
          this.adapter.mTraceList = pb.getTraceList();
        }
        if (item.getState().equals(Constants.OrderState.END.toString()))
        {
          this.adapter.mCommentBean = null;
          // Only ended orders fetch a comment here. A non-null mCommentBean later adds section 4.
          this.adapter.mCommentBean = ApiClient.getInstance().getOrderComment(this.orderId);
        }

      }
      else
      {
        this.adapter.mRadarList = ApiClient.getInstance().getRadarItems(this.orderId);
      }

      this.adapter.mHandler.post(new Runnable()
      {
        @Override
        public void run()
        {
          if ((adapter.mProgressDialog != null) && (adapter.mProgressDialog.isShowing())) {
            adapter.mProgressDialog.dismiss();
          }
          // A null orderInfo skips all rebuilding and only shows the short requestDataFailed
          // toast.
          if (item != null)
          {
            // Clearing first makes each load rebuild the sections from scratch. Sections are
            // appended in type order, and the adapter is notified once, after all of them are
            // built.
            adapter.mDataList.clear();
            adapter.mState = item.getState();
            String orderId = item.getOrderId();
            adapter.mOrderType = item.getOrderType();
            String addTime = item.getAddTime();
            String km = item.getOdometer();
            String appTime = item.getAppTime();
            String content = item.getContent();
            String voice = item.getShowVoice();
            String images = item.getShowImgs();
            String pushCount = item.getPushCount();

            adapter.mBrandLogo = item.getBrandLogo();
            adapter.mBrandName = item.getBrandName();
            adapter.mModel = item.getModel();
            adapter.mPushComId = item.getPushComId();
            adapter.mTrendId = item.getTrendId();
            adapter.mTrendInfo = item.getTrendInfo();

            // Section 0 is the order header: the order number, plus the user's head image and
            // nickname when userInfo is present. Its single type-0 item carries the car, times,
            // mileage, content, voice, images and plan items.
            OrderDetailBean bean = new OrderDetailBean();
            bean.setSection_type(0);
            bean.setOrderNo(orderId);
            UserInfoItemBean userInfoBean = item.getUserInfo();
            if (userInfoBean != null) {
              bean.setUserHeadUrl(userInfoBean.getHeadImg());
              bean.setUserName(userInfoBean.getNickName());
            }

            List<OrderDetailItemBean> itemList = new ArrayList<>();
            OrderDetailItemBean itemBean = new OrderDetailItemBean();
            itemBean.setItem_type(0);
            itemBean.setCarLogo(adapter.mBrandLogo);
            itemBean.setCarName(adapter.mBrandName);
            itemBean.setCarThirdName(adapter.mModel);

            itemBean.setOrderType(adapter.mOrderType);
            itemBean.setAddTime(addTime);
            itemBean.setKm(km);
            itemBean.setAppTime(appTime);
            itemBean.setContent(content);
            itemBean.setVoices(voice);
            itemBean.setImages(images);
            itemBean.setFrItemList(item.getPlanItemList());
            itemList.add(itemBean);
            bean.setItemList(itemList);
            adapter.mDataList.add(bean);
            // Section 1 is chosen in priority order. The accepted quotation becomes one type-2
            // item. Failing that, each radar quote becomes its own type-2 item. Otherwise, unless
            // the state is BOOK, a type-1 item with the push count is added to section 0 and no
            // new section is created.
            if (adapter.mQuotInfo != null)
            {
              bean = new OrderDetailBean();
              bean.setSection_type(1);
              bean.setItemList(new ArrayList<>());
              bean.setHasSelectTech(true);
              OrderDetailItemBean quotBean = new OrderDetailItemBean();
              quotBean.setItem_type(2);
              quotBean.setTechInfo(adapter.mQuotInfo.getTechInfo());
              quotBean.setQuotId(adapter.mQuotInfo.getQuotId());

              List<QuotationItemBean> itemList_ = adapter.mQuotInfo.getItemInfo();
              List l = adapter.convertQuotList(itemList_);
              quotBean.setQuotList(l);
              // The count is the converted list's size as a string, or "0" when the list is null
              // or empty. For example, three converted lines give "3".
              quotBean.setQuotCount(l != null && l.size() > 0 ? "" + l.size() : "0");
              quotBean.setYxPrice(adapter.mQuotInfo.getTotal());
              quotBean.setAllPrice(adapter.mQuotInfo.getAssess());
              quotBean.setAppTime(appTime);
              bean.getItemList().add(quotBean);
              adapter.mDataList.add(bean);

              // The listener gets the accepted quotation's assess and total here. The radar branch
              // sends neither.
              adapter.mListener.setAssess(adapter.mQuotInfo.getAssess());
              adapter.mListener.setTotal(adapter.mQuotInfo.getTotal());
            } else if ((adapter.mRadarList != null) && (adapter.mRadarList.size() > 0))
            {
              bean = new OrderDetailBean();
              bean.setSection_type(1);
              bean.setItemList(new ArrayList<>());

              for (int i = 0; i < adapter.mRadarList.size(); i++)
              {
                OrderDetailItemBean quotBean = new OrderDetailItemBean();
                quotBean.setItem_type(2);
                RadarItemBean rib = (RadarItemBean)adapter.mRadarList.get(i);

                quotBean.setTechInfo(rib.getTechInfo());

                List<QuotationItemBean> itemList_ = rib.getItemInfo();
                List l = adapter.convertQuotList(itemList_);
                quotBean.setQuotId(rib.getQuotId());
                quotBean.setQuotList(l);
                quotBean.setQuotCount(l != null && l.size() > 0 ? "" + l.size() : "0");
                quotBean.setYxPrice(rib.getTotal());
                quotBean.setAllPrice(rib.getAssess());
                quotBean.setAppTime(appTime);
                bean.getItemList().add(quotBean);
              }

              adapter.mDataList.add(bean);
            }
            else if (!Constants.OrderState.BOOK.toString().equals(adapter.mState))
            {
              OrderDetailItemBean itemBean_ = new OrderDetailItemBean();
              itemBean_.setItem_type(1);
              itemBean_.setPushCount(pushCount);

              ((OrderDetailBean)adapter.mDataList.get(0)).getItemList().add(itemBean_);
            }

            // Section 2, the service timeline, exists only with a quotation. It starts with a
            // type-3 entry that names the formatted appointment time and the technician, stamped
            // with the order's ctTime. One type-3 entry follows per trace item, in list order.
            if (adapter.mQuotInfo != null)
            {
              bean = new OrderDetailBean();
              bean.setSection_type(2);
              bean.setItemList(new ArrayList<>());
              OrderDetailItemBean quotBean = new OrderDetailItemBean();
              quotBean.setItem_type(3);
              quotBean.setTrace_title("您已经预约了" + Utils.formatAppTime(appTime) + "到店服务，经验丰富的技师大神" + adapter.mQuotInfo.getTechInfo().getName() + "，恭候大驾光临。");
              quotBean.setTrace_time(item.getCtTime());
              bean.getItemList().add(quotBean);

              if ((adapter.mTraceList != null) && (adapter.mTraceList.size() >= 0)) {
                for (int i = 0; i < adapter.mTraceList.size(); i++) {
                  ProgressItemBean pItem = (ProgressItemBean)adapter.mTraceList.get(i);
                  OrderDetailItemBean detailItem = new OrderDetailItemBean();
                  String traceType = pItem.getTraceType();
                  detailItem.setTrace_type(traceType);
                  detailItem.setTrace_images(pItem.getImgs());
                  detailItem.setTrace_time(pItem.getTraceTime());

                  AppUtils.getInstance().getOrderTypeName(adapter.mOrderType);

                  // Each trace type picks its title. ACCEPT_CAR and END put the content in
                  // parentheses, with END trimming it, or use an empty string when it is blank.
                  // BEGIN_FIX shows the formatted duration. ADD_ITEM and DEL_ITEM describe the
                  // item and its prices. SUGGEST names the technician. Any other type shows the
                  // content as a message.
                  if (traceType.equals(Constants.TraceType.ACCEPT_CAR.toString())) {
                    detailItem.setItem_type(3);
                    detailItem.setTrace_title("您的爱车已到店，正在准备服务，请稍候。"); String des = pItem.getContent();
                    if (!StringUtils.isBlank(des))
                      des = "(" + des + ")";
                    else {
                      des = "";
                    }
                    detailItem.setTrace_content(des);
                  } else if (traceType.equals(Constants.TraceType.BEGIN_FIX.toString())) {
                    detailItem.setItem_type(3);
                    detailItem.setTrace_title("正在为您的爱车进行服务。服务预计将在" + Utils.formatDuration(pItem.getDuration()) + "后完成。");
                  } else if (traceType.equals(Constants.TraceType.END.toString())) {
                    detailItem.setItem_type(3);
                    detailItem.setTrace_title("您的爱车经过技师的服务，已焕然一新，请查看相关信息。");
                    String des = pItem.getContent();

                    if (!StringUtils.isBlank(des))
                      des = "(" + des.trim() + ")";
                    else {
                      des = "";
                    }
                    detailItem.setTrace_content(des);
                  } else if (traceType.equals(Constants.TraceType.ADD_ITEM.toString())) {
                    detailItem.setItem_type(3);

                    // When mHidePrice is set, every price in the line is replaced by "***" and
                    // never formatted.
                    String price = adapter.mHidePrice ? "***" : AppUtils.getInstance().formatPrice(pItem.getAddPrice());

                    String nowAssess = adapter.mHidePrice ? "***" : AppUtils.getInstance().formatPrice(pItem.getNowAssess());

                    String nowTotal = adapter.mHidePrice ? "***" : AppUtils.getInstance().formatPrice(pItem.getNowTotal());

                    StringBuilder sb = new StringBuilder();
                    // The adjusted market price clause is added only when nowAssess is not blank.
                    // The added price and the final price clause are always present.
                    sb.append("您的爱车新增【").append(pItem.getContent()).append("】").append("，市场价增加￥").append(price).append(StringUtils.isBlank(pItem.getNowAssess()) ? "" : new StringBuilder().append("，市场价调整为￥").append(nowAssess).toString()).append("，一修价为￥").append(nowTotal);
                    detailItem.setTrace_title(sb.toString());
                  } else if (traceType.equals(Constants.TraceType.DEL_ITEM.toString())) {
                    detailItem.setItem_type(3);

                    String price = pItem.getAddPrice();
                    try {
                      // Minus signs are removed so the amount reads as positive after the
                      // "reduced" wording; for example, "-120" becomes "120". A null price makes
                      // replace throw, which is caught and printed, leaving price null.
                      price = price.replace("-", "");
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                    String priceStr = adapter.mHidePrice ? "***" : AppUtils.getInstance().formatPrice(price);

                    String nowAssess = adapter.mHidePrice ? "***" : AppUtils.getInstance().formatPrice(pItem.getNowAssess());

                    String nowTotal = adapter.mHidePrice ? "***" : AppUtils.getInstance().formatPrice(pItem.getNowTotal());

                    StringBuilder sb = new StringBuilder();
                    sb.append("您的爱车删除【").append(pItem.getContent()).append("】").append("，市场价减少￥").append(priceStr).append(StringUtils.isBlank(pItem.getNowAssess()) ? "" : new StringBuilder().append("，市场价调整为￥").append(nowAssess).toString()).append("，一修价为￥").append(nowTotal);
                    detailItem.setTrace_title(sb.toString());
                  } else if (traceType.equals(Constants.TraceType.SUGGEST.toString())) {
                    detailItem.setItem_type(3);
                    detailItem.setTrace_title("技师" + adapter.mQuotInfo.getTechInfo().getName() + "给您的爱车建议：" + pItem.getContent());
                  }
                  else {
                    detailItem.setItem_type(3);
                    String t = pItem.getSenderUserType();
                    StringBuilder sb = new StringBuilder();
                    // The technician's name is prefixed in parentheses unless senderUserType is
                    // "1", and a blank sender type also gets the prefix. For example, sender type
                    // "2" with content "ok" gives "(name)ok".
                    sb.append(!StringUtils.isBlank(t) ? t.equals("1") ? "" : new StringBuilder().append("(").append(adapter.mQuotInfo.getTechInfo().getName()).append(")").toString() : new StringBuilder().append("(").append(adapter.mQuotInfo.getTechInfo().getName()).append(")").toString()).append(pItem.getContent());

                    detailItem.setTrace_title(sb.toString());
                  }

                  bean.getItemList().add(detailItem);
                }
              }

              adapter.mDataList.add(bean);
            }

            // Section 3 is added for the GRADE and END states. It shows the quotation total, or
            // "***", as paid, with an empty pay time. Parsing mState and reading the quotation sit
            // inside the try, so a non-numeric state or a missing quotation skips only this
            // section.
            try
            {
              int code = Integer.parseInt(adapter.mState);
              if ((code == Constants.OrderState.GRADE.code) || (Integer.parseInt(adapter.mState) == Constants.OrderState.END.code))
              {
                bean = new OrderDetailBean();
                bean.setSection_type(3);
                String pay = item.getQuotInfo().getTotal();

                StringBuilder sb = new StringBuilder().append("服务费用共计￥").append(adapter.mHidePrice ? "***" : AppUtils.getInstance().formatPrice(pay)).append("，您已付款。");
                bean.setPay_tittle(sb.toString());
                bean.setPay_time("");
                bean.setItemList(new ArrayList<>());
                adapter.mDataList.add(bean);
              }
            }
            catch (Exception e) {
              e.printStackTrace();
            }
            // Section 4 holds the comment and the technician's name. The comment's grade is parsed
            // into mGrade, and a non-numeric grade leaves mGrade as it was.
            if (adapter.mCommentBean != null)
            {
              bean = new OrderDetailBean();
              bean.setSection_type(4);
              bean.setItemList(new ArrayList<>());
              bean.setCommentBean(adapter.mCommentBean);
              bean.setTechName(adapter.mQuotInfo.getTechInfo().getName());
              adapter.mDataList.add(bean);
              try
              {
                adapter.mGrade = Integer.parseInt(adapter.mCommentBean.getInfo().getGrade());
              }
              catch (NumberFormatException e)
              {
                e.printStackTrace();
              }

              if (!StringUtils.isBlank(adapter.mCommentBean.getInfo().getRepTime())) {}
            }

            // The list is refreshed before the listener hears the new order type and state.
            adapter.notifyDataSetChanged();
            adapter.refreshViews();

            adapter.mListener.setOrderType(adapter.mOrderType);
            adapter.mListener.setOrderState(adapter.mState);

            // onOrderEnd fires only for the END state, before the button state is sent.
            if (Constants.OrderState.END.toString().equals(adapter.mState))
            {
              adapter.mListener.onOrderEnd();
            }
            // Button state precedence: mHidePrice and WAIT_CONFIRM hide everything. BOOK shows
            // front pay and stores the sell-suit info. WAIT_OFFER shows cancel-with-tech when
            // radar quotes exist, cancel-with-edit when the pushed company id is blank or "0", and
            // plain cancel otherwise. The remaining states map to their own buttons, and any state
            // not listed gets "hide".
            String btnSate = "";

            if (adapter.mHidePrice)
              btnSate = "hide_all";
            else if (Constants.OrderState.WAIT_CONFIRM.toString().equals(adapter.mState))
              btnSate = "hide_all";
            else if (Constants.OrderState.BOOK.toString().equals(adapter.mState)) {
              btnSate = "show_front_pay";

              adapter.mSellSuitInfo = item.getSellSuitInfo();
            } else if (Constants.OrderState.WAIT_OFFER.toString().equals(adapter.mState)) {
              if ((adapter.mRadarList != null) && (adapter.mRadarList.size() > 0))
                btnSate = "show_cancel_tech";
              else if ((StringUtils.isBlank(adapter.mPushComId)) || ("0".equals(adapter.mPushComId)))
                btnSate = "show_cancel_edit";
              else
                btnSate = "show_cancel";
            }
            else if (Constants.OrderState.SELECTED_OFFER.toString().equals(adapter.mState))
              btnSate = "show_cancel";
            else if (Constants.OrderState.FIXING.toString().equals(adapter.mState)) {
              if ((adapter.mTraceList == null) || (adapter.mTraceList.size() < 0))
              {
                btnSate = "show_cancel";
              }
              else btnSate = "show_gray_pay_add";

            }
            else if (Constants.OrderState.BALANCE.toString().equals(adapter.mState))
              btnSate = "show_red_pay";
            else if ((Constants.OrderState.PAY.toString().equals(adapter.mState)) || (Constants.OrderState.GRADE.toString().equals(adapter.mState)))
            {
              btnSate = "show_comment";
            }
            else if (Constants.OrderState.ADD.toString().equals(adapter.mState))
              btnSate = "show_add_order";
            else {
              btnSate = "hide";
            }
            adapter.mListener.setButtonState(btnSate);

            // Any state whose numeric code is at least FIXING's marks the service as started. This
            // code only ever sets the flag to true.
            if (Integer.parseInt(adapter.mState) >= Constants.OrderState.FIXING.code)
            {
              adapter.mServiceStarted = true;
            }
            // onDataLoaded is the last listener call, made after the button state and the started
            // flag are set.
            adapter.mListener.onDataLoaded();
          }
          else
          {
            ToastMaster.showShort(adapter.context, adapter.context.getResources().getString(R.string.requestDataFailed));
          }
        }
      });
    }
  }
}
