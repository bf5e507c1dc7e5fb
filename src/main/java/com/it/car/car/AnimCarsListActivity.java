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
        ButterKnife.a(this);
        setTitle(getResources().getString(R.string.addCar));
        setupShareHandlers();
    }

    public void setupShareHandlers() {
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
                float offset = DensityUtil.a(AnimCarsListActivity.this, 830) - getResources().getDisplayMetrics().widthPixels;
                ViewPropertyAnimator.a(mCityBgIV).k(-offset).a(3000).a(new DecelerateInterpolator()).a(new BaseAnimatorListener() {
                    @Override
                    public void b(Animator animation) {
                        mCityBgIV.setImageResource(R.drawable.city_bg_stop);
                    }
                }).c();


                float offsetCar = (getResources().getDisplayMetrics().widthPixels - DensityUtil.a(AnimCarsListActivity.this, 125)) / 2.0F;
                ViewHelper.i(mCarIV, -DensityUtil.a(AnimCarsListActivity.this, 125));
                ViewPropertyAnimator.a(mCarIV).k(offsetCar).a(3000).a(new DecelerateInterpolator()).c();

                ViewHelper.a(mRecyclerView, 0);
                ViewPropertyAnimator.a(mRecyclerView).s(1).a(3000).a(new DecelerateInterpolator()).c();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.b(OrientationHelper.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new AnimCarListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.loadCars();
    }

    public void onEventMainThread(AddCarSuccessEvent event){
        if (adapter != null){
            adapter.loadCars();
        }
    }

    public int setupSinaSso() {
        return fromWhich;
    }
}
