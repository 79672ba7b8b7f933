// Stand-in for AMap's location SDK (com.amap.api.location), written from the app's callers.
package com.amap.api.location;

import android.location.Location;

/**
 * One fix: the point (common coordinates, GCJ-02) and, when asked for, the address parts ("" where
 * unknown). Error code 0 is a good fix.
 */
public class AMapLocation extends Location {

    /** A fix from the network (the kind this stand-in gives). */
    public static final int LOCATION_TYPE_WIFI = 5;

    int errorCode;
    String errorInfo = "success";
    String country = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String adCode = "";
    String street = "";
    String address = "";
    String poiName = "";

    AMapLocation(double latitude, double longitude) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setAccuracy(30f);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    public int getLocationType() {
        return LOCATION_TYPE_WIFI;
    }

    /** A network fix sees no satellites. */
    public int getSatellites() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
