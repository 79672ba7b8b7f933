package com.renrolix.sell.netshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.ui.netstore.AddAddressActivity;
import com.renrolix.sell.ui.netstore.IdentityActivity;
import com.renrolix.sell.ui.netstore.MyAddressListActivity;
import com.renrolix.sell.ui.netstore.NetAddGoodsCategoryActivity;
import com.renrolix.sell.ui.netstore.NetAddTempActivity;
import com.renrolix.sell.ui.netstore.NetFirstCategoryActivity;
import com.renrolix.sell.ui.netstore.NetFreightTemplateActivity;
import com.renrolix.sell.ui.netstore.NetShopCreateActivity;
import com.renrolix.sell.ui.netstore.NetShopInfoActivity;
import com.renrolix.sell.ui.netstore.PhysicalStoreActivity;
import com.renrolix.sell.ui.netstore.SearchShopActivity;
import com.renrolix.sell.ui.netstore.SelectAddressActivity2;
import com.renrolix.sell.ui.netstore.ShopUpdateActivity;
import com.renrolix.sell.ui.user.ShopInfoActivity;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.SharedPreferencesUtils;
import com.renrolix.sell.utils.ToastUtils;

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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Jobs 27 to 30 from the screens the app opens: create and claim a net shop, rename it, shop
 * addresses, freight templates and the shop's goods categories, against the platform stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetShopTest {
    private static int seq;
    private final BackendServer server = TestBackend.get();

    @Before
    public void freshCache() {
        SellApplication.getACache().clear();
    }

    // ---- job 27: create / claim a net shop ----

    @Test
    public void aNewAccountCreatesANetShopAndSeesItAsItsShop() throws Exception {
        Store.User u = signIn();
        String name = "新开网店" + seq;
        NetShopCreateActivity create = open(NetShopCreateActivity.class, new Intent());
        type(create, R.id.stop_creat_name, name);
        type(create, R.id.stop_creat_phone, "01088886666");
        click(create, R.id.stop_update_bt);
        waitFor("店铺创建成功~");

        Store.Shop shop = shopNamed(name);
        assertEquals(u.id, shop.boundUserId);
        assertEquals(String.valueOf(shop.id), SellApplication.getACache().getAsString("net_shop_id"));
        // the shop's default template comes with it
        waitUntil(() -> templatesOf(shop).size() == 1);
        assertEquals("卖家承担运费", J.str(templatesOf(shop).get(0).data, "name"));

        NetShopInfoActivity info = open(NetShopInfoActivity.class, new Intent());
        waitUntil(() -> name.equals(text(info, R.id.stop_info_name)));
    }

    @Test
    public void aShopWithoutAProperNameIsRefused() throws Exception {
        signIn();
        int before = server.store().shops.size();
        NetShopCreateActivity create = open(NetShopCreateActivity.class, new Intent());
        click(create, R.id.stop_update_bt);
        assertEquals("您还未填写店铺名称呢，请完善~", ShadowToast.getTextOfLatestToast());
        passTapGuard();
        type(create, R.id.stop_creat_name, "小店");
        click(create, R.id.stop_update_bt);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SystemDialog);
        assertEquals(before, server.store().shops.size());
    }

    @Test
    public void aSecondAccountClaimsAListedShop() throws Exception {
        Store.User first = signIn();
        Store.Shop listed = new Store.Shop();
        listed.title = "待认领小店" + seq;
        listed.createrId = first.id;
        server.store().shops.add(listed);

        Store.User second = signIn();
        SearchShopActivity search = open(SearchShopActivity.class, new Intent());
        type(search, R.id.location_et, listed.title);
        click(search, R.id.location_bt);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_View);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.ll_shop_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent claim = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), claim.getComponent().getClassName());

        ShopInfoActivity info = open(ShopInfoActivity.class, claim);
        waitUntil(() -> listed.title.equals(text(info, R.id.tv_shop_name)));
        click(info, R.id.tv_add);
        waitUntil(() -> listed.claimUserId == second.id);
        assertEquals(second.id, listed.boundUserId);
    }

    // ---- job 28: shop info ----

    @Test
    public void theShopNameIsEditedAndATakenNameRefused() throws Exception {
        Store.User u = signIn();
        Store.Shop mine = shopOf(u, "改名前的店" + seq);
        Store.Shop other = shopOf(signIn(u), "别人家的店" + seq);
        SellApplication.getACache().put("net_shop_id", String.valueOf(mine.id));

        ShopUpdateActivity update = open(ShopUpdateActivity.class,
                new Intent().putExtra("stopupdatetype", 1).putExtra("value", mine.title));
        type(update, R.id.stop_update_et, "改名后的店" + seq);
        click(update, R.id.stop_update_bt);
        waitFor("修改成功");
        assertEquals("改名后的店" + seq, mine.title);

        update = open(ShopUpdateActivity.class,
                new Intent().putExtra("stopupdatetype", 1).putExtra("value", mine.title));
        type(update, R.id.stop_update_et, other.title);
        click(update, R.id.stop_update_bt);
        waitFor("该名称已被占用,请重新修改");
        assertEquals("改名后的店" + seq, mine.title);
    }

    /**
     * The shop info screen's two verification rows while the platform reviews what was sent: each
     * shows its notice, text and picture, in place of the form; once refused, 重新提交 shows the form.
     */
    @Test
    public void verificationsInReviewShowTheNoticeAndRefusedOnesTheFormAgain() throws Exception {
        Store.User u = signIn();
        Store.Shop shop = shopOf(u, "审核中的店" + seq);
        shop.certificationStatus = "1";
        Store.Rec identity = new Store.Rec();
        identity.data.addProperty("user_id", String.valueOf(u.id));
        identity.data.addProperty("status", "APPLY");
        server.store().table("seller_identities").add(identity);
        JurisdictionUtils.save(SellApplication.getInstance(), SharedPreferencesUtils.listToStr(Arrays.asList("ShopManagement")));
        NetShopInfoActivity info = open(NetShopInfoActivity.class, new Intent());
        waitUntil(() -> shop.title.equals(text(info, R.id.stop_info_name)));
        inReview(follow(info, R.id.stop_info_ll7, PhysicalStoreActivity.class), R.id.phy_lfv, R.id.phy_noll, R.id.phy_notv1, R.id.phy_noiv);
        IdentityActivity ident = follow(info, R.id.stop_info_ll6, IdentityActivity.class);
        waitUntil(() -> ident.findViewById(R.id.ident_noll).isShown());
        inReview(ident, R.id.ident_lfv, R.id.ident_noll, R.id.ident_notv1, R.id.ident_noiv);

        shop.certificationStatus = "-1";
        identity.data.addProperty("status", "REFUSE");
        NetShopInfoActivity again = open(NetShopInfoActivity.class, new Intent());
        waitUntil(() -> shop.title.equals(text(again, R.id.stop_info_name)));
        PhysicalStoreActivity store = follow(again, R.id.stop_info_ll7, PhysicalStoreActivity.class);
        click(store, R.id.phy_nobt);
        assertTrue(store.findViewById(R.id.phy_et1).isShown());
        IdentityActivity refused = follow(again, R.id.stop_info_ll6, IdentityActivity.class);
        waitUntil(() -> refused.findViewById(R.id.ident_nobt).isShown());
        click(refused, R.id.ident_nobt);
        waitUntil(() -> refused.findViewById(R.id.ident_name).isShown());
        assertFalse(refused.findViewById(R.id.ident_noll).isShown());
    }

    // ---- job 29: addresses ----

    @Test
    public void twoAddressesAreAddedAndListed() throws Exception {
        Store.User u = signIn();
        shopOf(u, "地址测试店" + seq);
        addAddress("张三", "13800001111", "建国路1号");
        addAddress("李四", "13800002222", "中关村2号");

        MyAddressListActivity list = open(MyAddressListActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        assertEquals("李四", text(rows.getChildAt(0), R.id.tv_account));
        assertEquals("张三", text(rows.getChildAt(1), R.id.tv_account));
        assertEquals("13800001111", text(rows.getChildAt(1), R.id.tv_phone));
    }

    @Test
    public void anAddressWithoutAPhoneIsNotSaved() throws Exception {
        signIn();
        int before = server.store().table("addresses").size();
        AddAddressActivity add = open(AddAddressActivity.class,
                new Intent().putExtra("addresstype", "0").putExtra("addressid", ""));
        type(add, R.id.et_recipient, "王五");
        type(add, R.id.et_address_in_detail, "人民路3号");
        click(add, R.id.actionbar_right_text_click);
        assertEquals("请输入收货人电话", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().table("addresses").size());
    }

    private void addAddress(String name, String phone, String detail) throws Exception {
        int before = server.store().table("addresses").size();
        AddAddressActivity add = open(AddAddressActivity.class,
                new Intent().putExtra("addresstype", "0").putExtra("addressid", ""));
        type(add, R.id.et_recipient, name);
        type(add, R.id.et_contact_phone, phone);
        type(add, R.id.et_address_in_detail, detail);
        click(add, R.id.et_area);
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(SelectAddressActivity2.class.getName(), pick.getComponent().getClassName());
        SelectAddressActivity2 areas = open(SelectAddressActivity2.class, pick);
        RecyclerView levels = (RecyclerView) areas.findViewById(R.id.recyclerview);
        // province, city, district: the first row of each level, until a level has no children
        RecyclerView.Adapter<?> shown = null;
        for (int level = 0; level < 3; level++) {
            final RecyclerView.Adapter<?> previous = shown;
            waitUntil(() -> levels.getAdapter() != null && levels.getAdapter() != previous && levels.getChildCount() > 0);
            shown = levels.getAdapter();
            levels.getChildAt(0).performClick();
        }
        waitUntil(() -> !"".equals(text(add, R.id.et_area)));
        click(add, R.id.actionbar_right_text_click);
        waitUntil(() -> server.store().table("addresses").size() == before + 1);
        waitFor("添加成功");
    }

    // ---- job 30: freight templates ----

    @Test
    public void twoFreightTemplatesAreAddedAndListed() throws Exception {
        Store.User u = signIn();
        Store.Shop shop = shopOf(u, "运费测试店" + seq);
        SellApplication.getACache().put("net_shop_id", String.valueOf(shop.id));
        addTemplate(shop, "江浙沪模板", "8", "2");
        addTemplate(shop, "偏远地区模板", "20", "5");
        assertEquals("8.00", J.str(templatesOf(shop).get(0).data.getAsJsonObject("freights")
                .getAsJsonArray("freight").get(0).getAsJsonObject(), "base_price"));

        NetFreightTemplateActivity list = open(NetFreightTemplateActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.freight_template_second);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        assertEquals("江浙沪模板", text(rows.getChildAt(0), R.id.template_name));
        assertEquals("偏远地区模板", text(rows.getChildAt(1), R.id.template_name));
    }

    @Test
    public void aTemplateNeedsAnOwnName() throws Exception {
        Store.User u = signIn();
        Store.Shop shop = shopOf(u, "运费规则店" + seq);
        NetAddTempActivity add = open(NetAddTempActivity.class, new Intent().putExtra("type", "newAdd"));
        click(add, R.id.actionbar_right_text_click);
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.freight_name, "卖家承担运费");
        click(add, R.id.actionbar_right_text_click);
        assertEquals("此名称为系统设置，请重新输入其他名字", ShadowToast.getTextOfLatestToast());
        assertTrue(templatesOf(shop).isEmpty());
    }

    @Test
    public void shopCategoriesAreAddedRenamedAndDeleted() throws Exception {
        Store.User u = signIn();
        Store.Shop shop = shopOf(u, "分类测试店" + seq);
        addCategory(shop, "春装", "1");
        addCategory(shop, "夏装", "2");

        NetAddGoodsCategoryActivity list = open(NetAddGoodsCategoryActivity.class, new Intent());
        ExpandableListView groups = (ExpandableListView) list.findViewById(R.id.goods_manage);
        waitUntil(() -> groups.getChildCount() == 2);
        groupNamed(groups, "春装").findViewById(R.id.category_modify).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        NetFirstCategoryActivity rename = open(NetFirstCategoryActivity.class, edit);
        type(rename, R.id.category_name, "春秋装");
        click(rename, R.id.commit_code_btn);
        waitUntil(() -> categoriesOf(shop).stream().anyMatch(r -> "春秋装".equals(J.str(r.data, "title"))));

        groupNamed(groups, "夏装").findViewById(R.id.category_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> categoriesOf(shop).size() == 1);
        assertEquals("春秋装", J.str(categoriesOf(shop).get(0).data, "title"));
    }

    private void addCategory(Store.Shop shop, String name, String sort) throws Exception {
        int before = categoriesOf(shop).size();
        NetFirstCategoryActivity add = open(NetFirstCategoryActivity.class, new Intent().putExtra("type", "2"));
        type(add, R.id.category_sort, sort);
        type(add, R.id.category_name, name);
        click(add, R.id.commit_code_btn);
        waitUntil(() -> categoriesOf(shop).size() == before + 1 && add.isFinishing());
    }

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
        return server.store().table("shop_item_categories").where(r -> String.valueOf(shop.id).equals(J.str(r.data, "shop_id")));
    }

    private void addTemplate(Store.Shop shop, String name, String basePrice, String addPrice) throws Exception {
        int before = templatesOf(shop).size();
        NetAddTempActivity add = open(NetAddTempActivity.class, new Intent().putExtra("type", "newAdd"));
        type(add, R.id.freight_name, name);
        RecyclerView rows = (RecyclerView) add.findViewById(R.id.recyclerView_freight);
        waitUntil(() -> rows.getChildCount() == 1);
        type(rows.getChildAt(0), R.id.first_money, basePrice);
        type(rows.getChildAt(0), R.id.second_money, addPrice);
        click(add, R.id.actionbar_right_text_click);
        waitUntil(() -> templatesOf(shop).size() == before + 1);
    }

    // ---- helpers ----

    /**
     * Tap guards keep their state in statics that outlive a test while its looper and clock do
     * not: ToastUtils' last tap and last "once" toast, and the binders' click debouncing (turned
     * back on by a post that a finished test never runs). They are put back to how a fresh start
     * of the app has them.
     */
    @Before
    @After
    public void freshTapGuards() throws Exception {
        TestBackend.letTapsThrough();
        Field tap = ToastUtils.class.getDeclaredField("lastClickTime");
        tap.setAccessible(true);
        tap.setLong(null, -1000L);
        Field once = ToastUtils.class.getDeclaredField("lastOnceText");
        once.setAccessible(true);
        once.set(null, null);
    }

    /** Lets the clock pass the screens' double-tap guard (ToastUtils.isFastClick). */
    private static void passTapGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Store.User signIn() {
        Store.User u = new Store.User();
        u.mobile = "137" + (30000000 + seq++);
        server.store().users.add(u);
        return signIn(u);
    }

    /** Signs in as u (the cache a login leaves). */
    private Store.User signIn(Store.User u) {
        String token = server.store().newSession(u, "").token;
        SellApplication.getACache().put("user_token", token);
        SellApplication.getACache().put("user_id", String.valueOf(u.id));
        SellApplication.getACache().put("APPKEY", HttpConstans.APP_KEY_DUOSHU);
        SellApplication.getACache().put("APPSERCET", HttpConstans.APP_SERCET_DUOSHU);
        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        return u;
    }

    private Store.Shop shopOf(Store.User u, String title) {
        Store.Shop s = new Store.Shop();
        s.title = title;
        s.createrId = u.id;
        s.boundUserId = u.id;
        server.store().shops.add(s);
        u.companyId = u.id;
        s.companyId = u.id;
        u.shopId = s.id;
        SellApplication.getACache().put("net_shop_id", String.valueOf(s.id));
        return s;
    }

    private Store.Shop shopNamed(String title) {
        Store.Shop s = server.store().shops.first(x -> title.equals(x.title));
        assertNotNull("no shop " + title, s);
        return s;
    }

    private List<Store.Rec> templatesOf(Store.Shop shop) {
        return server.store().table("freight_templates").where(r -> String.valueOf(shop.id).equals(J.str(r.data, "shop_id")));
    }

    /** Taps a row of the shop info screen and opens the screen it starts. */
    private static <T extends Activity> T follow(Activity from, int row, Class<T> c) {
        passTapGuard();
        click(from, row);
        return open(c, shadowOf(from).getNextStartedActivity());
    }

    /** The in-review notice, with its text and picture, shown in place of the form. */
    private static void inReview(Activity a, int form, int notice, int text, int picture) {
        assertFalse(a.findViewById(form).isShown());
        assertTrue(a.findViewById(notice).isShown());
        assertTrue(text(a, text).contains("审核中"));
        assertEquals(R.drawable.verifying_logo, shadowOf(((ImageView) a.findViewById(picture)).getDrawable()).getCreatedFromResId());
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void type(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
