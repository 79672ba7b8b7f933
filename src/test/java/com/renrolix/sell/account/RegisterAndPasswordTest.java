/*
 * Walks registration, password recovery and password change through their screens under
 * Robolectric and checks the result against the backend store and the cached session. Robolectric
 * does not launch started activities. Each next screen is therefore built from the intent the
 * previous one sent, and picker results are passed back by hand through receiveResult. SMS codes
 * are taken from the backend's record of what it sent, and wrong codes are chosen to differ from
 * the real one. Tests that switch the platform change the static HttpConstans keys, so they
 * restore the defaults in a finally block.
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
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.user.FindPwd2Activity;
import com.renrolix.sell.ui.user.FindPwdActivity;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.ui.user.ModifyPassWordActivity;
import com.renrolix.sell.ui.user.RegisterActivity;
import com.renrolix.sell.ui.user.SelectPlatformActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Register (RegisterActivity, with its platform picked on SelectPlatformActivity), find and
 * reset a password (FindPwdActivity, FindPwd2Activity) and change it (ModifyPassWordActivity), each
 * opened the way the screen before it opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndPasswordTest {

    /** A fresh install: nothing kept from an earlier test. */
    @Before
    public void freshCache() {
        SellApplication.getACache().clear();
    }

    /** RegisterActivity as LoginActivity's "register" opens it, with the app's own platform picked. */
    private static LoginActivity openLogin() {
        // Builds LoginActivity from an explicit intent and runs setup, which takes it through
        // create, start and resume so it is ready for taps.
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(SellApplication.getInstance(), LoginActivity.class)).setup().get();
    }

    /**
     * Reaches registration the way a user does, through login's tv_register, then opens the
     * platform picker from iv_select. It picks the platform entry and returns the picker's result
     * to the register screen, so callers get a screen with the platform already set.
     */
    private RegisterActivity openRegister() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_register);
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class,
                waitForStart(login, RegisterActivity.class)).setup().get();
        tap(r, R.id.iv_select);
        Intent pick = waitForStart(r, SelectPlatformActivity.class);
        SelectPlatformActivity s = Robolectric.buildActivity(SelectPlatformActivity.class, pick).setup().get();
        final RecyclerView platforms = (RecyclerView) s.findViewById(R.id.rv_other_platform);
        // The picker's list fills asynchronously, and three platform rows are expected before one
        // is tapped.
        TestBackend.waitUntil(() -> platforms.getChildCount() == 3);
        TestBackend.tapText(platforms, "多鼠在找你");
        assertTrue(s.isFinishing());
        shadowOf(r).receiveResult(pick, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        return r;
    }

    /**
     * Types the number into the given field and taps verify_code. It then waits for the success
     * toast before asking the backend for the code it logged for that number, so the code is read
     * only after it exists.
     */
    private String sendCode(android.app.Activity a, String phone, int phoneField) throws Exception {
        type(a, phoneField, phone);
        tap(a, R.id.verify_code);
        waitForToast("短信发送成功，请注意查收");
        return TestBackend.get().lastSmsCode(phone);
    }

    @Test
    public void registerTwoNumbersAndSignInWithEach() throws Exception {
        // This Account is used only for fresh numbers and for server access; its own user is never
        // signed in here.
        Account acc = new Account("unused1");
        String[] phones = {acc.newPhone(), acc.newPhone()};
        for (String phone : phones) {
            RegisterActivity r = openRegister();
            String code = sendCode(r, phone, R.id.login_num);
            type(r, R.id.login_code, code);
            // The password is built from the number's tail, so "13800001234" would give
            // "pass1234", and each number gets its own password.
            type(r, R.id.login_pwd, "pass" + phone.substring(7));
            tap(r, R.id.login_btn);
            waitForToast("注册成功,快去登录吧");
            assertTrue(r.isFinishing());
        }

        // The first number signs in by password, which needs tv_pwd_login to switch the screen
        // into password mode.
        LoginActivity byPassword = openLogin();
        tap(byPassword, R.id.tv_pwd_login);
        type(byPassword, R.id.login_num, phones[0]);
        type(byPassword, R.id.login_pwd, "pass" + phones[0].substring(7));
        tap(byPassword, R.id.login_btn);
        waitForStart(byPassword, MainActivity2.class);

        // The second number signs in by SMS code, the screen's default mode. The code goes into
        // the same login_pwd field.
        LoginActivity byCode = openLogin();
        type(byCode, R.id.login_pwd, sendCode(byCode, phones[1], R.id.login_num));
        tap(byCode, R.id.login_btn);
        waitForStart(byCode, MainActivity2.class);
        // The cached token maps to the second user, so the later sign-in replaced the first
        // session.
        assertEquals(acc.server.store().userByMobile(phones[1]).id,
                acc.server.store().userOfSession(SellApplication.getACache().getAsString("user_token")).id);
    }

    /** Picking another platform for a typed number sends no code; the code button does. */
    @Test
    public void pickingAnotherPlatformSendsNoCodeUntilTheButtonIsTapped() throws Exception {
        Account acc = new Account("unused2");
        final String phone = acc.newPhone();
        LoginActivity login = openLogin();
        tap(login, R.id.tv_register);
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class,
                waitForStart(login, RegisterActivity.class)).setup().get();
        // The number is typed before the platform is picked, so the test shows the switch alone
        // does not send a code for it.
        type(r, R.id.login_num, phone);
        tap(r, R.id.iv_select);
        Intent pick = waitForStart(r, SelectPlatformActivity.class);
        SelectPlatformActivity s = Robolectric.buildActivity(SelectPlatformActivity.class, pick).setup().get();
        final RecyclerView platforms = (RecyclerView) s.findViewById(R.id.rv_other_platform);
        TestBackend.waitUntil(() -> platforms.getChildCount() == 3);
        TestBackend.tapText(platforms, "城南好物");
        shadowOf(r).receiveResult(pick, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        try {
            // The platform switch changes HttpConstans.APP_KEY asynchronously, so the test waits
            // for it.
            TestBackend.waitUntil(() -> "cnhw-app-key".equals(HttpConstans.APP_KEY));
            // Waits 1.5 seconds of wall time, leaving room for any code send the switch might set
            // off before absence is asserted.
            final long settled = System.currentTimeMillis() + 1500;
            TestBackend.waitUntil(() -> System.currentTimeMillis() > settled);
            assertNull(acc.server.lastSmsCode(phone));

            tap(r, R.id.verify_code);
            waitForToast("短信发送成功，请注意查收");
            // Exactly one SMS is logged for the number, the one sent by the button.
            assertEquals(1, acc.server.store().smsLog.stream().filter(x -> x.phone.equals(phone)).count());
        } finally {
            // The keys are static and shared by every test in the JVM, so they go back to the
            // default platform even when an assertion fails.
            HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
            HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        }
    }

    @Test
    public void registerRefusesATakenNumberAWrongCodeAndABadPassword() throws Exception {
        Account taken = new Account("abc123");
        RegisterActivity r = openRegister();
        // A number that is already registered is refused with a dialog, not a toast, when a code
        // is requested.
        type(r, R.id.login_num, taken.user.mobile);
        tap(r, R.id.verify_code);
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("该账号已被注册",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());

        String phone = taken.newPhone();
        String code = sendCode(r, phone, R.id.login_num);
        // A wrong code that always differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(r, R.id.login_code, code.equals("000000") ? "111111" : "000000");
        type(r, R.id.login_pwd, "abc12345");
        tap(r, R.id.login_btn);
        assertEquals("请输入正确的验证码", Account.toast());

        type(r, R.id.login_code, code);
        type(r, R.id.login_pwd, "ab1");
        tap(r, R.id.login_btn);
        // The real code with a three-character password is refused for the password format.
        assertEquals("密码格式错误，请重新填入", Account.toast());
        // None of the refused attempts created a user for the new number.
        assertNull(taken.server.store().userByMobile(phone));
    }

    @Test
    public void findPasswordResetsItAndBacksToLogin() throws Exception {
        Account acc = new Account("old123");
        FindPwdActivity f = Account.follow(openLogin().findViewById(R.id.tv_find_pwd), FindPwdActivity.class);
        String code = sendCode(f, acc.user.mobile, R.id.login_num);
        // On this screen the code is typed into the login_pwd field.
        type(f, R.id.login_pwd, code.equals("000000") ? "111111" : "000000");
        tap(f, R.id.login_btn);
        assertEquals("请输入正确的验证码", Account.toast());
        type(f, R.id.login_pwd, code);
        tap(f, R.id.login_btn);

        FindPwd2Activity f2 = Robolectric.buildActivity(FindPwd2Activity.class,
                waitForStart(f, FindPwd2Activity.class)).setup().get();
        type(f2, R.id.login_first_pwd, "new1234");
        type(f2, R.id.login_second_pwd, "new1235");
        tap(f2, R.id.login_btn);
        // Unequal passwords are reported in a dialog on the second step, and the stored password
        // stays as it was.
        assertEquals("两次输入密码不一致",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("old123", acc.user.password);

        type(f2, R.id.login_second_pwd, "new1234");
        tap(f2, R.id.login_btn);
        // A successful reset returns to LoginActivity and changes the password held on the server.
        waitForStart(f2, LoginActivity.class);
        assertEquals("修改成功，快去登录吧", Account.toast());
        assertEquals("new1234", acc.user.password);
    }

    @Test
    public void changePasswordThenSignInWithTheNewOne() throws Exception {
        // the first sign-in on the login screen, then at once 我的 -> 修改密码
        Account acc = new Account("old123").signIn();
        ModifyPassWordActivity m = Account.follow(acc.mine(), "修改密码", ModifyPassWordActivity.class);
        type(m, R.id.modification_oldpwd, "old123");
        type(m, R.id.modification_newpwd, "new456");
        // The mismatched confirmation is checked before the server is called, since the toast is
        // read straight after the tap.
        type(m, R.id.setting_modification_newpwd_second, "new457");
        tap(m, R.id.setting_commit_btn);
        assertEquals("密码两次输入不一致，请重新输入", Account.toast());

        type(m, R.id.setting_modification_newpwd_second, "new456");
        // The confirmation is corrected first, so only the old password is wrong. That error comes
        // from the server, hence the wait for the toast.
        type(m, R.id.modification_oldpwd, "wrong1");
        tap(m, R.id.setting_commit_btn);
        waitForToast("原密码错误");
        assertEquals("old123", acc.user.password);

        type(m, R.id.modification_oldpwd, "old123");
        tap(m, R.id.setting_commit_btn);
        waitForToast("修改成功");
        assertTrue(m.isFinishing());

        // The change is proved by a fresh password sign-in with the new password reaching home.
        LoginActivity login = openLogin();
        tap(login, R.id.tv_pwd_login);
        type(login, R.id.login_num, acc.user.mobile);
        type(login, R.id.login_pwd, "new456");
        tap(login, R.id.login_btn);
        waitForStart(login, MainActivity2.class);
    }
}
