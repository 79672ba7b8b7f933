// Stand-in for AMap's 3D map SDK (com.amap.api.maps), written from the app's callers.
package com.amap.api.maps.model;

/** Where the map looks: the point at its centre and the zoom level. */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
