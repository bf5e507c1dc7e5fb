// Stand-in for the AMap (高德) navigation SDK, which is not rebuilt: accepts a driving route (start, end, way points),
// keeps it as the current route with its straight-line length, and reports the result to its listener.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {

    public static final int DrivingDefault = 0;

    private static AMapNavi instance;
    private AMapNaviListener listener;
    private List<NaviLatLng> route;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        this.listener = listener;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            route = null;
            if (listener != null) {
                listener.onCalculateRouteFailure(2);
            }
            return false;
        }
        route = new ArrayList<NaviLatLng>();
        route.add(from.get(0));
        if (wayPoints != null) {
            route.addAll(wayPoints);
        }
        route.add(to.get(0));
        if (listener != null) {
            listener.onCalculateRouteSuccess();
        }
        return true;
    }

    /** The current route's points: start, way points, end; null when none. */
    public List<NaviLatLng> getRoute() {
        return route;
    }

    /** Length of the current route in metres (straight lines between its points). */
    public int getRouteLength() {
        double metres = 0;
        for (int i = 1; route != null && i < route.size(); i++) {
            NaviLatLng a = route.get(i - 1), b = route.get(i);
            double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
            double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                    * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            metres += 2 * 6371000 * Math.asin(Math.sqrt(h));
        }
        return (int) metres;
    }

    public void destroy() {
        listener = null;
        route = null;
        instance = null;
    }
}
