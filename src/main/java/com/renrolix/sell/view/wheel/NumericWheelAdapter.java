/*
 * Maps wheel indexes to consecutive integers starting at minValue, formatted with the pattern, or
 * as plain decimal when it is null.
 */
package com.renrolix.sell.view.wheel;

/**
 * 从 minValue 到 maxValue（都包含）的整数，按 format 格式化，例如 (0, 59, "%02d") 给出 "00" 到 "59"。
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;
    private String format;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so 0..59 gives 60; a max below min gives 0 rather than a
        // negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        // Digits of the larger magnitude, plus one for a minus sign, widened to the formatted max
        // when a format is set; for -5..12 that is 2 + 1 = 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int length = Integer.toString(max).length();
        if (minValue < 0) {
            length++;
        }
        if (format != null) {
            length = Math.max(length, String.format(format, maxValue).length());
        }
        return length;
    }
}
