package com.renrolix.sell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.utils.ToastUtils;

import backend.BackendServer;
import backend.Store;
import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * The platform API stand-in for tests: one server per test JVM, on the port that surefire's
 * backend.port names (the app's sell.api.url points there too).
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * The server; each test calls this first, so it also puts the tap guards back as a fresh
     * start of the app has them (see freshTapGuards).
     */
    public static synchronized BackendServer get() {
        freshTapGuards();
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
     * Adds user (with a new mobile number when it has none, and password abc123 when it has none)
     * and, when given, shop as the shop user made and is bound to: the account as the platform
     * holds it. Then signs in as the user would, with number and password on the login screen,
     * and opens the home that the login starts, which keeps the user's shop; returns that home.
     */
    public static MainActivity2 signIn(Store.User user, Store.Shop shop) {
        Store store = get().store();
        if (user.mobile.isEmpty()) {
            user.mobile = "136" + (10000000 + store.users.size());
        }
        if (user.password == null) {
            user.password = "abc123";
        }
        store.users.add(user);
        if (shop != null) {
            shop.createrId = user.id;
            shop.boundUserId = user.id;
            store.shops.add(shop);
            user.shopId = shop.id;
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_pwd_login));
        ((EditText) login.findViewById(R.id.login_num)).setText(user.mobile);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(user.password);
        tap(login.findViewById(R.id.login_btn));
        String shopId = shop == null ? null : String.valueOf(shop.id);
        try {
            MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, waitForStart(login, MainActivity2.class)).setup().get();
            waitUntil(() -> user.mobile.equals(SellApplication.getACache().getAsString("user_mobile"))
                    && (shopId == null || shopId.equals(SellApplication.getACache().getAsString("net_shop_id"))));
            return main;
        } catch (Exception e) {
            throw new AssertionError("signing in on the login screen", e);
        }
    }

    /**
     * Waits until the screen has started an activity of that class, and returns its intent.
     * Robolectric keeps started screens in one queue for the whole app, so screens of other
     * classes (one the test started before, say) are passed over.
     */
    public static Intent waitForStart(Activity a, Class<?> target) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            while (i != null && !target.getName().equals(i.getComponent().getClassName())) {
                i = shadowOf(a).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    /** A finger's pull on a refresh frame: downwards refreshes, upwards at the end loads the next page. */
    public static void pull(View frame, boolean down) {
        long t = SystemClock.uptimeMillis();
        float[] ys = down ? new float[]{100, 120, 250, 400, 600} : new float[]{600, 580, 450, 300, 100};
        for (int k = 0; k < ys.length; k++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k,
                    k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[k], 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, ys[4], 0));
    }

    /**
     * Taps v as a finger would: v must be shown; the tap goes to v or, when v takes no taps, to
     * the first parent that does (a list's row to the list). Then the main looper runs.
     */
    public static void tap(View v) {
        if (!v.isShown()) {
            throw new AssertionError("tapped a view that is not shown: " + describe(v));
        }
        View target = v;
        while (!target.isClickable()) {
            ViewParent parent = target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                idleAndLetTapsThrough();
                return;
            }
            if (!(parent instanceof View)) {
                throw new AssertionError("nothing takes a tap on " + describe(v));
            }
            target = (View) parent;
        }
        if (target.isEnabled()) {
            target.performClick();
        }
        idleAndLetTapsThrough();
    }

    /**
     * The row at position of a list, as the list shows it once it holds that row: scrolled to as
     * a finger does.
     */
    public static View row(RecyclerView rv, int position) {
        View[] row = new View[1];
        try {
            waitUntil(() -> {
                if (!rv.isShown() || rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) {
                    return false;
                }
                row[0] = rv.getLayoutManager().findViewByPosition(position);
                if (row[0] == null) {
                    rv.scrollToPosition(position);
                }
                return row[0] != null;
            });
        } catch (Exception e) {
            throw new AssertionError("the list never showed row " + position, e);
        }
        return row[0];
    }

    /** Taps the shown text view below root that reads text. */
    public static void tapText(View root, String text) {
        TextView found = shownText(root, text);
        if (found == null) {
            throw new AssertionError("no shown text " + text);
        }
        tap(found);
    }

    /** Whether a shown text view below v reads text. */
    public static boolean shows(View v, String text) {
        return shownText(v, text) != null;
    }

    /** The shown text view below v that reads text, or null. */
    public static TextView shownText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = shownText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String describe(View v) {
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName()
                : v.getResources().getResourceEntryName(v.getId());
        return v instanceof TextView && !TextUtils.isEmpty(((TextView) v).getText())
                ? name + " (" + ((TextView) v).getText() + ")" : name;
    }

    private static void idleAndLetTapsThrough() {
        shadowOf(Looper.getMainLooper()).idle();
        letTapsThrough();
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
     * Tap guards keep their state in statics that outlive a test while its looper and clock do
     * not: ToastUtils' last tap and last "once" toast, and the binders' click debouncing (turned
     * back on by a post that a finished test never runs). They are put back to how a fresh start
     * of the app has them.
     */
    public static void freshTapGuards() {
        letTapsThrough();
        try {
            Field tap = ToastUtils.class.getDeclaredField("lastClickTime");
            tap.setAccessible(true);
            tap.setLong(null, -1000L);
            Field once = ToastUtils.class.getDeclaredField("lastOnceText");
            once.setAccessible(true);
            once.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
