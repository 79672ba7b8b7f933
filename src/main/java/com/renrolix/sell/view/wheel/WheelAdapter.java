package com.renrolix.sell.view.wheel;

/**
 * WheelView 的数据源。
 */
public interface WheelAdapter {

    /**
     * 条目个数。
     */
    int getItemsCount();

    /**
     * 第 index 项显示的文字，越界时返回 null。
     */
    String getItem(int index);

    /**
     * 最长一项的字数，WheelView 宽度自适应时用它估算宽度。
     */
    int getMaximumLength();
}
