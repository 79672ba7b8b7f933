// Stand-in for AndroidEventBus (org.simple.eventbus), written from the app's callers.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A post reaches every method annotated with {@link Subscriber} on a registered object whose tag
 * equals the post's tag and whose single parameter accepts the event (primitive parameters take
 * their boxed values). Methods are called on the main thread: directly when the post is made on
 * it, otherwise through the main looper.
 */
public final class EventBus {

    static final String DEFAULT_TAG = "";

    private static final String TAG = "EventBus";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Target> targets = new ArrayList<Target>();

    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers each {@link Subscriber} method of the object and of its superclasses, once. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (targets) {
            for (Target t : targets) {
                if (t.subscriber == subscriber) {
                    return;
                }
            }
            for (Method m : methods) {
                targets.add(new Target(subscriber, m));
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (targets) {
            for (int i = targets.size() - 1; i >= 0; i--) {
                if (targets.get(i).subscriber == subscriber) {
                    targets.remove(i);
                }
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        String postTag = tag == null ? DEFAULT_TAG : tag;
        final List<Target> matched = new ArrayList<Target>();
        synchronized (targets) {
            for (Target t : targets) {
                if (t.tag.equals(postTag) && t.eventType.isInstance(event)) {
                    matched.add(t);
                }
            }
        }
        if (matched.isEmpty()) {
            return;
        }
        final Object delivered = event;
        // This stub always runs subscriber methods on the main thread. AndroidEventBus instead
        // uses the mode set in each method's Subscriber annotation: the main thread by default, or
        // the posting thread or a background thread when the annotation asks for one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(matched, delivered);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    deliver(matched, delivered);
                }
            });
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void deliver(List<Target> matched, Object event) {
        for (Target t : matched) {
            // A subscriber unregistered by an earlier receiver of this post gets nothing more.
            synchronized (targets) {
                if (!targets.contains(t)) {
                    continue;
                }
            }
            try {
                t.method.invoke(t.subscriber, event);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot call " + t.method, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }

    private static List<Method> findSubscriberMethods(Class<?> type) {
        List<Method> found = new ArrayList<Method>();
        for (Class<?> c = type; c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getAnnotation(Subscriber.class) != null && m.getParameterTypes().length == 1
                        && !overridden(found, m)) {
                    m.setAccessible(true);
                    found.add(m);
                }
            }
        }
        return found;
    }

    /** A method that a subclass overrides is called once, through the subclass's version. */
    private static boolean overridden(List<Method> found, Method m) {
        for (Method f : found) {
            if (f.getName().equals(m.getName())
                    && f.getParameterTypes()[0] == m.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static final class Target {
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> eventType;

        Target(Object subscriber, Method method) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = method.getAnnotation(Subscriber.class).tag();
            this.eventType = boxed(method.getParameterTypes()[0]);
        }
    }
}
