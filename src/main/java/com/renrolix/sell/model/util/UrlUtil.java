package com.renrolix.sell.model.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表单/查询参数与Map互转
 */
public class UrlUtil {

    /**
     * Splits "k1=v1&k2=v2" into a map, URL-decoding names and values. A pair without "=" gives
     * an empty value; null or "" gives an empty map.
     */
    public static Map<String, String> convertParamsString2Map(String paramsString) {
        Map<String, String> map = new LinkedHashMap<>();
        if (paramsString == null || paramsString.length() == 0) {
            return map;
        }
        for (String pair : paramsString.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    /**
     * Joins the map into a form body "k1=v1&k2=v2", URL-encoding names and values in UTF-8.
     * Entries whose value is null are left out unless includeNull is true, in which case they
     * are written as "k=".
     */
    public static String convertParamsMap2String(Map<String, String> params, boolean includeNull) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            if (value == null && !includeNull) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(value == null ? "" : encode(value));
        }
        return sb.toString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
