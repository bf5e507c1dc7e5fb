/*
 * Static helpers that read Wi-Fi and connectivity state through SystemService's managers; each
 * call asks the system again, so results reflect the network at that moment.
 */
package com.it.car.utils;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

/**
 * 网络类
 */
public class NetUtils {

    /**
     * Gets current device's MAC address. Note that this requires
     * android.permission.ACCESS_WIFI_STATE permission.
     */
    public static String getMacAddress() {
    	String macAddress = null;
        WifiInfo info = SystemService.getWifiManager().getConnectionInfo();
        // With no connection info, the fixed placeholder "00000000" is returned instead.
        macAddress = info == null ? "00000000" : info.getMacAddress();
        return macAddress;
    }

    public static String getNetworkTypeName() {
        String typeName = "None";
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
        // Returns "None" when no network is active, otherwise the platform's type name, such as
        // WIFI or MOBILE.
        if (activeNetworkInfo != null) {
            typeName = activeNetworkInfo.getTypeName();
        }
        return typeName;
    }

    public static boolean isNetworkAvailable() {
        boolean availible = false;
        NetworkInfo info = getActiveNetworkInfo();
        // False when no network is active; an active network can still report that it is
        // unavailable.
        if (info != null) {
            availible = info.isAvailable();
        }
        return availible;
    }

    public static NetworkInfo getActiveNetworkInfo() {
    	return SystemService.getConnectivityManager().getActiveNetworkInfo();
    }

}
