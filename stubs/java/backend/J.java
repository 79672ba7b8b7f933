/*
 * Stand-in for the platform API server (router/rest): small helpers that build the JSON answers.
 * Values go out as JSON strings (the platform's beans read text and Gson turns text into numbers
 * and booleans where a bean asks for them); lists go out wrapped the platform's way,
 * e.g. {"shops":{"shop":[...]}}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;

public final class J {
    private J() {
    }

    /** An object from key, value pairs; a value may be a String, Number, Boolean, JsonElement or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], val(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement val(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    public static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** {"itemName": [items]} - the platform's wrapper around a list. */
    public static JsonObject wrap(String itemName, Collection<? extends JsonElement> items) {
        JsonObject o = new JsonObject();
        o.add(itemName, arr(items));
        return o;
    }

    /** {"name": body}, body given a request_id and server_now_time. */
    public static JsonObject response(String name, JsonObject body) {
        if (!body.has("request_id")) {
            body.addProperty("request_id", requestId());
        }
        if (!body.has("server_now_time")) {
            body.addProperty("server_now_time", now());
        }
        JsonObject root = new JsonObject();
        root.add(name, body);
        return root;
    }

    /** A list answer: {"name": {"total_item": total, "listName": {"itemName": [page]}}}, the list left out when the page is empty. */
    public static JsonObject listResponse(String name, int total, String listName, String itemName,
                                          Collection<? extends JsonElement> page) {
        JsonObject body = obj("total_item", total);
        if (!page.isEmpty()) {
            body.add(listName, wrap(itemName, page));
        }
        return response(name, body);
    }

    public static JsonObject numberResult(Object n) {
        return response("number_result_response", obj("number_result", n));
    }

    public static JsonObject boolResult(boolean b) {
        return response("bool_result_response", obj("bool_result", b));
    }

    public static JsonObject stringResult(String s) {
        return response("string_result_response", obj("string_result", s));
    }

    public static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Reads a string member, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
