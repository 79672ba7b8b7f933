/*
 * Rewrites malformed <style.> opening and closing tags as <style>, and returns null or empty input
 * unchanged.
 */
package com.renrolix.sell.utils;

import android.text.TextUtils;

public class HtmlUtil {

    public static String repleceWrongText(String html) {
        if (!TextUtils.isEmpty(html)) {
            html = html.replace("<style. type=\"text/css\">", "<style type=\"text/css\">").replace("</style.>", "</style>");
        }
        return html;
    }
}
