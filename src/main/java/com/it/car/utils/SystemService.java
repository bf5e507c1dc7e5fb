/*
 * Static getters that each look up one Android system service from the context returned by
 * Depends.getContext() and cast it to its manager type; every call does a fresh lookup and nothing
 * is cached.
 */
package com.it.car.utils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

public final class SystemService {
    public static WifiManager getWifiManager() {
        // The cast relies on the service name constant matching the manager type, so changing one
        // getter means changing both together.
        return (WifiManager) Depends.getContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) Depends.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static AlarmManager getAlarmManager() {
        return (AlarmManager) Depends.getContext().getSystemService(Context.ALARM_SERVICE);
    }

    public static LocationManager getLocationManager() {
        return (LocationManager) Depends.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static InputMethodManager getInputMethodManager() {
        return (InputMethodManager) Depends.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) Depends.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) Depends.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
