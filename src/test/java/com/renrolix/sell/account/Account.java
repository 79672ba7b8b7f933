package com.renrolix.sell.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.util.HttpConstans;

import backend.BackendServer;
import backend.Store;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * An account in the platform stand-in, and what the account tests read from the screens.
 */
final class Account {
    final BackendServer server = TestBackend.get();
    final Store.User user;

    /** A registered number with a password; a new number for every call. */
    Account(String password) {
        Store store = server.store();
        user = new Store.User();
        user.mobile = newPhone();
        user.password = password;
        user.realName = "店主" + user.mobile.substring(7);
        user.nick = user.realName;
        store.users.add(user);
    }

    private static int seq;

    /** A number nobody has registered yet. */
    String newPhone() {
        String phone;
        do {
            phone = "139" + (20000000 + seq++);
        } while (server.store().userByMobile(phone) != null);
        return phone;
    }

    /** Signed in, as a login leaves the app's cache. */
    Account signIn() {
        String token = server.store().newSession(user, "").token;
        SellApplication.getACache().put("user_token", token);
        SellApplication.getACache().put("user_old_token", token);
        SellApplication.getACache().put("user_id", String.valueOf(user.id));
        SellApplication.getACache().put("phone_num", user.mobile);
        SellApplication.getACache().put("loginFlag", "true");
        SellApplication.getACache().put("APPKEY", HttpConstans.APP_KEY_DUOSHU);
        SellApplication.getACache().put("APPSERCET", HttpConstans.APP_SERCET_DUOSHU);
        // What the home does on start: the app pair of the platform signed in to, from the cache.
        HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
        HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
        return this;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the screen has started an activity of that class, and returns its intent. */
    static Intent waitForStart(final Activity a, final Class<?> target) throws Exception {
        final Intent[] found = new Intent[1];
        waitUntil("start of " + target.getSimpleName(), () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            while (i != null && !target.getName().equals(i.getComponent().getClassName())) {
                i = shadowOf(a).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    static void waitForToast(final String text) throws Exception {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** TestBackend.waitUntil, telling what was awaited and the last toast when it times out. */
    static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        try {
            TestBackend.waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError("waited for " + what + "; last toast: " + toast());
        }
    }
}
