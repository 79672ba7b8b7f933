package com.renrolix.sell.utils;

import android.os.Build;
import android.provider.Settings;

import com.renrolix.sell.SellApplication;

/**
 * 设备信息 (sent with login and the device registration)
 */
public class DeviceInfoUtils {

    /**
     * Maker, model and Android version, e.g. "Google Pixel 7;Android 14".
     */
    public static String getClientInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE;
    }

    /**
     * The ANDROID_ID of this device and user, or "" when the system gives none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(SellApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
