/*
 * Builds RecyclerView layout managers from the support library: linear, grid and staggered grid.
 * Each short overload forwards to the full one with vertical orientation and, where the manager
 * takes it, no reversed layout. The boolean isV picks VERTICAL when true and HORIZONTAL when
 * false.
 */
package com.renrolix.sell.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class LayoutManagerUtils {

    public static LinearLayoutManager getLinearLayoutManager(Context context) {
        return getLinearLayoutManager(context, true, false);
    }

    /**
     * isReverse maps to reverseLayout, which lays items out from the end, so in a vertical list
     * the first item sits at the bottom.
     */
    public static LinearLayoutManager getLinearLayoutManager(Context context, boolean isV, boolean isReverse) {
        LinearLayoutManager manager;
        if (isV) {
            manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, isReverse);
        } else {
            manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, isReverse);
        }
        return manager;
    }

    public static GridLayoutManager getGridLayoutManager(Context context, int spanCount) {
        return getGridLayoutManager(context, spanCount, true, false);
    }

    /**
     * spanCount is passed through unchanged, and GridLayoutManager rejects a value below 1 with an
     * exception.
     */
    public static GridLayoutManager getGridLayoutManager(Context context, int spanCount, boolean isV, boolean isReverse) {
        GridLayoutManager manager;
        if (isV) {
            manager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, isReverse);
        } else {
            manager = new GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, isReverse);
        }
        return manager;
    }

    public static StaggeredGridLayoutManager getStaggeredGridLayoutManager(int spanCount) {
        return getStaggeredGridLayoutManager(spanCount, true);
    }

    /**
     * Staggered grids take no Context and no reverse flag here. spanCount is the number of columns
     * when vertical or rows when horizontal.
     */
    public static StaggeredGridLayoutManager getStaggeredGridLayoutManager(int spanCount, boolean isV) {
        StaggeredGridLayoutManager manager;
        if (isV) {
            manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        } else {
            manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
        }
        return manager;
    }
}
