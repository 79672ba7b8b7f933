// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CommonPlaces;
import com.baidu.mapapi.search.core.LocalPlaces;

/**
 * Tells what is at a point from the known places ({@link CommonPlaces}): the address, province,
 * city and city code of the nearest place within 2 km; with none, a result whose parts are all
 * "". A query without a point is answered CODE_AMAP_CLIENT_INVALID_PARAMETER. Answers arrive on
 * the main thread.
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private static final double ADDRESS_RADIUS = 2000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (query == null || query.point == null) {
                    listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                LocalPlaces.Place nearest = LocalPlaces.nearest(
                        CommonPlaces.toBaidu(query.point.getLatitude(), query.point.getLongitude()), ADDRESS_RADIUS);
                RegeocodeAddress address;
                if (nearest == null) {
                    address = new RegeocodeAddress("", "", "", "");
                } else {
                    CommonPlaces.Region r = CommonPlaces.region(nearest);
                    address = new RegeocodeAddress(nearest.address, r.province, r.city, r.cityCode);
                }
                listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
