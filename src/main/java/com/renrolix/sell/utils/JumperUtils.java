package com.renrolix.sell.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转. The bundle, when given, is put into the intent's extras, so the target reads it with
 * getIntent().getExtras() or getXxxExtra(key).
 */
public class JumperUtils {

    public static void JumpTo(Context context, Class<?> cls) {
        JumpTo(context, cls, null);
    }

    /**
     * A context that is not an Activity starts the screen in a new task.
     */
    public static void JumpTo(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void JumpToForResult(Activity activity, Class<?> cls, int requestCode) {
        JumpToForResult(activity, cls, requestCode, null);
    }

    public static void JumpToForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
