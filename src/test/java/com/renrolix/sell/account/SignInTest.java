/*
 * Checks each sign-in path, password or SMS code on LoginActivity, code on LoginPwdActivity, and a
 * platform picked on SelectPlatformActivity, and two sign-out paths. Success is judged by home
 * being started and by the token cached under "user_token" mapping to the expected user in the
 * backend store. Failures are judged by toasts, by no activity being started and by no session
 * being created. Tests that switch the platform restore the static HttpConstans keys in a finally
 * block, because the switch outlives the test.
 */
package com.renrolix.sell.account;

import static com.renrolix.sell.account.Account.tap;
import static com.renrolix.sell.account.Account.type;
import static com.renrolix.sell.account.Account.waitForStart;
import static com.renrolix.sell.account.Account.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.ui.user.LoginPwdActivity;
import com.renrolix.sell.ui.setting.SettingActivity;
import com.renrolix.sell.ui.user.SelectPlatformActivity;
import com.renrolix.sell.ui.user.SignoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * Sign in on LoginActivity by password (on the app's own platform or one picked on
 * SelectPlatformActivity) and by SMS code, by code on LoginPwdActivity; sign
 * out from the settings, and when the account is signed in elsewhere (SignoutActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** A fresh install: nothing kept from an earlier test. */
    @Before
    public void freshCache() {
        SellApplication.getACache().clear();
    }

    private LoginActivity openLogin() {
        // Builds LoginActivity from an explicit intent and takes it through setup, ready for taps.
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(SellApplication.getInstance(), LoginActivity.class)).setup().get();
    }

    private String cachedToken() {
        // Reads the token the app cached under "user_token"; the backend maps it to a user through
        // userOfSession.
        return SellApplication.getACache().getAsString("user_token");
    }

    @Test
    public void signInWithPasswordOpensHome() throws Exception {
        Account acc = new Account("abc123");
        LoginActivity a = openLogin();
        // The login screen opens in code mode, and tv_pwd_login switches it to password mode.
        tap(a, R.id.tv_pwd_login);
        type(a, R.id.login_num, acc.user.mobile);
        type(a, R.id.login_pwd, "abc123");
        tap(a, R.id.login_btn);

        waitForStart(a, MainActivity2.class);
        assertEquals(acc.user.id, acc.server.store().userOfSession(cachedToken()).id);
        // A successful sign-in also caches the phone number under "phone_num".
        assertEquals(acc.user.mobile, SellApplication.getACache().getAsString("phone_num"));
    }

    @Test
    public void signInWithSmsCodeOpensHome() throws Exception {
        Account acc = new Account("abc123");
        LoginActivity a = openLogin();
        type(a, R.id.login_num, acc.user.mobile);
        // The code button is found by its text inside the content view, not by id.
        TestBackend.tapText(a.findViewById(android.R.id.content), "获取验证码");
        waitForToast("短信发送成功，请注意查收");
        // In code mode the code is typed into the login_pwd field.
        type(a, R.id.login_pwd, acc.server.lastSmsCode(acc.user.mobile));
        tap(a, R.id.login_btn);

        waitForStart(a, MainActivity2.class);
        assertEquals(acc.user.id, acc.server.store().userOfSession(cachedToken()).id);
    }

    @Test
    public void signInWithSmsCodeOnTheCodeScreen() throws Exception {
        // null is passed as it stands; this path types no password.
        Account acc = new Account(null);
        LoginPwdActivity a = Robolectric.buildActivity(LoginPwdActivity.class,
                new Intent(SellApplication.getInstance(), LoginPwdActivity.class)).setup().get();
        type(a, R.id.login_phone, acc.user.mobile);
        tap(a, R.id.verify_code);
        waitForToast("短信发送成功，请注意查收");
        type(a, R.id.login_msg_num, acc.server.lastSmsCode(acc.user.mobile));
        tap(a, R.id.login_code_btn);

        waitForStart(a, MainActivity2.class);
        assertEquals(acc.user.id, acc.server.store().userOfSession(cachedToken()).id);
    }

    @Test
    public void signInOnAnotherPlatformPickedFromTheList() throws Exception {
        Account acc = new Account("abc123");
        LoginActivity a = openLogin();
        tap(a, R.id.tv_protocol);
        tap(a, R.id.rl_select);
        Intent pick = waitForStart(a, SelectPlatformActivity.class);
        SelectPlatformActivity s = Robolectric.buildActivity(SelectPlatformActivity.class, pick).setup().get();
        final RecyclerView platforms = (RecyclerView) s.findViewById(R.id.rv_other_platform);
        TestBackend.waitUntil(() -> platforms.getChildCount() == 3);
        TestBackend.tapText(platforms, "城南好物");
        shadowOf(a).receiveResult(pick, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        try {
            // The picked platform's name shows on the login screen at once.
            assertEquals("城南好物", ((TextView) a.findViewById(R.id.tv_platform_name)).getText().toString());
            // The keys switch asynchronously, so APP_KEY is waited on before the secret is
            // checked.
            TestBackend.waitUntil(() -> "cnhw-app-key".equals(HttpConstans.APP_KEY));
            assertEquals("cnhw-3f9a1c7e5b2d4a60", HttpConstans.APP_SERCET);

            tap(a, R.id.tv_pwd_login);
            type(a, R.id.login_num, acc.user.mobile);
            type(a, R.id.login_pwd, "abc123");
            tap(a, R.id.login_btn);
            waitForStart(a, MainActivity2.class);
            assertEquals(acc.user.id, acc.server.store().userOfSession(cachedToken()).id);
            // After sign-in the platform key is also cached under "APPKEY".
            assertEquals("cnhw-app-key", SellApplication.getACache().getAsString("APPKEY"));
        } finally {
            HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
            HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        }
    }

    /** A sign-in that failed on the app's own platform does not run again when another platform is picked. */
    @Test
    public void pickingAnotherPlatformAfterAFailedSignInWaitsForTheLoginTap() throws Exception {
        Account acc = new Account("abc123");
        LoginActivity a = openLogin();
        tap(a, R.id.tv_protocol);
        tap(a, R.id.tv_pwd_login);
        type(a, R.id.login_num, acc.user.mobile);
        // The first attempt uses a wrong password, and the correct one is typed only after the
        // failure.
        type(a, R.id.login_pwd, "abc124");
        tap(a, R.id.login_btn);
        waitForToast("账号或密码错误");
        type(a, R.id.login_pwd, "abc123");

        tap(a, R.id.rl_select);
        Intent pick = waitForStart(a, SelectPlatformActivity.class);
        SelectPlatformActivity s = Robolectric.buildActivity(SelectPlatformActivity.class, pick).setup().get();
        final RecyclerView platforms = (RecyclerView) s.findViewById(R.id.rv_other_platform);
        TestBackend.waitUntil(() -> platforms.getChildCount() == 3);
        TestBackend.tapText(platforms, "城南好物");
        shadowOf(a).receiveResult(pick, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        try {
            TestBackend.waitUntil(() -> "cnhw-app-key".equals(HttpConstans.APP_KEY));
            // Waits 1.5 seconds of wall time, giving a sign-in set off by the switch time to start
            // home before the next check.
            final long settled = System.currentTimeMillis() + 1500;
            TestBackend.waitUntil(() -> System.currentTimeMillis() > settled);
            // No activity was started, so picking a platform did not repeat the failed sign-in.
            assertNull(shadowOf(a).getNextStartedActivity());

            tap(a, R.id.login_btn);
            waitForStart(a, MainActivity2.class);
            assertEquals(acc.user.id, acc.server.store().userOfSession(cachedToken()).id);
        } finally {
            HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
            HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        }
    }

    @Test
    public void refusesBadPhoneEmptyOrWrongPasswordAndUnknownNumber() throws Exception {
        Account acc = new Account("abc123");
        LoginActivity a = openLogin();
        tap(a, R.id.tv_pwd_login);

        // A seven-digit number starting with 2 is refused for its format, and the toast is read at
        // once.
        type(a, R.id.login_num, "2380000");
        type(a, R.id.login_pwd, "abc123");
        tap(a, R.id.login_btn);
        assertEquals("手机格式不对,请重新输入", Account.toast());

        type(a, R.id.login_num, acc.user.mobile);
        type(a, R.id.login_pwd, "");
        tap(a, R.id.login_btn);
        // An empty password gets its own message, apart from the server's wrong-password toast
        // below.
        assertEquals("密码错误，请重新填入", Account.toast());

        type(a, R.id.login_pwd, "abc124");
        tap(a, R.id.login_btn);
        waitForToast("账号或密码错误");

        // A number that was never registered is refused with a different message than a wrong
        // password.
        type(a, R.id.login_num, acc.newPhone());
        type(a, R.id.login_pwd, "abc123");
        tap(a, R.id.login_btn);
        waitForToast("该账号不存在，请先注册");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void refusesAWrongSmsCode() throws Exception {
        Account acc = new Account("abc123");
        LoginActivity a = openLogin();
        type(a, R.id.login_num, acc.user.mobile);
        tap(a, R.id.verify_code);
        waitForToast("短信发送成功，请注意查收");
        String code = acc.server.lastSmsCode(acc.user.mobile);
        // A wrong code that always differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(a, R.id.login_pwd, code.equals("000000") ? "111111" : "000000");
        tap(a, R.id.login_btn);

        waitForToast("登录失败，请重新登录");
        assertNull(shadowOf(a).getNextStartedActivity());
        // Not one session in the backend belongs to this user after the refusal.
        assertTrue(acc.server.store().sessions.values().stream().noneMatch(x -> x.userId == acc.user.id));
    }

    @Test
    public void signOutFromSettingsEndsTheSession() throws Exception {
        final Account acc = new Account("abc123").signIn();
        final String token = cachedToken();
        SettingActivity settings = Account.follow(acc.mine(), "设置", SettingActivity.class);
        tap(settings, R.id.tv_setting_sign_out);
        // Sign-out asks for confirmation in a dialog, and its determine button confirms.
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_determine));

        waitForStart(settings, LoginActivity.class);
        // The old token no longer maps to a user, and the cached loginFlag is removed.
        assertNull(acc.server.store().userOfSession(token));
        assertNull(SellApplication.getACache().getAsString("loginFlag"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void signedInElsewhereSignsOutToLogin() throws Exception {
        new Account("abc123").signIn();
        // This user_exit call starts SignoutActivity from the application, so the intent is read
        // from the application's shadow.
        SellApplication.getInstance().user_exit(2, null);
        Intent shown = shadowOf(SellApplication.getInstance()).getNextStartedActivity();
        assertEquals(SignoutActivity.class.getName(), shown.getComponent().getClassName());
        assertNull(SellApplication.getACache().getAsString("loginFlag"));

        ActivityController<SignoutActivity> c = Robolectric.buildActivity(SignoutActivity.class, shown).setup();
        SignoutActivity s = c.get();
        assertTrue(((TextView) s.findViewById(R.id.dialog_content)).getText().toString().contains("其他设备登录"));
        tap(s, R.id.dialog_determine2);
        // The sign-out screen is taken through pause, stop and destroy after the confirm tap, and
        // only then is the login start awaited.
        c.pause().stop().destroy();
        waitForStart(s, LoginActivity.class);
    }

    @Test
    public void theNextAccountSignedInAfterASignOutElsewhereKeepsNoShopOfTheOldOne() throws Exception {
        Store.Shop shop = new Store.Shop();
        shop.title = "林记总店";
        // Signs in a blank user that owns a shop titled 林记总店 and returns the home screen.
        MainActivity2 home = TestBackend.signIn(new Store.User(), shop);
        SellApplication.getInstance().user_exit(2, null);
        ActivityController<SignoutActivity> c = Robolectric.buildActivity(SignoutActivity.class,
                waitForStart(home, SignoutActivity.class)).setup();
        tap(c.get(), R.id.dialog_determine2);
        c.pause().stop().destroy();
        // The login screen is the one the sign-out flow started, so the next sign-in follows the
        // old session's exit.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                waitForStart(c.get(), LoginActivity.class)).setup().get();

        final View mine = new Account("abc123").signIn(login).mine();
        // The new account's Mine tab shows the no-shop text and nothing of the old account's shop.
        Account.waitUntil("the Mine tab without a shop", () -> TestBackend.shows(mine, "暂未创建店铺"));
        assertNull(TestBackend.shownText(mine, "林记总店"));
    }
}
