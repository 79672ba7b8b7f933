/*
 * getItemOffsets reserves a gap under every item except the last, and onDraw paints the drawable
 * across the parent's inner width into that same gap. Both methods use the same height and the
 * same last-position test.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表的分隔线：在每两行之间画一次 divider，高度取它的固有高度（没有时 1 像素）。
 */
public class RecycleDivider extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int height;

    public RecycleDivider(Context context, Drawable divider) {
        this.divider = divider;
        int h = divider == null ? 0 : divider.getIntrinsicHeight();
        // A zero-height or null drawable still reserves a 1 px gap. With a null drawable that gap
        // is left unpainted.
        this.height = h > 0 ? h : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4 does not. Children without an
        // adapter position get none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= last) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The gap starts below the child's bottom margin, matching where the offset was added.
            int top = child.getBottom() + lp.bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }
}
