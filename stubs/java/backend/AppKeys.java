/*
 * Stand-in for the platform API server (router/rest): the apps registered with this server.
 * The app's built-in pair (model.util.HttpConstans APP_KEY_DUOSHU / APP_SERCET_DUOSHU, which
 * SignoutUtils falls back to) is copied here and has to stay equal to it; the other platforms'
 * pairs come from platforms.json (their secrets are handed out by yun.open.information.sensitive.get).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppKeys {
    /** Copy of HttpConstans.APP_KEY_DUOSHU. */
    public static final String APP_KEY = "YOUR_APP_KEY";
    /** Copy of HttpConstans.APP_SERCET_DUOSHU. */
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    private AppKeys() {
    }

    /** app_key -> app secret of every registered app. */
    public static Map<String, String> registered(PlatformData data) {
        Map<String, String> apps = new LinkedHashMap<>();
        apps.put(APP_KEY, APP_SECRET);
        for (JsonObject p : data.platforms()) {
            String key = J.str(p, "app_key");
            if (!key.isEmpty()) {
                apps.put(key, J.str(p, "app_secret"));
            }
        }
        return apps;
    }
}
