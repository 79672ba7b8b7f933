// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.baidu.mapapi.model.LatLng;

import standin.map.PlainMapView;

/**
 * A plain map: no map images, a grid in Web Mercator projection that moves with the map, the
 * markers added to it and the device's position (with its accuracy circle and heading). Dragging
 * the map moves its centre. Zoom controls are not drawn.
 */
public class MapView extends PlainMapView {

    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, Color.rgb(242, 239, 233), Color.rgb(210, 205, 195));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** This stand-in draws no zoom controls. */
    public void showZoomControls(boolean show) {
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
        for (MarkerOptions marker : map.markers) {
            PointF p = toScreen(marker.position.latitude, marker.position.longitude, world);
            drawMarker(canvas, bitmap(marker.icon), p.x, p.y);
        }

        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null) {
            PointF p = toScreen(data.latitude, data.longitude, world);
            double metresPerPixel = metresPerPixel(data.latitude, world);
            if (data.accuracy > 0 && metresPerPixel > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.argb(50, 30, 120, 230));
                canvas.drawCircle(p.x, p.y, (float) (data.accuracy / metresPerPixel), paint);
            }
            MyLocationConfiguration config = map.myLocationConfiguration;
            Bitmap b = config == null ? null : bitmap(config.customMarker);
            canvas.save();
            if (config != null && config.enableDirection) {
                canvas.rotate(data.direction, p.x, p.y);
            }
            if (b != null) {
                canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight() / 2f, null);
            } else {
                drawLocationDot(canvas, p.x, p.y);
            }
            canvas.restore();
        }
    }

    @Override
    protected void dragStarted() {
        map.gestureStarted();
    }

    @Override
    protected void dragTo(double latitude, double longitude) {
        map.moveTo(new LatLng(latitude, longitude));
    }

    @Override
    protected void dragFinished() {
        map.gestureFinished();
    }
}
