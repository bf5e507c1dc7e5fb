/*
 * Shows the detail of one order in a pinned-header list filled by OrderDetailAdapter, with a
 * status strip above it and an action bar below it. The order id comes from the launching intent
 * and drives every reload through loadOrder. When the adapter reports data, the short setter
 * methods forward prices, order type, state and buttons to the two layouts. Bus events from edits,
 * technician choice, progress, payment and comments reload in full-screen mode, while order pushes
 * reload with false. While the screen is resumed, its order id is published to CacheManager as the
 * radar order id, and the value is cleared again on pause and destroy.
 */
package com.it.car.order;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseScanActivity;
import com.it.car.bean.OrderDetailItemBean;
import com.it.car.bean.RadarItemTechBean;
import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.event.CommentSuccessEvent;
import com.it.car.event.EditSuccessEvent;
import com.it.car.event.PaySuccessEvent;
import com.it.car.event.RobOrderPushEvent;
import com.it.car.event.ShowShareEvent;
import com.it.car.event.SubmitProgressSuccessEvent;
import com.it.car.order.adapter.OrderDetailAdapter;
import com.it.car.order.views.OrderBottomLayout;
import com.it.car.order.views.OrderStatusLayout;
import com.it.car.utils.CacheManager;
import com.it.car.utils.RecordUtils;
import com.it.car.views.RedPackageDialog;
import com.it.car.views.ShareDialog;
import com.plistview.PinnedHeaderListView;

import java.util.Random;

public class OrderDetailActivity extends BaseScanActivity{

    @InjectView(R.id.statusLayout)
    OrderStatusLayout mStatusLayout;
    @InjectView(R.id.bottomLayout)
    OrderBottomLayout mBottomLayout;
    @InjectView(R.id.listView)
    PinnedHeaderListView mListView;
    @InjectView(R.id.redPackageIV)
    View mRedPackageIV;
    @InjectView(R.id.contentLayout)
    View mContentLayout;

