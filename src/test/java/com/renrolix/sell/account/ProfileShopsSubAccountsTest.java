/*
 * Drives the profile, shop and sub-account screens under Robolectric and checks both what the
 * screens show and what the backend store reached through acc.server holds afterwards. Each test
 * builds a new Account, signs it in, and opens the screen it needs from the Mine view with
 * Account.follow. It then types and taps through the screens and polls with waitUntil, because
 * lists, fields and toasts update asynchronously after server calls. The addShop and addSubAccount
 * helpers create records through the UI and are shared between tests. shown() folds the state of a
 * RecyclerView into one number, so a hidden list can be told apart from an empty one.
 */
package com.renrolix.sell.account;

import static com.renrolix.sell.account.Account.tap;
import static com.renrolix.sell.account.Account.type;
import static com.renrolix.sell.account.Account.waitForStart;
import static com.renrolix.sell.account.Account.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.netstore.ClaimSearchLocationActivity;
import com.renrolix.sell.ui.user.AddChildIdActivity;
import com.renrolix.sell.ui.user.AddShopActivity;
import com.renrolix.sell.ui.user.ChangeUserInfoActivity;
import com.renrolix.sell.ui.user.ChildIdSettingActivity;
import com.renrolix.sell.ui.user.ChildShopListActivity;
import com.renrolix.sell.ui.user.MyAddShopActivity;
import com.renrolix.sell.ui.user.SelectAddressActivity;
import com.renrolix.sell.ui.user.ShopInfoActivity;
import com.renrolix.sell.ui.user.UserInfoActivity;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Profile, shops and sub-accounts: the nickname edited on ChangeUserInfoActivity and the place picked on
 * SelectAddressActivity, seen on UserInfoActivity; shops added on AddShopActivity (opened from
 * MyAddShopActivity's add tile), listed there and shown on ShopInfoActivity;
 * sub-accounts added on AddChildIdActivity and listed on ChildIdSettingActivity, their stores on
 * ChildShopListActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileShopsSubAccountsTest {

    /** A fresh install: nothing kept from an earlier test. */
    @Before
    public void freshCache() {
        SellApplication.getACache().clear();
    }

    /**
     * Casts whatever view has that id to TextView, so a missing id fails the test with a
     * NullPointerException and a non-text view with a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows the list shows (-1 while the list itself is not shown). */
    private static int shown(RecyclerView rv) {
        // The adapter check comes first, so a list with no adapter reads -1 instead of 0, and
        // waiting for 1 also waits for the adapter and visibility. getChildCount counts laid-out
        // rows, not adapter items: a visible list with three rows on screen gives 3, and a hidden
        // one with rows still attached gives -1.
        return rv.getAdapter() == null || !rv.isShown() ? -1 : rv.getChildCount();
    }

    /** Taps the action bar's text button with that label. */
    private static void tapBarText(Activity a, int label) {
        // The search is limited to the action bar, so a view in the content with the same text is
        // never tapped. The label is a string resource resolved through the activity, so the match
        // uses the same text the bar displays.
        TestBackend.tapText(a.findViewById(R.id.action_bar), a.getString(label));
    }

    @Test
    public void editTheNicknameAndSeeItOnTheProfile() throws Exception {
        final Account acc = new Account("abc123").signIn();
        final UserInfoActivity info = Account.follow(acc.mine().findViewById(R.id.tv_user_phone), UserInfoActivity.class);
        final TextView nick = (TextView) info.findViewById(R.id.tv_nick_name);
        // Waits for the first load of the profile to finish. The final wait on the same view then
        // sees the edited nickname rather than a late initial fill.
        TestBackend.waitUntil(() -> acc.user.realName.equals(nick.getText().toString()));

        ChangeUserInfoActivity edit = Account.follow(info.findViewById(R.id.rl_nick_name), ChangeUserInfoActivity.class);
        // Saving with an empty field must be refused before any request is made. Account.toast()
        // is read straight after the tap, so the check depends on the empty-field rule running on
        // the tap itself.
        tap(edit, R.id.goods_bt_save);
        assertEquals("请输入昵称", Account.toast());
        type(edit, R.id.goods_et_add, "小林杂货");
        tap(edit, R.id.goods_bt_save);

        waitForToast("修改成功");
        // A successful save finishes the edit screen. The profile behind it stays alive and must
        // refresh its own nickname view, which the last line polls for.
        assertTrue(edit.isFinishing());
        assertEquals("小林杂货", acc.user.nick);
        TestBackend.waitUntil(() -> "小林杂货".equals(nick.getText().toString()));
    }

    @Test
    public void pickProvinceAndCityAndSeeThemOnTheProfile() throws Exception {
        final Account acc = new Account("abc123").signIn();
        UserInfoActivity info = Account.follow(acc.mine().findViewById(R.id.tv_user_phone), UserInfoActivity.class);
        SelectAddressActivity select = Account.follow(info.findViewById(R.id.rl_location), SelectAddressActivity.class);
        final RecyclerView rv = (RecyclerView) select.findViewById(R.id.recyclerview);
        // The first level of the picker lists four provinces, and tapping one reloads the same
        // RecyclerView with that province's cities.
        TestBackend.waitUntil(() -> shown(rv) == 4);
        TestBackend.tapText(rv, "浙江省");
        // The wait checks the row's name as well as the count, so a single stale province row
        // cannot satisfy it.
        TestBackend.waitUntil(() -> shown(rv) == 1 && "杭州市".equals(text(rv.getChildAt(0), R.id.tv_address_name)));
        TestBackend.tapText(rv, "杭州市");

        // Picking a city finishes the picker at once, with no wait, and hands the choice back to
        // the profile.
        assertTrue(select.isFinishing());
        final TextView location = (TextView) info.findViewById(R.id.tv_location);
        // The profile joins province and city with one space, while the user record keeps only the
        // city, as the next assertion shows.
        TestBackend.waitUntil(() -> "浙江省 杭州市".equals(location.getText().toString()));
        assertEquals("杭州市", acc.user.city);
    }

    /** Adds a shop from the list's add tile, its place the first found for 湖滨 on the place picker. */
    private String addShop(MyAddShopActivity list, RecyclerView rv, String name) throws Exception {
        // Precondition: rv shows the add tile labelled 添加店铺. A save with only a name typed must
        // ask for the phone number. The phone is built from the name's length, so "林记水果" gives
        // "0571-88884"; both callers pass four-character names and get the same number.
        AddShopActivity add = Account.follow(rv, "添加店铺", AddShopActivity.class);
        type(add, R.id.et_shop_name, name);
        tap(add, R.id.tv_add);
        assertEquals("请输入商户电话", Account.toast());
        type(add, R.id.et_shop_phone, "0571-8888" + name.length());

        // the user allows location when the picker asks for it
        shadowOf(SellApplication.getInstance()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location permissions are granted on the application shadow before this tap, so the
        // picker can show the system-located place without a prompt.
        TestBackend.tapText(add.findViewById(android.R.id.content), "店铺位置");
        // Robolectric does not launch the started activity itself. The picker is built from the
        // intent AddShopActivity sent, and its result is passed back by hand through receiveResult
        // further down; without that step the address field stays empty.
        Intent asked = waitForStart(add, ClaimSearchLocationActivity.class);
        ClaimSearchLocationActivity places = Robolectric.buildActivity(ClaimSearchLocationActivity.class, asked).setup().get();
        RecyclerView rows = (RecyclerView) places.findViewById(R.id.location_lv);
        // Before any search the list holds exactly one row, the own located place marked "(系统定位)".
        // This lets the later wait for more than one row mean that search results have arrived.
        Account.waitUntil("the own place", () -> rows.isShown() && rows.getChildCount() == 1
                && text(rows.getChildAt(0), R.id.location_item_tv1).startsWith("(系统定位)"));
        type(places, R.id.location_et, "湖滨");
        tap(places, R.id.location_bt);
        Account.waitUntil("places found", () -> rows.getChildCount() > 1);
        // Row 1 is read rather than row 0, skipping the slot that held the own place before the
        // search.
        String place = text(rows.getChildAt(1), R.id.location_item_tv1);
        TestBackend.tapText(rows, place);
        shadowOf(add).receiveResult(asked, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // The address field takes the chosen row's text as it is, which the shop details are
        // checked against later.
        assertEquals(place, text(add.findViewById(android.R.id.content), R.id.et_shop_address));
        tap(add, R.id.tv_add);
        // Saving goes through the server, so the screen finishing is awaited first, and only then
        // is the success toast read.
        Account.waitUntil("the new shop saved", add::isFinishing);
        assertEquals("添加成功", Account.toast());
        return place;
    }

    @Test
    public void addTwoShopsAndSeeThemListed() throws Exception {
        Account acc = new Account("abc123").signIn();
        MyAddShopActivity list = Account.follow(acc.mine(), "我添加的经销商", MyAddShopActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The unclaimed list starts with one row, the add tile. Each shop then adds a row, so the
        // counts run 1, 2, 3.
        TestBackend.waitUntil(() -> shown(rv) == 1);

        String place = addShop(list, rv, "林记水果");
        TestBackend.waitUntil(() -> shown(rv) == 2);
        addShop(list, rv, "林记茶铺");
        TestBackend.waitUntil(() -> shown(rv) == 3);

        // Counts on the server only the shops whose createrId is this user, so shops seeded for
        // other users do not affect the two expected.
        assertEquals(2, acc.server.store().shops.where(s -> s.createrId == acc.user.id).size());
        ShopInfoActivity info = Account.follow(rv, "林记水果", ShopInfoActivity.class);
        final TextView name = (TextView) info.findViewById(R.id.tv_shop_name);
        TestBackend.waitUntil(() -> "林记水果".equals(name.getText().toString()));
        // The details screen shows the same place text the picker returned during the first
        // addShop call.
        assertEquals(place, text(info.findViewById(android.R.id.content), R.id.tv_shop_address));
    }

    /** The tabs stay over an empty tab, and read what they list. */
    @Test
    public void theClaimedTabOfANewAccountIsEmptyAndTheTabsStay() throws Exception {
        Account acc = new Account("abc123").signIn();
        MyAddShopActivity list = Account.follow(acc.mine(), "我添加的经销商", MyAddShopActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The unclaimed tab opens on the add tile alone.
        TestBackend.waitUntil(() -> shown(rv) == 1);
        TestBackend.tapText(list.findViewById(android.R.id.content), "已认领");
        // The claimed tab of a new account hides the RecyclerView entirely instead of showing it
        // empty, so visibility is waited on rather than a count.
        TestBackend.waitUntil(() -> !rv.isShown());
        TestBackend.tapText(list.findViewById(android.R.id.content), "未认领");
        TestBackend.waitUntil(() -> shown(rv) == 1);
    }

    /**
     * Store name and contact name both get name, and store code and phone both get phone. The
     * helper waits for the screen to finish before reading the toast, since the save is confirmed
     * only after the server replies.
     */
    private void addSubAccount(ChildIdSettingActivity list, String name, String phone) throws Exception {
        AddChildIdActivity add = Account.follow(list.findViewById(R.id.img_add), AddChildIdActivity.class);
        type(add, R.id.et_store_name, name);
        type(add, R.id.et_store_code, phone);
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, phone);
        tapBarText(add, R.string.save);
        Account.waitUntil("the new sub-account saved", add::isFinishing);
        assertEquals("新建子账号成功", Account.toast());
    }

    /** A new owner's empty list still has its "+", which adds the first sub-accounts. */
    @Test
    public void addTwoSubAccountsToAnEmptyListAndSeeThemListed() throws Exception {
        Account acc = new Account("abc123").signIn();
        ChildIdSettingActivity list = Account.follow(acc.mine(), "用户管理", ChildIdSettingActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The empty list is hidden, yet img_add stays usable, which the helper relies on for the
        // first add.
        TestBackend.waitUntil(() -> !rv.isShown());

        addSubAccount(list, "小王", acc.newPhone());
        TestBackend.waitUntil(() -> shown(rv) == 1);
        String second = acc.newPhone();
        addSubAccount(list, "小李", second);
        TestBackend.waitUntil(() -> shown(rv) == 2);

        // Rows follow creation order: the first shows the first name, and the second shows its
        // phone in tv_id.
        assertEquals("小王", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals(second, text(rv.getChildAt(1), R.id.tv_id));
        Store.User sub = acc.server.store().userByMobile(second);
        // The server links each new sub-account to the signed-in owner through parentId.
        assertEquals(acc.user.id, sub.parentId);
    }

    /** A female, disabled sub-account stays so when its details are edited and saved. */
    @Test
    public void editingASubAccountKeepsItsSexAndState() throws Exception {
        Account acc = new Account("abc123").signIn();
        ChildIdSettingActivity list = Account.follow(acc.mine(), "用户管理", ChildIdSettingActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        AddChildIdActivity add = Account.follow(list.findViewById(R.id.img_add), AddChildIdActivity.class);
        String phone = acc.newPhone();
        type(add, R.id.et_store_name, "小孙");
        type(add, R.id.et_store_code, phone);
        type(add, R.id.et_name, "小孙");
        // Sex and state are each chosen in a popup window. The latest popup is looked up right
        // after each tap, so the second lookup finds the state popup and not the sex one.
        tap(add, R.id.ll_sex);
        TestBackend.tapText(shadowOf(SellApplication.getInstance()).getLatestPopupWindow().getContentView(), "女");
        tap(add, R.id.ll_state);
        TestBackend.tapText(shadowOf(SellApplication.getInstance()).getLatestPopupWindow().getContentView(), "关闭");
        tapBarText(add, R.string.save);
        Account.waitUntil("the new sub-account saved", add::isFinishing);
        Store.User sub = acc.server.store().userByMobile(phone);
        // The store keeps these flags as the strings "true" and "false", not as booleans.
        assertEquals("true", sub.isFemale);
        assertEquals("false", sub.isEnabled);

        TestBackend.waitUntil(() -> shown(rv) == 1);
        // Tapping a row opens the same AddChildIdActivity as a details screen. The wait on
        // tv_start_or_off shows the loaded data has arrived before editing starts.
        final AddChildIdActivity details = Account.follow(rv, "小孙", AddChildIdActivity.class);
        TestBackend.waitUntil(() -> "关闭".equals(text(details.findViewById(android.R.id.content), R.id.tv_start_or_off)));
        // The details screen opens read-only, and the bar's edit button must be tapped before a
        // field can be typed into.
        tapBarText(details, R.string.edit);
        type(details, R.id.et_qq, "80001");
        tapBarText(details, R.string.save);
        waitForToast("修改成功");
        // Only qq was changed, so sex and state must come back from the save with the values they
        // had.
        assertEquals("80001", sub.qq);
        assertEquals("true", sub.isFemale);
        assertEquals("false", sub.isEnabled);
    }

    @Test
    public void storesOfASubAccountOpenFromTheList() throws Exception {
        Account acc = new Account("abc123").signIn();
        // Seeds a shop and a linked sub-account straight into the store, bypassing the UI.
        // storeIds is read from store.id after the shop is added and holds that single id as text.
        Store.Shop store = new Store.Shop();
        store.title = "林记水果城西店";
        store.address = "文二路 12 号";
        store.createrId = acc.user.id;
        acc.server.store().shops.add(store);
        Store.User sub = new Store.User();
        sub.mobile = acc.newPhone();
        sub.otherName = "小周";
        sub.parentId = acc.user.id;
        sub.storeIds = String.valueOf(store.id);
        acc.server.store().users.add(sub);

        ChildIdSettingActivity list = Account.follow(acc.mine(), "用户管理", ChildIdSettingActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> shown(rv) == 1);
        // The row's tv_num shows 1, matching the one store id linked to the sub-account.
        assertEquals("1", text(rv.getChildAt(0), R.id.tv_num));
        ChildShopListActivity stores = Account.follow(rv, "查看", ChildShopListActivity.class);
        ListView rows = (ListView) stores.findViewById(R.id.listview);
        // The store list is a ListView, so shown() does not apply and visibility and count are
        // checked inline.
        TestBackend.waitUntil(() -> rows.isShown() && rows.getChildCount() == 1);
        assertEquals("林记水果城西店", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("文二路 12 号", text(rows.getChildAt(0), R.id.tv_address));

        // a tap on the sub-account's name opens its details
        AddChildIdActivity details = Account.follow(rv, "小周", AddChildIdActivity.class);
        // The details screen is known to belong to this sub-account once its et_store_code field
        // holds the seeded mobile.
        TestBackend.waitUntil(() -> sub.mobile.equals(((TextView) details.findViewById(R.id.et_store_code)).getText().toString()));
    }

    @Test
    public void subAccountNeedsAValidNumberOtherThanOwn() throws Exception {
        Account acc = new Account("abc123").signIn();
        ChildIdSettingActivity list = Account.follow(acc.mine(), "用户管理", ChildIdSettingActivity.class);
        AddChildIdActivity add = Account.follow(list.findViewById(R.id.img_add), AddChildIdActivity.class);
        type(add, R.id.et_store_name, "小赵");
        // Checks run in this order: an empty number, a badly formed one (seven digits here), then
        // the owner's own number, each with its own toast.
        tapBarText(add, R.string.save);
        assertEquals("请输入手机号", Account.toast());
        type(add, R.id.et_store_code, "1380000");
        tapBarText(add, R.string.save);
        assertEquals("请输入正确的手机号", Account.toast());
        type(add, R.id.et_store_code, acc.user.mobile);
        tapBarText(add, R.string.save);
        assertEquals("此账号已登陆", Account.toast());
        // None of the refused saves created a sub-account on the server.
        assertEquals(0, acc.server.store().users.where(u -> u.parentId == acc.user.id).size());
    }
}
