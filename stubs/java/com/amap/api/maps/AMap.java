// Stand-in for AMap's 3D map SDK (com.amap.api.maps), written from the app's callers.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller of a {@link MapView}: where it looks, its markers and the device's position. Camera
 * moves (by the app, by a position fix, or by dragging) are told to the camera listener on the
 * main thread, onCameraChange then onCameraChangeFinish; moves made before the listener hears of
 * them are told once, with where the camera is then.
 * While the location layer is on, the location source is active and each fix it gives moves the
 * map to the device.
 */
public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();

    /** Until the app moves it, the map looks at the centre of Beijing. */
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10f;
    final List<Marker> markers = new ArrayList<Marker>();
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private OnCameraChangeListener cameraListener;
    private boolean changePending;
    private boolean finishPending;

    /** Moves made before this runs are told once, with where the camera is now. */
    private final Runnable tellChange = new Runnable() {
        @Override
        public void run() {
            changePending = false;
            if (cameraListener != null) {
                cameraListener.onCameraChange(getCameraPosition());
            }
        }
    };

    private final Runnable tellFinish = new Runnable() {
        @Override
        public void run() {
            finishPending = false;
            if (cameraListener != null) {
                cameraListener.onCameraChangeFinish(getCameraPosition());
            }
        }
    };

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!sourceActive || location == null) {
                return;
            }
            myLocation = location;
            moveTo(new LatLng(location.getLatitude(), location.getLongitude()), zoom);
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style == null ? new MyLocationStyle() : style;
        view.invalidate();
    }

    public void setLocationSource(LocationSource source) {
        if (sourceActive && locationSource != null) {
            sourceActive = false;
            locationSource.deactivate();
        }
        this.locationSource = source;
        updateSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        updateSource();
        view.invalidate();
    }

    private void updateSource() {
        if (myLocationEnabled && !sourceActive && locationSource != null) {
            sourceActive = true;
            locationSource.activate(locationListener);
        } else if (!myLocationEnabled && sourceActive) {
            sourceActive = false;
            myLocation = null;
            locationSource.deactivate();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        });
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /** Moves at once; this stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom, 0, 0);
    }

    private void apply(CameraUpdate update) {
        moveTo(update.target == null ? target : update.target, Float.isNaN(update.zoom) ? zoom : update.zoom);
    }

    /** Moves the camera and tells the listener, change then change finish. */
    void moveTo(LatLng newTarget, float newZoom) {
        moving(newTarget, newZoom);
        finished();
    }

    /** One step of a move (a drag): the listener hears onCameraChange. */
    void moving(LatLng newTarget, float newZoom) {
        target = newTarget;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        view.invalidate();
        if (!changePending) {
            changePending = true;
            handler.post(tellChange);
        }
    }

    /** The end of a move: the listener hears onCameraChangeFinish. */
    void finished() {
        if (!finishPending) {
            finishPending = true;
            handler.post(tellFinish);
        }
    }

    /** The map is gone: the location source is deactivated and nothing more is told. */
    void destroy() {
        if (sourceActive && locationSource != null) {
            sourceActive = false;
            locationSource.deactivate();
        }
        cameraListener = null;
        handler.removeCallbacksAndMessages(null);
        changePending = false;
        finishPending = false;
    }
}
