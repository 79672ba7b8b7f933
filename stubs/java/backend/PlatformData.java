/*
 * Stand-in for the platform API server (router/rest): the platform's own data (licensed apps,
 * areas, function menus, banners, latest version, contact info), read from the JSON files in the
 * directory named by system property backend.data (default "stubs/data").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformData {
    private final Path dir;
    private final Map<String, JsonElement> cache = new HashMap<>();

    public PlatformData(Path dir) {
        this.dir = dir;
    }

    public static PlatformData fromSystemProperty() {
        return new PlatformData(Paths.get(System.getProperty("backend.data", "stubs/data")));
    }

    public Path dir() {
        return dir;
    }

    /** The parsed contents of dir/name (e.g. "areas.json"). */
    public synchronized JsonElement file(String name) {
        JsonElement e = cache.get(name);
        if (e == null) {
            try (Reader r = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
                e = JsonParser.parseReader(r);
            } catch (IOException ex) {
                throw new IllegalStateException("platform data file missing: " + dir.resolve(name), ex);
            }
            cache.put(name, e);
        }
        return e;
    }

    /** A file holding a JSON array of objects. */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = file(name).getAsJsonArray();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    public JsonObject object(String name) {
        return file(name).getAsJsonObject().deepCopy();
    }

    /** Licensed apps (platforms): app_name, app_key, app_secret, id, remark, icon, create_time. */
    public List<JsonObject> platforms() {
        return list("platforms.json");
    }

    public JsonObject platformByName(String name) {
        for (JsonObject p : platforms()) {
            if (J.str(p, "app_name").equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** Areas: id, name, parent_id ("0" for provinces), level. */
    public List<JsonObject> areas() {
        return list("areas.json");
    }

    public JsonObject area(String id) {
        for (JsonObject a : areas()) {
            if (J.str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Goods categories (itemcats.json): id, name, parent_id ("0" at the top). */
    public List<JsonObject> categories() {
        return list("itemcats.json");
    }

    /** The category and its parents, top first; empty for an unknown id. */
    public List<JsonObject> categoryPath(String id) {
        List<JsonObject> path = new ArrayList<>();
        List<JsonObject> all = categories();
        String cur = id;
        for (int guard = 0; guard < 10 && cur != null && !cur.isEmpty() && !"0".equals(cur); guard++) {
            JsonObject found = null;
            for (JsonObject c : all) {
                if (J.str(c, "id").equals(cur)) {
                    found = c;
                }
            }
            if (found == null) {
                break;
            }
            path.add(0, found);
            cur = J.str(found, "parent_id");
        }
        return path;
    }

    /** The area's name for an id, or the text itself when it is no known id (the app sends either). */
    public String areaName(String idOrName) {
        JsonObject a = area(idOrName);
        return a == null ? idOrName : J.str(a, "name");
    }
}
