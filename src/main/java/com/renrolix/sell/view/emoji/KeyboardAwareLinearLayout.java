/*
 * Detects the soft keyboard from this layout's own height. onSizeChanged keeps the tallest height
 * seen at the current width. It calls the listener only when the shown/hidden verdict flips, so
 * repeated resizes in the same state make no calls.
 */
package com.renrolix.sell.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 根布局用的 LinearLayout，窗口为 adjustResize 时根据自身高度的变化判断软键盘是否弹出：
 * 比见过的最大高度矮了四分之一以上算弹出，恢复则算收起。状态变化时回调一次监听。
 */
public class KeyboardAwareLinearLayout extends LinearLayout {

    private OnKeyBoardStateChangedListner onKeyBoardStateChangedListner;
    /**
     * Tallest height seen since the width last changed; this is the baseline that shrinkage is
     * measured against.
     */
    private int maxHeight;
    private boolean keyBoardShown;

    public KeyboardAwareLinearLayout(Context context) {
        super(context);
    }

    public KeyboardAwareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardAwareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // 旋转屏幕后重新记最大高度
            maxHeight = 0;
        }
        maxHeight = Math.max(maxHeight, h);
        // Example: with maxHeight 1600, h 1000 gives 600 > 400, so the keyboard counts as shown; h
        // 1500 gives 100, so it counts as hidden.
        boolean shown = maxHeight - h > maxHeight / 4;
        if (shown != keyBoardShown) {
            keyBoardShown = shown;
            if (onKeyBoardStateChangedListner != null) {
                onKeyBoardStateChangedListner.onKeyBoardStateChanged(shown);
            }
        }
    }

    public void setKeyBoardStateChangedListner(OnKeyBoardStateChangedListner onKeyBoardStateChangedListner) {
        this.onKeyBoardStateChangedListner = onKeyBoardStateChangedListner;
    }

    public interface OnKeyBoardStateChangedListner {
        void onKeyBoardStateChanged(boolean isShown);
    }
}
