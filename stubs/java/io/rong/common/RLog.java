// Stand-in for the IM kit (io.rong), written from the app's callers: the kit's log helper.
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
