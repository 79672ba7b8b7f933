package com.renrolix.sell.ui.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renrolix.sell.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位服务: one instance lives in SellApplication.locationService and is shared by the map
 * screens. Fixes come from the platform LocationManager and reach every registered
 * BDLocationListener on the main thread as a BDLocation holding latitude and longitude.
 */
public class LocationService {

    /**
     * Location request settings. scanSpan is the interval between fixes in ms; 0 asks for a
     * single fix per start.
     */
    public static class Option {
        public int scanSpan;
        public boolean openGps;

        public Option(int scanSpan, boolean openGps) {
            this.scanSpan = scanSpan;
            this.openGps = openGps;
        }
    }

    private final LocationManager locationManager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private Option option;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            dispatch(location);
            // With scanSpan 0 only one fix is wanted per start.
            if (option == null || option.scanSpan <= 0) {
                removeUpdates();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationService(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        option = getDefaultLocationClientOption();
    }

    /**
     * A single fix per start, GPS allowed.
     */
    public Option getDefaultLocationClientOption() {
        return new Option(0, true);
    }

    /**
     * Takes effect from the next start. Returns false for a null option.
     */
    public boolean setLocationOption(Option option) {
        if (option == null) {
            return false;
        }
        this.option = option;
        return true;
    }

    public boolean registerListener(BDLocationListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reports the last known position at once when there is one, then asks the platform for a
     * fresh fix. Without the location permission nothing is reported.
     */
    public void start() {
        if (locationManager == null) {
            return;
        }
        try {
            Location last = lastKnown();
            if (last != null) {
                dispatch(last);
            }
            String provider = provider();
            if (provider != null) {
                locationManager.requestLocationUpdates(provider, option == null ? 0 : Math.max(0, option.scanSpan),
                        0, platformListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            LogUtils.e("LocationService", "no location permission");
        }
    }

    public void stop() {
        removeUpdates();
    }

    private void removeUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(platformListener);
        }
    }

    private String provider() {
        List<String> providers = locationManager.getProviders(true);
        if (option != null && option.openGps && providers.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return providers.isEmpty() ? null : providers.get(0);
    }

    private Location lastKnown() {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void dispatch(Location location) {
        BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude(), "");
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
