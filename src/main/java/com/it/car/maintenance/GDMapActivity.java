/*
 * Shows an AMap map in one of two modes, chosen by the "isOnlyLook" intent extra. In pick mode a
 * tap drops a single marker, and the top-right confirm button reverse-geocodes that marker, or the
 * last location fix, on a new thread, then posts a ChooseLocationEvent on EventBus and finishes.
 * In view mode the map centres on a lon/la passed in the intent and shows a marker whose info
 * window holds a button that plans a drive route from the cached current position and opens
 * SimpleNaviActivity. The activity is the map's LocationSource: activate starts updates, each fix
 * is written to CacheManager, and deactivate stops them. MapView lifecycle calls are forwarded
 * from the matching activity callbacks.
 */
package com.it.car.maintenance;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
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
import com.it.car.base.BaseTitleActivity;
import com.it.car.event.ChooseLocationEvent;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class GDMapActivity extends BaseTitleActivity implements
        AMapLocationListener, LocationSource {
    public static final int REQUEST_CODE_PICK_LOCATION = 1001;
    public final static int REQUEST_CODE_2000 = 2000;
    public final static int REQUEST_CODE_2001 = 2001;
    public final static int REQUEST_CODE_2002 = 2002;
    public final static int REQUEST_CODE_2003 = 2003;
    public final static int REQUEST_CODE_2004 = 2004;
    public final static int REQUEST_CODE_2005 = 2005;

    public final static int REQUEST_CODE_3000 = 3000;
    public final static int REQUEST_CODE_3001 = 3001;

    public final static int REQUEST_CODE_4000 = 4000;
    public final static int REQUEST_CODE_4001 = 4001;

    public final static int REQUEST_CODE_5000 = 5000;

    public final static int REQUEST_CODE_6001 = 6001;
    public final static int REQUEST_CODE_6002 = 6002;
    public final static int REQUEST_CODE_6003 = 6003;

    public static final LatLng BEIJING = new LatLng(39.90403, 116.407525);// 北京市经纬度
    public static final LatLng BEIJING_HAIDIAN = new LatLng(39.983456,
            116.3154950);// 北京市海淀区的经纬度
    public static final LatLng SHANGHAI = new LatLng(31.238068, 121.501654);// 上海市经纬度

    public static final LatLng BEIJING_CHAOYANG = new LatLng(39.989614,
            116.481763);// 北京市朝阳区的经纬度
    public static final LatLng CHENGDU = new LatLng(30.679879, 104.064855);// 成都的经纬度
    public static final LatLng XIAN = new LatLng(34.341568, 108.940174);// 西安市的经纬度
    public static final LatLng ZHENGZHOU = new LatLng(34.7466, 113.625367);// 郑州市的经纬度

    /**
     * Filled by GDMapActivity$$ViewInjector during ButterKnife.inject, so it is null until
     * onCreate reaches that call.
     */
    @InjectView(R.id.mapView)
    MapView mapView;

    /**
     * Obtained once in initMap; every later map call depends on it being set first.
     */
    AMap aMap;// 地图对象
    /**
     * Set by activate and cleared by deactivate; while it is null, onLocationChanged ignores
     * incoming fixes.
     */
    private OnLocationChangedListener mListener;
    private LocationManagerProxy mAMapLocManager;
    /**
     * Hold the last fix, or the tapped marker's position once confirm is pressed; both still 0
     * means no position is known, and onRightTopClick refuses that case.
     */
    double longitude, latitude;
    /**
     * At most one exists, because each tap removes the previous marker before adding a new one.
     */
    Marker clickMarker;// 地图上的点击的地点标记
    Marker navMarker;// 需要导航的地点标记
    /**
     * Read in initMap before setUpMap runs, because setUpMap branches on it.
     */
    private boolean isOnlyLook;// 仅仅是查看地图标记，用来导航

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        ButterKnife.inject(this);
        // Must follow inject, since mapView is null before it, and must come before initMap calls
        // getMap; the saved bundle lets the map restore its own state.
        mapView.onCreate(savedInstanceState);
        // Pick-mode title and confirm button are set first; initMap overrides them for view mode,
        // so it has to run afterwards.
        setTitle(getResources().getString(R.string.chooseLocation));
        setRightTopVisible(true);
        setRightTopText(getResources().getString(R.string.ensure));
        initMap();

    }

    public void initMap() {
        // Defaults to false, so an intent without the extra opens pick mode.
        isOnlyLook = getIntent().getBooleanExtra("isOnlyLook", false);
        if (isOnlyLook) {
            setTitle(getResources().getString(R.string.watchLocation));
            setRightTopVisible(false);
        }
        // The guard keeps setUpMap from running twice against the same map.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        MyLocationStyle location = new MyLocationStyle();
        location.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker));// 设置小蓝点的图标
        location.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        location.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        // 自定义精度范围的圆形边框宽度
        location.strokeWidth(1.0f);
        aMap.setMyLocationStyle(location);// 设置小蓝点的样式
        // With the location layer enabled below, the map drives activate and deactivate on this
        // activity, which is how location updates start.
        aMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置为true表示显示定位层并可触发定位,false表示隐藏定位层并不可触发定位,默认是false
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));// 设置缩放级别

        // Only pick mode lets taps place a marker; in view mode the single marker comes from the
        // intent.
        if (!isOnlyLook) {
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng location) {
                    // Removing the old marker first keeps only the latest tap on the map.
                    if (clickMarker != null) {
                        clickMarker.remove();
                    }
                    ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
                    giflist.add(BitmapDescriptorFactory.defaultMarker(240));
                    giflist.add(BitmapDescriptorFactory.defaultMarker(0));
                    giflist.add(BitmapDescriptorFactory.defaultMarker(60));

                    // Anchoring at 0.5, 0.5 centres the icon on the tapped point; the marker is
                    // draggable, and onRightTopClick reads its position at confirm time, so a drag
                    // changes the chosen spot.
                    clickMarker = aMap.addMarker(new MarkerOptions()
                            .anchor(0.5f, 0.5f).position(location).icons(giflist)
                            .draggable(true).period(10));
                }
            });
        }
        if (isOnlyLook) {
            // A lon or la that is not numeric makes parseDouble throw; the catch below only logs
            // it, so the map opens without a marker.
            try {
                // set Location View
                String lon = getIntent().getStringExtra("lon");
                String la = getIntent().getStringExtra("la");
                final String enName = getIntent().getStringExtra("enName");
                // 初始化页面
                if (!StringUtils.isBlank(lon) && !StringUtils.isBlank(la)
                        && !lon.equals("0.0000000")
                        && !la.equals("0.0000000")) {
                    Double lonD = Double.parseDouble(lon);
                    Double laD = Double.parseDouble(la);
                    // LatLng takes latitude first, so la comes before lon here.
                    LatLng latlng = new LatLng(laD, lonD);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 18));
                    // 定义 Maker 坐标点
                    ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
                    giflist.add(BitmapDescriptorFactory.defaultMarker(240));
                    giflist.add(BitmapDescriptorFactory.defaultMarker(0));
                    giflist.add(BitmapDescriptorFactory.defaultMarker(60));

                    MarkerOptions mo = new MarkerOptions().anchor(0.5f, 0.5f)
                            .position(latlng).icons(giflist).draggable(true)
                            .period(10).title(enName).snippet("(点击开始导航)");
                    navMarker = aMap.addMarker(mo);
                    // 设置Infowindow
                    aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(Marker marker) {
                            View infoWindow = null;
                            if (marker.equals(navMarker)) {
                                // A fresh window view is inflated each time one is requested, and
                                // the button listener is attached to it anew.
                                infoWindow = LayoutInflater.from(
                                        GDMapActivity.this).inflate(
                                        R.layout.map_window_nav, null);
                                TextView windowTV = (TextView) infoWindow
                                        .findViewById(R.id.windowTV);
                                View navBtn = infoWindow
                                        .findViewById(R.id.navBtn);
                                windowTV.setText(enName);
                                navBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The route starts at the position last written to
                                        // CacheManager, which onLocationChanged updates on every
                                        // fix, in view mode too.
                                        String ourLon = CacheManager.getInstance()
                                                .getLon();
                                        String ourLa = CacheManager.getInstance()
                                                .getLa();
                                        Double startLon = Double
                                                .parseDouble(ourLon);
                                        Double startLa = Double.parseDouble(ourLa);
                                        NaviLatLng start = new NaviLatLng(startLa,
                                                startLon);

                                        // The destination is read from navMarker's current
                                        // position, so dragging the marker moves the end point.
                                        NaviLatLng end = new NaviLatLng(navMarker.getPosition().latitude, navMarker.getPosition().longitude);
                                        ArrayList<NaviLatLng> sList = new ArrayList<NaviLatLng>();
                                        ArrayList<NaviLatLng> eList = new ArrayList<NaviLatLng>();
                                        sList.add(start);
                                        eList.add(end);

                                        // One start and one end point, null for the waypoint list,
                                        // and the default driving strategy; the returned boolean
                                        // decides between opening the navigation screen and
                                        // showing a failure toast.
                                        boolean success = AMapNavi.getInstance(
                                                GDMapActivity.this)
                                                .calculateDriveRoute(sList, eList,
                                                        null,
                                                        AMapNavi.DrivingDefault);
                                        if (success) { // 策略计算成功后，开始导航
                                            Intent intent = new Intent(
                                                    GDMapActivity.this,
                                                    SimpleNaviActivity.class);

                                            // REORDER_TO_FRONT brings an existing
                                            // SimpleNaviActivity forward instead of stacking a
                                            // second one.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            startActivity(intent);

                                        } else {
                                            ToastMaster.showShort(GDMapActivity.this,
                                                    "路线计算失败");
                                        }
                                    }
                                });
                            }
                            return infoWindow;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                            return null;
                        }
                    });
                    aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {

                        @Override
                        public void onInfoWindowClick(Marker marker) {
                            if (marker.equals(navMarker)) {
                            }
                        }
                    });
                    // Opening the window at once puts the navigation button on screen without a
                    // tap on the marker.
                    navMarker.showInfoWindow();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops location updates and clears mListener while the activity is paused.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Required by the listener interface; fixes arrive only through the AMapLocation overload
     * below, so these stay empty.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // Both checks matter: after deactivate, mListener is null and late fixes are dropped.
        if (mListener != null && aLocation != null) {

            longitude = aLocation.getLongitude();
            latitude = aLocation.getLatitude();
            String address = aLocation.getAddress();
            Utils.logDebug("当前经纬度 lon:" + longitude + " la:" + latitude
                    + " address:" + address);
            // Stored as decimal strings, for example 116.407525 becomes "116.407525", which the
            // navigation button later turns back into doubles with parseDouble.
            CacheManager.getInstance().setLon(longitude + "");
            CacheManager.getInstance().setLa(latitude + "");
            // A blank address never overwrites the one already cached.
            if (!StringUtils.isBlank(address)) {
                CacheManager.getInstance().setCurrentAddress(address);
            }
            // In view mode the blue dot is not moved, so the camera stays on the destination, but
            // the cache above is still refreshed for the route start.
            if (!isOnlyLook) {
                mListener.onLocationChanged(aLocation);// 定位改变后
            }
        }
    }

    /**
     * 开始定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The null check stops a second proxy from being created if activate runs twice; the
        // listener is still replaced each time.
        if (mAMapLocManager == null) {
            mAMapLocManager = LocationManagerProxy.getInstance(this);
            // 网络定位，时间间隔10000毫秒，距离间隔10米
            mAMapLocManager.requestLocationUpdates(
                    "lbs", 10000, 10, this);

        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mAMapLocManager != null) {
            // Updates are removed before the proxy is destroyed; the field is then nulled so the
            // next activate builds a new proxy.
            mAMapLocManager.removeUpdates(this);
            mAMapLocManager.destory();
        }
        mAMapLocManager = null;
    }

    @Override
    public void onRightTopClick() {
        // A tapped marker takes priority over the last location fix.
        if (clickMarker != null) {
            latitude = clickMarker.getPosition().latitude;
            longitude = clickMarker.getPosition().longitude;
        }

        // Both coordinates must be nonzero; with no fix and no tap they are still 0 and the error
        // toast is shown instead.
        if (latitude != 0 && longitude != 0) {
            final ProgressWait wait = ProgressWait.show(GDMapActivity.this);
            // reverseGeocode runs on a new thread, and its result returns through handler.post so
            // the dialog, toast and finish happen on the UI thread.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    final String address = ApiClient.getInstance()
                            .reverseGeocode(latitude, longitude);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            wait.dismiss();
                            if (!StringUtils.isBlank(address)) {
                                ChooseLocationEvent event = new ChooseLocationEvent();
                                event.setLa(latitude + "");
                                event.setLon(longitude + "");
                                event.setAddress(address);
                                // Listeners receive the coordinates as strings plus the resolved
                                // address, and then the screen closes.
                                EventBus.getDefault().post(event);
                                GDMapActivity.this.finish();
                            } else {
                                // When geocoding returns a blank address the screen stays open, so
                                // the user can confirm again.
                                ToastMaster
                                        .showLong(
                                                GDMapActivity.this,
                                                GDMapActivity.this
                                                        .getResources()
                                                        .getString(
                                                                R.string.getAddressFailed));
                            }
                        }
                    });
                }
            }).start();

        } else {
            ToastMaster.showLong(this,
                    getResources().getString(R.string.getLocationFailed));
        }

    }
}
