// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers.
package com.amap.api.services.core;

/** A point in common coordinates (GCJ-02), in degrees. */
public class LatLonPoint {

    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
