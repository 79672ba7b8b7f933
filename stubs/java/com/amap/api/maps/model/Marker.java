// Stand-in for AMap's 3D map SDK (com.amap.api.maps), written from the app's callers.
package com.amap.api.maps.model;

import android.graphics.Point;

/**
 * A marker on the map. Placed by pixels, it stays at that point of the view while the map moves
 * under it. Without a position it is not drawn.
 */
public class Marker {

    private final MarkerOptions options;
    private final Runnable redraw;
    private Point pixels;

    public Marker(MarkerOptions options, Runnable redraw) {
        this.options = options;
        this.redraw = redraw;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
        redraw.run();
    }

    /** The marker has no title or snippet, so there is no info window to show. */
    public void showInfoWindow() {
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /** Where the marker stands in the view, or null. */
    public Point getPixels() {
        return pixels;
    }
}
