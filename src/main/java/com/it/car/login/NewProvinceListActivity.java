/*
 * Shows a province list for choosing an area and can also get the device location through the AMap
 * locator to cache the current area. initViews gives the list a new adapter, which loads the
 * provinces, and the screen closes when a NewRefreshAreaEvent arrives. requestLocation shows a
 * wait dialog and starts updates. onLocationChanged stores a good fix in CacheManager and stops
 * updates, and onPause stops them too, so locationManager and progressWait are the state both
 * paths share.
 */
package com.it.car.login;

import android.location.Location;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.event.NewRefreshAreaEvent;
import com.it.car.login.adapter.NewProvinceListAdapter;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.plistview.PinnedHeaderListView;
import com.walnutlabs.android.ProgressWait;

public class NewProvinceListActivity extends BaseTitleActivity implements AMapLocationListener {

    @InjectView(R.id.pListView)
    PinnedHeaderListView mListView;

    ProgressWait progressWait;
    //高德地图
    private LocationManagerProxy locationManager;
    /**
     * Holds the last successful fix in degrees; it is written only when the error code is 0.
     */
    private double longitude;
    private double latitude;
    private NewProvinceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.province_list);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.areaChoose));
        initViews();
    }

    public void initViews() {
        adapter = new NewProvinceListAdapter(this);
        mListView.setPinHeaders(false);
        mListView.setAdapter(adapter);
        //获取省列表
        adapter.loadProvinces();
    }

    public void onEventMainThread(NewRefreshAreaEvent event) {
        finish();
    }

    public void requestLocation() {
        progressWait = ProgressWait.show(this, "正在定位...");
        /**
         * 初始化定位，只采用网络定位
         */
        locationManager = LocationManagerProxy.getInstance(this);
        // Asks for a fix at most every 60 * 1000 = 60000 ms or after 15 m of movement, reported to
        // this activity's listener methods.
        locationManager.requestLocationData("lbs", 60 * 1000, 15, this);
        locationManager.setGpsEnable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps location updates and the wait dialog from outliving the visible
        // screen.
        stopLocation();
    }

    private void stopLocation() {
        //进度
        if (progressWait != null && progressWait.isShowing()) {
            progressWait.dismiss();
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        // Clearing the reference makes a later call skip removeUpdates and destory, such as
        // onPause after a successful fix.
        locationManager = null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            Utils.logDebug("定位监听：code=" + location.getAMapException().getErrorCode());
        }
        // Error code 0 means success. A null location or any other code goes to the failure branch
        // and leaves updates running.
        if (location != null && location.getAMapException().getErrorCode() == 0) {
            ToastMaster.showShort(this, "定位成功");
            // Updates stop on the first good fix, so each requestLocation call takes one fix.
            stopLocation();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String cityCode = location.getCityCode();
            String address = location.getAddress();
            String area = country + "," + province + "," + city + "," + location.getDistrict();
            Utils.logDebug("当前位置：lon:" + longitude + " la:" + latitude + " address：" + address);
            CacheManager.getInstance().setLon(longitude + "");
            CacheManager.getInstance().setLa(latitude + "");
            if (!StringUtils.isBlank(address)) {
                CacheManager.getInstance().setCurrentAddress(address);
            }
            if (!StringUtils.isBlank(area)) {
                CacheManager.getInstance().setCurrentArea(area);
            }
            if (!StringUtils.isBlank(cityCode)) {
                //去掉城市编码开头的0
                if (cityCode.startsWith("0")){
                    cityCode = cityCode.substring(1);
                }
                // The user's city code is filled in only when none is stored, while the current
                // city code is overwritten on every successful fix.
                if (StringUtils.isBlank(CacheManager.getInstance().getUserInfoCityCode())) {
                    CacheManager.getInstance().setUserInfoCityCode(cityCode);
                }
                CacheManager.getInstance().setCurrentCityCode(cityCode);
            }
        } else {
            Utils.logDebug("定位失败");
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
