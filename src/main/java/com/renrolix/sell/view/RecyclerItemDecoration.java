/*
 * Reserves spacing around RecyclerView items, and the type given to the constructor chooses which
 * sides get it. RecyclerView calls getItemOffsets for each item view, and the sides set in outRect
 * become space around that item.
 */
package com.renrolix.sell.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 定制RecyclerViewItem间隔
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset in pixels applied to each chosen side of an item.
     */
    private int space;

    public static final int TOP = 0;

    public static final int LEFT = 1;

    public static final int RIGHT = 2;

    public static final int BOTTOM = 3;
    public static final int ONLY_TOP = 4;

    int type;

    boolean isDoubleSpece;

    /**
     * 初始化Item内边距
     *
     * @param space         边距大小
     * @param isDoubleSpece 是否给第一项在type指定的边加边距
     * @param type          那条边距边
     */
    public RecyclerItemDecoration(int space, boolean isDoubleSpece, int type) {
        super();
        this.space = space;
        this.type = type;
        this.isDoubleSpece = isDoubleSpece;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // ONLY_TOP puts space above every item only; any other type sets left, right and bottom
        // and leaves top untouched here.
        if (type == ONLY_TOP) {
            outRect.top = space;
        } else {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
        // With isDoubleSpece, the item at position 0 also gets space on the side named by type.
        // For TOP this adds a top margin that the branch above did not set, so with space = 8 the
        // first item gets 8 on all four sides.
        if (isDoubleSpece && (parent.getChildPosition(view) == 0)) {
            switch (type) {
                case TOP:
                    outRect.top = space;
                    break;
                case LEFT:
                    outRect.left = space;
                    break;
                case RIGHT:
                    outRect.right = space;
                    break;
                case BOTTOM:
                    outRect.bottom = space;
                    break;
            }
        }
    }
}
