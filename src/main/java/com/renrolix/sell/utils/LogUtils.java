package com.renrolix.sell.utils;

import android.util.Log;

public class LogUtils {
    /**
     * Compile-time false, so every method below does nothing.
     */
    public static final boolean CESHI = false;//测试开关
    public static final String tag = "com.renrolix.sell";//默认打印标签

    public static void e(String TAG,Object sadd) {
        if (CESHI)
            Log.e(TAG,sadd+"");
    }

    public static void i(String TAG,Object sadd) {
        if (CESHI)
            Log.i(TAG,sadd+"");
    }

    public static void d(String TAG,Object sadd) {
        if (CESHI)
            Log.d(TAG,sadd+"");
    }

    public static void v(String TAG,Object sadd) {
        if (CESHI)
            Log.v(TAG,sadd+"");
    }
}
