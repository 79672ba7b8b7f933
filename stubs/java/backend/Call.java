/*
 * Stand-in for the platform API server (router/rest): one request as a handler sees it - its
 * parameters, the signed-in user (when the session is valid), the store and the platform data.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Call {
    public final BackendServer server;
    public final Store store;
    public final PlatformData data;
    public final String method;
    public final Map<String, String> params;
    /** http://host:port of this server as the caller reached it, for links in answers. */
    public final String origin;
    final String token;
    final Store.User user;
    /** File parts of a multipart request (uploads), by part name; empty for form posts. */
    public final Map<String, Multipart.Part> files = new java.util.LinkedHashMap<>();

    Call(BackendServer server, String method, Map<String, String> params, String origin,
         String token, Store.User user) {
        this.server = server;
        this.store = server.store();
        this.data = server.data();
        this.method = method;
        this.params = params;
        this.origin = origin;
        this.token = token;
        this.user = user;
    }

    /** The parameter, trimmed; "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The first of the names that is present and not empty, "" when none is. */
    public String anyParam(String... names) {
        for (String n : names) {
            String v = param(n);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    public boolean has(String name) {
        return !param(name).isEmpty();
    }

    public String required(String name) throws ApiError {
        String v = param(name);
        if (v.isEmpty()) {
            throw ApiError.missingParam(name);
        }
        return v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user; every SESSION method has one. */
    public Store.User user() throws ApiError {
        if (user == null) {
            throw BackendServer.invalidSession();
        }
        return user;
    }

    /** The signed-in user or null (for PUBLIC methods). */
    public Store.User userOrNull() {
        return user;
    }

    public String token() {
        return token;
    }

    /** Page number from pagenum / page_num / pageindex / page_index (1-based, default 1). */
    public int pageNum() {
        String v = anyParam("pagenum", "page_num", "pageindex", "page_index", "page_no");
        try {
            return Math.max(1, Integer.parseInt(v));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Page size from pagesize / page_size (default 20). */
    public int pageSize() {
        String v = anyParam("pagesize", "page_size");
        try {
            int n = Integer.parseInt(v);
            return n > 0 ? n : 20;
        } catch (NumberFormatException e) {
            return 20;
        }
    }

    /** The page of items this request asks for. */
    public <T> List<T> page(List<T> items) {
        int size = pageSize();
        int from = (pageNum() - 1) * size;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }
}
