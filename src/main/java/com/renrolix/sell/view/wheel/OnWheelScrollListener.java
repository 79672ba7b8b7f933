/*
 * WheelView calls these once when a drag or fling begins and once after the snap ends.
 */
package com.renrolix.sell.view.wheel;

/**
 * 滚轮手势开始与停稳（对齐到某一项之后）的回调。
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
