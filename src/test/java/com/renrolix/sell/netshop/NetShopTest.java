/*
 * Drives the seller app's net shop screens under Robolectric and checks the results both on screen
 * and in the backend's store tables: creating, claiming and switching shops, renaming,
 * verification states, invoices, addresses, freight templates and goods categories. Each test
 * first signs in a new account through signIn or signInWithShop, which stores the home activity in
 * the field that mine() and shopInfo() start from. The follow helpers tap a view, wait for the
 * started intent and build that activity, so each screen is reached by the same taps a user would
 * make. waitUntil polls a condition while advancing the main looper, so asynchronous requests and
 * delayed view steps can finish between checks.
 */
package com.renrolix.sell.netshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.MainActivity;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.fragment.MainMineFragment;
import com.renrolix.sell.ui.netstore.AddAddressActivity;
import com.renrolix.sell.ui.netstore.ChangeShopActivity;
import com.renrolix.sell.ui.netstore.ClaimShopActivity;
import com.renrolix.sell.ui.netstore.ClaimShopListActivity;
import com.renrolix.sell.ui.netstore.IdentityActivity;
import com.renrolix.sell.ui.netstore.MyAddressListActivity;
import com.renrolix.sell.ui.netstore.NetAddGoodsCategoryActivity;
import com.renrolix.sell.ui.netstore.NetAddTempActivity;
import com.renrolix.sell.ui.netstore.NetFirstCategoryActivity;
import com.renrolix.sell.ui.netstore.NetFreightTemplateActivity;
import com.renrolix.sell.ui.netstore.NetShopCreateActivity;
import com.renrolix.sell.ui.netstore.NetShopInfoActivity;
import com.renrolix.sell.ui.netstore.NetStoreSettingActivity;
import com.renrolix.sell.ui.netstore.PhysicalStoreActivity;
import com.renrolix.sell.ui.netstore.SearchShopActivity;
import com.renrolix.sell.ui.netstore.SelectAddressActivity2;
import com.renrolix.sell.ui.netstore.ShopUpdateActivity;
import com.renrolix.sell.ui.user.ShopInfoActivity;

