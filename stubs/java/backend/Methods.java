/*
 * Stand-in for the platform API server (router/rest): the registry of API method name -> handler.
 * Each area registers its own methods from its own file (UserMethods, ShopMethods, ...), listed in
 * BackendServer's constructor. A method registered again replaces the earlier one.
 */
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Methods {

    /** Who may call a method. */
    public enum Access {
        /** No signed-in user needed (login, register, SMS codes, version check, platform data). */
        PUBLIC,
        /** A valid session of a signed-in user is needed. */
        SESSION
    }

    static final class Entry {
        final Access access;
        final Handler handler;

        Entry(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    private final Map<String, Entry> entries = new HashMap<>();

    public void add(String method, Access access, Handler handler) {
        entries.put(method, new Entry(access, handler));
    }

    /** Shorthand for a method that needs a signed-in user. */
    public void session(String method, Handler handler) {
        add(method, Access.SESSION, handler);
    }

    /** Shorthand for a method anyone holding a registered app key may call. */
    public void open(String method, Handler handler) {
        add(method, Access.PUBLIC, handler);
    }

    Entry get(String method) {
        return entries.get(method);
    }

    public Set<String> names() {
        return new TreeSet<>(entries.keySet());
    }
}
