/*
 * Stand-in for the platform API server (router/rest): settings screens - contact info and the
 * latest app version (platform data), feedback (kept in the store), and the IM token the chat
 * client connects with (handed out per signed-in user and kept, so an IM stand-in can look the
 * user up through store().imTokens).
 */
package backend;

import com.google.gson.JsonObject;

final class SettingMethods {
    private SettingMethods() {
    }

    static void register(Methods m) {
        m.open("yun.setting.contact.get", SettingMethods::contact);
        m.open("yun.site.version.latest.get", SettingMethods::latestVersion);
        m.session("yun.site.ask.question", SettingMethods::feedback);
        m.session("renrolix.im.user.token", SettingMethods::imToken);
    }

    private static JsonObject contact(Call c) {
        JsonObject d = c.data.object("contact.json");
        return J.response("get_contact_response", J.obj("contact", J.obj(
                "phone", J.str(d, "phone"),
                "email", J.str(d, "email"),
                "weibo", J.str(d, "weibo"),
                "address", J.str(d, "address"))));
    }

    /** The latest version of the app for sys_id / type (version.json lists them). */
    private static JsonObject latestVersion(Call c) throws ApiError {
        String sys = c.has("sys_id") ? c.param("sys_id") : "1";
        String type = c.has("type") ? c.param("type") : "1";
        JsonObject latest = null;
        for (JsonObject v : c.data.list("version.json")) {
            if (sys.equals(J.str(v, "sys_id")) && type.equals(J.str(v, "type"))) {
                if (latest == null || compare(J.str(v, "version"), J.str(latest, "version")) > 0) {
                    latest = v;
                }
            }
        }
        if (latest == null) {
            throw ApiError.notFound("版本信息");
        }
        String url = J.str(latest, "url");
        return J.response("get_the_latest_version_request", J.obj("version", J.obj(
                "version", J.str(latest, "version"),
                "url", url.startsWith("/") ? c.origin + url : url,
                "note", J.str(latest, "note"),
                "create_time", J.str(latest, "create_time"))));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static JsonObject feedback(Call c) throws ApiError {
        Store.Feedback f = new Store.Feedback();
        f.userId = c.user().id;
        f.content = c.required("content");
        f.ext = c.param("ext");
        c.store.feedback.add(f);
        return J.numberResult(f.id);
    }

    private static JsonObject imToken(Call c) throws ApiError {
        Store.User u = c.user();
        String token = null;
        for (java.util.Map.Entry<String, Long> e : c.store.imTokens.entrySet()) {
            if (e.getValue() == u.id) {
                token = e.getKey();
            }
        }
        if (token == null) {
            token = io.rong.imlib.RongIMClient.tokenFor(String.valueOf(u.id));
            c.store.imTokens.put(token, u.id);
        }
        return J.response("get_token_response", J.obj("token", token, "user_id", u.id));
    }
}
