/*
 * Reads strings, colors and drawables through the resources of the application instance from
 * SellApplication.getInstance(), so callers need no Context of their own.
 */
package com.renrolix.sell.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.renrolix.sell.SellApplication;

public class ResourcesUtils {
    public static String getString(@StringRes int id, Object... formatArgs) {
        String registerProtocol = SellApplication.getInstance().getResources().getString(id);
        // With no format arguments, the raw string is returned and a literal % in it is not
        // parsed; with any arguments, String.format fills the placeholders.
        if (formatArgs == null || formatArgs.length <= 0) {
            return registerProtocol;
        } else {
            return String.format(registerProtocol, formatArgs);
        }
    }

    public static int getColor(@ColorRes int id) {
        return SellApplication.getInstance().getResources().getColor(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return SellApplication.getInstance().getResources().getDrawable(id);
    }
}
