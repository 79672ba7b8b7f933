package com.renrolix.sell.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤: drops emoji and other characters outside the Basic Multilingual Plane, limits the
 * length when maxLength is above 0, and with asciiOnly keeps only printable ASCII without spaces
 * (for passwords).
 */
public class TextContentFilter implements InputFilter {

    private final int maxLength;
    private final boolean asciiOnly;

    public TextContentFilter(int maxLength) {
        this(maxLength, false);
    }

    public TextContentFilter(boolean asciiOnly) {
        this(0, asciiOnly);
    }

    public TextContentFilter(int maxLength, boolean asciiOnly) {
        this.maxLength = maxLength;
        this.asciiOnly = asciiOnly;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean drop;
            if (Character.isSurrogate(c)) {
                drop = true;
            } else if (asciiOnly) {
                drop = c <= ' ' || c > '~';
            } else {
                drop = false;
            }
            if (drop) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        if (maxLength > 0) {
            int room = maxLength - (dest.length() - (dend - dstart));
            if (room <= 0) {
                return "";
            }
            if (kept.length() > room) {
                kept.setLength(room);
                changed = true;
            }
        }
        // null keeps the source as it is (with its spans).
        return changed ? kept.toString() : null;
    }
}
