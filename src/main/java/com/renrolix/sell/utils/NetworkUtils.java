/*
 * Answers connectivity questions from system services. getNetworkTypeGeneration reads the
 * telephony network type and maps it through is3G and is2G to "3G", "2G" or "unknown".
 * isNetworkAvailable is true when either the Wi-Fi or the mobile check reports a connected
 * NetworkInfo. Failures are logged under TAG and turned into the negative answer instead of being
 * thrown.
 */
package com.renrolix.sell.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkUtils {
    private static final String TAG = "NetWorkUtils";
    public static Uri URI_PREFERAPN = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * 判断是否是3G网络
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static boolean is3G(int networkType, Context context) {
        // Only the eight listed codes from the UMTS, HSPA and EVDO families count as 3G. TargetApi
        // marks the use of NETWORK_TYPE_HSPAP, which exists from API 13.
        if (networkType == TelephonyManager.NETWORK_TYPE_UMTS || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
                || networkType == TelephonyManager.NETWORK_TYPE_HSPAP || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B
                || networkType == TelephonyManager.NETWORK_TYPE_HSUPA || networkType == TelephonyManager.NETWORK_TYPE_HSPA) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是2G
     */
    public static boolean is2G(int networkType, Context context) {
        // CDMA, EDGE and GPRS are the only codes treated as 2G.
        if (networkType == TelephonyManager.NETWORK_TYPE_CDMA || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                || networkType == TelephonyManager.NETWORK_TYPE_GPRS) {
            return true;
        }
        return false;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkTypeGeneration(Context context, String s) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String str = "unknown";
        try {
            // A missing telephony service returns "unknown" before any lookup.
            if (telephonyManager == null) {
                return str;
            }
            int networkType = telephonyManager.getNetworkType();
            // 3G is tested before 2G; anything outside both lists, including LTE or an unknown
            // type, stays "unknown".
            if (is3G(networkType, context)) {
                str = "3G";
            } else if (is2G(networkType, context)) {
                str = "2G";
            }
            return str;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return "unknown";
        }
    }

    /**
     * 检测网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Wi-Fi is checked first, so the mobile check runs only when Wi-Fi is not connected.
        if (isWifiConnected(context) || isMobileConnected(context))
            return true;
        return false;
    }

    /**
     * 监测无线网络是否可用
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo returns null when the device lacks that network type, which counts as
            // not connected. A null manager throws inside the try and also yields false.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null && wifiInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return false;
    }

    /**
     * 监测移动网络是否可用
     */
    public static boolean isMobileConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return false;
    }
}
