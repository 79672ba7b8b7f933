// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary), written from the app's callers.
package com.superrecycleview.superlibrary.recycleview.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * {@link SuperRecyclerView} whose rows are {@link SuperSwipeMenuLayout}s. The swipe direction says
 * where the menus sit: a positive value puts them on the right (a swipe to the left opens them),
 * a negative one on the left. One menu is open at a time, and a change of the list's data closes
 * them all.
 */
public class SuperSwipeMenuRecyclerView extends SuperRecyclerView {

    private int swipeDirection = 1;

    private final AdapterDataObserver closeOnChange = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            closeMenus(null);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            closeMenus(null);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            closeMenus(null);
        }
    };

    public SuperSwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SuperSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperSwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeDirection(int direction) {
        this.swipeDirection = direction;
        requestLayout();
    }

    int getSwipeDirection() {
        return swipeDirection;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(closeOnChange);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(closeOnChange);
        }
    }

    /** Closes every open menu except the one in {@code keep}. */
    void closeMenus(SuperSwipeMenuLayout keep) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SuperSwipeMenuLayout && child != keep) {
                ((SuperSwipeMenuLayout) child).closeMenu();
            }
        }
    }
}
