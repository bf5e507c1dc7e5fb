/*
 * Shows the user's cars in a horizontal RecyclerView with an entry animation. Once the city
 * background has been laid out, a posted task slides the background left, drives the car image in
 * from the left to the centre of the screen, and fades the list in, each over three seconds with
 * deceleration. The adapter loads cars at start, and the onEventMainThread handler reloads them
 * when an AddCarSuccessEvent is delivered. The launch extra "fromWhich" is stored and read back
 * through getFromWhich.
 */
package com.it.car.car;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseAnimatorListener;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.AddCarSuccessEvent;
import com.it.car.car.adapter.AnimCarListAdapter;
import com.it.car.utils.DensityUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * 爱车列表，带进场动画
 */
public class AnimCarsListActivity extends BaseTitleActivity{

    @InjectView(R.id.cityBgIV)
    ImageView mCityBgIV;
    @InjectView(R.id.carIV)
    ImageView mCarIV;
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    AnimCarListAdapter adapter;//爱车列表
    public final static int REQUEST_CODE = 1;
    private int fromWhich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance_my_cars_list);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.addCar));
        initViews();
    }

    public void initViews() {
        // Defaults to 0 when the launching intent carries no "fromWhich" extra.
        fromWhich = this.getIntent().getIntExtra("fromWhich",0);
        /**
         * 补充：
         * view.post(Runnable)是将Runnable入队到主线程的消息队列。
           Runnable对象将会在view.dispatchAttachedToWindow()后被取出执行。
           因此可以在view.post的Runnable中使用view.getWidth()等方法来获取到view的实际大小。
           在onCreate、onStart、onResume的时候调用view.getWidth()、view.getHeight()获取到的值都是0；
         */
        mCityBgIV.post(new Runnable() {
            @Override
            public void run() {
                // Offset is how far 830dp overhangs the screen width. For example, at density 2 on
                // a 1080px screen, 1660 - 1080 = 580, so the background ends 580px left of its
                // laid-out place. On a screen wider than 830dp the offset is negative and the
                // background moves right instead.
                float offset = DensityUtil.dip2px(AnimCarsListActivity.this, 830) - getResources().getDisplayMetrics().widthPixels;
                ViewPropertyAnimator.animate(mCityBgIV).translationX(-offset).setDuration(3000).setInterpolator(new DecelerateInterpolator()).setListener(new BaseAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The stopped-city drawable replaces the moving one only after the slide
                        // has finished.
                        mCityBgIV.setImageResource(R.drawable.city_bg_stop);
                    }
                }).start();


                // The car's end point centres a 125dp-wide span: on a 1080px screen at density 2,
                // (1080 - 250) / 2 = 415px.
                float offsetCar = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(AnimCarsListActivity.this, 125)) / 2.0F;
                // Starts the car 125dp left of its laid-out position, so it enters from the left
                // before moving to offsetCar.
                ViewHelper.setTranslationX(mCarIV, -DensityUtil.dip2px(AnimCarsListActivity.this, 125));
                ViewPropertyAnimator.animate(mCarIV).translationX(offsetCar).setDuration(3000).setInterpolator(new DecelerateInterpolator()).start();

                // The list is made fully transparent first so the alpha animation fades it in from
                // nothing.
                ViewHelper.setAlpha(mRecyclerView, 0);
                ViewPropertyAnimator.animate(mRecyclerView).alpha(1).setDuration(3000).setInterpolator(new DecelerateInterpolator()).start();
            }
        });

        // The horizontal LinearLayoutManager makes the car list scroll sideways; it is set before
        // the adapter, and loadCars runs only after the adapter is attached.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new AnimCarListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.loadCars();
    }

    public void onEventMainThread(AddCarSuccessEvent event){
        // Guards against an event delivered before initViews has created the adapter.
        if (adapter != null){
            adapter.loadCars();
        }
    }

    public int getFromWhich() {
        return fromWhich;
    }
}
