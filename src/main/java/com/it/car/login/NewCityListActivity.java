package com.it.car.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.login.adapter.AreaListAdapter;
import com.it.car.login.adapter.NewCityListAdapter;
import com.it.car.utils.DensityUtil;
import com.it.car.views.MyDrawerLayout;

/**
 * Lists the cities of the province given by the "provinceId" and "provinceName" extras; selectArea
 * shows areas in a side drawer.
 */
public class NewCityListActivity extends BaseTitleActivity {
    @InjectView(R.id.cityListView)
    ListView mCityListView;
    @InjectView(R.id.drawerLayout)
    MyDrawerLayout mDrawerLayout;
    @InjectView(R.id.areaListView)
    ListView mAreaListView;

    private NewCityListAdapter cityAdapter;
    private AreaListAdapter areaAdapter;
    private String provinceId;
    private String provinceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list);
        ButterKnife.inject(this);

        initViews();
    }

    public void initViews() {
        provinceId = getIntent().getStringExtra("provinceId");
        provinceName = getIntent().getStringExtra("provinceName");
        setTitle(provinceName);
        cityAdapter = new NewCityListAdapter(this);
        mCityListView.setAdapter(cityAdapter);
        // The adapter is set before filtering, so the list shows the filtered cities once the
        // adapter updates.
        cityAdapter.filterCities(provinceId);
        areaAdapter = new AreaListAdapter(this);
        mAreaListView.setAdapter(areaAdapter);
        // The area drawer leaves an 80dp strip of the city list visible
        mAreaListView.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 80.0F);
        mDrawerLayout.setView(mAreaListView);
    }

    /**
     * Opens the area drawer and loads areas for the given id into its adapter.
     */
    public void selectArea(String provinceId) {
        mDrawerLayout.openDrawer(mAreaListView);
        areaAdapter.loadAreas(provinceId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Back first closes an open end-side drawer; only a back press with the drawer closed
            // finishes the activity.
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(mAreaListView);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
