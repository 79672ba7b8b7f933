// Stand-in for the Baidu location SDK (com.baidu.location), written from the app's callers.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's position, taken from the system property baidu.location ("latitude,longitude" in
 * Baidu coordinates; by default 30.2590,120.1700, by West Lake in Hangzhou). The city is that of
 * the nearest known place within 50 km. After start() the listeners hear a fix on the main thread,
 * then one every scanSpan ms until stop().
 */
public class LocationClient {

    private static final String TAG = "LocationClient";
    private static final double DEFAULT_LATITUDE = 30.2590;
    private static final double DEFAULT_LONGITUDE = 120.1700;
    private static final double CITY_RADIUS = 50000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here, unlike the Baidu SDK's client, which needs it to reach the
     * device's location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private BDLocation currentLocation() {
        double lat = DEFAULT_LATITUDE;
        double lng = DEFAULT_LONGITUDE;
        // The fix comes from this system property or the fixed default point, not from GPS,
        // network or cell data as in the Baidu SDK.
        String setting = System.getProperty("baidu.location");
        if (setting != null && setting.trim().length() > 0) {
            String[] parts = setting.split(",");
            try {
                lat = Double.parseDouble(parts[0].trim());
                lng = Double.parseDouble(parts[1].trim());
            } catch (RuntimeException e) {
                Log.w(TAG, "baidu.location is not \"latitude,longitude\": " + setting);
                lat = DEFAULT_LATITUDE;
                lng = DEFAULT_LONGITUDE;
            }
        }
        LatLng here = new LatLng(lat, lng);
        LocalPlaces.Place near = LocalPlaces.nearest(here, CITY_RADIUS);
        String city = near == null ? "" : near.city;
        if ("gcj02".equalsIgnoreCase(option.coorType)) {
            here = LocalPlaces.toCommon(here);
        }
        return new BDLocation(here.latitude, here.longitude, city);
    }
}
