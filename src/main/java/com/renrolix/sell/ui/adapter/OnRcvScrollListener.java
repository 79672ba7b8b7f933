/*
 * Maps RecyclerView callbacks to four abstract hooks. Each scroll event yields at most one
 * direction hook plus the raw distances, and each change to the idle state checks whether the last
 * adapter item is visible. The bottom check reads the layout manager's item count and last visible
 * position, and it covers grid, linear and staggered managers.
 */
package com.renrolix.sell.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView scroll listener for paged lists. onScrollDown reports a scroll towards the end of
 * the list (dy > 0), onScrollUp one towards its start, onScrolled passes the distances on, and
 * onBottom fires once the list comes to rest with its last item visible.
 */
public abstract class OnRcvScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public abstract void onBottom();

    public abstract void onScrolled(int distanceX, int distanceY);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of zero, as in a purely horizontal scroll, calls neither direction hook but still
        // reaches onScrolled(dx, dy).
        if (dy > 0) {
            onScrollDown();
        } else if (dy < 0) {
            onScrollUp();
        }
        onScrolled(dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checking only on idle means a fling reports the bottom once it stops, not on every
        // frame; each later settle at the bottom calls onBottom again.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        // itemCount > 0 rules out an empty list, where NO_POSITION (-1) would equal itemCount - 1.
        // Example: with 20 items and last visible position 19, 19 >= 19 holds, so onBottom runs.
        if (itemCount > 0 && lastVisiblePosition(layoutManager) >= itemCount - 1) {
            onBottom();
        }
    }

    private int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            // Gives one position per span; the largest counts, and spans showing nothing give
            // NO_POSITION, which max ignores.
            int[] positions = staggered.findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }
}
