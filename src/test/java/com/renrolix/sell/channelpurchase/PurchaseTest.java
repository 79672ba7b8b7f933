/*
 * Robolectric tests drive the channel purchase screens against a GoodsTestShop fixture, built anew
 * before each test, and check both what the screens show and what ends up in the fixture's
 * "groupbuys" rows. The create helper goes from the list's right action to the create screen,
 * fills it, optionally picks goods on the chooser, sets start and end as offsets from now, saves,
 * and reports whether the screen closed. Tests can call it several times on the same list. Later
 * checks either reopen a new list activity or follow a row into the detail screen, waiting on
 * asynchronous loads with TestBackend.waitUntil.
 */
package com.renrolix.sell.channelpurchase;

import static com.renrolix.sell.TestBackend.tap;
import static com.renrolix.sell.TestBackend.tapText;
import static com.renrolix.sell.market.Screens.back;
import static com.renrolix.sell.market.Screens.choose;
import static com.renrolix.sell.market.Screens.closes;
import static com.renrolix.sell.market.Screens.count;
import static com.renrolix.sell.market.Screens.next;
import static com.renrolix.sell.market.Screens.pickTime;
import static com.renrolix.sell.TestBackend.row;
import static com.renrolix.sell.market.Screens.tapRight;
import static com.renrolix.sell.market.Screens.text;
import static com.renrolix.sell.market.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.goods.GoodsTestShop;
import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.ui.channelpurchase.BuyerManageWebviewActivity;
import com.renrolix.sell.ui.channelpurchase.CreatePurchaseActivity;
import com.renrolix.sell.ui.channelpurchase.GoodsListWebViewActivity;
import com.renrolix.sell.ui.channelpurchase.GroupOrderDetailActivity;
import com.renrolix.sell.ui.channelpurchase.GroupPurchaseListActivity;
import com.renrolix.sell.ui.market.SubjectSelectGoodsActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Channel purchase (group buys): created on CreatePurchaseActivity from the list screen,
 * listed on GroupPurchaseListActivity and shown on GroupOrderDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Milliseconds in one day: 24 × 3600 × 1000 = 86,400,000, kept as long so multiples such as 7
     * * DAY add to System.currentTimeMillis() in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private GoodsTestShop s;

    @Before
    public void signIn() {
        // Each test starts from a new fixture, so goods and rows made here belong to this test
        // only.
        s = new GoodsTestShop();
    }

    /**
     * Fills the create screen that the list's 新增 opens, with the goods picked on the goods
     * chooser and the times picked by the hour from now, and saves; tells whether it closed.
     */
    private static boolean create(GroupPurchaseListActivity list, String title, String goods, String target,
                                  long start, long end) throws Exception {
        tapRight(list);
        CreatePurchaseActivity a = next(list, CreatePurchaseActivity.class);
        // The create screen must have been opened in add mode, which the list signals through the
        // "type" extra.
        assertEquals("add", a.getIntent().getStringExtra("type"));
        type(a, R.id.et_title1, title);
        type(a, R.id.et_title2, "限时拼团，满额成团");
        // A null goods skips the chooser entirely, so a test can try saving a purchase with no
        // goods.
        if (goods != null) {
            tap(a.findViewById(R.id.rl_choose_goods));
            SubjectSelectGoodsActivity chooser = next(a, SubjectSelectGoodsActivity.class);
            RecyclerView rv = (RecyclerView) chooser.findViewById(R.id.recyclerView);
            // The returned row is unused; the call comes before the goods row is tapped by its
            // text.
            row(rv, 0);
            tapText(rv, goods);
            back(a, chooser);
        }
        type(a, R.id.et_price, target);
        tap(a.findViewById(R.id.rl_start_time));
        // Both times are offsets added to the current time, so start 0 and end 7 * DAY give a week
        // starting now, while start 2 * DAY with end DAY gives an end before the start.
        pickTime(System.currentTimeMillis() + start);
        tap(a.findViewById(R.id.rl_set_end_time));
        pickTime(System.currentTimeMillis() + end);
        tapRight(a);
        // True means the save was accepted and the screen closed; false means it stayed open, as
        // it does when input is refused.
        return closes(a);
    }

    @Test
    public void createTwoPurchasesAndSeeThemListedAndInDetail() throws Exception {
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        s.goods("帆布包", "35.50", "8");
        GroupPurchaseListActivity list = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
        assertTrue(create(list, "保温杯拼团", "保温杯", "500", 0, 7 * DAY));
        // The bag purchase is created second, after the cup purchase.
        assertTrue(create(list, "帆布包拼团", "帆布包", "300", 0, 3 * DAY));
        List<Store.Rec> stored = s.rows("groupbuys");
        assertEquals(2, stored.size());
        // The first stored row is the cup purchase; the item_id of its first item must equal the
        // cup record's id as a string.
        assertEquals(String.valueOf(cup.id), J.str(stored.get(0).data.getAsJsonArray("items").get(0).getAsJsonObject(), "item_id"));

        // A new list activity loads from the backend instead of reusing the first list's state.
        GroupPurchaseListActivity again = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) again.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> count(rv) == 2);
        // Row 0 holds the purchase created last and row 1 the one created first, so the list shows
        // newer purchases on top.
        assertEquals("帆布包拼团", text(row(rv, 0), R.id.title));
        assertEquals("保温杯", text(row(rv, 1), R.id.goods_name));
        assertEquals("500", text(row(rv, 1), R.id.tv_dctj));

        tapText(row(rv, 1), "保温杯拼团");
        GroupOrderDetailActivity d = next(again, GroupOrderDetailActivity.class);
        final TextView name = (TextView) d.findViewById(R.id.tv_name);
        // The detail screen fills in asynchronously; waiting for the name first ensures the other
        // fields are loaded when read.
        TestBackend.waitUntil(() -> "保温杯拼团".equals(name.getText().toString()));
        assertEquals("保温杯", text(d, R.id.tv_goods_info));
        assertEquals("目标：500元", text(d, R.id.tv_total_money));
    }

    @Test
    public void aPurchaseWithoutGoodsOrEndingBeforeItStartsIsNotKept() throws Exception {
        s.goods("保温杯", "59.00", "10");
        GroupPurchaseListActivity list = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
        // With no goods chosen the save is refused, and the toast asks the user to choose goods.
        assertFalse(create(list, "没有商品", null, "500", 0, DAY));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Start two days ahead and end one day ahead puts the end before the start, so this save
        // is also refused.
        assertFalse(create(list, "倒过来的时间", "保温杯", "500", 2 * DAY, DAY));
        assertTrue(s.rows("groupbuys").isEmpty());
    }

    @Test
    public void aRunningPurchaseIsEndedBeforeItCanBeDeleted() throws Exception {
        s.goods("保温杯", "59.00", "10");
        GroupPurchaseListActivity list = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
        assertTrue(create(list, "保温杯拼团", "保温杯", "500", 0, 7 * DAY));
        // The stored record is taken before ending the purchase so the test can watch its "ended"
        // field change.
        final Store.Rec g = s.rows("groupbuys").get(0);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> count(rv) == 1);
        tapText(row(rv, 0), "保温杯拼团");
        GroupOrderDetailActivity d = next(list, GroupOrderDetailActivity.class);
        // The action button is tapped only after it is shown, that is, once the detail has loaded.
        TestBackend.waitUntil(() -> d.findViewById(R.id.tv_btn).isShown());
        tap(d.findViewById(R.id.tv_btn));
        choose("立即结束");
        // Ending is confirmed on the backend record, whose "ended" field turns to the string
        // "true".
        TestBackend.waitUntil(() -> "true".equals(J.str(g.data, "ended")));
        TestBackend.waitUntil(d::isFinishing);
        assertEquals("已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGoodsCollectionAndBuyerPagesOpenTheUrlTheMenuGives() {
        // The page URL is built on the app's H5 base URL; each screen must load exactly the "url"
        // extra it was started with.
        String page = SellHttp.BASE_H5_URL + "/m/goods/collection.html";
        GoodsListWebViewActivity goods = Robolectric.buildActivity(GoodsListWebViewActivity.class,
                new Intent(SellApplication.getInstance(), GoodsListWebViewActivity.class).putExtra("url", page)).setup().get();
        assertEquals(page, shadowOf(goods.webView).getLastLoadedUrl());

        String buyers = SellHttp.BASE_H5_URL + "/m/customer/list.html";
        BuyerManageWebviewActivity b = Robolectric.buildActivity(BuyerManageWebviewActivity.class,
                new Intent(SellApplication.getInstance(), BuyerManageWebviewActivity.class).putExtra("url", buyers)).setup().get();
        assertEquals(buyers, shadowOf(b.webView).getLastLoadedUrl());
    }
}
