/*
 * Helpers for map screens. Two overloads open BaiduMapPoiActivity with a "type" extra and
 * optionally coordinates. getMapUrl builds a Baidu static-map image request for a point. TrackType
 * gives enum forms whose text matches the STEP and DRIVE strings.
 */
package com.renrolix.sell.ui.map;

import android.content.Context;
import android.os.Bundle;

import com.renrolix.sell.utils.JumperUtils;

public class MapUtils {
    //    显示一个pOi地点
    public static final String SHOW_POI = "show_poi";
    public static final String STEP = "step";
    public static final String DRIVE = "drive";

    public static void jumpToPoi(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        JumperUtils.JumpTo(context, BaiduMapPoiActivity.class, bundle);
    }

    /**
     * The coordinates go under "latitude" and "longitude"; the two-argument overload leaves them
     * out.
     */
    public static void jumpToPoi(Context context, String type, double latitude, double longitude) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        JumperUtils.JumpTo(context, BaiduMapPoiActivity.class, bundle);
    }

    /**
     * Longitude comes first in both the centre and the marker. Example: lat 31.2 and lng 121.5
     * give center=121.5,31.2 on a 408x240 image at zoom 16.
     */
    public static String getMapUrl(double lat, double lng) {
        return "http://api.map.baidu.com/staticimage?width=408&height=240&center=" + lng + "," + lat + "&zoom=16&markers=" + lng + "," + lat + "&markerStyles=l,A";
    }

    /**
     * toString yields the same text as the STEP and DRIVE string constants, so either form can be
     * passed where that text is expected.
     */
    public enum TrackType {
        STEP {
            @Override
            public String toString() {
                return "step";
            }
        },
        DRIVE {
            @Override
            public String toString() {
                return "drive";
            }
        }
    }
}
