/*
 * Adds space pixels below every item except the last adapter item, so gaps appear only between
 * rows.
 */
package com.renrolix.sell.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表的行间距：每两行之间空出 space 像素，首行上方和末行下方不留。
 */
public class MyLinearItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public MyLinearItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compares against the adapter item count, not the visible children, so only the final
        // data item goes without a gap; items without an adapter position get none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
