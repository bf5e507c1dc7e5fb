/*
 * Runs the home screen. It shows the current city, forwards event types to MainLayout2, and feeds
 * it location fixes from the AMap location service. On creation it binds views and fills the city
 * label from cache. A StartLocationEvent starts location updates; a pause or a StopLocationEvent
 * ends them. Each successful fix is cached in CacheManager, then triggers a technician-count fetch
 * and a main list load.
 */
package com.it.car.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.it.car.R;
import com.it.car.base.BaseFragment;
import com.it.car.bean.AddCarSuccessEvent;
import com.it.car.bean.RegisterBean;
import com.it.car.car.service.CarService;
import com.it.car.event.AddOrderEvent;
import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.event.ChooseUsableCityEvent;
import com.it.car.event.DeleteSuccessEvent;
import com.it.car.event.EditSuccessEvent;
import com.it.car.event.ExitLoginEvent;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.event.PaySuccessEvent;
import com.it.car.event.RefreshRedPointEvent;
import com.it.car.event.SetTopCarEvent;
import com.it.car.event.StartLocationEvent;
import com.it.car.event.StopLocationEvent;
import com.it.car.login.CityListActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.it.car.views.MainLayout2;

/**
 * 主页
 */
public class MainFragment extends BaseFragment implements AMapLocationListener {

    /**
     * Set in onActivityCreated; chooseCity, showCachedLocation and requestLocation rely on it
     * having been set.
     */
    private Context context;
    /**
     * Non-null only between requestLocation and stopLocation.
     */
    private LocationManagerProxy locationManager;
    private double latitude;//纬度
    private double longitude;//经度

    @InjectView(R.id.locationTV)
    TextView mLocationTV;

    @InjectView(R.id.mainLayout)
    MainLayout2 mMainLayout;

    public MainFragment() {
        super(R.layout.fragment_main);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.inject(this, getView());
        context = getActivity();
        refreshLocation();
    }

    public void refreshLocation() {
        // Reads the cache only; a fresh fix needs a StartLocationEvent.
        showCachedLocation();
    }

    @OnClick(R.id.locationTV)
    public void chooseCity() {
        Intent intent = new Intent(context, CityListActivity.class);
        intent.putExtra("showUsableCity", true);
        startActivity(intent);
    }

    public void onEventMainThread(ChooseUsableCityEvent event) {
        // Sets the label straight from the event, then re-prepares the layout, resets its list and
        // reloads from the cached location, in that order.
        mLocationTV.setText(event.getCityName());
        mMainLayout.onLayoutReady();
        mMainLayout.resetMainList();
        mMainLayout.loadCachedLocation();
    }

