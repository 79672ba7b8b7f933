package com.renrolix.sell.model.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 公共请求参数与签名
 * APP_KEY and APP_SERCET hold the platform app the requests are signed for; they are set at
 * login (or read back from the cache) and fall back to the app's own _DUOSHU pair.
 */
public class HttpConstans<T> {

    public static final String APP_KEY_DUOSHU = "YOUR_APP_KEY";
    public static final String APP_SERCET_DUOSHU = "YOUR_APP_SECRET";

    public static String APP_KEY;
    public static String APP_SERCET;

    /**
     * Sign of a request: the parameters sorted by key, leaving out "sign" and every null or empty
     * value, joined as secret + k1 + v1 + k2 + v2 ... + secret, then the upper-case hex MD5 of
     * its UTF-8 bytes.
     */
    public static String signRequest(Map<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder();
        sb.append(secret);
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if ("sign".equals(key) || value == null || value.length() == 0) {
                continue;
            }
            sb.append(key).append(value);
        }
        sb.append(secret);
        return md5Upper(sb.toString());
    }

    /**
     * The same sign over parameters of any type, each taken by its String.valueOf.
     */
    public static String signRequests(TreeMap<String, Object> params, String secret) {
        TreeMap<String, String> strings = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                strings.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return signRequest(strings, secret);
    }

    /**
     * The public parameters of a call that is not sent through the interceptors (file uploads):
     * method, app_key, format, v, timestamp in seconds, and session when there is a token.
     */
    public static TreeMap<String, Object> generateSignParam(String appKey, String method, String token) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("method", method);
        params.put("app_key", appKey);
        params.put("format", "json");
        params.put("v", "1.0");
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (token != null && token.length() > 0) {
            params.put("session", token);
        }
        return params;
    }

    private static String md5Upper(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
