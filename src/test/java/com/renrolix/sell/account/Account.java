package com.renrolix.sell.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.fragment.MainMineFragment;
import com.renrolix.sell.ui.user.LoginActivity;

import backend.BackendServer;
import backend.Store;

import org.robolectric.Robolectric;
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

    /** The home the login opened. */
    MainActivity2 home;

    /**
     * Signs in with number and password on the login screen, as the user does, and opens the
     * home that the login starts; waits until the home has kept the user's number.
     */
    Account signIn() throws Exception {
        return signIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /** The same, on a login screen that is open already. */
    Account signIn(LoginActivity login) throws Exception {
        tap(login, R.id.tv_pwd_login);
        type(login, R.id.login_num, user.mobile);
        type(login, R.id.login_pwd, user.password);
        tap(login, R.id.login_btn);
        home = Robolectric.buildActivity(MainActivity2.class, waitForStart(login, MainActivity2.class)).setup().get();
        waitUntil("the home's user info", () -> user.mobile.equals(SellApplication.getACache().getAsString("user_mobile")));
        return this;
    }

    /** Taps the home's Mine tab and returns the tab's view. */
    View mine() {
        TestBackend.tap(home.findViewById(R.id.tab_mine));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMineFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps v and opens the screen of that class that the tap started. */
    static <T extends Activity> T follow(View v, Class<T> screen) throws Exception {
        TestBackend.tap(v);
        Activity from = (Activity) v.getContext();
        return Robolectric.buildActivity(screen, waitForStart(from, screen)).setup().get();
    }

    /** Taps the text and opens the screen of that class that the tap started. */
    static <T extends Activity> T follow(View root, String text, Class<T> screen) throws Exception {
        TestBackend.tapText(root, text);
        Activity from = (Activity) root.getContext();
        return Robolectric.buildActivity(screen, waitForStart(from, screen)).setup().get();
    }

    /** Types into a field the screen shows. */
    static void type(Activity a, int id, String text) {
        EditText field = (EditText) a.findViewById(id);
        if (!field.isShown()) {
            throw new AssertionError("typed into a field that is not shown: " + a.getResources().getResourceEntryName(id));
        }
        field.setText(text);
    }

    static void tap(Activity a, int id) {
        TestBackend.tap(a.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** TestBackend.waitForStart, telling the last toast when it times out. */
    static Intent waitForStart(final Activity a, final Class<?> target) throws Exception {
        try {
            return TestBackend.waitForStart(a, target);
        } catch (AssertionError e) {
            throw new AssertionError("waited for start of " + target.getSimpleName() + "; last toast: " + toast());
        }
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