    public void showCachedLocation() {
        String usableCityName = CacheManager.getInstance().getUsableCityName();
        String cityCode = CacheManager.getInstance().getCurrentCityCode();
        // A cached usable city name takes priority. Otherwise the located city code is turned into
        // a name through CarService, and a blank code or "0" leaves the label unchanged.
        if (!StringUtils.isBlank(usableCityName)) {
            mLocationTV.setText(usableCityName);
        } else {
            if (!StringUtils.isBlank(cityCode) && !"0".equals(cityCode)) {
                CarService carService = CarService.getInstance(context);
                String cityName = carService.getCityName(cityCode);
                mLocationTV.setText(cityName);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared on resume and set on stop, so the layout can tell whether the screen
        // is stopped.
        mMainLayout.setOnStop(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        mMainLayout.setOnStop(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the layout's automatic scrolling when the fragment is destroyed.
        mMainLayout.cancelAutoScroll();
    }

    public void onEventMainThread(RegisterBean registerBean) {
        // A RegisterBean event reloads the order section.
        mMainLayout.loadOrders();
    }

    public void onEventMainThread(ExitLoginEvent event) {
        // On logout, orders are cleared, the red point is hidden and the avatar is reloaded.
        mMainLayout.clearOrders();
        mMainLayout.setRedPointVisible(false);
        mMainLayout.loadUserAvatar();
    }

    public void onEventMainThread(MakeOrderSuccessEvent event) {
        // Order, edit, delete, technician-choice, add-order and payment events each reload nearby
        // technicians.
        mMainLayout.loadLocationTechs();
    }

    public void onEventMainThread(EditSuccessEvent event) {
        mMainLayout.loadLocationTechs();
    }

    public void onEventMainThread(DeleteSuccessEvent event) {
        mMainLayout.loadLocationTechs();
    }

    public void onEventMainThread(ChooseTechSuccessEvent event) {
        mMainLayout.loadLocationTechs();
    }

    public void onEventMainThread(AddOrderEvent event) {
        mMainLayout.loadLocationTechs();
    }

    public void onEventMainThread(PaySuccessEvent event) {
        mMainLayout.loadLocationTechs();
    }

    public void onEventMainThread(SetTopCarEvent event) {
        // Changes to the car list refresh the layout's list.
        mMainLayout.refreshList();
    }

    public void onEventMainThread(AddCarSuccessEvent event) {
        mMainLayout.refreshList();
    }

    public void onEventMainThread(RefreshRedPointEvent event) {
        // The event's flag decides the red point's visibility, and the avatar is reloaded as well.
        mMainLayout.setRedPointVisible(event.isShowRedPoint());
        mMainLayout.loadUserAvatar();
    }

    public void onEventMainThread(StartLocationEvent event) {
        requestLocation();
    }

    /**
     * Each call fetches the proxy again and registers this fragment for network ("lbs") updates,
     * at most every 60 * 1000 ms or after 15 metres of movement, with GPS turned off.
     */
    public void requestLocation() {
        // 初始化定位
        locationManager = LocationManagerProxy.getInstance(context);
        // 设置定位监听
        locationManager.requestLocationData(
                "lbs", 60 * 1000, 15, this);
        // 不使用GPS定位
        locationManager.setGpsEnable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop on every pause and resume only when a new StartLocationEvent arrives.
        stopLocation();
    }

    private void stopLocation() {
        // 停止定位
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        // Nulling the field makes a second stop, for example from onPause after a
        // StopLocationEvent, skip the null-guarded block.
        locationManager = null;
    }

    public void onEventMainThread(StopLocationEvent event) {
        stopLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Returns on a null fix; only an error code of 0 changes any state.
        if (aMapLocation == null) {
            return;
        }
        Utils.logDebug("定位监听：code=" + aMapLocation.getAMapException().getErrorCode());
        if (aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0) {
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            String country = aMapLocation.getCountry();
            String province = aMapLocation.getProvince();
            String city = aMapLocation.getCity();
            String cityCode = aMapLocation.getCityCode();
            String address = aMapLocation.getAddress();
            String district = aMapLocation.getDistrict();
            String adCode = aMapLocation.getAdCode();
            // Joins the parts with commas, for example country,province,city,district. A null part
            // appears as the text null.
            String area = country + "," + province + "," + city + "," + district;

            Utils.logDebug("当前位置：lon:" + longitude + " la:" + latitude + " address："
                    + address + " 区：" + district + " 区号：" + adCode);

            // Coordinates are cached as strings through concatenation with "".
            CacheManager.getInstance().setLon(longitude + "");
            CacheManager.getInstance().setLa(latitude + "");

            if (!StringUtils.isBlank(address)) {
                CacheManager.getInstance().setCurrentAddress(address);
            }
            if (!StringUtils.isBlank(area)) {
                CacheManager.getInstance().setCurrentArea(area);
            }
            if (!StringUtils.isBlank(adCode)) {
                CacheManager.getInstance().setCurrentAreaCode(adCode);
            }
            if (!StringUtils.isBlank(cityCode)) {
                // Drops one leading zero before caching, for example "010" becomes "10".
                if (cityCode.startsWith("0")) {
                    cityCode = cityCode.substring(1);
                }
                CacheManager.getInstance().setCurrentCityCode(cityCode);
                // Relabels from the new code, but a cached usable city name still takes
                // precedence.
                showCachedLocation();

                // The user-info city code is set only while it is blank, so the first fix that
                // carries a code seeds it.
                if (StringUtils.isBlank(CacheManager.getInstance().getUserInfoCityCode())) {
                    CacheManager.getInstance().setUserInfoCityCode(cityCode);
                }
            }
            // Falls back to the located code and then to "23". For example, no cached usable code
            // and a blank cityCode sends "23".
            String usableCode = CacheManager.getInstance().getUsableCityCode();
            if (StringUtils.isBlank(usableCode)) {
                if (!StringUtils.isBlank(cityCode)) {
                    usableCode = cityCode;
                } else {
                    usableCode = "23";
                }
            }
            // Runs on every successful fix, so each update refetches the count and reloads the
            // main list.
            mMainLayout.fetchTechCount(longitude, latitude, usableCode);
            mMainLayout.loadMainList();
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
