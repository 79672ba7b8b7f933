/*
 * Stand-in for the platform API server (router/rest): the request sign, checked the way the app's
 * interceptors make it: parameters sorted by key, empty values and "sign" itself left out,
 * secret + k1 + v1 + k2 + v2 ... + secret, upper-case hex MD5 of the UTF-8 bytes.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class Sign {
    private Sign() {
    }

    public static String sign(Map<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            String k = e.getKey();
            String v = e.getValue();
            if (k == null || k.isEmpty() || "sign".equals(k) || v == null || v.isEmpty()) {
                continue;
            }
            sb.append(k).append(v);
        }
        sb.append(secret);
        return md5Hex(sb.toString());
    }

    public static String md5Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : d) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
