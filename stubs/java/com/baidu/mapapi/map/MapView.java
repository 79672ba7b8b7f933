// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

/**
 * A plain map: no map images, a grid in Web Mercator projection that moves with the map, the
 * markers added to it and the device's position (with its accuracy circle and heading). Dragging
 * the map moves its centre. Zoom controls are not drawn.
 */
public class MapView extends View {

    private static final float TILE_DP = 256f;

    private final BaiduMap map;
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
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** This stand-in draws no zoom controls. */
    public void showZoomControls(boolean show) {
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

    /** World pixel position {x, y} of a point (doubles: at high zoom floats would jitter). */
    private static double[] project(LatLng p, double world) {
        double x = (p.longitude + 180.0) / 360.0 * world;
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new double[]{x, y};
    }

    private static LatLng unproject(double x, double y, double world) {
        double lng = x / world * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /** Screen position of a point. */
    private PointF toScreen(LatLng p) {
        double world = worldSize();
        double[] center = project(map.target, world);
        double[] q = project(p, world);
        return new PointF((float) (q[0] - center[0] + getWidth() / 2.0),
                (float) (q[1] - center[1] + getHeight() / 2.0));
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
        canvas.drawColor(Color.rgb(242, 239, 233));
        double world = worldSize();
        double[] center = project(map.target, world);
        float tile = TILE_DP * density;
        float left = (float) -((center[0] - getWidth() / 2.0) % tile);
        float top = (float) -((center[1] - getHeight() / 2.0) % tile);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.rgb(210, 205, 195));
        for (float x = left - tile; x < getWidth() + tile; x += tile) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = top - tile; y < getHeight() + tile; y += tile) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }

        for (MarkerOptions marker : map.markers) {
            PointF p = toScreen(marker.position);
            Bitmap b = bitmap(marker.icon);
            if (b != null) {
                // The icon stands on its point.
                canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(220, 60, 50));
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }

        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null) {
            LatLng here = new LatLng(data.latitude, data.longitude);
            PointF p = toScreen(here);
            double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(data.latitude)) / world;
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
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(30, 120, 230));
                canvas.drawCircle(p.x, p.y, 7 * density, paint);
            }
            canvas.restore();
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
                    map.gestureStarted();
                }
                if (dragging) {
                    double world = worldSize();
                    double[] center = project(map.target, world);
                    double x = center[0] - (event.getX() - lastX);
                    double y = Math.max(0, Math.min(world, center[1] - (event.getY() - lastY)));
                    x = ((x % world) + world) % world;
                    map.moveTo(unproject(x, y, world));
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.gestureFinished();
                }
                return true;
            default:
                return true;
        }
    }
}
