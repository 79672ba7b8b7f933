// Stand-in for AMap's 3D map SDK (com.amap.api.maps), written from the app's callers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * A plain map (the served one draws through native code): no map images, a grid in Web Mercator
 * projection that moves with the map, the markers and the device's position with its accuracy
 * circle. Dragging moves the map's centre. The camera is kept across a saved instance state.
 */
public class MapView extends View {

    private static final float TILE_DP = 256f;
    private static final String KEY = "com.amap.api.maps.MapView.camera";

    private final AMap map;
    private final SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;

    private boolean paused;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        map.destroy();
        bitmaps.clear();
    }

    private double worldSize() {
        return TILE_DP * density * Math.pow(2, map.zoom);
    }

    /** World pixel position {x, y} of a point. */
    private static double[] project(LatLng p, double world) {
        double x = (p.longitude + 180.0) / 360.0 * world;
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new double[]{x, y};
    }

    private static LatLng unproject(double x, double y, double world) {
        double lng = x / world * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / world;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), lng);
    }

    private Bitmap bitmap(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        Bitmap b = bitmaps.get(descriptor.resourceId);
        if (b == null) {
            b = BitmapFactory.decodeResource(getResources(), descriptor.resourceId);
            if (b != null) {
                bitmaps.put(descriptor.resourceId, b);
            }
        }
        return b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused) {
            return;
        }
        canvas.drawColor(Color.rgb(245, 243, 240));
        double world = worldSize();
        double[] center = project(map.target, world);
        float tile = TILE_DP * density;
        float left = (float) -((center[0] - getWidth() / 2.0) % tile);
        float top = (float) -((center[1] - getHeight() / 2.0) % tile);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.rgb(215, 212, 205));
        for (float x = left - tile; x < getWidth() + tile; x += tile) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = top - tile; y < getHeight() + tile; y += tile) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }

        Location here = map.myLocation;
        if (here != null) {
            double[] q = project(new LatLng(here.getLatitude(), here.getLongitude()), world);
            float x = (float) (q[0] - center[0] + getWidth() / 2.0);
            float y = (float) (q[1] - center[1] + getHeight() / 2.0);
            MyLocationStyle style = map.myLocationStyle;
            double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(here.getLatitude())) / world;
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
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(30, 120, 230));
                canvas.drawCircle(x, y, 7 * density, paint);
            }
        }

        for (Marker marker : map.markers) {
            Point p = marker.getPixels();
            if (p == null) {
                continue;
            }
            Bitmap b = bitmap(marker.getOptions().getIcon());
            if (b != null) {
                // The icon stands on its point.
                canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(220, 60, 50));
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    double world = worldSize();
                    double[] center = project(map.target, world);
                    double x = center[0] - (event.getX() - lastX);
                    double y = Math.max(0, Math.min(world, center[1] - (event.getY() - lastY)));
                    x = ((x % world) + world) % world;
                    map.moving(unproject(x, y, world), map.zoom);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.finished();
                }
                return true;
            default:
                return true;
        }
    }
}
