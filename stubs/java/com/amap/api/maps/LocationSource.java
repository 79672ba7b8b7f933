// Stand-in for AMap's 3D map SDK (com.amap.api.maps), written from the app's callers.
package com.amap.api.maps;

import android.location.Location;

/** Where the map gets the device's position from: activated while the location layer is on. */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
