// Stand-in for the AMap (高德) SDK, which is not rebuilt: location requests answered with the position and city of a setting
// (system properties car.location.lat, .lng, .city, .citycode, .adcode, .province, .district, .address; defaults: 北京).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();
    private boolean gpsEnable = true;

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /** The position this machine stands for, from the settings. */
    public static AMapLocation currentLocation(String provider) {
        AMapLocation location = new AMapLocation(provider);
        location.setLatitude(Double.parseDouble(System.getProperty("car.location.lat", "39.909")));
        location.setLongitude(Double.parseDouble(System.getProperty("car.location.lng", "116.397")));
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        location.country = "中国";
        location.province = System.getProperty("car.location.province", "北京市");
        location.city = System.getProperty("car.location.city", "北京市");
        location.cityCode = System.getProperty("car.location.citycode", "010");
        location.district = System.getProperty("car.location.district", "东城区");
        location.adCode = System.getProperty("car.location.adcode", "110101");
        location.address = System.getProperty("car.location.address",
                location.province + location.district + "东长安街");
        return location;
    }

    /** One fix for the listener, delivered on the main thread. */
    public void requestLocationData(final String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        listeners.add(listener);
        // Only one fix is posted, whatever minTime is. In the SDK, a positive minTime keeps
        // sending fixes until removeUpdates.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(currentLocation(provider));
                }
            }
        });
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        requestLocationData(provider, minTime, minDistance, listener);
    }

    public void setGpsEnable(boolean enable) {
        gpsEnable = enable;
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destory() {
        listeners.clear();
    }
}