    private String orderId;
    private boolean fromMessage;
    private OrderDetailAdapter adapter;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.orderDetail));
        initViews();
    }
    
    
    public void initViews() {
        // If the extra is missing, getStringExtra returns null, and that null is passed on to the
        // adapter and the bottom layout.
        orderId = getIntent().getStringExtra("orderId");
        fromMessage = getIntent().getBooleanExtra("isFromMessage", false);
        adapter = new OrderDetailAdapter(this,mListView,fromMessage);
        // With pinning off, section headers scroll away with their rows instead of sticking to the
        // top.
        mListView.setPinHeaders(false);
        mListView.setAdapter(adapter);
        // The detail is requested before the bottom layout receives its order id and activity.
        loadOrder(true);
        mBottomLayout.setOrderId(orderId);
        mBottomLayout.setActivity(this);
    }
    

    public void updateStatus(String currentStatus){
        mStatusLayout.setCurrentStatus(currentStatus);
    }
    
    
    public void setupOrderShare() {
        // The values are concatenated without URL encoding; with host "h/", order "42" and user
        // "7" the result is "h/index.php?s=order&orderId=42&fxuserId=7".
        String url = Constants.API_HOST + "index.php?s=order&orderId=" + orderId + "&fxuserId=" + CacheManager.getInstance().getUserId();
        // One index picks from both slogan arrays, so SLOGANS_SEASON must be at least as long as
        // SLOGANS_MAIN; an empty SLOGANS_MAIN makes nextInt(0) throw.
        int random = new Random().nextInt(Constants.SLOGANS_MAIN.length);
        share(url,Constants.SLOGANS_MAIN[random],Constants.SLOGANS_SEASON[random],R.drawable.ic_share_order);
        // The red-package icon only becomes visible once sharing has been set up, either when the
        // order ends or when a ShowShareEvent arrives.
        mRedPackageIV.setVisibility(View.VISIBLE);
        mRedPackageIV.setOnClickListener(new OnRedPackageClick(this));
    }

    public void updateShowButtons(String showButtons) {
        mBottomLayout.setShowButtons(showButtons);
    }
    
    
    public void updateOrderType(String orderType){
        mStatusLayout.setOrderType(orderType);
        mBottomLayout.setOrderType(orderType);
    }
    
    
    public void showContent() {
        mContentLayout.setVisibility(View.VISIBLE);
    }
    
    
    public void updateAllPrice(String allPrice){
        mBottomLayout.setAllPrice(allPrice);
    }
    
    
    public void updateYxPrice(String yxPrice){
        mBottomLayout.setYxPrice(yxPrice);
    }
    
    
    public OrderDetailItemBean getSelectedItem(){
        return adapter.getSelectedItem();
    }
    
    
    public RadarItemTechBean getRadarItemTech(){
        return adapter.getSelectedTechInfo();
    }
    
    
    /**
     * Asks the adapter to open its submit-progress section; no reload happens here.
     */
    public void refreshAdapter(){
        adapter.openSubmitProgress();
    }
    
    
    public void pay(){
        adapter.pay();
    }
    
    
    public void reloadAdapterData(){
        adapter.openCommentDetail();
    }
    
    
    public void reloadItems(){
        adapter.openAddComment();
    }
    
    
    /**
     * Each successful user action below reloads the whole order in full-screen mode.
     */
    public void onEventMainThread(EditSuccessEvent event){
        loadOrder(true);
    }
    
    
    public void onEventMainThread(ChooseTechSuccessEvent event){
        loadOrder(true);
    }
    
    
    public void onEventMainThread(SubmitProgressSuccessEvent event){
        loadOrder(true);
    }
    
    
    public void onEventMainThread(PaySuccessEvent event){
        loadOrder(true);
    }
    
    
    /**
     * The share dialog is shown in the same call that starts the reload.
     */
    public void onEventMainThread(CommentSuccessEvent event){
        loadOrder(true);
        new ShareDialog(this).show();
    }
    
    
    /**
     * Pushed order updates reload with false, unlike the reloads triggered by user actions.
     */
    public void onEventMainThread(RobOrderPushEvent event){
        loadOrder(false);
    }
    
    
    /**
     * setupOrderShare runs first, so the URL and texts are passed to share before the panel opens.
     */
    public void onEventMainThread(ShowShareEvent event){
        setupOrderShare();
        showSharePanel();
    }

    /** 打开分享面板 */
    public void showSharePanel() {
        doShare();
    }

    // 订单加载完成后 OrderDetailAdapter（mListener）的通知
    public void setAssess(String assess) {
        updateAllPrice(assess);
    }

    public void setTotal(String total) {
        updateYxPrice(total);
    }

    public void setOrderType(String orderType) {
        updateOrderType(orderType);
    }

    public void setOrderState(String state) {
        updateStatus(state);
    }

    public void setButtonState(String showButtons) {
        updateShowButtons(showButtons);
    }

    /** 订单已完成：可分享订单 */
    public void onOrderEnd() {
        // Only prepares sharing and shows the red-package icon; the panel is not opened here.
        setupOrderShare();
    }

    public void onDataLoaded() {
        showContent();
    }

    /** 选中一个报价：市场价与一修价显示在底部 */
    public void setFirstValue(String allPrice) {
        updateAllPrice(allPrice);
    }

    public void setSecondValue(String yxPrice) {
        updateYxPrice(yxPrice);
    }
    
    
    /**
     * Every reload in this activity goes through this method with the order id read at start-up.
     */
    public void loadOrder(boolean isFullScreen){
        adapter.loadOrderDetail(orderId, isFullScreen);
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared RecordUtils instance when the screen goes away.
        RecordUtils.getInstance().release();
        // onPause already cleared this value; it is cleared again here on destroy.
        CacheManager.getInstance().setRadarOrderId("");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Publishes the order id only while the screen is in the foreground.
        CacheManager.getInstance().setRadarOrderId(orderId);
    }


    @Override
    protected void onPause() {
        super.onPause();
        CacheManager.getInstance().setRadarOrderId("");
    }

    /**
     * These static nested classes hold explicit references in place of inner-class outer
     * references; the share listener reaches the activity through the click listener.
     */
    static class OnRedPackageClick implements View.OnClickListener {
    
        final OrderDetailActivity activity;

        OnRedPackageClick(OrderDetailActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            RedPackageDialog dlg = new RedPackageDialog(this.activity);
            dlg.setShareListener(new OnRedPackageShare(this));
            dlg.show();
        }
    }

    static class OnRedPackageShare implements RedPackageDialog.ShareBtnClickListener {
    
        final OnRedPackageClick outer;

        OnRedPackageShare(OnRedPackageClick outer) {
            this.outer = outer;
        }
        @Override
        public void onShare() {
            // Sharing from the red-package dialog simulates a tap on the inherited shareButton, so
            // it reuses that button's handler.
            this.outer.activity.shareButton.performClick();
        }
    }
}
