/*
 * Shows the shop from ShopDetailActivity on an AMap map and starts driving navigation to it from
 * the user's position. After the activity is created, it styles the my-location layer and
 * registers itself as the map's location source. It then fetches shop details on a worker thread
 * and posts them through handler, which centres the camera and adds a marker with a custom info
 * window. While the source is active, network fixes go to the map and are stored as strings in
 * CacheManager, which navigate reads back as the route start. Lifecycle calls are forwarded to the
 * MapView, and onPause also stops location updates.
 */
package com.it.car.en.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.navi.demo.activity.SimpleNaviActivity;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.bean.EnterpriseBean;
import com.it.car.bean.EnterpriseItemBean;
import com.it.car.en.ShopDetailActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;

import java.util.ArrayList;

public class ShopMapFragment extends Fragment implements AMapLocationListener, LocationSource {
    private AMap aMap;   //高德地图实例
    private MapView mapView;
    private OnLocationChangedListener locationListener;
    private LocationManagerProxy locationManager;

    /**
     * Kept across view recreation so the same MapView is reused; see onCreateView.
     */
    private View rootView;
    /**
     * These hold the last fix from onLocationChanged in degrees, and are also written to
     * CacheManager as strings.
     */
    private double longitude; //当前用户经度
    private double latitude;  //当前用户纬度
    private Marker marker;

    private static ShopMapFragment instance;
    /**
     * Reassigned by every showMarker call; the info window adapter and click listener compare
     * against whichever marker it holds at that moment.
     */
    Marker shopMarker;   //店铺标注
    EnterpriseItemBean enterprise;
    /**
     * Set from getActivity() on each onCreateView; used for inflating the window, the location
     * manager, dialogs and navigation.
     */
    Context context;
    String shopId;

    /**
     * Bound to the looper of the thread that constructs the fragment; loadShopInfo posts its
     * network result through it.
     */
    Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The first call inflates the layout and creates the MapView with the saved state. Later
        // calls reuse the same view tree, so the map and its markers survive view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.map_fragment, null);
            mapView = (MapView) rootView.findViewById(R.id.mapView);
            mapView.onCreate(savedInstanceState);

