// Stand-in for AMap's location SDK (com.amap.api.location), written from the app's callers.
package com.amap.api.location;

import android.content.Context;

import com.amap.api.services.core.CommonPlaces;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.LocalPlaces;

/**
 * The device's position as the Baidu location stand-in gives it (the baidu.location setting), in
 * common coordinates, delivered on the main thread to the listener set at that time. Province,
 * city and city code are those of the nearest known place within 50 km; district, street, address
 * and place name those of the nearest within 2 km. After startLocation one fix, then (unless
 * onceLocation) one every interval until stopLocation.
 */
public class AMapLocationClient {

    private static final double CITY_RADIUS = 50000;
    private static final double ADDRESS_RADIUS = 2000;

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationClient client;

    private final BDLocationListener relay = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation fix) {
            if (option.onceLocation) {
                stopLocation();
            }
            if (listener != null) {
                listener.onLocationChanged(toAMapLocation(fix));
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public boolean isStarted() {
        return client != null && client.isStarted();
    }

    public void startLocation() {
        if (isStarted()) {
            return;
        }
        client = new LocationClient(context);
        LocationClientOption baidu = new LocationClientOption();
        baidu.setCoorType("gcj02");
        baidu.setScanSpan(option.onceLocation ? 0 : (int) option.interval);
        client.setLocOption(baidu);
        client.registerLocationListener(relay);
        client.start();
    }

    public void stopLocation() {
        if (client != null) {
            client.stop();
        }
    }

    /** Stops; the listener hears nothing more. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation toAMapLocation(BDLocation fix) {
        AMapLocation location = new AMapLocation(fix.getLatitude(), fix.getLongitude());
        if (!option.needAddress) {
            return location;
        }
        LatLng here = CommonPlaces.toBaidu(fix.getLatitude(), fix.getLongitude());
        LocalPlaces.Place region = LocalPlaces.nearest(here, CITY_RADIUS);
        if (region != null) {
            CommonPlaces.Region r = CommonPlaces.region(region);
            location.country = "中国";
            location.province = r.province;
            location.city = r.city;
            location.cityCode = r.cityCode;
            LocalPlaces.Place near = LocalPlaces.nearest(here, ADDRESS_RADIUS);
            if (near != null) {
                CommonPlaces.Region n = CommonPlaces.region(near);
                location.district = n.district;
                location.street = n.street;
                location.address = near.address;
                location.poiName = near.name;
            }
        }
        return location;
    }
}
