/*
 * Hosts the order center: five order-list fragments in a ViewPager, kept in step with a row of
 * radio-button tabs and a sliding MoveStrip indicator. Checking a tab moves the pager, and
 * selecting a page checks the matching tab, which calls setCurrentTab for the page already shown.
 * When launched through startFromSend, it also opens RadarActivity right away, copying the new
 * order's details from its own intent. The first tab comes from the "which" extra.
 */
package com.it.car.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.OrderBean;
import com.it.car.bean.OrderItemBean;
import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.event.CommentSuccessEvent;
import com.it.car.order.fragment.AcceptListFragment;
import com.it.car.order.fragment.AllListFragment;
import com.it.car.order.fragment.CommentListFragment;
import com.it.car.order.fragment.FrontPayListFragment;
import com.it.car.order.fragment.PayListFragment;
import com.it.car.views.MoveStrip;
import com.it.car.views.MyFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderMainActivity extends BaseTitleActivity{

    @InjectView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @InjectView(R.id.order_MoveStrip)
    MoveStrip mMoveStrip;
    @InjectView(R.id.order_viewPager)
    ViewPager mViewPager;
    OrderBean order;
    private float stripStep;

    private List<Fragment> fragments = new ArrayList<Fragment>();

    /** 新订单提交成功：进入订单中心，并为该订单打开雷达 */
    public static void startFromSend(Context context, OrderItemBean order) {
        Intent intent = new Intent(context, OrderMainActivity.class);
        intent.putExtra("isFromSend", true);
        intent.putExtra("orderId", order.getOrderId());
        intent.putExtra("carName", order.getCarName());
        intent.putExtra("carLogo", order.getCarLogo());
        intent.putExtra("orderType", order.getOrderType());
        intent.putExtra("addTime", order.getAddTime());
        intent.putExtra("content", order.getContent());
        context.startActivity(intent);
    }
  
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_main);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.orderCenter));
        // RadarActivity is started before the views are set up, so it opens on top of the order
        // center.
        if (getIntent().getBooleanExtra("isFromSend",false)) {
            Intent intent = new Intent(this,RadarActivity.class);
            intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
            intent.putExtra("carName", getIntent().getStringExtra("carName"));
            intent.putExtra("carLogo", getIntent().getStringExtra("carLogo"));
            intent.putExtra("orderType", getIntent().getStringExtra("orderType"));
            intent.putExtra("addTime", getIntent().getStringExtra("addTime"));
            intent.putExtra("content", getIntent().getStringExtra("content"));
            startActivity(intent);
        }
        initViews();
    }
    
    
    public void initViews() {
        mRadioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        
        
        
        // Each tab gets an equal share of the screen; a screen 1080 wide with five buttons gives a
        // strip 216 wide.
        mMoveStrip.setStripWidth(MyApplication.screenWidth / mRadioGroup.getChildCount());
        // The step is the space left for the strip divided by the number of gaps between tabs:
        // (1080 - 216) / 4 = 216. With a single button the divisor is zero.
        stripStep = (MyApplication.screenWidth - mMoveStrip.getStripWidth())/(mRadioGroup.getChildCount()-1);
        
        
        // The order of the list must match the indices used in TabCheckedListener: 0 all, 1
        // waiting for acceptance, 2 front pay, 3 pay, 4 comment.
        fragments.add(new AllListFragment());
        fragments.add(new AcceptListFragment());
        fragments.add(new FrontPayListFragment());
        fragments.add(new PayListFragment());
        fragments.add(new CommentListFragment());
       
        
        
        mViewPager.setAdapter(new MyFragmentViewPagerAdapter(getSupportFragmentManager(), mViewPager, fragments));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // "which" defaults to 0, and an index beyond the buttons makes getChildAt return null.
        // Checking a different button fires TabCheckedListener, which moves the pager. Checking a
        // button that is already checked fires nothing, which is harmless for index 0 because the
        // pager starts there.
        int which = getIntent().getIntExtra("which", 0);
        ((RadioButton)mRadioGroup.getChildAt(which)).setChecked(true);
    }
    
    
    
    public void setCurrentTab(int index){
        mViewPager.setCurrentItem(index);
    }
    
    
    /**
     * CommentSuccessEvent only reaches this empty hook.
     */
    public void onCommentSuccess() {
        // Do nothing
    }
    
    
    /**
     * Receives the event but takes no action.
     */
    public void onEventMainThread(ChooseTechSuccessEvent event){
        
    }
    
    
    public void onEventMainThread(CommentSuccessEvent event) {
        onCommentSuccess();
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
            
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The strip's left edge is the step times the position plus the step times the scroll
            // fraction; position 1 with offset 0.5 and step 216 gives 324.
            mMoveStrip.setLeft(stripStep* (position % fragments.size()) + stripStep * positionOffset);
            
        }
        /**
         * Selecting a page checks its radio button, and that check calls back into setCurrentTab
         * for the page already shown.
         */
        @Override
        public void onPageSelected(int position) {
            ((RadioButton)mRadioGroup.getChildAt(position)).setChecked(true);
            
        }
        
    }

    static class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    
            final OrderMainActivity activity;

            TabCheckedListener(OrderMainActivity activity) {
                this.activity = activity;
            }
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id matches no case and leaves the page unchanged.
                switch (checkedId) {
                case R.id.allTabBtn:
                    this.activity.setCurrentTab(0);
                    break;
                case R.id.waitAcceptTabBtn:
                    this.activity.setCurrentTab(1);
                    break;
                case R.id.frontPayTabBtn:
                    this.activity.setCurrentTab(2);
                    break;
                case R.id.payTabBtn:
                    this.activity.setCurrentTab(3);
                    break;
                case R.id.commentTabBtn:
                    this.activity.setCurrentTab(4);
                    break;
                }
            }
    }
}
