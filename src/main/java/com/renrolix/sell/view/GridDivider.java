/*
 * A grid item decoration in which getItemOffsets reserves gaps on each item's left, right and
 * bottom edges, and onDraw paints colored rectangles into those same gaps. Both methods take the
 * column as adapter position modulo spanCount and share isLastRow, so the math lines up with the
 * layout only when every item occupies one span and rows fill left to right.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分隔线：相邻两格之间画一条 dividerWidth 像素宽的 color 色线，四周不画。
 * 左右留白按列平均分摊，每列的宽度一样。spanCount 要与 GridLayoutManager 的列数一致。
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private int dividerWidth;
    private int spanCount;
    private Paint paint;

    public GridDivider(Context context, int dividerWidth, int color, int spanCount) {
        this.dividerWidth = dividerWidth;
        this.spanCount = spanCount;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Children without an adapter position are skipped, leaving outRect as it was passed in.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int column = position % spanCount;
        // 例如 3 列、线宽 3：各列左右分别是 0/2、1/1、2/0，相邻两格之间正好 3
        outRect.left = column * dividerWidth / spanCount;
        // right is dividerWidth minus the next column's left share, so the right of column k plus
        // the left of column k+1 always sums to exactly dividerWidth, even when the integer
        // division rounds down.
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        if (!isLastRow(position, count)) {
            outRect.bottom = dividerWidth;
        }
    }

    private boolean isLastRow(int position, int count) {
        // Ceiling division: 7 items in 3 columns give 3 rows, so position 6 is in the last row (6
        // / 3 == 2). A count of 0 gives 0 rows, and then no position matches.
        int rows = (count + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // An item counts as the end of its row if it sits in the final column or is the final
            // item, so no vertical line is drawn after a short last row.
            boolean lastColumn = position % spanCount == spanCount - 1 || position == count - 1;
            // This is the same right-offset formula as in getItemOffsets. It is 0 for the final
            // column; e.g. with 3 columns and width 3, a last item in column 0 gets 2, so its
            // horizontal line stops at the real gap.
            int gapRight = dividerWidth - (position % spanCount + 1) * dividerWidth / spanCount;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (!lastColumn) {
                // 竖线：本格右边到下一格左边
                c.drawRect(right, child.getTop() - lp.topMargin, right + dividerWidth, bottom, paint);
            }
            if (!isLastRow(position, count)) {
                // 横线：本格下边，横向盖住右侧的竖线位置
                c.drawRect(child.getLeft() - lp.leftMargin, bottom,
                        right + (lastColumn ? gapRight : dividerWidth), bottom + dividerWidth, paint);
            }
        }
    }
}
