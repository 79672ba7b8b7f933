package com.renrolix.sell.ui.evaluate;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：每一格四周各空出 4 像素。
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private int space = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
