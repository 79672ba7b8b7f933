package com.renrolix.sell.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具: money texts, coloured parts of a text, names and card numbers for display.
 */
public class StringUtils {

    /**
     * Two decimals, rounded half up, e.g. 8 gives "8.00".
     */
    public static String round(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * At most one decimal with no trailing zero, rounded half up: 8.5 gives "8.5", 9.0 gives "9".
     */
    public static String round2(double value) {
        BigDecimal decimal = new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP);
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Shows text in the TextView with the characters from start (inclusive) to end (exclusive) in
     * the given colour resource. The range is clipped to the text.
     */
    public static void setSelectText(Context context, String text, TextView textView, int start, int end, int colorRes) {
        textView.setText(colored(context, text, colorRes, start, end));
    }

    /**
     * Same as setSelectText, with the arguments in the order the list adapters pass them.
     */
    public static void setTextContentStyle(Context context, TextView textView, String text, int colorRes, int start, int end) {
        textView.setText(colored(context, text, colorRes, start, end));
    }

    private static CharSequence colored(Context context, String text, int colorRes, int start, int end) {
        if (text == null) {
            return "";
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        SpannableString spannable = new SpannableString(text);
        if (to > from) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), from, to,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The real name when there is one, else the mobile number with its middle four digits hidden
     * ("138****5678").
     */
    public static String getNickName(String mobile, String realName) {
        if (!TextUtils.isEmpty(realName)) {
            return realName;
        }
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return mobile;
    }

    /**
     * Splits a comma separated text into its non-empty, trimmed parts.
     */
    public static List<String> stringToList(String text) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String part : text.split(",")) {
            if (!TextUtils.isEmpty(part.trim())) {
                list.add(part.trim());
            }
        }
        return list;
    }

    /**
     * A card number for display with all but its last four digits hidden:
     * "6222021234567890123" gives "**** **** **** 0123".
     */
    public static String getBankcardText(String cardNumber) {
        String number = cardNumber.replace(" ", "");
        if (number.length() <= 4) {
            return number;
        }
        return "**** **** **** " + number.substring(number.length() - 4);
    }

    /**
     * Length in display units: a character outside ASCII (e.g. Chinese) counts 2, others 1.
     */
    public static int getStrByLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }
}
