/*
 * Wraps android.util.Log behind the CESHI switch. While it is false, as here, every method returns
 * without logging.
 */
package com.renrolix.sell.utils;

import android.util.Log;

public class LogUtils {
    public static final boolean CESHI = false;//测试开关
    public static final String tag = "com.renrolix.sell";//默认打印标签

    /**
     * msg + "" turns any object, including null, into text before logging.
     */
    public static void e(String TAG,Object msg) {
        if (CESHI)
            Log.e(TAG,msg+"");
    }

    public static void i(String TAG,Object msg) {
        if (CESHI)
            Log.i(TAG,msg+"");
    }

    public static void d(String TAG,Object msg) {
        if (CESHI)
            Log.d(TAG,msg+"");
    }

    public static void v(String TAG,Object msg) {
        if (CESHI)
            Log.v(TAG,msg+"");
    }
}
