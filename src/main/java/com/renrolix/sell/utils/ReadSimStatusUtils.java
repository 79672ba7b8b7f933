package com.renrolix.sell.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM 卡状态. Tells the user when a call can't be made.
 */
public class ReadSimStatusUtils {

    /**
     * True when a usable SIM card is in; otherwise a toast says why and false is returned.
     */
    public static boolean readSIMCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
        switch (state) {
            case TelephonyManager.SIM_STATE_READY:
                return true;
            case TelephonyManager.SIM_STATE_ABSENT:
                ToastUtils.showToastOnly("无SIM卡");
                return false;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                ToastUtils.showToastOnly("需要NetworkPIN解锁");
                return false;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                ToastUtils.showToastOnly("需要PIN解锁");
                return false;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                ToastUtils.showToastOnly("需要PUK解锁");
                return false;
            default:
                ToastUtils.showToastOnly("SIM卡状态未知");
                return false;
        }
    }
}
