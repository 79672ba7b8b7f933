/*
 * Robolectric tests that drive the settings screens through real taps, from the home's mine tab,
 * against the in-process test backend. They check both what the screens show (toasts, rows,
 * dialogs) and the records that end up in the backend's store. Each test builds a shop fixture and
 * reaches its screen through a chain of helpers: settings() builds the home and taps into
 * settings, open() adds one more tap, and openTeams and addTeam drive the team screens. Server
 * replies arrive asynchronously, so those results are polled for. Tests that change static state
 * restore it in finally blocks.
 */
package com.renrolix.sell.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.order.OrderTestShop;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.ui.user.SelectPlatformActivity;
import com.renrolix.sell.ui.dialog.UpdateDialog;
import com.renrolix.sell.ui.setting.AboutUsActivity;
import com.renrolix.sell.ui.setting.AddCustomerTeamActivity;
import com.renrolix.sell.ui.setting.CustomerManagerActivity;
import com.renrolix.sell.ui.setting.FeedBackActivity;
import com.renrolix.sell.ui.setting.ReceptionSettingActivity;
import com.renrolix.sell.ui.setting.SelectCusorTeamActivity;
import com.renrolix.sell.ui.setting.SelectTimeActivity;
import com.renrolix.sell.ui.setting.SettingActivity;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screens reached from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The user and shop share a company id built from the user id: user id 7 gives 800007. The
     * team tests later filter the store's customer groups by this id.
     */
    private static OrderTestShop shop() {
        OrderTestShop s = new OrderTestShop();
        s.user.companyId = 800000 + s.user.id;
        s.shop.companyId = s.user.companyId;
        return s;
    }

    /** The home's mine tab opens the settings. */
    private static SettingActivity settings() throws Exception {
        // setup() takes the home through its lifecycle, so its views exist before they are tapped.
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        tap(home.findViewById(R.id.tab_mine));
        tap(home.findViewById(R.id.ll_setting));
        // Returns the settings screen that the tap on ll_setting started. Every call builds a
        // fresh home, so tests never share screens.
        return HomeTest.started(home, SettingActivity.class);
    }

    /** Taps the settings entry and opens the screen it starts. */
    private static <T extends Activity> T open(int entry, Class<T> type) throws Exception {
        SettingActivity settings = settings();
        tap(settings.findViewById(entry));
        return HomeTest.started(settings, type);
    }

    private static void tap(View v) {
        TestBackend.tap(v);
    }

    /**
     * Polls the latest toast. The success toasts wait for a backend reply, while the validation
     * toasts are checked straight after the tap.
     */
    private static void waitForToast(String text) throws Exception {
        TestBackend.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbackNeedsContentAndPhoneThenIsSent() throws Exception {
        OrderTestShop s = shop();
        FeedBackActivity a = open(R.id.ll_setting_feedback, FeedBackActivity.class);
        View send = a.findViewById(R.id.actionbar_right_text_click);
        // Nothing is filled in yet, so the content check fires first; the phone is only checked
        // once content exists.
        tap(send);
        assertEquals("您还未填写反馈内容呢，请完善~", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_feekback)).setText("希望增加批量发货");
        tap(send);
        assertEquals("您还未填写联系方式，请完善~", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800001234");
        tap(send);
        // Success comes only after the backend answers, and then the screen finishes itself.
        waitForToast("发布成功");
        assertTrue(a.isFinishing());
        // The first feedback record for this user holds the content, and the contact number is
        // stored in its ext field.
        Store.Feedback f = s.server.store().feedback.first(x -> x.userId == s.user.id);
        assertEquals("希望增加批量发货", f.content);
        assertEquals("13800001234", f.ext);
    }

    /** Signed in on 城南好物; feedback sent and its screen left before the reply: that platform's key stays. */
    @Test
    public void feedbackLeftBeforeItsReplyKeepsTheKeyOfThePlatformSignedInOn() throws Exception {
        Store.User u = new Store.User();
        // The number is built from the user count: with 5 users it becomes "136" + 10000005. This
        // gives a different number each time a user is added.
        u.mobile = "136" + (10000000 + TestBackend.get().store().users.size());
        u.password = "abc123";
        TestBackend.get().store().users.add(u);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_pwd_login));
        tap(login.findViewById(R.id.tv_protocol));
        // Password login is chosen and the protocol accepted before the platform picker is opened
        // from rl_select.
        tap(login.findViewById(R.id.rl_select));
        Intent pick = TestBackend.waitForStart(login, SelectPlatformActivity.class);
        // The started intent is only recorded, so the picker is built by hand from it.
        SelectPlatformActivity platforms = Robolectric.buildActivity(SelectPlatformActivity.class, pick).setup().get();
        RecyclerView rv = (RecyclerView) platforms.findViewById(R.id.rv_other_platform);
        // The picker lists its platforms asynchronously. The test waits for all three rows before
        // tapping one by its text.
        TestBackend.waitUntil(() -> rv.getChildCount() == 3);
        TestBackend.tapText(rv, "城南好物");
        // The picker's result is handed back to the login screen, as the system would do when it
        // finishes.
        shadowOf(login).receiveResult(pick, shadowOf(platforms).getResultCode(), shadowOf(platforms).getResultIntent());
        try {
            // APP_KEY is a static field that is switched asynchronously. The finally block puts
            // back the default key and secret, so later tests in the same JVM start from the
            // defaults.
            TestBackend.waitUntil(() -> "cnhw-app-key".equals(HttpConstans.APP_KEY));
            ((EditText) login.findViewById(R.id.login_num)).setText(u.mobile);
            ((EditText) login.findViewById(R.id.login_pwd)).setText(u.password);
            tap(login.findViewById(R.id.login_btn));
            MainActivity2 home = Robolectric.buildActivity(MainActivity2.class,
                    TestBackend.waitForStart(login, MainActivity2.class)).setup().get();
            tap(home.findViewById(R.id.tab_mine));
            tap(home.findViewById(R.id.ll_setting));
            SettingActivity settings = HomeTest.started(home, SettingActivity.class);
            tap(settings.findViewById(R.id.ll_setting_feedback));
            ActivityController<FeedBackActivity> feedback = Robolectric.buildActivity(FeedBackActivity.class,
                    TestBackend.waitForStart(settings, FeedBackActivity.class)).setup();
            FeedBackActivity a = feedback.get();
            ((EditText) a.findViewById(R.id.et_feekback)).setText("希望增加批量发货");
            ((EditText) a.findViewById(R.id.et_phone)).setText("13800001234");
            // The send is tapped and the back arrow tapped at once, so the screen is left and
            // destroyed before the feedback reply arrives.
            tap(a.findViewById(R.id.actionbar_right_text_click));
            tap(((ActionBar) a.findViewById(R.id.action_bar)).getLeftImageView());
            assertTrue(a.isFinishing());
            feedback.pause().stop().destroy();
            // After the destroyed screen's reply, the key must still be the one for the platform
            // chosen at sign-in.
            assertEquals("cnhw-app-key", HttpConstans.APP_KEY);
        } finally {
            HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
            HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        }
    }

    /** Adds a team through the add screen, its days picked on the time screen. */
    private static void addTeam(CustomerManagerActivity list, String name, int... days) throws Exception {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> rv.isShown());
        // Row 0 of the team list is the row that holds the add button, both before and after teams
        // exist.
        tap(TestBackend.row(rv, 0).findViewById(R.id.add_customer_team));
        AddCustomerTeamActivity add = HomeTest.started(list, AddCustomerTeamActivity.class);
        View save = add.findViewById(R.id.actionbar_right_text_click);
        // Save checks the name before the time, so an empty form reports the missing name first.
        tap(save);
        assertEquals("请填写组别名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_team_name)).setText(name);
        tap(save);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        tap(add.findViewById(R.id.ll_select_time));
        SelectTimeActivity time = HomeTest.started(add, SelectTimeActivity.class);
        // OK with no day picked shows a toast and keeps the time screen open.
        tap(time.findViewById(R.id.tv_ok));
        assertEquals("请至少选择一个", ShadowToast.getTextOfLatestToast());
        RecyclerView dayList = (RecyclerView) time.findViewById(R.id.recyclerview);
        // Each entry in days is a row index in the day list. In the listing test, 0, 2 and 4 come
        // back as one summary of three weekdays.
        for (int d : days) {
            tap(TestBackend.row(dayList, d).findViewById(R.id.iv));
        }
        tap(time.findViewById(R.id.tv_ok));
        // Once at least one day is picked, OK finishes the time screen, and the following save
        // posts the team.
        assertTrue(time.isFinishing());
        tap(save);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
    }

    /** The service screen, switched to its teams once the (empty) service list has loaded. */
    private static CustomerManagerActivity openTeams() throws Exception {
        CustomerManagerActivity list = open(R.id.ll_setting_customer, CustomerManagerActivity.class);
        LoadingFrameView loading = (LoadingFrameView) list.findViewById(R.id.loading_fv);
        // The service list is empty for a new company, so its loading frame settles on STATUS_NO
        // before the tab switch.
        TestBackend.waitUntil(() -> loading.isStatus(LoadingFrameView.STATUS_NO));
        // Child 1 of small_options1 is the teams tab; child 0 switches back to the service list.
        tap(((ViewGroup) list.findViewById(R.id.small_options1)).getChildAt(1));
        return list;
    }

    @Test
    public void twoCustomerTeamsAreAddedAndListed() throws Exception {
        OrderTestShop s = shop();
        CustomerManagerActivity list = openTeams();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Before any team exists, the list counts one item, the add row, so two added teams make
        // three.
        TestBackend.waitUntil(() -> OrderTestShop.count(rv) == 1);

        addTeam(list, "售前组", 0, 2, 4);
        addTeam(list, "售后组", 5, 6);
        TestBackend.waitUntil(() -> OrderTestShop.count(rv) == 3);
        assertEquals("售前组", OrderTestShop.text(TestBackend.row(rv, 1), R.id.tv_group_name));
        // The picked days are rendered as a single joined summary per team: days 0, 2 and 4 here,
        // and 5 and 6 in the next row.
        assertEquals("周一、三、五", OrderTestShop.text(TestBackend.row(rv, 1), R.id.tv_user_time));
        assertEquals("售后组", OrderTestShop.text(TestBackend.row(rv, 2), R.id.tv_group_name));
        assertEquals("周六、日", OrderTestShop.text(TestBackend.row(rv, 2), R.id.tv_user_time));
        // The backend holds exactly two groups for this company, one for each save.
        assertEquals(2, s.server.store().customerGroups.where(g -> g.companyId == s.user.companyId).size());
    }

    @Test
    public void theOwnerIsPutInATeamAndListedAsItsService() throws Exception {
        OrderTestShop s = shop();
        CustomerManagerActivity list = openTeams();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> OrderTestShop.count(rv) == 1);
        addTeam(list, "售前组", 1);
        TestBackend.waitUntil(() -> OrderTestShop.count(rv) == 2 && rv.isShown());

        // Row 1 is the team just added, since row 0 stays the add row.
        tap(TestBackend.row(rv, 1).findViewById(R.id.ll_select_customer));
        SelectCusorTeamActivity pick = HomeTest.started(list, SelectCusorTeamActivity.class);
        RecyclerView accounts = (RecyclerView) pick.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> OrderTestShop.count(accounts) == 1);
        // The account picker labels the owner with a fixed prefix and the mobile number in
        // parentheses.
        String owner = "店主 (" + s.user.mobile + ")";
        TestBackend.tapText(TestBackend.row(accounts, 0), owner);
        tap(pick.findViewById(R.id.tv_ok));
        waitForToast("设置成功");
        // Members are keyed by user id, so picking the owner adds their id to the group.
        assertTrue(s.server.store().customerGroups.first(g -> g.companyId == s.user.companyId).members.containsKey(s.user.id));

        // the service list names the owner and the team
        tap(((ViewGroup) list.findViewById(R.id.small_options1)).getChildAt(0));
        TestBackend.waitUntil(() -> OrderTestShop.count(rv) == 1
                && "售前组".equals(OrderTestShop.text(TestBackend.row(rv, 0), R.id.tv_user_team)));
        assertEquals(owner, OrderTestShop.text(TestBackend.row(rv, 0), R.id.tv_user_name));
    }

    @Test
    public void receptionIsSwitchedOffForAShopTheUserServes() throws Exception {
        OrderTestShop s = shop();
        Store.CustomerGroup g = new Store.CustomerGroup();
        g.companyId = s.user.companyId;
        g.name = "售前组";
        // The user is seeded as a member with an empty value, which is enough for the reception
        // screen to list them for the shop.
        g.members.put(s.user.id, "");
        s.server.store().customerGroups.add(g);

        ReceptionSettingActivity a = open(R.id.ll_setting_reception, ReceptionSettingActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> OrderTestShop.count(rv) == 1);
        View row = TestBackend.row(rv, 0);
        assertEquals("在线", OrderTestShop.text(row, R.id.tv_user_state));
        tap(row.findViewById(R.id.ll_state));
        // The state menu opens as a popup window, so its view is taken from the application's
        // latest popup.
        View popup = shadowOf(com.renrolix.sell.SellApplication.getInstance()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.ll_shunting_off));
        waitForToast("设置成功");
        // Shunting state is keyed as userId:shopId, and switching off stores "2".
        assertEquals("2", s.server.store().shunting.get(s.user.id + ":" + s.shop.id));
        // The row is only re-read after the reply, so the test waits for the offline label.
        TestBackend.waitUntil(() -> OrderTestShop.count(rv) == 1
                && "离线".equals(OrderTestShop.text(TestBackend.row(rv, 0), R.id.tv_user_state)));
    }

    @Test
    public void signingOutFromSettingsReturnsToLogin() throws Exception {
        OrderTestShop s = shop();
        // The token is read before signing out, so the server session can be checked afterwards.
        String token = SellApplication.getACache().getAsString("user_token");
        SettingActivity settings = settings();
        tap(settings.findViewById(R.id.tv_setting_sign_out));
        // dialog_determine is the confirm button of the sign-out dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_determine));
        TestBackend.waitUntil(settings::isFinishing);
        Intent i = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        // Signing out removes the cached token on the device, and the backend no longer maps it to
        // a user.
        assertEquals(null, SellApplication.getACache().getAsString("user_token"));
        assertEquals(null, s.server.store().userOfSession(token));
    }

    @Test
    public void aboutUsOffersAnUpdateOnlyForANewerVersion() throws Exception {
        OrderTestShop s = shop();
        AboutUsActivity a = open(R.id.ll_setting_about, AboutUsActivity.class);
        // The version check runs on opening: the test waits for the up-to-date label and the check
        // row to show.
        TestBackend.waitUntil(() -> "已是最新版本".equals(OrderTestShop.text(a.getWindow().getDecorView(), R.id.tv_version))
                && a.findViewById(R.id.rl_check_version).isShown());
        tap(a.findViewById(R.id.rl_check_version));
        // With no newer entry in the list, a manual check only shows a toast.
        waitForToast("您已是最新版本");

        // The backend's version list is changed in place. The finally block removes the added
        // entry, so other tests see the list as it was.
        com.google.gson.JsonArray versions = s.server.data().file("version.json").getAsJsonArray();
        com.google.gson.JsonObject v = new com.google.gson.JsonObject();
        v.addProperty("sys_id", "1");
        v.addProperty("type", "1");
        v.addProperty("version", "1.6.0");
        v.addProperty("url", "/files/sell-1.6.0.apk");
        v.addProperty("note", "修复已知问题");
        versions.add(v);
        try {
            // The write permission is granted before the check, since the update dialog is
            // expected only once it is held.
            shadowOf(SellApplication.getInstance()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            tap(a.findViewById(R.id.rl_check_version));
            TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // The dialog shows the entry's version with a "v" prefix and its note as the content.
            assertEquals("v1.6.0", OrderTestShop.text(d.getWindow().getDecorView(), R.id.tv_version));
            assertEquals("修复已知问题", OrderTestShop.text(d.getWindow().getDecorView(), R.id.tv_content));
        } finally {
            versions.remove(v);
        }
    }
}
