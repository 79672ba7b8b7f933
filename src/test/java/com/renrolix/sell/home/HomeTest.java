/*
 * Drives the signed-in MainActivity2 and checks what its data, store, notification and mine tabs
 * show. Each test first sets up an account, either a company-owned shop through signedIn or a bare
 * user through TestBackend.signIn, and adds goods, orders or notices to the server's store. It
 * then builds the home with Robolectric, taps a tab, and waits with TestBackend.waitUntil until
 * the loaded figures appear. tab finds the visible fragment of a type. started builds the screen a
 * tap opened. page fetches a served page as text.
 */
package com.renrolix.sell.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.order.OrderManageActivity;
import com.renrolix.sell.order.OrderTestShop;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.channelpurchase.GoodsListWebViewActivity;
import com.renrolix.sell.ui.fragment.MainMineFragment;
import com.renrolix.sell.ui.fragment.MainStoreFragment;
import com.renrolix.sell.ui.fragment.MainStoreNewFragment;
import com.renrolix.sell.ui.webview.BannerLinkActivity;
import com.renrolix.sell.ui.webview.BaseWebviewActivity;
import com.renrolix.sell.utils.JurisdictionUtils;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The signed-in home, its figures, function grid, notifications and mine tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static String text(View root, int id) {
        // Same lookup as OrderTestShop.text: the text of the TextView with that id under root.
        return OrderTestShop.text(root, id);
    }

    private static <T extends Fragment> T tab(MainActivity2 home, Class<T> type) {
        // Returns the first fragment that both has the type and is visible. Fragments of that type
        // that are added but hidden are passed over.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The screen from started last (earlier starts passed over), built from the intent it was started with. */
    public static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        // A one-slot array, so the lambda below can hand the intent out.
        Intent[] found = new Intent[1];
        TestBackend.waitUntil(() -> {
            // Each poll drains every intent started since the last one and keeps the last one
            // whose component names type. Intents for other screens are consumed and lost.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        // Builds and sets up the screen with the very intent it was started with, so its extras
        // can be checked.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The page the stand-in answers at url. */
    private static String page(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] b = new byte[4096];
            // Copies the body 4096 bytes at a time until read reports the end of the stream.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static OrderTestShop signedIn() {
        OrderTestShop s = new OrderTestShop();
        s.user.realName = "王店主";
        // a company owns the signed-in account and its shop
        s.user.companyId = 900000 + s.user.id;
        s.shop.companyId = s.user.companyId;
        // Clears stored permissions, so a grant kept from an earlier test does not count here.
        JurisdictionUtils.clean(SellApplication.getInstance());
        return s;
    }

    /** The store tab (工作台) of home, tapped, once its function grid is loaded. */
    private static View storeTab(MainActivity2 home) throws Exception {
        TestBackend.tap(home.findViewById(R.id.tab_store));
        View v = tab(home, MainStoreFragment.class).getView();
        // The 售卖订单 label showing is taken as the sign that the function grid has loaded.
        TestBackend.waitUntil(() -> TestBackend.shows(v, "售卖订单"));
        return v;
    }

    @Test
    public void theHomeShowsTheFiguresOfTheShopsOrders() throws Exception {
        OrderTestShop s = signedIn();
        // Two orders: 30.00 × 1 + 12.50 × 2 = 55.00, which is what today's and total money are
        // expected to read.
        s.order("羊毛衫", "30.00", "1", "李四", "13900001111");
        s.order("围巾", "12.50", "2", "张三", "13900002222");

        ActivityController<MainActivity2> c = Robolectric.buildActivity(MainActivity2.class).setup();
        // the store tab loads the function menu and keeps the permissions it grants
        TestBackend.waitUntil(() -> JurisdictionUtils.isJurisdiction(SellApplication.getInstance(), "Fund_AllFunds"));
        c.pause().resume();
        MainActivity2 home = c.get();
        TestBackend.tap(home.findViewById(R.id.tab_data));
        // The data tab's visible fragment. Its figures arrive asynchronously, hence the waits.
        View v = tab(home, MainStoreNewFragment.class).getView();
        TestBackend.waitUntil(() -> "55.00".equals(text(v, R.id.tv_today_money)));
        assertEquals("2", text(v, R.id.tv_pay_order));
        assertEquals("55.00", text(v, R.id.tv_total_money));
        TestBackend.waitUntil(() -> "订单测试店".equals(text(v, R.id.tv_title)));
        // a shop owner sees the money and order panels, not the no-shop offers
        assertTrue(TestBackend.shows(v, "总收入") && TestBackend.shows(v, "今日付款订单"));
        assertFalse(TestBackend.shows(v, "认领店铺") || TestBackend.shows(v, "添加门店"));
    }

    @Test
    public void theStoreCountersFollowGoodsAndOrders() throws Exception {
        OrderTestShop s = signedIn();
        ActivityController<MainActivity2> c = Robolectric.buildActivity(MainActivity2.class).setup();
        View v = storeTab(c.get());
        // Both counters start at "0" before anything is added for the shop.
        TestBackend.waitUntil(() -> "0".equals(text(v, R.id.tv_sale_num)) && "0".equals(text(v, R.id.tv_order_num)));

        // two goods on sale and one off the shelf; two orders to ship, one of them asked to be cancelled
        for (String state : new String[]{"1", "1", "2"}) {
            // States 1, 1 and 2: only the two rows in state "1" are expected to be counted as on
            // sale.
            Store.Rec g = new Store.Rec();
            g.data.addProperty("item_title", "商品" + state);
            g.data.addProperty("item_state", state);
            g.data.addProperty("shop_id", String.valueOf(s.shop.id));
            s.server.store().table("goods").add(g);
        }
        s.order("羊毛衫", "30.00", "1", "李四", "13900001111");
        String scarf = s.order("围巾", "12.50", "2", "张三", "13900002222");
        // The buyer asks to cancel the scarf order. It stays among the 2 orders and makes the 1
        // after-sale case.
        s.buyer("backend.buyer.trade.cancel", "tradeid", scarf, "reason", "拍错了");
        // Pausing and resuming makes the tab reload its counters.
        c.pause().resume();
        TestBackend.waitUntil(() -> "2".equals(text(v, R.id.tv_sale_num)));
        assertEquals("2", text(v, R.id.tv_order_num));
        assertEquals("1", text(v, R.id.tv_after_sale_num));
    }

    @Test
    public void aFunctionOpensByItsNameAndItsPageLoads() throws Exception {
        signedIn();
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View v = storeTab(home);
        TestBackend.tapText(v, "售卖订单");
        OrderManageActivity orders = started(home, OrderManageActivity.class);
        // The orders screen is expected to open on its not-paid state, which is passed as the
        // orderState extra.
        assertEquals("NOT_PAID", orders.getIntent().getStringExtra("orderState"));

        // a page of the platform's own, served by the stand-in
        TestBackend.tapText(v, "商品集");
        BaseWebviewActivity goods = started(home, GoodsListWebViewActivity.class);
        String url = shadowOf(goods.webView).getLastLoadedUrl();
        // The expected URL is built from the test server's port, so the page is served by that
        // same server.
        assertEquals("http://127.0.0.1:" + TestBackend.get().port() + "/pages/goods-collection", url);
        assertTrue(page(url).contains("<title>商品集</title>"));

        // the banner opens its link
        TestBackend.tap(v.findViewById(R.id.iv_banner));
        BaseWebviewActivity banner = started(home, BannerLinkActivity.class);
        assertTrue(page(shadowOf(banner.webView).getLastLoadedUrl()).contains("<title>新店开张指南</title>"));
    }

    @Test
    public void aSubAccountSeesTheFunctionsOfItsRolesOnly() throws Exception {
        Store store = TestBackend.get().store();
        Store.User owner = new Store.User();
        // The mobile is numbered by the current user count, for example 5 users give 13620000005,
        // so each test run makes a new number.
        owner.mobile = "136" + (20000000 + store.users.size());
        store.users.add(owner);
        owner.companyId = 700000 + owner.id;
        Store.User seller = new Store.User();
        // The seller is a child account of the owner with role id 3 and is signed in without a
        // shop of its own.
        seller.parentId = owner.id;
        seller.roleIds = "3";
        seller.roleName = "销售员";
        seller.otherName = "小李";
        MainActivity2 home = TestBackend.signIn(seller, null);
        View v = storeTab(home);
        // The seller's grid shows the lease and staged order functions, and it lacks the money,
        // add-goods and coupon ones.
        assertTrue(TestBackend.shows(v, "租赁订单") && TestBackend.shows(v, "分阶段订单"));
        assertFalse(TestBackend.shows(v, "资金") || TestBackend.shows(v, "添加商品") || TestBackend.shows(v, "优惠券"));
    }

    /** The badge of the message tab: its count, "" when it shows none. */
    private static String count(MainActivity2 home) {
        // Child 2 of the message tab is taken as its badge.
        TextView badge = (TextView) ((ViewGroup) home.findViewById(R.id.tab_notification)).getChildAt(2);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static RecyclerView shownList(MainActivity2 home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.renrolix.sell.ui.fragment.NotificationFragment && f.isVisible()) {
                // The list of whichever notification fragment is currently visible.
                return (RecyclerView) f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no notifications shown");
    }

    @Test
    public void eachKindOfNoticeIsListedAndTheTabCountsTheUnread() throws Exception {
        Store.User u = new Store.User();
        // A fresh user with no shop, so it starts with only the platform announcements.
        MainActivity2 home = TestBackend.signIn(u, null);
        // the platform's two announcements are unread
        TestBackend.waitUntil(() -> "2".equals(count(home)));
        Store store = TestBackend.get().store();
        // Two notices for this user, which the test expects under 店铺通知 and 其他通知 respectively.
        store.notify(u.id, "2", "1", "店铺审核通过", "您的店铺已通过审核");
        store.notify(u.id, "2", "2", "系统维护通知", "今晚 23:00 系统维护");

        TestBackend.tap(home.findViewById(R.id.tab_notification));
        TestBackend.waitUntil(() -> OrderTestShop.count(shownList(home)) == 2);
        // The first tab lists the two announcements, and the top row's title is checked.
        assertEquals("平台服务升级公告", text(TestBackend.row(shownList(home), 0), R.id.tv_notification_title));
        // read, so the tab counts the shop's and the other notice
        TestBackend.waitUntil(() -> "2".equals(count(home)));

        // Opening each notice kind marks it read. The badge drops from 2 to 1 here and to empty
        // after the last kind.
        TestBackend.tapText(home.getWindow().getDecorView(), "店铺通知");
        TestBackend.waitUntil(() -> OrderTestShop.count(shownList(home)) == 1);
        assertEquals("店铺审核通过", text(TestBackend.row(shownList(home), 0), R.id.tv_notification_title));
        TestBackend.waitUntil(() -> "1".equals(count(home)));

        TestBackend.tapText(home.getWindow().getDecorView(), "其他通知");
        TestBackend.waitUntil(() -> OrderTestShop.count(shownList(home)) == 1);
        assertEquals("系统维护通知", text(TestBackend.row(shownList(home), 0), R.id.tv_notification_title));
        TestBackend.waitUntil(() -> "".equals(count(home)));
        // No notice of this user is left unread in the store.
        assertTrue(store.messages.where(m -> m.userId == u.id && !m.read).isEmpty());
        // Both announcements are recorded as read for this user.
        assertEquals(2, store.readAnnouncements.get(u.id).size());
    }

    /** WeChat is installed but takes no share: the failure is told and logged. */
    @Test
    public void aShareWeChatCannotTakeIsToldToHaveFailed() throws Exception {
        signedIn();
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Installs a package with that name, so the app takes it as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        // With activity checking on, Robolectric throws when a started intent resolves to no
        // activity, which is what makes the share fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TestBackend.tap(home.findViewById(R.id.tab_mine));
        TestBackend.tap(tab(home, MainMineFragment.class).getView().findViewById(R.id.ll_share));
        TestBackend.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_wechat_friend));
        // The toast's leading space is part of the expected text. A log under the tag "throw" must
        // also be written.
        TestBackend.waitUntil(() -> " 分享失败啦".equals(ShadowToast.getTextOfLatestToast())
                && !ShadowLog.getLogsForTag("throw").isEmpty());
    }

    @Test
    public void mineShowsTheUserAndTheShop() throws Exception {
        OrderTestShop s = signedIn();
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TestBackend.tap(home.findViewById(R.id.tab_mine));
        View v = tab(home, MainMineFragment.class).getView();
        // The name set by signedIn and the shop title from OrderTestShop are expected once the tab
        // has loaded.
        TestBackend.waitUntil(() -> "王店主".equals(text(v, R.id.tv_user_name)));
        TestBackend.waitUntil(() -> "订单测试店".equals(text(v, R.id.tv_store_name)));
        // The phone shown is the account's mobile as the store holds it.
        assertEquals(s.user.mobile, text(v, R.id.tv_user_phone));
    }
}