import backend.BackendServer;
import backend.J;
import backend.Store;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Net shops from the screens the app opens: create and claim a net shop, rename it, shop
 * addresses, freight templates and the shop's goods categories, against the platform stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetShopTest {
    /**
     * Counter appended to shop, branch and address names so they differ between tests; it is
     * static, so it keeps counting across tests in the same JVM, and signIn and signInWithShop
     * increment it after each sign-in.
     */
    private static int seq;
    /** The home that the last sign-in opened. */
    private MainActivity2 home;
    /**
     * Backend whose store the tests seed with users, shops and records, and then read to check
     * what the screens sent.
     */
    private final BackendServer server = TestBackend.get();

    /**
     * Runs before every test so that values cached by an earlier test (for example net_shop_id)
     * cannot leak into the next one.
     */
    @Before
    public void freshCache() {
        SellApplication.getACache().clear();
    }

    // ---- create / claim a net shop ----

    @Test
    public void aNewAccountCreatesANetShopAndSeesItAsItsShop() throws Exception {
        // A fresh account with no shop, so "新建店铺" on the Mine tab leads to the create form.
        Store.User u = signIn();
        String name = "新开网店" + seq;
        NetShopCreateActivity create = follow(mine(), "新建店铺", NetShopCreateActivity.class);
        type(create, R.id.stop_creat_name, name);
        type(create, R.id.stop_creat_phone, "01088886666");
        click(create, R.id.stop_update_bt);
        // The create request is asynchronous, so the test waits for the success toast before it
        // reads the store.
        waitFor("店铺创建成功~");

        Store.Shop shop = shopNamed(name);
        assertEquals(u.id, shop.boundUserId);
        // The app caches the new shop's id as a string under net_shop_id; later screens start from
        // that cached id.
        assertEquals(String.valueOf(shop.id), SellApplication.getACache().getAsString("net_shop_id"));
        // the shop's default template comes with it
        waitUntil(() -> templatesOf(shop).size() == 1);
        assertEquals("卖家承担运费", J.str(templatesOf(shop).get(0).data, "name"));

        // shopInfo starts from the Mine tab's shop name, so this also checks that the Mine tab now
        // shows the new shop.
        NetShopInfoActivity info = shopInfo();
        waitUntil(() -> name.equals(text(info, R.id.stop_info_name)));
    }

    @Test
    public void aShopWithoutAProperNameIsRefused() throws Exception {
        signIn();
        // Shop count before the attempts; it must be the same afterwards, because neither refused
        // attempt may create a shop.
        int before = server.store().shops.size();
        NetShopCreateActivity create = follow(mine(), "新建店铺", NetShopCreateActivity.class);
        click(create, R.id.stop_update_bt);
        // The empty-name check runs on the click itself, so the toast is read at once without
        // waiting.
        assertEquals("您还未填写店铺名称呢，请完善~", ShadowToast.getTextOfLatestToast());
        // A second tap inside the double-tap guard window would be ignored, so the clock is moved
        // past it first.
        passTapGuard();
        type(create, R.id.stop_creat_name, "小店");
        click(create, R.id.stop_update_bt);
        // With the name "小店" the screen shows a SystemDialog instead of creating the shop.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SystemDialog);
        assertEquals(before, server.store().shops.size());
    }

    @Test
    public void aSecondAccountClaimsAListedShop() throws Exception {
        Store.User first = signIn();
        // A shop that has a creator but no bound user, added straight to the store so that it
        // appears in the claim search.
        Store.Shop listed = new Store.Shop();
        listed.title = "待认领小店" + seq;
        listed.createrId = first.id;
        server.store().shops.add(listed);

        // Signing in again replaces home, so the following taps act as the second account.
        Store.User second = signIn();
        ClaimShopActivity claimShops = follow(mine(), "认领店铺", ClaimShopActivity.class);
        SearchShopActivity search = follow(claimShops.findViewById(R.id.location_et), SearchShopActivity.class);
        type(search, R.id.location_et, listed.title);
        click(search, R.id.location_bt);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_View);
        // The search answers asynchronously; a unique title gives exactly one result row.
        waitUntil(() -> list.isShown() && list.getChildCount() == 1);
        ShopInfoActivity info = follow(list, listed.title, ShopInfoActivity.class);
        waitUntil(() -> listed.title.equals(text(info, R.id.tv_shop_name)));
        TestBackend.tapText(info.findViewById(android.R.id.content), "认领");
        // claimUserId is set by the backend after the claim request, so it is polled; the
        // assertion then checks that the claim also bound the shop to the second account.
        waitUntil(() -> listed.claimUserId == second.id);
        assertEquals(second.id, listed.boundUserId);
    }

    /**
     * The older home's claim entry opens the platform's claim page: a link of the page to the claim
     * page's own host loads in it, a link to another site opens in the browser, not in the page
     * that holds the claim bridge.
     */
    @Test
    public void aLinkOfTheClaimPageToAnotherSiteOpensInTheBrowser() throws Exception {
        Store.User u = signIn();
        // The older home activity is built directly, because its claim button is the one that
        // opens ClaimShopListActivity.
        MainActivity older = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> older.findViewById(R.id.store_claim_btn).isShown());
        ClaimShopListActivity claim = follow(older.findViewById(R.id.store_claim_btn), ClaimShopListActivity.class);
        WebView web = (WebView) claim.findViewById(R.id.webview);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        // The page URL carries the signed-in user's id, so the claim page is opened for that
        // account.
        assertTrue(page, page.contains("/h5/claimshop?userid=" + u.id));
        // the user taps links of the page: the WebView asks the client before it loads one
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Only the query changes, so this link keeps the claim page's own host; if the page URL
        // has no "status=1", the same URL is used.
        String own = page.replace("status=1", "status=0");
        assertFalse(client.shouldOverrideUrlLoading(web, own));
        String other = "https://other-site.example/offer.html";
        // A true result means the WebView itself does not load the other site's link.
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        // After both calls the last load is still the own-host link, which shows that the other
        // site never loaded in the WebView holding the claim bridge.
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        // The other site is handed to the system as an ACTION_VIEW intent carrying the tapped URL.
        Intent browser = shadowOf(claim).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
    }

    /**
     * A shop made from the switch list while its second page shows: the list starts again from its
     * first page, and the first shops stay listed.
     */
    @Test
    public void aShopMadeFromTheSecondPageOfTheSwitchListKeepsTheFirstShopsListed() throws Exception {
        Store.Shop own = signInWithShop("切换列表店" + seq);
        // Thirty branches plus the own shop make 31 shops; the first page lists 30 (checked
        // below), so the 31st only appears after loading the next page.
        for (int i = 1; i <= 30; i++) {
            Store.Shop branch = new Store.Shop();
            branch.title = "分店" + seq + "-" + i;
            branch.createrId = own.createrId;
            server.store().shops.add(branch);
        }
        View mine = mine();
        // The Mine tab must show the own shop before "切换店铺" leads to that shop's list.
        waitUntil(() -> TestBackend.shows(mine, own.title));
        ChangeShopActivity change = follow(mine, "切换店铺", ChangeShopActivity.class);
        RecyclerView rows = (RecyclerView) change.findViewById(R.id.recyclerview);
        waitUntil(() -> rows.isShown() && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 30);
        rows.scrollToPosition(29);
        // Scrolls to the last row and waits until the list can scroll no further, so the pull
        // below counts as reaching the end of the first page.
        waitUntil(() -> rows.getHeight() > 0 && !rows.canScrollVertically(1));
        TestBackend.pull(change.findViewById(R.id.swipe_refresh_layout), false);
        // 31 rows means the second page was appended to the first.
        waitUntil(() -> rows.getAdapter().getItemCount() == 31);

        TestBackend.tap(change.findViewById(R.id.actionbar_right_view_click));
        // The action bar's right view opens a popup, and its "新建店铺" entry leads to the create
        // form.
        PopupWindow popup = shadowOf(SellApplication.getInstance()).getLatestPopupWindow();
        NetShopCreateActivity create = follow(popup.getContentView(), "新建店铺", NetShopCreateActivity.class);
        type(create, R.id.stop_creat_name, "新开分店" + seq);
        type(create, R.id.stop_creat_phone, "01088886666");
        click(create, R.id.stop_update_bt);
        waitFor("店铺创建成功~");
        // After the new shop is made the list reloads from its first page, back to 30 rows instead
        // of keeping 31 or more.
        waitUntil(() -> rows.getAdapter().getItemCount() == 30);
        // The first row still being the own shop shows the first page was loaded again and not
        // lost.
        assertEquals(own.title, text(TestBackend.row(rows, 0), R.id.tv_shop_name));
    }

    // ---- shop info ----

    @Test
    public void theShopNameIsEditedAndATakenNameRefused() throws Exception {
        Store.Shop mine = signInWithShop("改名前的店" + seq);
        // A shop owned by nobody in this test, only there so its title is already taken.
        Store.Shop other = new Store.Shop();
        other.title = "别人家的店" + seq;
        server.store().shops.add(other);

        ShopUpdateActivity update = follow(shopSettings(mine), "店铺名称", ShopUpdateActivity.class);
        type(update, R.id.stop_update_et, "改名后的店" + seq);
        click(update, R.id.stop_update_bt);
        waitFor("修改成功");
        // The backend store's shop object changes in place, so its title can be read directly
        // after the success toast.
        assertEquals("改名后的店" + seq, mine.title);

        // The settings screen is opened again, because the first update screen finished after
        // saving.
        update = follow(shopSettings(mine), "店铺名称", ShopUpdateActivity.class);
        type(update, R.id.stop_update_et, other.title);
        click(update, R.id.stop_update_bt);
        waitFor("该名称已被占用,请重新修改");
        // After the refusal the title keeps the first rename.
        assertEquals("改名后的店" + seq, mine.title);
    }

    /**
     * The shop info screen's two verification rows while the platform reviews what was sent: each
     * shows its notice, text and picture, in place of the form; once refused, 重新提交 shows the form.
     */
    @Test
    public void verificationsInReviewShowTheNoticeAndRefusedOnesTheFormAgain() throws Exception {
        Store.Shop shop = signInWithShop("审核中的店" + seq);
        // The shop's creator is the signed-in user, and the identity record is keyed to that
        // user's id.
        Store.User u = server.store().users.get(shop.createrId);
        // certificationStatus "1" together with identity status "APPLY" puts both verification
        // rows into review; "-1" and "REFUSE" below put both into the refused state.
        shop.certificationStatus = "1";
        Store.Rec identity = new Store.Rec();
        identity.data.addProperty("user_id", String.valueOf(u.id));
        identity.data.addProperty("status", "APPLY");
        server.store().table("seller_identities").add(identity);
        NetShopInfoActivity info = shopInfo();
        waitUntil(() -> shop.title.equals(text(info, R.id.stop_info_name)));
        // The physical store screen is checked right after it opens, while the identity screen
        // below first waits for its notice to show.
        inReview(follow(info, R.id.stop_info_ll7, PhysicalStoreActivity.class), R.id.phy_lfv, R.id.phy_noll, R.id.phy_notv1, R.id.phy_noiv);
        IdentityActivity ident = follow(info, R.id.stop_info_ll6, IdentityActivity.class);
        waitUntil(() -> ident.findViewById(R.id.ident_noll).isShown());
        inReview(ident, R.id.ident_lfv, R.id.ident_noll, R.id.ident_notv1, R.id.ident_noiv);

        shop.certificationStatus = "-1";
        identity.data.addProperty("status", "REFUSE");
        // A fresh info screen is opened so that both rows read the refused state.
        NetShopInfoActivity again = shopInfo();
        waitUntil(() -> shop.title.equals(text(again, R.id.stop_info_name)));
        PhysicalStoreActivity store = follow(again, R.id.stop_info_ll7, PhysicalStoreActivity.class);
        // Tapping 重新提交 on the physical store screen must bring back its form field.
        click(store, R.id.phy_nobt);
        assertTrue(store.findViewById(R.id.phy_et1).isShown());
        IdentityActivity refused = follow(again, R.id.stop_info_ll6, IdentityActivity.class);
        waitUntil(() -> refused.findViewById(R.id.ident_nobt).isShown());
        click(refused, R.id.ident_nobt);
        // The identity form appears after a delay, so the test waits for it and then checks the
        // in-review notice is hidden.
        waitUntil(() -> refused.findViewById(R.id.ident_name).isShown());
        assertFalse(refused.findViewById(R.id.ident_noll).isShown());
    }

    @Test
    public void invoicesAreTurnedOnForAShopWithNoInvoiceSettingYet() throws Exception {
        Store.Shop shop = signInWithShop("发票测试店" + seq);
        shop.allowInvoice = "";
        NetShopInfoActivity info = shopInfo();
        waitUntil(() -> shop.title.equals(text(info, R.id.stop_info_name)));
        // The earlier taps fall inside the double-tap guard, so the clock is moved past it before
        // the invoice row is tapped.
        passTapGuard();
        click(info, R.id.stop_info_ll5);
        // The tap sends a request that sets allowInvoice to "1", and the screen then marks its
        // invoice icon as selected.
        waitUntil(() -> "1".equals(shop.allowInvoice));
        waitUntil(() -> info.findViewById(R.id.stop_info_ll4_iv).isSelected());
    }

    // ---- addresses ----

    @Test
    public void anAddressOpenedForEditingShowsItsRegionFromProvinceToDistrict() throws Exception {
        signInWithShop("地址编辑店" + seq);
        String detail = "和平路" + seq + "号";
        addAddress("赵六", "13800003333", detail);
        // The saved record is found by its unique detail text, which carries seq.
        Store.Rec saved = server.store().table("addresses").first(r -> detail.equals(J.str(r.data, "detail")));
        // Province, city and area joined with no separator; the edit form is expected to show
        // exactly this text.
        String region = J.str(saved.data, "province") + J.str(saved.data, "city") + J.str(saved.data, "area");

        MyAddressListActivity list = follow(shopInfo(), R.id.ll_shop_address, MyAddressListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.isShown() && rows.getChildCount() == 1);
        // Tapping the row's edit link opens the same form, already filled in from the saved
        // address.
        AddAddressActivity edit = follow(rows.getChildAt(0).findViewById(R.id.tv_edit), AddAddressActivity.class);
        waitUntil(() -> detail.equals(text(edit, R.id.et_address_in_detail)));
        assertEquals(region, text(edit, R.id.et_area));
    }

    @Test
    public void twoAddressesAreAddedAndListed() throws Exception {
        signInWithShop("地址测试店" + seq);
        addAddress("张三", "13800001111", "建国路1号");
        addAddress("李四", "13800002222", "中关村2号");

        MyAddressListActivity list = follow(shopInfo(), R.id.ll_shop_address, MyAddressListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.isShown() && rows.getChildCount() == 2);
        // The newer address is listed first, so 李四, added second, heads the list.
        assertEquals("李四", text(rows.getChildAt(0), R.id.tv_account));
        assertEquals("张三", text(rows.getChildAt(1), R.id.tv_account));
        assertEquals("13800001111", text(rows.getChildAt(1), R.id.tv_phone));
    }

    @Test
    public void anAddressWithoutAPhoneIsNotSaved() throws Exception {
        signInWithShop("地址规则店" + seq);
        int before = server.store().table("addresses").size();
        AddAddressActivity add = newAddress();
        type(add, R.id.et_recipient, "王五");
        type(add, R.id.et_address_in_detail, "人民路3号");
        // The missing phone is caught on the save tap itself, so the toast is read at once and
        // nothing reaches the store.
        click(add, R.id.actionbar_right_text_click);
        assertEquals("请输入收货人电话", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().table("addresses").size());
    }

    @Test
    public void anAreaPickedAfterGoingBackHoldsOnlyTheNewChoice() throws Exception {
        signInWithShop("地址回退店" + seq);
        AddAddressActivity add = newAddress();
        SelectAddressActivity2 areas = follow(add.findViewById(R.id.et_area), SelectAddressActivity2.class);
        RecyclerView levels = (RecyclerView) areas.findViewById(R.id.recyclerview);
        // More than one child means the province level has loaded and has a second row to pick
        // later.
        waitUntil(() -> levels.isShown() && levels.getChildCount() > 1);
        // The province adapter is kept so the test can tell when going back has restored it,
        // because each level brings its own adapter.
        RecyclerView.Adapter<?> provinces = levels.getAdapter();
        TestBackend.tap(levels.getChildAt(0));
        // A new adapter with rows means the city level of the first province is showing.
        waitUntil(() -> levels.getAdapter() != provinces && levels.getChildCount() > 0);
        // A key press and its release make the back step that returns from the city level to the
        // province level.
        areas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        areas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitUntil(() -> levels.getAdapter() == provinces && levels.getChildCount() > 1);
        // the second province, then the first row of each level until a level has no children
        StringBuilder picked = new StringBuilder();
        // Index 1 picks the second province on the first pass; later passes take index 0, the
        // first row of each deeper level.
        int pick = 1;
        // The picker finishes once a level has no children, so the loop ends after as many levels
        // as the chosen region has.
        while (!areas.isFinishing()) {
            final RecyclerView.Adapter<?> shown = levels.getAdapter();
            View row = levels.getChildAt(pick);
            picked.append(text(row, R.id.tv_address_name));
            TestBackend.tap(row);
            // Either the picker is finishing, or the next level has a new adapter with rows to
            // tap.
            waitUntil(() -> areas.isFinishing() || levels.getAdapter() != shown && levels.getChildCount() > 0);
            pick = 0;
        }
        // The form shows only the names picked after going back, joined in order, with nothing
        // left from the first province.
        waitUntil(() -> picked.toString().equals(text(add, R.id.et_area)));
    }

    private void addAddress(String name, String phone, String detail) throws Exception {
        // Record count before the save, so the wait below can look for exactly one new address.
        int before = server.store().table("addresses").size();
        AddAddressActivity add = newAddress();
        type(add, R.id.et_recipient, name);
        type(add, R.id.et_contact_phone, phone);
        type(add, R.id.et_address_in_detail, detail);
        SelectAddressActivity2 areas = follow(add.findViewById(R.id.et_area), SelectAddressActivity2.class);
        RecyclerView levels = (RecyclerView) areas.findViewById(R.id.recyclerview);
        // province, city, district: the first row of each level, until a level has no children
        RecyclerView.Adapter<?> shown = null;
        // Three levels: province, city and district, each waiting for a new adapter before its
        // first row is tapped.
        for (int level = 0; level < 3; level++) {
            // A final copy of the last adapter for the lambda, so the wait can tell that the next
            // level has replaced it.
            final RecyclerView.Adapter<?> previous = shown;
            waitUntil(() -> levels.isShown() && levels.getAdapter() != previous && levels.getChildCount() > 0);
            shown = levels.getAdapter();
            TestBackend.tap(levels.getChildAt(0));
        }
        // A non-empty area field shows that the picker has returned its choice to the form.
        waitUntil(() -> !"".equals(text(add, R.id.et_area)));
        click(add, R.id.actionbar_right_text_click);
        // The store is checked before the toast, so the address is known to be saved when the
        // helper returns.
        waitUntil(() -> server.store().table("addresses").size() == before + 1);
        waitFor("添加成功");
    }

    // ---- freight templates ----

    @Test
    public void twoFreightTemplatesAreAddedAndListed() throws Exception {
        Store.Shop shop = signInWithShop("运费测试店" + seq);
        addTemplate(shop, "江浙沪模板", "8", "2");
        addTemplate(shop, "偏远地区模板", "20", "5");
        // Looks up the template by name, because the store may also hold the default template.
        Store.Rec first = templatesOf(shop).stream().filter(r -> "江浙沪模板".equals(J.str(r.data, "name"))).findFirst().get();
        // The typed base price "8" is stored as "8.00", with two decimals.
        assertEquals("8.00", J.str(first.data.getAsJsonObject("freights")
                .getAsJsonArray("freight").get(0).getAsJsonObject(), "base_price"));

        // listed after the default template that the list added on its first opening
        NetFreightTemplateActivity list = follow(shopInfo(), R.id.stop_info_ll3, NetFreightTemplateActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.freight_template_second);
        // Three rows: the default template plus the two added.
        waitUntil(() -> rows.isShown() && rows.getChildCount() == 3);
        assertEquals("卖家承担运费", text(rows.getChildAt(0), R.id.template_name));
        assertEquals("江浙沪模板", text(rows.getChildAt(1), R.id.template_name));
        assertEquals("偏远地区模板", text(rows.getChildAt(2), R.id.template_name));
    }

    @Test
    public void aTemplateNeedsAnOwnName() throws Exception {
        Store.Shop shop = signInWithShop("运费规则店" + seq);
        NetAddTempActivity add = newTemplate();
        click(add, R.id.actionbar_right_text_click);
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        // The default template's own name is refused as a template name.
        type(add, R.id.freight_name, "卖家承担运费");
        click(add, R.id.actionbar_right_text_click);
        assertEquals("此名称为系统设置，请重新输入其他名字", ShadowToast.getTextOfLatestToast());
        // only the default template that the list added
        assertEquals(1, templatesOf(shop).size());
    }

    @Test
    public void shopCategoriesAreAddedRenamedAndDeleted() throws Exception {
        Store.Shop shop = signInWithShop("分类测试店" + seq);
        addCategory(shop, "春装", "1");
        addCategory(shop, "夏装", "2");

        NetAddGoodsCategoryActivity list = follow(shopInfo(), R.id.stop_info_ll2, NetAddGoodsCategoryActivity.class);
        ExpandableListView groups = (ExpandableListView) list.findViewById(R.id.goods_manage);
        // One group row for each of the two categories.
        waitUntil(() -> groups.isShown() && groups.getChildCount() == 2);
        // Groups are found by name and not by position, because the list order is not checked
        // before the rename.
        NetFirstCategoryActivity rename = follow(groupNamed(groups, "春装").findViewById(R.id.category_modify),
                NetFirstCategoryActivity.class);
        type(rename, R.id.category_name, "春秋装");
        click(rename, R.id.commit_code_btn);
        // The rename reaches the store as the record's title, while the same record stays in
        // place.
        waitUntil(() -> categoriesOf(shop).stream().anyMatch(r -> "春秋装".equals(J.str(r.data, "title"))));
        // the list loads again and shows the new name
        waitUntil(() -> groups.isShown() && groups.getChildCount() == 2
                && "春秋装".equals(text(groups.getChildAt(0), R.id.category_name_first)));

        // The delete tap removes 夏装 from the store; the wait below checks that one category is
        // left.
        TestBackend.tap(groupNamed(groups, "夏装").findViewById(R.id.category_delete));
        waitUntil(() -> categoriesOf(shop).size() == 1);
        assertEquals("春秋装", J.str(categoriesOf(shop).get(0).data, "title"));
    }

    private void addCategory(Store.Shop shop, String name, String sort) throws Exception {
        // Count before adding, so the wait below looks for one new record.
        int before = categoriesOf(shop).size();
        NetAddGoodsCategoryActivity list = follow(shopInfo(), R.id.stop_info_ll2, NetAddGoodsCategoryActivity.class);
        // "添加分类" is looked for inside the list's action bar.
        NetFirstCategoryActivity add = follow(list.findViewById(R.id.action_bar), "添加分类", NetFirstCategoryActivity.class);
        type(add, R.id.category_sort, sort);
        type(add, R.id.category_name, name);
        click(add, R.id.commit_code_btn);
        // Waits for both the store record and the form closing, so the next shopInfo() starts from
        // a settled screen.
        waitUntil(() -> categoriesOf(shop).size() == before + 1 && add.isFinishing());
    }

    /**
     * Only the group rows currently laid out are searched; a missing name fails the test with the
     * category's name.
     */
    private static View groupNamed(ExpandableListView groups, String name) {
        for (int i = 0; i < groups.getChildCount(); i++) {
            View row = groups.getChildAt(i);
            if (name.equals(text(row, R.id.category_name_first))) {
                return row;
            }
        }
        throw new AssertionError("no category " + name);
    }

    private List<Store.Rec> categoriesOf(Store.Shop shop) {
        // shop_id is compared as text, so the shop's numeric id is turned into a string first.
        return server.store().table("shop_item_categories").where(r -> String.valueOf(shop.id).equals(J.str(r.data, "shop_id")));
    }

    private void addTemplate(Store.Shop shop, String name, String basePrice, String addPrice) throws Exception {
        // The form is opened before counting, because opening the list can add the default
        // template.
        NetAddTempActivity add = newTemplate();
        int before = templatesOf(shop).size();
        type(add, R.id.freight_name, name);
        RecyclerView rows = (RecyclerView) add.findViewById(R.id.recyclerView_freight);
        // A new template starts with a single freight row, and both prices go into it.
        waitUntil(() -> rows.isShown() && rows.getChildCount() == 1);
        type(rows.getChildAt(0), R.id.first_money, basePrice);
        type(rows.getChildAt(0), R.id.second_money, addPrice);
        click(add, R.id.actionbar_right_text_click);
        // The save is confirmed by one more template record for this shop.
        waitUntil(() -> templatesOf(shop).size() == before + 1);
    }

    // ---- helpers ----

    /** Tap guards back as a fresh start of the app has them, for this test and the next. */
    @Before
    @After
    public void freshTapGuards() {
        TestBackend.freshTapGuards();
    }

    /** Lets the clock pass the screens' double-tap guard (ToastUtils.isFastClick). */
    private static void passTapGuard() {
        // Moves the main looper's clock two seconds ahead without real waiting, which is enough to
        // leave the guard window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A new account signed in on the login screen. */
    private Store.User signIn() {
        Store.User u = new Store.User();
        // No shop is passed, so the account signs in without one and the Mine tab offers "新建店铺".
        home = TestBackend.signIn(u, null);
        seq++;
        return u;
    }

    /** A new account that owns a shop of that title, signed in on the login screen. */
    private Store.Shop signInWithShop(String title) {
        Store.User u = new Store.User();
        Store.Shop s = new Store.Shop();
        s.title = title;
        // The shop passed here is the same object whose title the tests later read from the store.
        home = TestBackend.signIn(u, s);
        seq++;
        return s;
    }

    private Store.Shop shopNamed(String title) {
        // Fails at once with the missing title instead of returning null to the caller.
        Store.Shop s = server.store().shops.first(x -> title.equals(x.title));
        assertNotNull("no shop " + title, s);
        return s;
    }

    private List<Store.Rec> templatesOf(Store.Shop shop) {
        // Same text comparison of shop_id as categoriesOf, on the freight_templates table.
        return server.store().table("freight_templates").where(r -> String.valueOf(shop.id).equals(J.str(r.data, "shop_id")));
    }

    /** Taps a row of the shop info screen and opens the screen it starts. */
    private static <T extends Activity> T follow(Activity from, int row, Class<T> c) throws Exception {
        // Rows of the shop info screen are often tapped right after other taps, so each tap is
        // preceded by passing the guard.
        passTapGuard();
        return follow(from.findViewById(row), c);
    }

    /** Taps v and opens the screen of class c that the tap started. */
    private static <T extends Activity> T follow(View v, Class<T> c) throws Exception {
        TestBackend.tap(v);
        // The view's context must be the activity that starts the next screen, so the intent it
        // sent can be found and built.
        return open(c, TestBackend.waitForStart((Activity) v.getContext(), c));
    }

    /** Taps the text under root and opens the screen of class c that the tap started. */
    private static <T extends Activity> T follow(View root, String text, Class<T> c) throws Exception {
        TestBackend.tapText(root, text);
        // Like follow(View, Class), but taps the text under root instead of a given view.
        return open(c, TestBackend.waitForStart((Activity) root.getContext(), c));
    }

    /** Taps the home's Mine tab and returns its view. */
    private View mine() {
        // Tapping the tab creates or shows the Mine fragment before the fragment list is searched.
        TestBackend.tap(home.findViewById(R.id.tab_mine));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMineFragment) return f.getView();
        }
        // Fails when the tab shows no Mine fragment, instead of returning null.
        throw new AssertionError("no Mine tab");
    }

    /** The shop info screen, from the shop's name on the Mine tab. */
    private NetShopInfoActivity shopInfo() throws Exception {
        NetShopInfoActivity info = follow(mine().findViewById(R.id.tv_store_name), NetShopInfoActivity.class);
        // The first row showing means the info screen has finished setting up its rows.
        waitUntil(() -> info.findViewById(R.id.stop_info_ll1).isShown());
        return info;
    }

    /** The shop's settings, from the shop info screen's first row once it shows the shop. */
    private View shopSettings(Store.Shop shop) throws Exception {
        NetShopInfoActivity info = shopInfo();
        // Waits for the loaded shop's title before tapping the settings row, so the settings
        // screen opens for this shop.
        waitUntil(() -> shop.title.equals(text(info, R.id.stop_info_name)));
        // The settings screen's content view is returned so that callers can tap its text rows.
        return follow(info, R.id.stop_info_ll1, NetStoreSettingActivity.class).findViewById(android.R.id.content);
    }

    /** A new address's form, from the shop's addresses. */
    private AddAddressActivity newAddress() throws Exception {
        MyAddressListActivity list = follow(shopInfo(), R.id.ll_shop_address, MyAddressListActivity.class);
        // "新增" is looked for inside the address list's action bar.
        return follow(list.findViewById(R.id.action_bar), "新增", AddAddressActivity.class);
    }

    /** A new template's form, from the shop's freight templates. */
    private NetAddTempActivity newTemplate() throws Exception {
        NetFreightTemplateActivity list = follow(shopInfo(), R.id.stop_info_ll3, NetFreightTemplateActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.freight_template_second);
        // Waits for at least one row, the default template, so it exists before the add form is
        // counted and filled in.
        waitUntil(() -> rows.isShown() && rows.getChildCount() > 0);
        return follow(list.findViewById(R.id.action_bar), "新增", NetAddTempActivity.class);
    }

    /** The in-review notice, with its text and picture, shown in place of the form. */
    private static void inReview(Activity a, int form, int notice, int text, int picture) {
        assertFalse(a.findViewById(form).isShown());
        assertTrue(a.findViewById(notice).isShown());
        assertTrue(text(a, text).contains("审核中"));
        // The picture is checked by the drawable resource it was made from.
        assertEquals(R.drawable.verifying_logo, shadowOf(((ImageView) a.findViewById(picture)).getDrawable()).getCreatedFromResId());
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and tapped.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void type(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        TestBackend.tap(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void waitFor(String toast) throws Exception {
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Like TestBackend.waitUntil, letting the screens' delayed steps (shown containers) run too. */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Ten seconds of real time before the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                // The latest toast is put into the failure message, because screen errors are
                // often reported as toasts.
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Each round advances the main looper 20 ms so that posted and delayed work runs, then
            // sleeps 20 ms so that background work can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
