/*
 * onMeasure swaps in an unbounded AT_MOST height so the list sizes itself to all of its rows. When
 * the touch flag is set, onInterceptTouchEvent takes every event away from the rows while
 * onTouchEvent refuses it.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在 ScrollView 里的 RecyclerView：量高时展开所有行，由外层负责滚动。
 * setNoTochEvent(true) 后它和它的行都不接触摸，点按交给外层（比如外层列表的整行点击）。
 */
public class NoScrollRecyclerView extends RecyclerView {

    /**
     * Defaults to false, which leaves normal RecyclerView touch handling in place.
     */
    private boolean noTouchEvent;

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 高度不设上限，所有行都被量出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    public void setNoTochEvent(boolean noTouchEvent) {
        this.noTouchEvent = noTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 拦下来不给行，再在 onTouchEvent 里不处理，事件回到外层
        return noTouchEvent || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !noTouchEvent && super.onTouchEvent(e);
    }
}
