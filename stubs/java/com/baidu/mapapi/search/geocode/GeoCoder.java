// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.LocalPlaces;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Looks up what is at a point among {@link LocalPlaces}: the address is that of the nearest place
 * within 2 km, the places are those within 1 km, nearest first (at most 10). With no place within
 * 2 km the result is RESULT_NOT_FOUND. Results arrive on the main thread.
 */
public class GeoCoder {

    private static final double ADDRESS_RADIUS = 2000;
    private static final double POI_RADIUS = 1000;
    private static final int MAX_POIS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        LocalPlaces.Place nearest = LocalPlaces.nearest(option.location, ADDRESS_RADIUS);
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = nearest.address;
            List<LocalPlaces.Place> around = LocalPlaces.near(option.location, POI_RADIUS, null, true);
            for (int i = 0; i < around.size() && i < MAX_POIS; i++) {
                result.poiList.add(around.get(i).toPoiInfo());
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Drops the listener; results still on their way are not delivered. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
