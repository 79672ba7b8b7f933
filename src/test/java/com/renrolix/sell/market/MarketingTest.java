/*
 * Drives the marketing screens under Robolectric the way a user taps them, and checks both what
 * the screens show and what ends up in the shop's store. Each test starts from a fresh
 * GoodsTestShop built in signIn, seeds goods or records through it, and opens a screen with
 * Robolectric.buildActivity. It then walks from screen to screen with Screens.next, which builds
 * the activity the last tap started, and Screens.back, which hands a closed picker's result to its
 * parent. Saves are checked through s.rows or through fields of a record held from before an edit.
 * Refusals are checked through the latest toast. Times are picked relative to
 * System.currentTimeMillis, in whole days of DAY.
 */
package com.renrolix.sell.market;

import static com.renrolix.sell.TestBackend.tap;
import static com.renrolix.sell.TestBackend.tapText;
import static com.renrolix.sell.market.Screens.back;
import static com.renrolix.sell.market.Screens.choose;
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

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.goods.GoodsTestShop;
import com.renrolix.sell.ui.MainActivity;
import com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity;
import com.renrolix.sell.ui.goods.GoodsChangeFreightTempActivity;
import com.renrolix.sell.ui.market.AddCouponActivity;
import com.renrolix.sell.ui.market.CouponDetailActivity;
import com.renrolix.sell.ui.market.CouponGoodsListActivity;
import com.renrolix.sell.ui.market.CouponMainActivity;
import com.renrolix.sell.ui.market.EnrollActivity;
import com.renrolix.sell.ui.market.EverydaySubjectMainActivity;
import com.renrolix.sell.ui.market.MarketingActivity;
import com.renrolix.sell.ui.market.MarketingMainActivity;
import com.renrolix.sell.ui.market.QianJiaoMangAddOrEditActvity;
import com.renrolix.sell.ui.market.QianJiaoMangMainActivity;
import com.renrolix.sell.ui.market.SubJectDetailActivity;
import com.renrolix.sell.ui.market.TimeLimitDetailsActivity;
import com.renrolix.sell.ui.market.TimeLimitSellingActivity;
import com.renrolix.sell.ui.market.TimeToBuyDetailActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Marketing from the screens the app opens, tapped through as a user does: coupons, time-limited
 * sales, group buying and daily topics, against the platform stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
    /**
     * One day in milliseconds: 24 * 3600 * 1000 = 86,400,000. The L keeps the arithmetic in long,
     * so a multiple such as 30 * DAY (2,592,000,000) does not overflow int.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * The shop under test; tests seed goods through it and read saved coupons and sales from its
     * rows.
     */
    private GoodsTestShop s;

    @Before
    public void signIn() {
        // A new shop for every test, so each test seeds only the goods and records it then counts.
        s = new GoodsTestShop();
    }

    // ---- the older home's marketing entry ----

    @Test
    public void theMarketingEntryOfTheOlderHomeOpensCouponsSalesAndTopics() throws Exception {
        // The older home, which a shop claim and a signed-in code sign-in open.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the sale entry is visible before tapping it, since the home may not show it
        // as soon as setup returns.
        TestBackend.waitUntil(() -> home.findViewById(R.id.sale).isShown());
        tap(home.findViewById(R.id.sale));
        // next asserts that the tap started exactly this activity and builds it from the started
        // intent.
        MarketingMainActivity m = next(home, MarketingMainActivity.class);
        View root = m.getWindow().getDecorView();
        // All three entries are tapped on the same marketing root. Each next call consumes one
        // started intent, so every tapText must stay paired with its next call in this order.
        tapText(root, "精选专题");
        next(m, MarketingActivity.class);
        tapText(root, "优惠券");
        next(m, CouponMainActivity.class);
        tapText(root, "限时购");
        next(m, TimeLimitSellingActivity.class);
    }

    // ---- coupons ----

    @Test
    public void aCouponForChosenGoodsIsListedAndKeepsItsGoodsWhenRenamed() throws Exception {
        // Two goods, which the picker below lists as rows 0 and 1; the saved coupon must name both
        // ids.
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        Store.Rec bag = s.goods("帆布包", "35.50", "8");
        CouponMainActivity list = Robolectric.buildActivity(CouponMainActivity.class).setup().get();
        tapRight(list);
        AddCouponActivity add = next(list, AddCouponActivity.class);
        // Begins now (offset 0) and ends 7 days later; fillCoupon adds both offsets to the current
        // time before picking them.
        fillCoupon(add, "满100减10", "10", "100", 0, 7 * DAY);
        // Switches the coupon to specific goods, whose count row tapped next opens the goods
        // picker.
        tap(add.findViewById(R.id.coupon_way_rl));
        choose("指定商品");
        tap(add.findViewById(R.id.coupon_way_num_rl));
        CouponGoodsListActivity goods = next(add, CouponGoodsListActivity.class);
        RecyclerView rv = (RecyclerView) goods.findViewById(R.id.coupon_choose_goods);
        tap(row(rv, 0).findViewById(R.id.coupon_goods_state_iv));
        tap(row(rv, 1).findViewById(R.id.coupon_goods_state_iv));
        // The right action-bar text confirms the two picks and closes the picker; back then feeds
        // the result to the add screen, which shows the count.
        tapRight(goods);
        back(add, goods);
        assertEquals("共2件商品", text(add, R.id.coupon_goods_way_num));
        tapRight(add);
        // Saving closes the add screen; waiting for isFinishing lets the save reach the store
        // before its rows are read.
        TestBackend.waitUntil(add::isFinishing);
        // Held by reference: the rename below is checked on this same record, so the edit must
        // update it in place.
        final Store.Rec coupon = s.rows("coupons").get(0);
        // Compared as sets because relate_object_id is a comma-joined list whose order the test
        // does not fix.
        assertEquals(new HashSet<>(Arrays.asList(cup.id + "", bag.id + "")),
                new HashSet<>(Arrays.asList(J.str(coupon.data, "relate_object_id").split(","))));

        RecyclerView coupons = (RecyclerView) list.findViewById(R.id.coupon_list);
        // count returns -1 while the list is hidden or has no adapter, so this waits for a shown
        // list holding exactly the one new coupon.
        TestBackend.waitUntil(() -> count(coupons) == 1);
        assertEquals("¥10", text(row(coupons, 0), R.id.coupon_money));
        tapText(row(coupons, 0), "满100减10");
        final CouponDetailActivity detail = next(list, CouponDetailActivity.class);
        // The detail's edit action may not be shown at once, so the test waits for it before
        // tapping.
        TestBackend.waitUntil(() -> detail.findViewById(R.id.actionbar_right2_text_click).isShown());
        tap(detail.findViewById(R.id.actionbar_right2_text_click));
        AddCouponActivity edit = next(detail, AddCouponActivity.class);
        type(edit, R.id.coupon_name, "满100立减10");
        tapRight(edit);
        TestBackend.waitUntil(edit::isFinishing);
        assertEquals("满100立减10", J.str(coupon.data, "name"));
        // After the rename the coupon still names two goods ids.
        assertEquals(2, J.str(coupon.data, "relate_object_id").split(",").length);
    }

    @Test
    public void aCouponEndingBeforeItsStartBelowItsAmountOrWithoutItsGoodsIsNotSaved() throws Exception {
        CouponMainActivity list = Robolectric.buildActivity(CouponMainActivity.class).setup().get();
        tapRight(list);
        AddCouponActivity add = next(list, AddCouponActivity.class);
        // Starts in 2 days but ends in 1, so picking the end raises the toast at once, before any
        // save is tried.
        fillCoupon(add, "倒过来的券", "10", "100", 2 * DAY, DAY);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.coupon_way_rl));
        // All shop goods, so the checks that follow concern times and amounts, not goods.
        choose("店铺商品通用");
        tapRight(add);
        // The refused end was not kept, so saving now asks for an end time.
        assertEquals("请选择结束时间~", ShadowToast.getTextOfLatestToast());

        tap(add.findViewById(R.id.coupon_end_rl));
        // An end 3 days ahead is valid. With 10 off, a minimum spend of 5 is below the amount and
        // is refused.
        pickTime(System.currentTimeMillis() + 3 * DAY);
        type(add, R.id.coupon_minmoney, "5");
        tapRight(add);
        assertEquals("使用限制金额不能低于优惠金额~", ShadowToast.getTextOfLatestToast());

        // A minimum of 100 passes. Switching to specific goods without choosing any is then
        // refused.
        type(add, R.id.coupon_minmoney, "100");
        tap(add.findViewById(R.id.coupon_way_rl));
        choose("指定商品");
        tapRight(add);
        assertEquals("请选择商品~", ShadowToast.getTextOfLatestToast());
        // None of the refusals closed the screen or wrote a coupon.
        assertFalse(add.isFinishing());
        assertTrue(s.rows("coupons").isEmpty());
    }

    @Test
    public void savingAllGoodsAfterRemovalWasStartedKeepsTheCheckedGoods() throws Exception {
        // Three goods, two of them on the coupon: the picker first lists the coupon's 2, and 全部商品
        // lists all 3.
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        Store.Rec bag = s.goods("帆布包", "35.50", "8");
        s.goods("茶叶", "80.00", "10");
        Store.Rec coupon = storedCoupon(cup, bag);
        AddCouponActivity edit = editOfTheCoupon();
        tap(edit.findViewById(R.id.coupon_way_num_rl));
        CouponGoodsListActivity goods = next(edit, CouponGoodsListActivity.class);
        final RecyclerView rv = (RecyclerView) goods.findViewById(R.id.coupon_choose_goods);
        // Opened for an existing coupon, the picker lists only that coupon's two goods.
        TestBackend.waitUntil(() -> count(rv) == 2);
        // 移除商品, then 全部商品 without cancelling, then 保存.
        tapRight(goods);
        tap(goods.findViewById(R.id.time_choose_goods));
        TestBackend.waitUntil(() -> count(rv) == 3);
        // This right tap is 保存, made while removal mode is still on. The count below shows that
        // the third goods was not added and that neither checked goods was dropped.
        tapRight(goods);
        back(edit, goods);
        assertEquals("共2件商品", text(edit, R.id.coupon_goods_way_num));
        tapRight(edit);
        TestBackend.waitUntil(edit::isFinishing);
        // The stored record is updated in place and still names just cup and bag.
        assertEquals(new HashSet<>(Arrays.asList(cup.id + "", bag.id + "")),
                new HashSet<>(Arrays.asList(J.str(coupon.data, "relate_object_id").split(","))));
    }

    /** The coupon's goods pulled down to refresh, then one checked and 移除: that one leaves. */
    @Test
    public void aGoodsCheckedAfterARefreshIsRemovedFromTheCoupon() throws Exception {
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        Store.Rec bag = s.goods("帆布包", "35.50", "8");
        storedCoupon(cup, bag);
        AddCouponActivity edit = editOfTheCoupon();
        tap(edit.findViewById(R.id.coupon_way_num_rl));
        CouponGoodsListActivity goods = next(edit, CouponGoodsListActivity.class);
        final RecyclerView rv = (RecyclerView) goods.findViewById(R.id.coupon_choose_goods);
        TestBackend.waitUntil(() -> count(rv) == 2);
        // true pulls down to refresh the coupon's goods list.
        TestBackend.pull(goods.findViewById(R.id.refresh_view), true);
        // Waits a fixed 1.5 s of wall time for the refresh to settle, rather than for a view
        // condition.
        final long settled = System.currentTimeMillis() + 1500;
        TestBackend.waitUntil(() -> System.currentTimeMillis() > settled);
        // 移除商品, the first checked, 移除
        tapRight(goods);
        // Checks only row 0, so after 移除 the count drops from 2 to 1.
        tap(row(rv, 0).findViewById(R.id.coupon_goods_state_iv));
        tapRight(goods);
        back(edit, goods);
        assertEquals("共1件商品", text(edit, R.id.coupon_goods_way_num));
    }

    /** A coupon "满100减10" for the two goods, as the shop's coupon list has it. */
    private Store.Rec storedCoupon(Store.Rec cup, Store.Rec bag) {
        Store.Rec coupon = new Store.Rec();
        coupon.data.addProperty("shop_id", String.valueOf(s.shop.id));
        coupon.data.addProperty("name", "满100减10");
        coupon.data.addProperty("credit", "10");
        coupon.data.addProperty("min_price", "100");
        // Valid from a day ago to 7 days ahead, so the coupon is already running when the list
        // opens.
        coupon.data.addProperty("begin_time", J.time(System.currentTimeMillis() - DAY));
        coupon.data.addProperty("end_time", J.time(System.currentTimeMillis() + 7 * DAY));
        coupon.data.addProperty("range", "1");
        // The same comma-joined id format that the add screen writes, as the first coupon test
        // checks.
        coupon.data.addProperty("relate_object_id", cup.id + "," + bag.id);
        coupon.data.addProperty("coupon_type", "店铺通用优惠券");
        coupon.data.addProperty("quantity", "50");
        coupon.data.addProperty("per_user_max_quantity", "1");
        coupon.data.addProperty("display_position", "1");
        coupon.data.addProperty("status", "0");
        // Added straight into the server's coupons table, without going through the add screen.
        s.server.store().table("coupons").add(coupon);
        return coupon;
    }

    /** Opens the coupon from the coupon list, and its edit screen from the detail's action bar. */
    private static AddCouponActivity editOfTheCoupon() throws Exception {
        CouponMainActivity list = Robolectric.buildActivity(CouponMainActivity.class).setup().get();
        // Taps row 0 at once, so the caller must have stored the coupon before calling this.
        tapText(row((RecyclerView) list.findViewById(R.id.coupon_list), 0), "满100减10");
        final CouponDetailActivity detail = next(list, CouponDetailActivity.class);
        TestBackend.waitUntil(() -> detail.findViewById(R.id.actionbar_right2_text_click).isShown());
        tap(detail.findViewById(R.id.actionbar_right2_text_click));
        return next(detail, AddCouponActivity.class);
    }

    /** Types the coupon's fields and picks its times (from now on, by the hour) on the pickers. */
    private static void fillCoupon(AddCouponActivity add, String name, String credit, String min, long begin, long end)
            throws Exception {
        type(add, R.id.coupon_name, name);
        type(add, R.id.coupon_money, credit);
        type(add, R.id.coupon_minmoney, min);
        // The quantity is fixed at 50 for every coupon filled here.
        type(add, R.id.coupon_num, "50");
        tap(add.findViewById(R.id.coupon_begin_rl));
        // Offsets are added to now, and pickTime turns the sum into day and hour wheel positions,
        // so begin 0 lands on the current hour.
        pickTime(System.currentTimeMillis() + begin);
        tap(add.findViewById(R.id.coupon_end_rl));
        pickTime(System.currentTimeMillis() + end);
    }

    // ---- time-limited sales ----

    @Test
    public void aSaleIsPublishedListedAndEndedAtOnce() throws Exception {
        s.goods("保温杯", "50.00", "10");
        TimeLimitSellingActivity sales = Robolectric.buildActivity(TimeLimitSellingActivity.class).setup().get();
        // Publishes a 2-day sale with 5 off; publishSale leaves the sales screen on its running
        // tab.
        publishSale(sales, "限时特价", 2 * DAY, "5");
        RecyclerView going = list(sales);
        View row = row(going, 0);
        assertEquals("限时特价", text(row, R.id.title));
        // 1件 because publishSale picks only the shop's first goods.
        assertEquals("1件", text(row, R.id.goodsnum));
        assertEquals("5元", text(row, R.id.discountnum));

        tapText(row, "限时特价");
        TimeLimitDetailsActivity detail = next(sales, TimeLimitDetailsActivity.class);
        TestBackend.waitUntil(() -> detail.findViewById(R.id.bt_finish).isShown());
        tap(detail.findViewById(R.id.bt_finish));
        // Confirms ending the sale now in the dialog, which closes the detail screen with a toast.
        choose("立即结束");
        TestBackend.waitUntil(detail::isFinishing);
        assertEquals("已结束此限时购", ShadowToast.getTextOfLatestToast());
        back(sales, detail);
        Store.Rec sale = s.rows("limit_discounts").get(0);
        // Compares the times as strings, which orders them correctly only while both sides share
        // one fixed-width time format.
        assertTrue(J.str(sale.data, "end_time").compareTo(J.now()) <= 0);

        // Moves across the tabs to 已结束; list then finds the fragment that is now visible.
        tapText(sales.getWindow().getDecorView(), "未开始");
        tapText(sales.getWindow().getDecorView(), "已结束");
        RecyclerView ended = list(sales);
        // The ended sale moves to the 已结束 list, which must hold exactly that one row.
        TestBackend.waitUntil(() -> count(ended) == 1);
        assertEquals("限时特价", text(row(ended, 0), R.id.title));
    }

    @Test
    public void aSaleMissingAFieldShowsWhatToChooseAndOneEndingBeforeItStartsIsNotSent() throws Exception {
        s.goods("保温杯", "50.00", "10");
        TimeLimitSellingActivity sales = Robolectric.buildActivity(TimeLimitSellingActivity.class).setup().get();
        tapRight(sales);
        TimeToBuyDetailActivity a = next(sales, TimeToBuyDetailActivity.class);
        // Each publish taps the button and asserts the toast. The messages come in the order the
        // screen checks its fields, one missing field at a time.
        publish(a, "请选择价格标签");
        pickLabel(a, "限时特价");
        publish(a, "请选择开始方式");
        tap(a.findViewById(R.id.time_begin_ll));
        choose("指定时间开始");
        publish(a, "请选择开始时间");
        tap(a.findViewById(R.id.time_begin_num));
        // Start in 2 days and end in 1: once every field is filled, the only refusal left is the
        // reversed times.
        pickTime(System.currentTimeMillis() + 2 * DAY);
        publish(a, "请选择结束时间");
        tap(a.findViewById(R.id.time_end_rl));
        pickTime(System.currentTimeMillis() + DAY);
        publish(a, "请选择商品");
        pickGoods(a, 0);
        publish(a, "请选择优惠方式");
        tap(a.findViewById(R.id.way_coupon_rl));
        choose("具体金额");
        type(a, R.id.coupon_money, "5");
        publish(a, "结束时间不能早于开始时间~");
        // The refusals left the screen open and wrote no sale.
        assertFalse(a.isFinishing());
        assertTrue(s.rows("limit_discounts").isEmpty());
    }

    /** Turning the phone builds the sales screen again; its tabs still show one list at a time. */
    @Test
    public void afterTurningThePhoneTheSalesTabsShowOneListAtATime() throws Exception {
        // Opens the sales screen from the home entry, so it is built with the intent the home
        // started.
        s.tapHome("限时购");
        ActivityController<TimeLimitSellingActivity> screen = Robolectric.buildActivity(
                TimeLimitSellingActivity.class, shadowOf(s.home).getNextStartedActivity()).setup();
        list(screen.get());
        // Landscape plus configurationChange recreates the activity as a rotation does; only the
        // new instance is used from here.
        RuntimeEnvironment.setQualifiers("+land");
        TimeLimitSellingActivity turned = screen.configurationChange().visible().get();
        tapText(turned.getWindow().getDecorView(), "未开始");
        // Counts the visible children of the tab container; after rotation exactly one must be
        // shown.
        ViewGroup tabs = (ViewGroup) turned.findViewById(R.id.goods_manage_sale_remove);
        int shown = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).isShown()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    private static void publish(TimeToBuyDetailActivity a, String message) {
        tap(a.findViewById(R.id.bt_publish));
        // Only the latest toast is compared, so each tap must raise its own message.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** The shown tab's list of the sales screen. */
    static RecyclerView list(android.support.v4.app.FragmentActivity sales) throws Exception {
        // A one-element array lets the lambda store the found list, because a captured local must
        // be effectively final.
        RecyclerView[] shown = new RecyclerView[1];
        TestBackend.waitUntil(() -> {
            // Takes the list of a visible fragment with a view; if several are visible, the last
            // one wins.
            for (android.support.v4.app.Fragment f : sales.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getView() != null) {
                    shown[0] = (RecyclerView) f.getView().findViewById(R.id.time_limit_recycler);
                }
            }
            // Retries until some visible fragment has laid out its list.
            return shown[0] != null;
        });
        return shown[0];
    }

    /**
     * Adds a sale on the sales screen as a user does: its price label, 立即开始, an end after
     * endsIn, the shop's first goods and an amount off; it shows on the running tab.
     */
    static void publishSale(TimeLimitSellingActivity sales, String label, long endsIn, String off) throws Exception {
        tapRight(sales);
        TimeToBuyDetailActivity a = next(sales, TimeToBuyDetailActivity.class);
        pickLabel(a, label);
        tap(a.findViewById(R.id.time_begin_ll));
        choose("立即开始");
        // A user takes longer than the second that 立即开始 stamps before the sale is published.
        Thread.sleep(1100);
        tap(a.findViewById(R.id.time_end_rl));
        // The end is endsIn from now, picked after the sleep so it still falls after the start.
        pickTime(System.currentTimeMillis() + endsIn);
        pickGoods(a, 0);
        // A single picked goods, counted as 共1件.
        assertEquals("共1件", text(a, R.id.goods_nums));
        tap(a.findViewById(R.id.way_coupon_rl));
        choose("具体金额");
        type(a, R.id.coupon_money, off);
        tap(a.findViewById(R.id.bt_publish));
        back(sales, a);
        // The publish screen must have finished with result code 900, which back has already
        // passed to the sales screen.
        assertEquals(900, org.robolectric.Shadows.shadowOf(a).getResultCode());
    }

    private static void pickLabel(TimeToBuyDetailActivity a, String label) throws Exception {
        tap(a.findViewById(R.id.rl_price_signle));
        GoodsCategoryFirstActivity labels = next(a, GoodsCategoryFirstActivity.class);
        RecyclerView rv = (RecyclerView) labels.findViewById(R.id.cat_item_recycler_price_signale);
        // Waits until the label list shows the wanted label before tapping it.
        TestBackend.waitUntil(() -> TestBackend.shows(rv, label));
        TestBackend.tapText(rv, label);
        back(a, labels);
        // The chosen label comes back to the publish screen through back.
        assertEquals(label, text(a, R.id.price_signle));
    }

    private static void pickGoods(TimeToBuyDetailActivity a, int position) throws Exception {
        tap(a.findViewById(R.id.time_choose_goods));
        GoodsChangeFreightTempActivity picker = next(a, GoodsChangeFreightTempActivity.class);
        RecyclerView rv = (RecyclerView) picker.findViewById(R.id.frieghttemp_item_recycler);
        // Taps the frame_all view of the row at position to pick that goods.
        tap(row(rv, position).findViewById(R.id.frame_all));
        tapRight(picker);
        back(a, picker);
    }

    // ---- group buying and daily topics ----

    @Test
    public void aDeductionTakesTwoGoodsPickedOnThePicker() throws Exception {
        s.goods("保温杯", "50.00", "10");
        s.goods("茶叶", "80.00", "10");
        QianJiaoMangMainActivity main = Robolectric.buildActivity(QianJiaoMangMainActivity.class).setup().get();
        // Uses actionbar_right_view_click, not the text view that tapRight taps.
        tap(main.findViewById(R.id.actionbar_right_view_click));
        QianJiaoMangAddOrEditActvity a = next(main, QianJiaoMangAddOrEditActvity.class);
        tap(a.findViewById(R.id.choose_goods));
        GoodsChangeFreightTempActivity picker = next(a, GoodsChangeFreightTempActivity.class);
        RecyclerView rv = (RecyclerView) picker.findViewById(R.id.frieghttemp_item_recycler);
        // Picks both rows; the deduction screen must then count and list two goods.
        tap(row(rv, 0).findViewById(R.id.frame_all));
        tap(row(rv, 1).findViewById(R.id.frame_all));
        tapRight(picker);
        back(a, picker);
        assertEquals("共2件", text(a, R.id.goods_nums));
        RecyclerView chosen = (RecyclerView) a.findViewById(R.id.goods_list_recycler);
        TestBackend.waitUntil(() -> count(chosen) == 2);
    }

    /** A pull upwards for the next topics keeps the topics shown (the 3 topics fit page 1). */
    @Test
    public void pullingUpForMoreTopicsKeepsTheTopicsShown() throws Exception {
        EverydaySubjectMainActivity topics = Robolectric.buildActivity(EverydaySubjectMainActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) topics.findViewById(R.id.recyclerView);
        assertEquals("春季上新", text(row(rv, 0), R.id.tv_subject_name));
        // false pulls upward, asking for the next page of topics.
        TestBackend.pull(topics.findViewById(R.id.swipe_refresh_layout), false);
        final long settled = System.currentTimeMillis() + 1500;
        TestBackend.waitUntil(() -> System.currentTimeMillis() > settled);
        // After the pull for more, the list still holds 1 row with the same first topic.
        assertEquals(1, count(rv));
        assertEquals("春季上新", text(row(rv, 0), R.id.tv_subject_name));
    }

    @Test
    public void aTopicIsListedAndAGoodsEnrolledInIt() throws Exception {
        s.goods("保温杯", "50.00", "10");
        EverydaySubjectMainActivity topics = Robolectric.buildActivity(EverydaySubjectMainActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) topics.findViewById(R.id.recyclerView);
        View row = row(rv, 0);
        assertEquals("春季上新", text(row, R.id.tv_subject_name));
        tapText(row, "春季上新");
        SubJectDetailActivity detail = next(topics, SubJectDetailActivity.class);
        // Enrolling goes detail, then enroll screen, then goods picker, with back returning the
        // one pick.
        tap(detail.findViewById(R.id.tv_to_enroll));
        EnrollActivity enroll = next(detail, EnrollActivity.class);
        tap(enroll.findViewById(R.id.rl_goods));
        GoodsChangeFreightTempActivity picker = next(enroll, GoodsChangeFreightTempActivity.class);
        RecyclerView goods = (RecyclerView) picker.findViewById(R.id.frieghttemp_item_recycler);
        tap(row(goods, 0).findViewById(R.id.frame_all));
        tapRight(picker);
        back(enroll, picker);
        // The enroll screen shows how many goods were picked.
        assertEquals("已选择(1)", text(enroll, R.id.tv_goods));
    }
}
