/*
 * A RelativeLayout bar that shows an order's prices and a set of action buttons chosen by a mode
 * string, and runs the actions those buttons trigger. After inflation ButterKnife fills the view
 * fields; the owning OrderDetailActivity must then pass itself, the order id and the order type
 * through the setters before setShowButtons or any click handler runs, because those read
 * activity, orderId and orderType. setShowButtons turns a mode into a set of view ids and
 * updateButtonVisibility shows exactly those views. Cancelling and answering an add-order request
 * call ApiClient on a new thread and post the result back through handler; the other buttons
 * delegate to the activity.
 */
package com.it.car.order.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.BaseBean;
import com.it.car.bean.OrderDetailItemBean;
import com.it.car.bean.RadarItemTechBean;
import com.it.car.event.AddOrderEvent;
import com.it.car.event.DeleteSuccessEvent;
import com.it.car.facial.FRDetailActivity;
import com.it.car.fix.FixDetailActivity;
import com.it.car.maintenance.MaintenanceDetailActivity;
import com.it.car.order.EnsureTechActivity;
import com.it.car.order.OrderDetailActivity;
import com.it.car.order.ShowOrderPriceNullTipsDialog;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.widgets.UIAlertView;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

public class OrderBottomLayout extends RelativeLayout {
    Context      context;
    /**
     * Created while the view is being constructed during inflation, so it is bound to the UI
     * thread; results posted through it can safely touch views and show toasts.
     */
    Handler      handler = new Handler();
    @InjectView(R.id.priceLayout)
    View         mPriceLayout;
    @InjectView(R.id.allPriceTV)
    TextView     mAllPriceTV;
    @InjectView(R.id.yxPriceTV)
    TextView     mYxPriceTV;
    @InjectView(R.id.chooseTechBtn)
    View         mChooseTechBtn;
    @InjectView(R.id.addProgressBtn)
    ImageView    mAddProgressBtn;
    @InjectView(R.id.cancelBtn)
    View         mCancelBtn;
    @InjectView(R.id.editBtn)
    View         mEditBtn;
    @InjectView(R.id.grayPayBtn)
    View         mGrayPayBtn;
    @InjectView(R.id.payBtn)
    View         mPayBtn;
    @InjectView(R.id.commentBtn)
    View         mCommentBtn;
    @InjectView(R.id.addCommentBtn)
    View         mAddCommentBtn;
    @InjectView(R.id.agreeAddOrderBtn)
    View         mAgreeAddOrderBtn;
    @InjectView(R.id.refuseAddOrderBtn)
    View         mRefuseAddOrderBtn;
    @InjectView(R.id.frontPayBtn)
    View         mFrontPayBtn;

    /**
     * Mode strings accepted by setShowButtons; HIDE has no branch of its own and is handled by the
     * final else.
     */
    public static final String   SHOW_CANCEL_EDIT    = "show_cancel_edit";
    public static final String   SHOW_CANCEL_TECH    = "show_cancel_tech";
    public static final String   SHOW_CANCEL         = "show_cancel";
    public static final String   SHOW_GRAY_PAY_ADD   = "show_gray_pay_add";
    public static final String   SHOW_RED_PAY        = "show_red_pay";
    public static final String   SHOW_COMMENT        = "show_comment";
    public static final String   SHOW_ADD_COMMENT    = "show_add_comment";
    public static final String   SHOW_ADD_ORDER      = "show_add_order";
    public static final String   HIDE                = "hide";
    public static final String   HIDE_ALL            = "hide_all";
    public static final String SHOW_FRONT_PAY = "show_front_pay";
    /**
     * Compared against "0", "1", "2", "3" and "99"; setShowButtons calls orderType.equals for
     * SHOW_CANCEL_EDIT, so it must be set before that mode is used.
     */
    private             String   orderType;
                        String   orderId;
    OrderDetailActivity activity;

