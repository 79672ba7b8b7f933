// Stand-in for AMap's 3D map SDK (com.amap.api.maps), written from the app's callers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

import standin.map.PlainMapView;

/**
 * A plain map (the served one draws through native code): no map images, a grid in Web Mercator
 * projection that moves with the map, the markers and the device's position with its accuracy
 * circle. Dragging moves the map's centre. The camera is kept across a saved instance state.
 */
public class MapView extends PlainMapView {

    private static final String KEY = "com.amap.api.maps.MapView.camera";

    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, Color.rgb(245, 243, 240), Color.rgb(215, 212, 205));
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY);
        if (camera != null) {
            map.target = new LatLng(camera[0], camera[1]);
            map.zoom = (float) camera[2];
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(KEY, new double[]{map.target.latitude, map.target.longitude, map.zoom});
    }

    @Override
    public void onDestroy() {
        map.destroy();
        super.onDestroy();
    }

    @Override
    protected double targetLatitude() {
        return map.target.latitude;
    }

    @Override
    protected double targetLongitude() {
        return map.target.longitude;
    }

    @Override
    protected float zoom() {
        return map.zoom;
    }

    private Bitmap bitmap(BitmapDescriptor descriptor) {
        return descriptor == null ? null : bitmap(descriptor.resourceId);
    }

    @Override
    protected void drawOverlays(Canvas canvas, double world) {
        Location here = map.myLocation;
        if (here != null) {
            PointF p = toScreen(here.getLatitude(), here.getLongitude(), world);
            float x = p.x;
            float y = p.y;
            MyLocationStyle style = map.myLocationStyle;
            double metresPerPixel = metresPerPixel(here.getLatitude(), world);
            if (here.getAccuracy() > 0 && metresPerPixel > 0) {
                float r = (float) (here.getAccuracy() / metresPerPixel);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(style.getRadiusFillColor());
                canvas.drawCircle(x, y, r, paint);
                if (style.getStrokeWidth() > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(style.getStrokeWidth());
                    paint.setColor(style.getStrokeColor());
                    canvas.drawCircle(x, y, r, paint);
                }
            }
            Bitmap b = bitmap(style.getMyLocationIcon());
            if (b != null) {
                canvas.drawBitmap(b, x - b.getWidth() * style.getAnchorU(), y - b.getHeight() * style.getAnchorV(), null);
            } else {
                drawLocationDot(canvas, x, y);
            }
        }

        // Only markers placed by pixels are drawn, and they stay fixed in the view as the map
        // moves; in AMap a marker can also be given a map position and then moves with the map.
        for (Marker marker : map.markers) {
            Point p = marker.getPixels();
            if (p == null) {
                continue;
            }
            drawMarker(canvas, bitmap(marker.getOptions().getIcon()), p.x, p.y);
        }
    }

    @Override
    protected void dragTo(double latitude, double longitude) {
        // A drag here only pans, because it keeps the current zoom. The view has no gesture that
        // zooms, unlike AMap, whose gestures can also zoom the map.
        map.moving(new LatLng(latitude, longitude), map.zoom);
    }

    @Override
    protected void dragFinished() {
        map.finished();
    }
}
