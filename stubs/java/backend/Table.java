/*
 * Stand-in for the platform API server (router/rest): one in-memory table of the store, rows kept
 * in insertion order under ids handed out from a counter.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Table<T extends Table.Row> {

    /** A stored row; the table sets its id. */
    public static class Row {
        public long id;
        public long createTime = System.currentTimeMillis();
    }

    private final Map<Long, T> rows = new LinkedHashMap<>();
    private long nextId;

    public Table(long firstId) {
        this.nextId = firstId;
    }

    public T add(T row) {
        row.id = nextId++;
        rows.put(row.id, row);
        return row;
    }

    public T get(long id) {
        return rows.get(id);
    }

    /** Looks a row up by an id sent as text; null for an empty or non-numeric id. */
    public T get(String id) {
        try {
            return id == null ? null : rows.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean remove(long id) {
        return rows.remove(id) != null;
    }

    public List<T> all() {
        return new ArrayList<>(rows.values());
    }

    public List<T> where(Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : rows.values()) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    public T first(Predicate<T> p) {
        for (T t : rows.values()) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    public int size() {
        return rows.size();
    }
}
