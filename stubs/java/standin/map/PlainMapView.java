// Shared drawing view of the map stand-ins (com.amap.api.maps.MapView, com.baidu.mapapi.map.MapView).
package standin.map;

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

/**
 * A plain map: no map images, a grid in Web Mercator projection that moves with the map; what
 * stands on it (markers, the device's position) is drawn by the subclass in {@link #drawOverlays}.
 * Dragging the map moves its centre through {@link #dragTo}.
 */
public abstract class PlainMapView extends View {

    private static final float TILE_DP = 256f;

    private final SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final int touchSlop;
    private final int backgroundColor;
    private final int gridColor;

    private boolean paused;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    protected PlainMapView(Context context, AttributeSet attrs, int defStyleAttr, int backgroundColor, int gridColor) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.backgroundColor = backgroundColor;
        this.gridColor = gridColor;
    }

    /** Latitude of the map's centre. */
    protected abstract double targetLatitude();

    /** Longitude of the map's centre. */
    protected abstract double targetLongitude();

    protected abstract float zoom();

    /** Draws what stands on the map, over the grid. */
    protected abstract void drawOverlays(Canvas canvas, double world);

    /** A drag has begun. */
    protected void dragStarted() {
    }

    /** A drag moves the map's centre to this point. */
    protected abstract void dragTo(double latitude, double longitude);

    /** A drag has ended. */
    protected abstract void dragFinished();

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        bitmaps.clear();
    }

    protected double worldSize() {
        return TILE_DP * density * Math.pow(2, zoom());
    }

    /** World pixel position {x, y} of a point (doubles: at high zoom floats would jitter). */
    private static double[] project(double latitude, double longitude, double world) {
        double x = (longitude + 180.0) / 360.0 * world;
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new double[]{x, y};
    }

    /** The point {latitude, longitude} at a world pixel position. */
    private static double[] unproject(double x, double y, double world) {
        double lng = x / world * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / world;
        return new double[]{Math.toDegrees(Math.atan(Math.sinh(n))), lng};
    }

    /** Screen position of a point. */
    protected PointF toScreen(double latitude, double longitude, double world) {
        double[] center = project(targetLatitude(), targetLongitude(), world);
        double[] q = project(latitude, longitude, world);
        return new PointF((float) (q[0] - center[0] + getWidth() / 2.0),
                (float) (q[1] - center[1] + getHeight() / 2.0));
    }

    /** Metres one screen pixel spans at this latitude. */
    protected static double metresPerPixel(double latitude, double world) {
        return 40075016.686 * Math.cos(Math.toRadians(latitude)) / world;
    }

    /** The drawable resource as a bitmap (kept for later draws), or null. */
    protected Bitmap bitmap(int resourceId) {
        Bitmap b = bitmaps.get(resourceId);
        if (b == null) {
            b = BitmapFactory.decodeResource(getResources(), resourceId);
            if (b != null) {
                bitmaps.put(resourceId, b);
            }
        }
        return b;
    }

    /** A marker: its icon standing on its point, or a red dot without one. */
    protected void drawMarker(Canvas canvas, Bitmap b, float x, float y) {
        if (b != null) {
            // The icon stands on its point.
            canvas.drawBitmap(b, x - b.getWidth() / 2f, y - b.getHeight(), null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(220, 60, 50));
            canvas.drawCircle(x, y, 6 * density, paint);
        }
    }

    /** The device's position without an icon: a blue dot. */
    protected void drawLocationDot(Canvas canvas, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(30, 120, 230));
        canvas.drawCircle(x, y, 7 * density, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused) {
            return;
        }
        canvas.drawColor(backgroundColor);
        double world = worldSize();
        double[] center = project(targetLatitude(), targetLongitude(), world);
        float tile = TILE_DP * density;
        float left = (float) -((center[0] - getWidth() / 2.0) % tile);
        float top = (float) -((center[1] - getHeight() / 2.0) % tile);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(gridColor);
        for (float x = left - tile; x < getWidth() + tile; x += tile) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = top - tile; y < getHeight() + tile; y += tile) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        drawOverlays(canvas, world);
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
                    dragStarted();
                }
                if (dragging) {
                    double world = worldSize();
                    double[] center = project(targetLatitude(), targetLongitude(), world);
                    double x = center[0] - (event.getX() - lastX);
                    double y = Math.max(0, Math.min(world, center[1] - (event.getY() - lastY)));
                    x = ((x % world) + world) % world;
                    double[] p = unproject(x, y, world);
                    dragTo(p[0], p[1]);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    dragFinished();
                }
                return true;
            default:
                return true;
        }
    }
}
