package com.renrolix.sell;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import backend.Store;
import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The platform API stand-in for tests: one server per test JVM, on the port that surefire's
 * backend.port names (the app's sell.api.url points there too).
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * The server; each test calls this first, so it also lets taps through (an earlier test's
     * last tap may have left ButterKnife's flag off, its reset dropped with that test's looper).
     */
    public static synchronized BackendServer get() {
        letTapsThrough();
        if (server == null) {
            try {
                server = BackendServer.start(Integer.getInteger("backend.port", 18700));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Adds user (with a new mobile number when it has none) and, when given, shop as the shop user
     * made and is bound to; then keeps what signing in leaves: the session and the shop's id.
     */
    public static void signIn(Store.User user, Store.Shop shop) {
        Store store = get().store();
        if (user.mobile.isEmpty()) {
            user.mobile = "136" + (10000000 + store.users.size());
        }
        store.users.add(user);
        if (shop != null) {
            shop.createrId = user.id;
            shop.boundUserId = user.id;
            store.shops.add(shop);
            user.shopId = shop.id;
            SellApplication.getACache().put("net_shop_id", String.valueOf(shop.id));
        }
        SellApplication.getACache().put("user_token", store.newSession(user, "").token);
    }

    /**
     * Runs the main looper, 20 ms of its clock at a time, until condition holds (network replies
     * arrive on other threads, delayed posts when the clock reaches them). Taps are let through
     * again as after a frame on a device: ButterKnife's one-tap-per-frame flag is static and is
     * only reset by a post on the tapped view, which a view that leaves its window never runs.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        letTapsThrough();
    }

    /**
     * Turns ButterKnife's one-tap-per-frame flag back on: its reset is a post on the tapped view,
     * which never runs when the view leaves its window first (a tap that closes its dialog) or
     * when the test's looper is dropped.
     */
    public static void letTapsThrough() {
        try {
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