    /**
     * Only the context-and-attributes constructor exists, which is the one used when the view is
     * inflated from XML.
     */
    public OrderBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection must come before onViewsReady so an override of that hook sees filled fields.
        ButterKnife.inject(this);
        onViewsReady();
    }

    /**
     * Empty hook run once after injection; subclasses can override it.
     */
    public void onViewsReady() {
    }

    /**
     * Collects the ids of the views to show for the given mode; showButtons must not be null.
     * Example: SHOW_RED_PAY yields {payBtn, priceLayout}, so the other ten views become GONE.
     */
    public void setShowButtons(String showButtons) {
        Set<Integer> set = new HashSet<>();
        if (showButtons.equals(SHOW_CANCEL_EDIT)) {
            set.add(mCancelBtn.getId());
            // With order type "99" only the cancel button is shown and the edit button stays
            // hidden.
            if (!orderType.equals("99"))
                set.add(mEditBtn.getId());
        } else if (showButtons.equals(SHOW_CANCEL_TECH)) {
            set.add(mChooseTechBtn.getId());
            set.add(mCancelBtn.getId());
            set.add(mPriceLayout.getId());
        } else if (showButtons.equals(SHOW_CANCEL)) {
            set.add(mCancelBtn.getId());
            set.add(mPriceLayout.getId());
        } else if (showButtons.equals(SHOW_GRAY_PAY_ADD)) {
            set.add(mAddProgressBtn.getId());
            set.add(mGrayPayBtn.getId());
            set.add(mPriceLayout.getId());
        } else if (showButtons.equals(SHOW_RED_PAY)) {
            set.add(mPayBtn.getId());
            set.add(mPriceLayout.getId());
        } else if (showButtons.equals(SHOW_COMMENT)) {
            set.add(mCommentBtn.getId());
            set.add(mPriceLayout.getId());
        } else if (showButtons.equals(SHOW_ADD_COMMENT)) {
            set.add(mAddCommentBtn.getId());
            set.add(mPriceLayout.getId());
        } else if (showButtons.equals(SHOW_ADD_ORDER)) {
            set.add(mAgreeAddOrderBtn.getId());
            set.add(mRefuseAddOrderBtn.getId());
            set.add(mPriceLayout.getId());
        } else if (showButtons.equals(SHOW_FRONT_PAY)){
            set.add(mFrontPayBtn.getId());
        } else if (showButtons.equals(HIDE_ALL)) {
            // HIDE_ALL hides the whole bar and returns without touching the children; none of the
            // other branches change this layout's own visibility.
            setVisibility(GONE);
            return;
        } else {
            // Any string not matched above, including HIDE, leaves only the price area visible.
            set.add(mPriceLayout.getId());
        }
        updateButtonVisibility(set);
    }

    /**
     * Applies the id set to all twelve views: each one whose id is in the set becomes VISIBLE,
     * every other one becomes GONE.
     */
    public void updateButtonVisibility(Set<Integer> visibility) {
        setButtonVisibility(mChooseTechBtn, visibility);
        setButtonVisibility(mAddProgressBtn, visibility);
        setButtonVisibility(mCancelBtn, visibility);
        setButtonVisibility(mEditBtn, visibility);
        setButtonVisibility(mGrayPayBtn, visibility);
        setButtonVisibility(mPayBtn, visibility);
        setButtonVisibility(mCommentBtn, visibility);
        setButtonVisibility(mAddCommentBtn, visibility);
        setButtonVisibility(mAgreeAddOrderBtn, visibility);
        setButtonVisibility(mRefuseAddOrderBtn, visibility);
        setButtonVisibility(mPriceLayout, visibility);
        setButtonVisibility(mFrontPayBtn, visibility);
    }

    public void setButtonVisibility(View button, Set<Integer> visibility) {
        if (!visibility.contains(button.getId())) {
            // GONE rather than INVISIBLE, so hidden buttons take no space in the bar.
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.editBtn)
    public void openOrderDetail() {
        // Chooses the detail activity from orderType: "0" gives MaintenanceDetailActivity, "1"
        // FixDetailActivity, and "2" or "3" FRDetailActivity.
        Intent intent = new Intent();
        if ("0".equals(orderType)) {
            intent.setClass(context, MaintenanceDetailActivity.class);
        } else if ("1".equals(orderType)) {
            intent.setClass(context, FixDetailActivity.class);
        } else if ("2".equals(orderType) || "3".equals(orderType)) {
            intent.setClass(context, FRDetailActivity.class);
        } else if ("99".equals(orderType)) {
        }
        // The same two extras are sent whichever activity was chosen.
        intent.putExtra("orderId", orderId);
        intent.putExtra("pushAgain", true);
        context.startActivity(intent);
    }

    @OnClick(R.id.cancelBtn)
    public void deleteOrder() {
        // Shows a confirmation dialog with the sure and cancel labels; only a click with which ==
        // 1 sends the request, and any other button just closes the dialog.
        new UIAlertView(context).configure(context.getResources().getString(R.string.sureDeleteOrder), null, true,
                new UIAlertView.UIAlertViewDelegate() {
                    @Override
                    public void onButtonClicked(UIAlertView alertView, int which) {
                        if (which == 1) {
                            final ProgressWait wait = ProgressWait.show(context);
                            // cancelOrder runs off the UI thread, and its result is handed back
                            // through handler so the progress dialog and toasts are handled on the
                            // UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final String message = ApiClient.getInstance().cancelOrder(orderId);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            wait.dismiss();
                                            // A reply of "1" counts as success: DeleteSuccessEvent
                                            // carries the order id to other subscribers, then the
                                            // detail activity is finished. Any other non-blank
                                            // reply is shown as the error text, and a blank reply
                                            // falls back to delFailed.
                                            if (message.equals("1")) {
                                                EventBus.getDefault().post(new DeleteSuccessEvent(orderId));
                                                activity.finish();
                                            } else if (!StringUtils.isBlank(message)) {
                                                ToastMaster.showShort(context, message);
                                            } else {
                                                ToastMaster.showShort(context,
                                                        context.getResources().getString(R.string.delFailed));
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void onDismissed(UIAlertView alertView) {
                    }
                }, context.getResources().getString(R.string.sure), context.getResources().getString(R.string.cancel))
                .show();
    }

    @OnClick(R.id.chooseTechBtn)
    public void onChooseTech() {
        OrderDetailItemBean bean = activity.getSelectedItem();
        RadarItemTechBean radarBean = activity.getRadarItemTech();
        if (bean == null) {
            ToastMaster.showShort(context, getResources().getString(R.string.pleaseChooseOneTech));
            return;
        } else if (StringUtils.isBlank(bean.getAllPrice()) || bean.getAllPrice().equals("0.00")) {
            showPriceNullTips(radarBean.getPhone());
        } else {
            // Passes the selected quote's id, tech name, prices and time, plus this bar's
            // orderType, to the next screen.
            Intent intent = new Intent(context, EnsureTechActivity.class);
            intent.putExtra("quotId", bean.getQuotId());
            intent.putExtra("techName", bean.getTechInfo().getName());
            intent.putExtra("orderType", orderType);
            intent.putExtra("yxPrice", bean.getYxPrice());
            intent.putExtra("allPrice", bean.getAllPrice());
            intent.putExtra("appTime", bean.getAppTime());
            context.startActivity(intent);
        }
    }

    public void showPriceNullTips(String phone){
        // The dialog uses the UIAlertView style and receives the phone number to show.
        ShowOrderPriceNullTipsDialog dialog = new ShowOrderPriceNullTipsDialog(context, R.style.UIAlertView,phone);
        dialog.show();
    }

    @OnClick(R.id.addProgressBtn)
    public void onAddProgress() {
        // This handler and the ones below only forward the click to the activity.
        activity.refreshAdapter();
    }

    @OnClick(R.id.payBtn)
    public void onPay() {
        activity.pay();
    }

    @OnClick(R.id.commentBtn)
    public void onComment() {
        activity.reloadAdapterData();
    }

    @OnClick(R.id.addCommentBtn)
    public void onAddComment() {
        activity.reloadItems();
    }

    @OnClick(R.id.agreeAddOrderBtn)
    public void onAgreeAddOrder() {
        submitAddOrder("1");
    }

    @OnClick(R.id.refuseAddOrderBtn)
    public void onRefuseAddOrder() {
        submitAddOrder("0");
    }

    /**
     * orderStatus is "1" for agree and "0" for refuse. respondQuote runs on a new thread, and its
     * result is posted back to the UI thread through handler.
     */
    public void submitAddOrder(final String orderStatus) {
        final ProgressWait wait = ProgressWait.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean baseBean = ApiClient.getInstance().respondQuote(orderId, orderStatus);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        wait.dismiss();
                        // Success requires a non-null reply with status "1". Agreeing calls
                        // activity.loadOrder(true) and keeps the screen open, while refusing
                        // finishes it; AddOrderEvent is posted in both cases. Otherwise the
                        // reply's message is shown, or submitFailed when there is no reply or its
                        // message is blank.
                        if (baseBean != null && baseBean.getStatus().equals("1")) {
                            if (orderStatus.equals("1")) {
                                ToastMaster.showShort(context, "已同意");
                                activity.loadOrder(true);
                            } else {
                                ToastMaster.showShort(context, "已拒绝");
                                activity.finish();
                            }
                            EventBus.getDefault().post(new AddOrderEvent());
                        } else if (baseBean != null && !StringUtils.isBlank(baseBean.getMesage())) {
                            ToastMaster.showShort(context, baseBean.getMesage());
                        } else {
                            ToastMaster.showShort(context,
                                    context.getResources().getString(R.string.submitFailed));
                        }
                    }
                });
            }
        }).start();
    }

    @OnClick(R.id.frontPayBtn)
    public void onFrontPay() {
        // Runs the same payment action as onPay.
        activity.pay();
    }

    /**
     * The activity, order id and order type set here are read later by setShowButtons and the
     * click handlers, so set them before either is used.
     */
    public void setActivity(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setAllPrice(String price) {
        // Shows the ￥ sign before the value formatted by AppUtils.formatPrice; setYxPrice does the
        // same for the second label.
        mAllPriceTV.setText("￥" + AppUtils.getInstance().formatPrice(price));
    }

    public void setYxPrice(String price) {
        mYxPriceTV.setText("￥" + AppUtils.getInstance().formatPrice(price));
    }
}
