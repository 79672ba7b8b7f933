/*
 * Applies styling to a TextView by building its whole text anew on each call. One method wraps a
 * fragment in an HTML font tag and formats it into a template; the others attach one span
 * (relative size, pixel size, underline or strikethrough) over a character range. Because every
 * method calls setText with a fresh string, a second call replaces the styling of the first
 * instead of adding to it.
 */
package com.renrolix.sell.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class FontUtils {

    /**
     * 设置颜色
     */
    public static void setFontColorRED(TextView textView, String title, String subTitle, String endTitle) {
        // The title must hold a %s placeholder. For example, title "共%s件", subTitle "3" and
        // endTitle "#FF0000" give 共<font color=#FF0000>3</font>件, and Html.fromHtml then turns the
        // tag into colour.
        textView.setText(Html.fromHtml(String.format(title, setFontColorRED(subTitle, endTitle))));
    }

    public static String setFontColorRED(String subTitle, String endTitle) {
        return "<font color=" + endTitle + ">"
                + subTitle +
                "</font>";
    }

/**
 * 设置文字字号
 */

    public static void setFontSize(TextView textView, String name, float size, int start, int end) {
        SpannableString spanString = new SpannableString(name);
        // This float overload scales by a factor, so 1.5f draws the range at 150% of the view's
        // text size; passing an int selects the pixel overload below instead.
        RelativeSizeSpan span = new RelativeSizeSpan(size);
        // The range is end-exclusive and must lie within 0..name.length(), otherwise setSpan
        // throws IndexOutOfBoundsException.
        spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    /**
     * 设置文字字号
     */

    public static void setFontSize(TextView textView, String name, int px, int start, int end) {
        SpannableString spanString = new SpannableString(name);
        // Here the size is absolute, in pixels, and does not scale with the view's own text size.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(px);
        spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    /**
     * 添加下划线
     */
    public static void setUnderLineSpan(TextView textView, String str, int start, int end) {
        SpannableString spanString = new SpannableString(str);
        UnderlineSpan span = new UnderlineSpan();
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    /**
     * 添加删除线
     */
    public static void setStrikeSpan(TextView textView, String str, int start, int end) {
        SpannableString spanString = new SpannableString(str);
        StrikethroughSpan span = new StrikethroughSpan();
        spanString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

}
