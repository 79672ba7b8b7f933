/*
 * Stand-in for the platform API server (router/rest): data only the platform holds - the
 * licensed apps (platforms) a seller can sign in to, each app's key and secret (the secret sent
 * AES-encrypted, undone in the app by AESOperatorUtil.decrypt2), and areas (provinces, cities,
 * districts).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PlatformMethods {
    private PlatformMethods() {
    }

    static void register(Methods m) {
        m.open("yun.open.app.licensed.list", PlatformMethods::licensedApps);
        m.open("yun.open.information.sensitive.get", PlatformMethods::appSecret);
        m.open("chenggou.city.list.get", PlatformMethods::cities);
    }

    private static JsonObject licensedApps(Call c) {
        List<JsonObject> apps = new ArrayList<>();
        for (JsonObject p : c.data.platforms()) {
            if ("true".equals(c.param("display")) && "false".equals(J.str(p, "display"))) {
                continue;
            }
            apps.add(J.obj(
                    "id", J.str(p, "id"),
                    "app_name", J.str(p, "app_name"),
                    "remark", J.str(p, "remark"),
                    "icon", J.str(p, "icon"),
                    "create_time", J.str(p, "create_time")));
        }
        return J.response("get_licensed_apps_response", J.obj(
                "total_item", apps.size(),
                "app_infos", J.wrap("app_info", c.page(apps))));
    }

    private static JsonObject appSecret(Call c) throws ApiError {
        JsonObject p = c.data.platformByName(c.required("app_name"));
        if (p == null) {
            throw ApiError.business("isv.app-not-exist", "没有找到该平台，请检查平台名称");
        }
        return J.response("get_app_sensitive_information_response", J.obj(
                "app_key", J.str(p, "app_key"),
                "app_secret", Crypto.encrypt(J.str(p, "app_secret"))));
    }

    /** Children of parentid ("0" or empty: the provinces); cityname filters by part of the name. */
    private static JsonObject cities(Call c) {
        String parent = c.has("parentid") ? c.param("parentid") : "0";
        String name = c.param("cityname");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : c.data.areas()) {
            if (!J.str(a, "parent_id").equals(parent)) continue;
            if (!name.isEmpty() && !J.str(a, "name").contains(name)) continue;
            found.add(J.obj("id", J.str(a, "id"), "name", J.str(a, "name"),
                    "parent_id", J.str(a, "parent_id"), "level", J.str(a, "level")));
        }
        return J.response("get_cities_response", J.obj(
                "total_item", found.size(),
                "cities", J.wrap("city", c.page(found))));
    }
}
