package com.renrolix.sell.utils;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * 输入框工具: money formatting, input clean-up in TextWatchers and the soft keyboard.
 */
public class EditTextUtil {

    /**
     * Two decimals, rounded half up, e.g. 12.345 gives "12.35" and 3 gives "3.00".
     */
    public static String round(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Keeps a money field in money form, for use in onTextChanged. More than two decimals are cut
     * to two and the toast is shown, "." becomes "0.", and a leading zero not followed by a dot is
     * dropped ("07" becomes "7"). Each rewrite moves the caret to the end.
     */
    public static void moneyShow(CharSequence s, EditText editText, String toast) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        String text = s.toString();
        if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
            text = text.substring(0, text.indexOf(".") + 3);
            setTextAtEnd(editText, text);
            ToastUtils.showToastOnly(toast);
            return;
        }
        if (text.trim().equals(".")) {
            setTextAtEnd(editText, "0" + text.trim());
            return;
        }
        if (text.startsWith("0") && text.trim().length() > 1 && !text.substring(1, 2).equals(".")) {
            setTextAtEnd(editText, text.substring(1));
        }
    }

    /**
     * Keeps a quantity field a plain whole number, for use in onTextChanged: leading zeros are
     * dropped ("007" becomes "7", "0" stays).
     */
    public static void integerShow(CharSequence s, EditText editText) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        String text = s.toString();
        if (text.startsWith("0") && text.length() > 1) {
            setTextAtEnd(editText, text.substring(1));
        }
    }

    private static void setTextAtEnd(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * True when the touch is outside the focused EditText, so the keyboard can be hidden.
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public static void hideKeyboard(Context context, IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyBoard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * True when the EditText's text is taller than its visible area, so it can scroll vertically.
     */
    public static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout() == null ? 0
                : editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
