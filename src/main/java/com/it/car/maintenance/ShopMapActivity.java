/*
 * Shows nearby shops as markers on an AMap map centred on the user. initMap sets up the location
 * layer and marker clicks, then starts a background shop request whose results are posted back to
 * add one marker per shop that has usable coordinates. The activity acts as the map's location
 * source: activate starts network location updates, and each fix is cached in CacheManager and
 * drawn as the location dot. deactivate, which also runs on pause, stops those updates. Each
 * marker's custom info window offers driving navigation from the cached position, and a call
 * dialog for the shop's phone number.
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
import com.it.car.bean.ShopBean;
import com.it.car.bean.ShopItemBean;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地图类
 *
 */
public class ShopMapActivity extends BaseTitleActivity implements AMapLocationListener,LocationSource {

    /**
     * The map view needs the activity's lifecycle calls forwarded to it, which onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy below do.
     */
    @InjectView(R.id.mapView) MapView mapView;

    /**
     * Set from the latest location fix; the navigation start point is read from CacheManager
     * instead.
     */
    private double longitude;
    private double latitude;
    private AMap map;
    private Marker marker;

    /**
     * The marker whose info window was opened last, so its window can be closed when another
     * marker is tapped.
     */
    Marker selectedMarker;

    /**
     * Maps a marker id to its shop. The info window adapter and the phone button look shops up
     * here, because a marker itself carries only a title and a snippet.
     */
    HashMap<String,ShopItemBean> markerShops = new HashMap<String,ShopItemBean>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_map);
        ButterKnife.inject(this);
        // The MapView receives the saved state before getMap is called in initMap.
        mapView.onCreate(savedInstanceState);
        setTitle("附近商户");
        initMap();
    }

    public void initMap() {
        // The null check means the map is configured and shops are requested only on the first
        // call.
        if (map == null) {
            map = mapView.getMap();
            setUpMap();
            loadShopMarkers();
        }
    }

    private void setUpMap() {

       MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类  
	   myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));// 设置小蓝点的图标
	   myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
	   myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
	   myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
       map.setMyLocationStyle(myLocationStyle);
	   // Registering this activity as the location source makes the map call activate and
	   // deactivate below when the location layer turns on or off.
	   map.setLocationSource(this);// 设置定位监听  
	   map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
	   map.setMyLocationEnabled(true);// 显示定位层并可触发定位
	   // Starts at zoom level 18, a close street-level view around the located position.
	   map.moveCamera(CameraUpdateFactory.zoomTo(18));
	  
	
	    // 注册一个Marker被用户点击时的相应事件回调方法
	    map.setOnMarkerClickListener(new AMap.OnMarkerClickListener()  {  
	
	        @Override  
	        public boolean onMarkerClick(Marker marker) {  
	            
	            if(selectedMarker != null && selectedMarker.getId() != marker.getId()){
	                selectedMarker.hideInfoWindow();
	            }
	
	            // Tapping the marker of an open window closes it and returns true to consume the
	            // event. Otherwise the window is shown, the marker is remembered, and false lets
	            // the map's default marker handling run as well.
	            if(marker.isInfoWindowShown()) {  
	                marker.hideInfoWindow();  
	                return true;
	            }else {  
	                marker.showInfoWindow();
	                selectedMarker = marker;
	                return false;
	            }  
	        }  
	    });  
    }

    private void loadShopMarkers() {
        // 加载商户列表并在地图上标记
         new Thread(new Runnable() {

            @Override
            public void run() {
                // 请求列表
                final ShopBean shopBean =  ApiClient.getInstance().getShopList("1", "100", "", "", "", "1");
               
                handler.post(new Runnable() {
                    public void run() {
                        
                        // A failed or null response adds no markers and shows no message.
                        if(shopBean==null || !shopBean.getStatus().equals("1")) {

                        }  else{
                            List<ShopItemBean> shops = shopBean.getData();
                            for(int i=0;i<shops.size();i++ ) {
                                ShopItemBean shop = shops.get(i);
                                addShopMarker(shop.getLongititude(), shop.getLatitude(), shop); 
                            }   
                          
                        }
                    }
                });
            }
            
        }).start();
    }
    
        
    /**
     * Adds a marker only when both strings are non-blank and neither is "0.0000000". A string that
     * fails to parse throws inside the try, so that shop is skipped and the error is printed.
     */
    public void addShopMarker(String lonstr,String latstr,ShopItemBean shop){
        try {
            
            if( !StringUtils.isBlank(lonstr) && !StringUtils.isBlank(latstr)
                     && !lonstr.equals("0.0000000") && !latstr.equals("0.0000000")  ) {
                Double lon = Double.parseDouble(""+lonstr);
                Double la = Double.parseDouble(""+latstr);
                // LatLng takes latitude first. For example, lonstr "121.47" and latstr "31.23"
                // give LatLng(31.23, 121.47).
                LatLng loc = new LatLng(la, lon);
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_shop);
                // An anchor of (0.5, 0.5) puts the centre of the icon on the shop's coordinates.
                MarkerOptions optMarker = new MarkerOptions().anchor(0.5f, 0.5f).position(loc).icon(icon).draggable(true)
                        .title(shop.getShortName()).snippet("(点击开始导航)");
                
                    Marker shopMarker = map.addMarker(optMarker);
                    // Keyed by the id the map assigned, which is the same id later passed to the
                    // info window and click callbacks.
                    markerShops.put(shopMarker.getId(), shop);
                    
                    // 自定义信息窗口，带导航和拨号按钮
                    map.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                          
                          // Builds the whole window for whichever marker is opened, looking up its
                          // shop by marker id. The adapter is installed again on every
                          // addShopMarker call, and each copy behaves the same for every marker.
                          @Override
                          public View getInfoWindow(final Marker marker) {
                              View view = LayoutInflater.from(ShopMapActivity.this).inflate(R.layout.shop_map_window_nav,null);
                              TextView enNameTV = (TextView) view.findViewById(R.id.enNameTV);
                              TextView addressTV = (TextView) view.findViewById(R.id.addressTV);
                              View navBtn = view.findViewById(R.id.navBtn);
                              View phoneBtn = view.findViewById(R.id.phoneBtn);
                              
                              enNameTV.setText(markerShops.get(marker.getId()).getShortName());
                              addressTV.setText(markerShops.get(marker.getId()).getAddress());
                              navBtn.setOnClickListener(new View.OnClickListener() {
                                  
                                    @Override
                                    public void onClick(View v) {
                                        // The start point is the last position that
                                        // onLocationChanged stored in CacheManager as strings, not
                                        // a fresh location reading.
                                        String lonstr = CacheManager.getInstance().getLon();
                                        String latstr = CacheManager.getInstance().getLa();
                                        Double lon = Double.parseDouble(lonstr);
                                        Double la = Double.parseDouble(latstr);
                                        NaviLatLng mNaviStart = new NaviLatLng(la, lon);
                                        NaviLatLng mNaviEnd = new NaviLatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                                        
                                        ArrayList<NaviLatLng> mStartPoints = new ArrayList<NaviLatLng>();
                                        ArrayList<NaviLatLng> mEndPoints = new ArrayList<NaviLatLng>();
                                        mStartPoints.add(mNaviStart);
                                        mEndPoints.add(mNaviEnd);
                                        // Plans a driving route with no waypoints using the
                                        // default strategy. The navigation screen opens only when
                                        // planning reports success.
                                        boolean isCalculateSuccess = AMapNavi.getInstance(ShopMapActivity.this).calculateDriveRoute(mStartPoints, mEndPoints, 
                                                null, AMapNavi.DrivingDefault);
                                        if (isCalculateSuccess) {
                                            Intent intent = new Intent(ShopMapActivity.this, 
                                                    SimpleNaviActivity.class);
                                            // REORDER_TO_FRONT brings an existing navigation
                                            // activity forward instead of stacking a second one.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            ShopMapActivity.this.startActivity(intent);
                                        } else {
                                            ToastMaster.showShort(ShopMapActivity.this, "路线计算失败");
                                        }

                                    }
                                });
                              phoneBtn.setOnClickListener(new View.OnClickListener() {
                                
                                    @Override
                                    public void onClick(View v) {
                                        Utils.showCallDialog(ShopMapActivity.this, markerShops.get(marker.getId()).getTelephone());
                                    }
                                });
                              return view;
                          }
                          
                          @Override
                          public View getInfoContents(Marker marker) {
                              // Returning null here is fine because getInfoWindow already supplies
                              // the complete window.
                              return null;
                          }
                          });
                    map.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                        
                        @Override
                        public void onInfoWindowClick(Marker marker) {
                           
                        }
                    });
            }
        } catch (Exception e) {
	        e.printStackTrace();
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
        // Stops location updates and drops the map listener while the activity is not in front.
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
     * The map's callback for drawing the location dot. It is non-null only between activate and
     * deactivate.
     */
    private OnLocationChangedListener mListener;
    private LocationManagerProxy mAMapLocationManager;

    /**
     * These platform LocationListener callbacks are required by the interface but do nothing; only
     * the AMapLocation overload below handles fixes.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String arg0) {
    }

    @Override
    public void onProviderEnabled(String arg0) {
    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate, when mListener is null, are ignored.
        if (mListener != null && amapLocation != null) {
            longitude = amapLocation.getLongitude();
            latitude = amapLocation.getLatitude();
            String address = amapLocation.getAddress();
            Utils.logDebug("当前经纬度 lon:"+longitude+" la:"+latitude + " address:"+address);
            // Cached as strings, for example 121.47 becomes "121.47", which the navigation button
            // parses back into a double.
            CacheManager.getInstance().setLon(""+longitude);
            CacheManager.getInstance().setLa(""+latitude);
            // A blank address leaves the previously cached address in place.
            if(!StringUtils.isBlank(address)){
                CacheManager.getInstance().setCurrentAddress(address);       
            }
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
        }
        
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mAMapLocationManager == null) {
            // Created only once per activation, so repeated activate calls do not start a second
            // stream of updates.
            mAMapLocationManager = LocationManagerProxy.getInstance(this);
            // 网络定位，每10秒或移动10米更新一次
            mAMapLocationManager.requestLocationUpdates("lbs", 10000, 10, this);
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mAMapLocationManager != null) {
            mAMapLocationManager.removeUpdates(this);
            // Updates are removed before the proxy is destroyed. Nulling the field afterwards lets
            // the next activate create a fresh proxy.
            mAMapLocationManager.destory();
        }
        mAMapLocationManager = null;
    }
    
}
