/*
 * Serves a list of strings to a WheelView; a null list counts as empty and an out-of-range index
 * gets null.
 */
package com.renrolix.sell.view.wheel;

import java.util.List;

/**
 * 以字符串列表（省、市或区的名字）为条目的数据源。列表按引用保存，改动列表后要重新 setAdapter。
 */
public class AddressWheelAdapter implements WheelAdapter {

    private List<String> items;

    public AddressWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        // Character count of the longest non-null entry; null entries are skipped, and an empty or
        // null list gives 0.
        int max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            String item = items.get(i);
            if (item != null) {
                max = Math.max(max, item.length());
            }
        }
        return max;
    }
}
