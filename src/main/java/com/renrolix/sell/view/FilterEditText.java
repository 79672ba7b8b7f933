/*
 * An EditText that installs two input filters at construction: the first strips emoji-range
 * characters from each insertion, and the second caps the total length at maxNum. Android applies
 * the filters in array order and passes each one the previous filter's output, so the length cap
 * counts only what survives emoji removal. maxNum is shared state between setMaxNum and MaxFilter,
 * which reads it live on every edit.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 过滤表情符号的输入框；setMaxNum 之后最多输入 maxNum 个字，超出时提示并截断。
 */
public class FilterEditText extends EditText {

    /**
     * A negative value means no limit; because MaxFilter reads this field on each edit, a new
     * value from setMaxNum applies to the very next input.
     */
    private int maxNum = -1;

    public FilterEditText(Context context) {
        super(context);
        init();
    }

    public FilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new EmojiFilter(), new MaxFilter()});
    }

    /**
     * 最多可输入的字数。
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // 已有内容超长时按新上限截断
        if (maxNum >= 0 && getText().length() > maxNum) {
            setText(getText().subSequence(0, maxNum));
        }
    }

    /**
     * 去掉代理对（大多数 emoji）和常见符号区的表情。
     */
    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null until the first emoji char is found, so clean input returns null, which
            // tells the framework to keep the source unchanged.
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmojiChar(c)) {
                    if (sb == null) {
                        // Copies the clean prefix that came before the first emoji; each later
                        // non-emoji char is then appended one at a time.
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            return sb == null ? null : sb.toString();
        }

        private boolean isEmojiChar(char c) {
            // Tests single UTF-16 chars: both halves of any surrogate pair are dropped, so every
            // character outside the Basic Multilingual Plane is removed, not only emoji, along
            // with the 0x2600–0x27BF block, variation selector-16 and the zero-width joiner.
            return Character.isSurrogate(c)
                    || (c >= 0x2600 && c <= 0x27BF)
                    || c == 0xFE0F || c == 0x200D;
        }
    }

    private class MaxFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (maxNum < 0) {
                return null;
            }
            // keep is how many new chars still fit: maxNum minus the length left after the
            // replaced range is removed. E.g. maxNum 10, dest length 8, replacing 2 chars: keep =
            // 10 - 6 = 4, so a 5-char paste is cut to its first 4.
            int keep = maxNum - (dest.length() - (dend - dstart));
            if (keep >= end - start) {
                return null;
            }
            Toast.makeText(getContext(), "最多只能输入" + maxNum + "个字", Toast.LENGTH_SHORT).show();
            // keep is zero or negative when the remaining text already fills the limit; the whole
            // insertion is then rejected, though the toast above has already been shown.
            if (keep <= 0) {
                return "";
            }
            return source.subSequence(start, start + keep);
        }
    }
}
