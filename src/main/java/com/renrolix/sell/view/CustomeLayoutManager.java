/*
 * Wraps LinearLayoutManager so that an IndexOutOfBoundsException thrown during a child layout pass
 * is logged instead of propagating out of RecyclerView's layout.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * LinearLayoutManager，数据刷新与布局错位时（RecyclerView 报 "Inconsistency detected" 的
 * IndexOutOfBoundsException）只记日志，不让页面崩溃；下一次布局会按新数据重新摆放。
 */
public class CustomeLayoutManager extends LinearLayoutManager {

    public CustomeLayoutManager(Context context) {
        super(context);
    }

    public CustomeLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the base layout pass
        // still propagates to the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("CustomeLayoutManager", "onLayoutChildren", e);
        }
    }
}