            if (aMap == null) {
                aMap = mapView.getMap();
            }
        } else {
            // A view can have only one parent. The reused rootView is detached from its old
            // container first, since adding a view that still has a parent throws
            // IllegalStateException.
            if (rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            }

        }

        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Relies on aMap having been set in onCreateView, which runs before this callback.
        initMap();
    }

    public void initMap() {
        /* 设置自定义的定位显示图标 */
        initLocationStyle();
        loadShopInfo();

    }

    private void initLocationStyle() {
        //自定义定位蓝点图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The icon, a black border and a fill of argb(100, 0, 0, 180), which is blue at about 39%
        // opacity (100/255), define how the user's position is drawn.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.location_marker));
        // 精度圆圈边框颜色
        myLocationStyle.strokeColor(Color.BLACK);
        // 精度圆圈填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        // The style is applied before the location source is set and my-location is enabled below.
        // Enabling my-location is what makes the map call activate on this fragment.
        aMap.setMyLocationStyle(myLocationStyle);

        // 设置定位监听
        aMap.setLocationSource(this);
        // 显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        aMap.setMyLocationEnabled(true);

    }

    public void loadShopInfo() {
        shopId = ((ShopDetailActivity)getActivity()).getShopId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call runs off the main thread. Its result, possibly null, is handed
                // back through handler so that map calls run on the handler's thread.
                final EnterpriseBean bean = ApiClient.getInstance().getEnterpriseInfo(shopId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only status "1" shows the shop; a null bean or any other status leaves
                        // the map without a shop marker.
                        if(bean != null && bean.getStatus().equals("1")) {
                            enterprise = bean.getComInfo();
                            showShop(enterprise);
                        }
                    }
                });
            }
        }).start();

    }

    public void showShop(EnterpriseItemBean shop) {
        // Passes the coordinates as strings; parsing and validation happen in showMarker.
        showMarker(shop.getLongititude(), shop.getLatitude(), shop.getComName(), shop.getAddress(), shop.getTelephone());
    }

    public void showMarker(String  longititude, String  latitude, final String name, final String address, final String telephone) {
        try {
            // Skips the marker when either coordinate is blank or exactly "0.0000000". Other
            // spellings such as "0" pass this check and are parsed. A non-numeric value throws in
            // parseDouble and ends in the catch below, so no marker is shown.
            if (!StringUtils.isBlank(longititude) && !StringUtils.isBlank(latitude)
                    && !longititude.equals("0.0000000") && !latitude.equals("0.0000000")) {
                Double longititudeDouble = Double.parseDouble(longititude);
                Double latitudeDouble = Double.parseDouble(latitude);
                // LatLng takes latitude first, so the order is swapped relative to this method's
                // parameters.
                LatLng latLng = new LatLng(latitudeDouble, longititudeDouble);
                //初始化缩放尺度
                int scaleNum = 18;
                //更改摄像机的位置
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, scaleNum);
                // Zoom level 18 centres the camera close on the shop before the marker is added.
                aMap.moveCamera(update);

                final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_location_shop);
                // An anchor of 0.5, 0.5 puts the centre of the icon on the shop's position.
                MarkerOptions markerOption = new MarkerOptions().anchor(0.5f, 0.5f).//设置 marker锚点
                        position(latLng) //marker的位置
                        .icon(bitmapDescriptor) //添加图标
                        .draggable(true)  //设置可拖拽
                        .title(name)      //标题
                        .snippet("(点击开始导航)");//内容
                // Each call adds a new marker. Earlier markers stay on the map but no longer match
                // shopMarker.
                shopMarker = aMap.addMarker(markerOption); //将标记点添加进地图

                //设置自定义的InfoWindow样式
                aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(final Marker marker) {//更新标记窗口内容与样式
                        View view = null;
                        // Only the current shop marker gets the custom window. Other markers get
                        // null here, which leaves them to getInfoContents and the map's default
                        // window.
                        if(marker.equals(shopMarker)) {
                            view = LayoutInflater.from(context)
                                    .inflate(R.layout.shop_map_window_nav, null);
                            TextView enNameTV = (TextView) view.findViewById(R.id.enNameTV);
                            TextView addressTV = (TextView) view.findViewById(R.id.addressTV);
                            View navBtn = view.findViewById(R.id.navBtn);
                            View phoneBtn = view.findViewById(R.id.phoneBtn);

                            enNameTV.setText(name); //设置店铺名称
                            addressTV.setText(address); //设置店铺地址
                            navBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This button and the window click listener below both call
                                    // navigate, with the shop marker's position as the
                                    // destination.
                                    navigate(marker);
                                }
                            });
                            phoneBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Utils.showCallDialog(context, telephone);
                                }
                            });
                        }

                        return view;

                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        return null;
                    }
                });

                aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        // Navigation is gated on the clicked marker's id matching shopMarker's id.
                        if(marker.getId() == shopMarker.getId()) {
                            navigate(marker);
                        }
                    }
                });

                // Opens the window at once, so the name and address show without a tap.
                shopMarker.showInfoWindow();  //显示标注窗体InfoWndow
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 导航
     */
    public void navigate(Marker marker) {
        // The start point comes from the strings onLocationChanged stored in CacheManager.
        // parseDouble throws on a missing or non-numeric value, and nothing here catches it.
        String longititude = CacheManager.getInstance().getLon();
        String latitude = CacheManager.getInstance().getLa();
        Double startLongititude = Double.parseDouble(longititude);
        Double startLatitude = Double.parseDouble(latitude);
        NaviLatLng startLatLng = new NaviLatLng(startLatitude, startLongititude);
        //终点经纬度
        NaviLatLng endLatLng = new NaviLatLng(marker.getPosition().latitude, marker.getPosition().longitude);
        final ArrayList<NaviLatLng> mStartPoints = new ArrayList<NaviLatLng>();
        final ArrayList<NaviLatLng> mEndPoints = new ArrayList<NaviLatLng>();
        mStartPoints.add(startLatLng);
        mEndPoints.add(endLatLng);
        // Uses a single start and end point, no waypoints and the default driving strategy. Only a
        // true return opens SimpleNaviActivity; otherwise a toast reports the failure.
        if (AMapNavi.getInstance(context).calculateDriveRoute(mStartPoints,
                mEndPoints, null, AMapNavi.DrivingDefault)) {
            Intent intent = new Intent(context, SimpleNaviActivity.class);
            // REORDER_TO_FRONT brings an existing SimpleNaviActivity forward instead of stacking a
            // second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else {
            ToastMaster.showShort(context, "路线计算失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host's lifecycle calls forwarded to it; this override and the ones
        // below do that.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Also stops location updates, so no fixes arrive while the fragment is paused.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the fragment's bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * These plain android Location callbacks are required by the implemented interfaces and do
     * nothing. Fixes are handled by the AMapLocation overload instead.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    /**
     * 获取经度、纬度、位置文字描述
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Acts only while the map holds a listener, i.e. between activate and deactivate. A null
        // fix is ignored.
        if (locationListener != null && aMapLocation != null) {
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            // Forwarding the fix moves the my-location marker on the map.
            locationListener.onLocationChanged(aMapLocation);
            String currentAddress = aMapLocation.getAddress();
            Utils.logDebug("当前经纬度 lon:" + longitude + " la:" + latitude + " address:" + currentAddress);
            // Values are stored by string concatenation, e.g. 116.397 becomes "116.397", and
            // navigate parses them back.
            CacheManager.getInstance().setLon("" + longitude);
            CacheManager.getInstance().setLa("" + latitude);
            // A blank address does not overwrite the last stored one.
            if (!StringUtils.isBlank(currentAddress)) {
                CacheManager.getInstance().setCurrentAddress(currentAddress);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map supplies this listener. A repeated activate replaces it without creating a
        // second manager.
        locationListener = onLocationChangedListener;
        if (locationManager == null) {
            // Requests network fixes with a 10 * 1000 = 10,000 ms interval and a 10 m distance
            // setting, delivered to onLocationChanged(AMapLocation).
            locationManager = LocationManagerProxy.getInstance(context);

            //每隔固定时间发起一次定位请求，在deactivate()中调用removeUpdates()和destory()取消定位
            locationManager.requestLocationUpdates(
                    LocationProviderProxy.AMapNetwork, 10 * 1000, 10, this);
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first turns any late fix into a no-op in onLocationChanged.
        locationListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        // Nulling the manager lets the next activate build and register a fresh one.
        locationManager = null;
    }
}
