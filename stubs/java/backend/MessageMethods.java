/*
 * Stand-in for the platform API server (router/rest): station messages of the signed-in user -
 * platform announcements (custom_type 0, from announcements.json) and the notices the server
 * posted to the user (custom_type 1 shop notices, 2 others) - their unread counts and marking them read.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MessageMethods {
    private MessageMethods() {
    }

    static void register(Methods m) {
        m.session("yun.site.station.message.find", MessageMethods::find);
        m.session("yun.site.station.allunread.to.readed", MessageMethods::markAllRead);
        m.session("yun.site.station.unreadmessagesummary.list", MessageMethods::unreadSummary);
    }

    private static List<JsonObject> messagesOf(Call c, Store.User u, String type, String customType) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> read = c.store.readAnnouncements.get(u.id);
        if (customType.isEmpty() || "0".equals(customType)) {
            for (JsonObject a : c.data.list("announcements.json")) {
                if (!type.isEmpty() && !type.equals(J.str(a, "type"))) continue;
                String id = "a" + J.str(a, "id");
                out.add(J.obj("id", id, "title", J.str(a, "title"), "content", J.str(a, "content"),
                        "create_time", J.str(a, "create_time"), "type", J.str(a, "type"),
                        "custom_type", "0", "ext", J.str(a, "ext"),
                        "is_read", read != null && read.contains(id)));
            }
        }
        List<Store.Message> mine = c.store.messages.where(m -> m.userId == u.id
                && (customType.isEmpty() || customType.equals(m.customType))
                && (type.isEmpty() || type.equals(m.type)));
        for (int i = mine.size() - 1; i >= 0; i--) {
            Store.Message m = mine.get(i);
            out.add(J.obj("id", m.id, "title", m.title, "content", m.content,
                    "create_time", J.time(m.createTime), "type", m.type,
                    "custom_type", m.customType, "ext", "", "is_read", m.read));
        }
        return out;
    }

    private static JsonObject find(Call c) throws ApiError {
        Store.User u = c.user();
        List<JsonObject> all = messagesOf(c, u, c.param("type"), c.param("custom_type"));
        int unread = 0;
        for (JsonObject m : all) {
            if (!"true".equals(J.str(m, "is_read"))) unread++;
        }
        return J.response("find_station_message_response", J.obj(
                "total_item", all.size(),
                "unread_count", unread,
                "station_messages", J.wrap("station_message", c.page(all))));
    }

    /**
     * The unread messages (of type_ids and custom_type_ids, one id each here) counted: one summary
     * per custom_type when is_custom_type_group is "true", else one.
     */
    private static JsonObject unreadSummary(Call c) throws ApiError {
        Store.User u = c.user();
        boolean grouped = "true".equals(c.param("is_custom_type_group"));
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject m : messagesOf(c, u, c.param("type_ids"), c.param("custom_type_ids"))) {
            if ("true".equals(J.str(m, "is_read"))) continue;
            counts.merge(grouped ? J.str(m, "custom_type") : c.param("custom_type_ids"), 1, Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (java.util.Map.Entry<String, Integer> e : counts.entrySet()) {
            rows.add(J.obj("custom_type", e.getKey(), "unread_count", e.getValue()));
        }
        return J.response("get_unread_message_summary_list_response", J.obj(
                "unread_message_summaries", J.wrap("unread_message_summary", rows)));
    }

    private static JsonObject markAllRead(Call c) throws ApiError {
        Store.User u = c.user();
        String type = c.param("type");
        String customType = c.param("custom_type");
        int n = 0;
        for (JsonObject m : messagesOf(c, u, type, customType)) {
            if ("true".equals(J.str(m, "is_read"))) continue;
            String id = J.str(m, "id");
            if (id.startsWith("a")) {
                Set<String> read = c.store.readAnnouncements.get(u.id);
                if (read == null) {
                    read = new HashSet<>();
                    c.store.readAnnouncements.put(u.id, read);
                }
                read.add(id);
            } else {
                c.store.messages.get(id).read = true;
            }
            n++;
        }
        return J.numberResult(n);
    }
}
