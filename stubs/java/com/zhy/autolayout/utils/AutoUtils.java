// Stand-in for AutoLayout (com.zhy.autolayout), written from the app's callers.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Scales sizes given in pixels of a 750 x 1334 design to the pixels of this screen: a width-wise
 * size by screen width / 750, a height-wise size by screen height / 1334.
 */
public class AutoUtils {

    private static final int DESIGN_WIDTH = 750;
    private static final int DESIGN_HEIGHT = 1334;

    /** Views already scaled by {@link #auto(View)}, so a second call leaves them alone. */
    private static final Map<View, Boolean> SCALED = new WeakHashMap<View, Boolean>();

    public static int getPercentWidthSize(int val) {
        return scale(val, screenWidth(), DESIGN_WIDTH);
    }

    public static int getPercentHeightSize(int val) {
        return scale(val, screenHeight(), DESIGN_HEIGHT);
    }

    /**
     * Takes the view's fixed width and height, margins, padding and (for a TextView) text size as
     * design pixels and scales them to the screen, once per view.
     */
    public static void auto(View view) {
        if (view == null || SCALED.containsKey(view)) {
            return;
        }
        SCALED.put(view, Boolean.TRUE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = getPercentWidthSize(lp.width);
            }
            if (lp.height > 0) {
                lp.height = getPercentHeightSize(lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = getPercentWidthSize(mlp.leftMargin);
                mlp.rightMargin = getPercentWidthSize(mlp.rightMargin);
                mlp.topMargin = getPercentHeightSize(mlp.topMargin);
                mlp.bottomMargin = getPercentHeightSize(mlp.bottomMargin);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()),
                getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()),
                getPercentHeightSize(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getPercentWidthSize(Math.round(tv.getTextSize())));
        }
    }

    private static int scale(int val, int screen, int design) {
        return Math.round((float) val * screen / design);
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** The shorter side, so the result does not depend on how the device is held. */
    private static int screenWidth() {
        DisplayMetrics dm = metrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    private static int screenHeight() {
        DisplayMetrics dm = metrics();
        return Math.max(dm.widthPixels, dm.heightPixels);
    }
}
