/*
 * Lets the user choose a car brand and then a model. Brands come from a main list indexed by a
 * letter side bar and from a row of up to eight hot-brand logos. Clicking a logo calls selectCar,
 * which opens the drawer holding the model list and has the second adapter load that brand's
 * models. Hot brands are fetched on a worker thread and applied to the logo views through a
 * main-thread Handler. The back key closes the open drawer or else finishes, and a
 * ChooseCarNameEvent also finishes the screen.
 */
package com.it.car.car;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.CarBean;
import com.it.car.bean.ChooseCarNameEvent;
import com.it.car.bean.HotCarListBean;
import com.it.car.car.adapter.CarListAdapter;
import com.it.car.car.adapter.CarSecondListAdapter;
import com.it.car.utils.DensityUtil;
import com.it.car.views.MyDrawerLayout;
import com.it.car.views.SideBar;
import com.plistview.PinnedHeaderListView;

import java.util.List;

/**
 * 选择车品牌
 */
public class CarListActivity extends BaseTitleActivity {
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.centerLetterTV)
    TextView mCenterLetterTV;
    @InjectView(R.id.sideBar)
    SideBar mSidebar;
    @InjectView(R.id.drawerLayout)
    MyDrawerLayout mDrawerLayout;
    @InjectView(R.id.carSecondListView)
    PinnedHeaderListView mCarSecondListView;

    @InjectView(R.id.carIV_0)
    ImageView carIV0;
    @InjectView(R.id.carIV_1)
    ImageView carIV1;
    @InjectView(R.id.carIV_2)
    ImageView carIV2;
    @InjectView(R.id.carIV_3)
    ImageView carIV3;
    @InjectView(R.id.carIV_4)
    ImageView carIV4;
    @InjectView(R.id.carIV_5)
    ImageView carIV5;
    @InjectView(R.id.carIV_6)
    ImageView carIV6;
    @InjectView(R.id.carIV_7)
    ImageView carIV7;

    /**
     * Starts as eight nulls because field initialisers run before views are bound; loadHotCars
     * replaces it with the bound views, and its length caps how many hot brands can be shown.
     */
    ImageView[] carImageViews = new ImageView[8];

    CarListAdapter adapter;
    private CarSecondListAdapter secondAdapter;
    /**
     * Read from the "isFromFastAdd" extra, defaulting to false, and passed only to the model-list
     * adapter.
     */
    private boolean isFromFastAdd;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * the worker thread touch views on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_list);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.addCar));
        initViews();
    }

    public void initViews() {
        isFromFastAdd =this.getIntent().getBooleanExtra("isFromFastAdd", false);
        adapter = new CarListAdapter(this);
        mListView.setAdapter(adapter);
        adapter.loadBrands();
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A result of -1 means the brand list has no entry for that letter, so the list
                // stays where it is.
                int position = adapter.getPositionForLetter(s);
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
        mSidebar.setTextView(mCenterLetterTV);

        // Hot-brand results are posted back as a later main-thread message, so by the time click
        // listeners exist, initCarSecondList has already created secondAdapter for selectCar to
        // use.
        this.loadHotCars();
        this.initCarSecondList();
    }

    public void loadHotCars() {
        //车品牌
        carImageViews = new ImageView[]{carIV0, carIV1, carIV2, carIV3, carIV4, carIV5, carIV6, carIV7};

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call stays off the main thread; a null bean leaves every logo slot
                // empty and without a click listener.
                final HotCarListBean bean = ApiClient.getInstance().getHotCars(true);//获取热门品牌
                if (bean != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            List<CarBean> list = bean.getHots();
                            for (int i = 0; i < carImageViews.length; i++) {
                                // Only the first list.size() slots get a logo and a listener. With
                                // 5 hot brands, slots 5 to 7 stay blank and do nothing on click;
                                // any brands beyond the eighth are ignored.
                                if (i <= list.size() - 1) {
                                    //车标
                                    String imgPath = list.get(i).getLogo();
                                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(Constants.RES_HOST + imgPath, carImageViews[i], Constants.LOADING_IMAGE_OPTIONS);
                                    // Copied into final locals so each click listener keeps its
                                    // own brand name and id.
                                    final String carType = list.get(i).getName();//品牌
                                    final int carID = list.get(i).getId();//品牌标识

                                    //选择车品牌
                                    carImageViews[i].setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            selectCar(carType, carID);
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public void onEventMainThread(ChooseCarNameEvent event) {
        finish();
    }

    //右侧抽屉列表
    private void initCarSecondList() {
        secondAdapter = new CarSecondListAdapter(this, isFromFastAdd);
        mCarSecondListView.setAdapter(secondAdapter);
        mCarSecondListView.setPinHeaders(false);
        // The model list is made the screen width minus 80dp; for example, 1080 - 160 = 920px at
        // density 2.
        mCarSecondListView.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 80);
        mDrawerLayout.setView(mCarSecondListView);
    }

    //打开抽屉并加载该品牌
    public void selectCar(String carType, int carID) {
        // The drawer opens first, and the models for the chosen brand are then loaded into the
        // list it shows.
        mDrawerLayout.openDrawer(mCarSecondListView);
        secondAdapter.loadModels(carType, carID);
    }

    /**
     * 重写监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the first back press is handled here; auto-repeats from holding the key are
            // ignored, and returning true keeps the default back handling from also running.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(mCarSecondListView);
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
