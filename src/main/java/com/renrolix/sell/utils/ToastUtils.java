package com.renrolix.sell.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.renrolix.sell.SellApplication;

/**
 * 提示工具. showToast makes a new toast each time; showToastOnly cancels the toast it showed last so
 * a new text replaces the one on screen; showToastOnlyOnce skips a text that was shown less than
 * ONCE_INTERVAL ms ago. Empty texts are not shown.
 */
public class ToastUtils {

    private static final long ONCE_INTERVAL = 2000;
    private static final long FAST_CLICK_INTERVAL = 1000;

    private static Toast onlyToast;
    private static String lastOnceText;
    private static long lastOnceTime;
    private static long lastClickTime = -FAST_CLICK_INTERVAL;

    public static void showToast(String msg) {
        showToast(SellApplication.getInstance(), msg);
    }

    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastOnly(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (onlyToast != null) {
            onlyToast.cancel();
        }
        onlyToast = Toast.makeText(SellApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        onlyToast.show();
    }

    public static void showToastOnlyOnce(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (msg.equals(lastOnceText) && now - lastOnceTime < ONCE_INTERVAL) {
            return;
        }
        lastOnceText = msg;
        lastOnceTime = now;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the previous accepted click was less than FAST_CLICK_INTERVAL ms ago; such a
     * click is ignored and does not restart the interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
