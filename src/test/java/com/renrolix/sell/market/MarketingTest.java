package com.renrolix.sell.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.ui.market.AddCouponActivity;
import com.renrolix.sell.ui.market.CouponDetailActivity;
import com.renrolix.sell.ui.market.CouponMainActivity;
import com.renrolix.sell.ui.market.EnrollActivity;
import com.renrolix.sell.ui.market.EverydaySubjectMainActivity;
import com.renrolix.sell.ui.market.QianJiaoMangAddOrEditActvity;
import com.renrolix.sell.ui.market.SubJectDetailActivity;
import com.renrolix.sell.ui.market.TimeLimitSellingActivity;
import com.renrolix.sell.ui.market.TimeToBuyDetailActivity;

import backend.BackendServer;
import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Marketing from the screens the app opens: coupons, a time-limited sale, group buying and daily
 * topics, against the platform stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
    private static final long DAY = 24L * 3600 * 1000;

    private BackendServer server;
    private Store.Shop shop;

    @Before
    public void signIn() {
        server = TestBackend.get();
        Store.User u = new Store.User();
        shop = new Store.Shop();
        shop.title = "营销测试店";
        TestBackend.signIn(u, shop);
    }

    // ---- job 19: coupons ----

    @Test
    public void twoNewCouponsAreListedWithTheirAmounts() throws Exception {
        CouponMainActivity main = Robolectric.buildActivity(CouponMainActivity.class).setup().get();
        click(main, R.id.actionbar_right_text_click);
        Intent add = shadowOf(main).getNextStartedActivity();

        assertTrue(saveCoupon(add, "满100减10", "10", "100", -DAY, 7 * DAY));
        assertTrue(saveCoupon(add, "满200减30", "30", "200", -DAY, 7 * DAY));
        assertEquals(2, coupons().size());

        CouponMainActivity list = Robolectric.buildActivity(CouponMainActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.coupon_list);
        TestBackend.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("¥30", text(row(rv, 0), R.id.coupon_money));
        assertEquals("满200减30", text(row(rv, 0), R.id.coupon_name));
        assertEquals("¥10", text(row(rv, 1), R.id.coupon_money));
        assertEquals("剩余50张", text(row(rv, 1), R.id.coupon_num));

        // A tap on a coupon opens its detail, read back from the platform.
        click(row(rv, 1).findViewById(R.id.coupon_ll));
        final CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.waitUntil(() -> "剩余50张".equals(text(detail.getWindow().getDecorView(), R.id.coupon_num)));
        assertEquals("满100减10", text(detail.getWindow().getDecorView(), R.id.coupon_name));
    }

    @Test
    public void aCouponEndingBeforeItsStartBelowItsAmountOrWithoutItsGoodsIsRefused() throws Exception {
        Intent add = new Intent(SellApplication.getInstance(), AddCouponActivity.class).putExtra("type", "newadd");
        // Sent to the platform, which refuses the times.
        assertFalse(saveCoupon(add, "倒过来的券", "10", "100", 7 * DAY, DAY));
        // Checked on the screen: no request at all.
        assertFalse(saveCoupon(add, "门槛太低", "10", "5", -DAY, DAY));
        assertEquals("使用限制金额不能低于优惠金额~", ShadowToast.getTextOfLatestToast());
        // A coupon for chosen goods needs goods chosen.
        assertFalse(saveCoupon(add, "指定商品券", "10", "100", -DAY, DAY, "指定商品"));
        assertEquals("请选择商品~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, coupons().size());
    }

    /** Fills the add screen the way its fields and pickers do, saves, and tells whether it closed. */
    private boolean saveCoupon(Intent add, String name, String credit, String min, long begin, long end) throws Exception {
        return saveCoupon(add, name, credit, min, begin, end, "店铺商品通用");
    }

    private boolean saveCoupon(Intent add, String name, String credit, String min, long begin, long end,
                               String goodsWay) throws Exception {
        final AddCouponActivity a = Robolectric.buildActivity(AddCouponActivity.class, add).setup().get();
        setText(a, R.id.coupon_name, name);
        setText(a, R.id.coupon_money, credit);
        setText(a, R.id.coupon_minmoney, min);
        setText(a, R.id.coupon_num, "50");
        setText(a, R.id.coupon_time_begin, minute(System.currentTimeMillis() + begin));
        setText(a, R.id.coupon_time_end, minute(System.currentTimeMillis() + end));
        setText(a, R.id.coupon_goods_way, goodsWay);
        int before = coupons().size();
        click(a, R.id.actionbar_right_text_click);
        long until = System.currentTimeMillis() + 3000;
        while (!a.isFinishing() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!a.isFinishing()) {
            assertEquals(before, coupons().size());
        }
        return a.isFinishing();
    }

    private List<Store.Rec> coupons() {
        String id = String.valueOf(shop.id);
        return server.store().table("coupons").where(r -> id.equals(J.str(r.data, "shop_id")));
    }

    // ---- job 20: time-limited sales ----

    @Test
    public void aGoodsOnATimeLimitedSaleIsListedWithItsTimes() throws Exception {
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean goods = goods("保温杯", "50");
        TimeLimitSellingActivity sales = Robolectric.buildActivity(TimeLimitSellingActivity.class).setup().get();
        click(sales, R.id.actionbar_right_text_click);
        final TimeToBuyDetailActivity a = Robolectric.buildActivity(TimeToBuyDetailActivity.class,
                shadowOf(sales).getNextStartedActivity()).setup().get();

        click(a, R.id.rl_price_signle);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 400, new Intent().putExtra("pricesignal", "限时特价"));
        click(a, R.id.time_choose_goods);
        ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> chosen = new ArrayList<>();
        chosen.add(goods);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 200, new Intent().putExtra("goodschooseresult", chosen));
        String start = second(System.currentTimeMillis() - 60000);
        String end = second(System.currentTimeMillis() + 3 * DAY);
        setText(a, R.id.way_begin_tv, start);
        setText(a, R.id.time_end_tv, end);
        setText(a, R.id.way_coupon_tv, "具体金额");
        setText(a, R.id.coupon_money, "5");
        click(a, R.id.bt_publish);
        TestBackend.waitUntil(() -> a.isFinishing());
        assertEquals(900, shadowOf(a).getResultCode());

        TimeLimitSellingActivity list = Robolectric.buildActivity(TimeLimitSellingActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.time_limit_recycler);
        TestBackend.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        View row = row(rv, 0);
        assertEquals("限时特价", text(row, R.id.title));
        assertEquals(start, text(row, R.id.begintime));
        assertEquals(end, text(row, R.id.endtime));
        assertEquals("1件", text(row, R.id.goodsnum));
        assertEquals("5元", text(row, R.id.discountnum));
    }

    @Test
    public void aSaleEndingBeforeItStartsIsNotSent() {
        Intent intent = new Intent(SellApplication.getInstance(), TimeToBuyDetailActivity.class)
                .putExtra("isaddoredit", "addtimelimitgoods");
        TimeToBuyDetailActivity a = Robolectric.buildActivity(TimeToBuyDetailActivity.class, intent).setup().get();
        setText(a, R.id.price_signle, "限时特价");
        setText(a, R.id.way_begin_tv, second(System.currentTimeMillis() + 2 * DAY));
        setText(a, R.id.time_end_tv, second(System.currentTimeMillis() + DAY));
        setText(a, R.id.goods_nums, "共1件");
        setText(a, R.id.way_coupon_tv, "具体金额");
        setText(a, R.id.coupon_money, "5");
        click(a, R.id.bt_publish);
        assertEquals("结束时间不能早于开始时间~", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    // ---- job 21: group buying and daily topics ----

    @Test
    public void aGroupBuyingTakesTwoGoods() {
        QianJiaoMangAddOrEditActvity a = Robolectric.buildActivity(QianJiaoMangAddOrEditActvity.class).setup().get();
        click(a, R.id.choose_goods);
        ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> chosen = new ArrayList<>();
        chosen.add(goods("保温杯", "50"));
        chosen.add(goods("茶叶", "80"));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("goodschooseresult", chosen));
        assertEquals("共2件", text(a.getWindow().getDecorView(), R.id.goods_nums));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.goods_list_recycler);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("茶叶", text(row(rv, 1), R.id.tv_goods_title));
    }

    @Test
    public void aTopicIsListedAndAGoodsEnrolledInIt() throws Exception {
        EverydaySubjectMainActivity topics = Robolectric.buildActivity(EverydaySubjectMainActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) topics.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        View row = row(rv, 0);
        assertEquals("春季上新", text(row, R.id.tv_subject_name));
        click(row.findViewById(R.id.ll_content));
        SubJectDetailActivity detail = Robolectric.buildActivity(SubJectDetailActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup().get();

        click(detail, R.id.tv_to_enroll);
        EnrollActivity enroll = Robolectric.buildActivity(EnrollActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        click(enroll, R.id.rl_goods);
        ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> chosen = new ArrayList<>();
        chosen.add(goods("保温杯", "50"));
        shadowOf(enroll).receiveResult(shadowOf(enroll).getNextStartedActivity(), 200,
                new Intent().putExtra("goodschooseresult", chosen));
        assertEquals("已选择(1)", text(enroll.getWindow().getDecorView(), R.id.tv_goods));
    }

    // ---- helpers ----

    /** A goods of the shop, stored the way the goods area keeps it, as the goods picker hands it back. */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean goods(String title, String price) {
        Store.Rec g = new Store.Rec();
        g.data.addProperty("item_title", title);
        g.data.addProperty("price", price);
        g.data.addProperty("stock", "10");
        g.data.addProperty("item_state", "1");
        g.data.addProperty("shop_id", String.valueOf(shop.id));
        server.store().table("goods").add(g);
        g.data.addProperty("id", String.valueOf(g.id));
        return new Gson().fromJson(g.data, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.class);
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return h.itemView;
    }

    /** A tap; the looper runs before and after it, so the binders' click debouncing lets the next one through. */
    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void setText(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String minute(long t) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(t));
    }

    private static String second(long t) {
        return J.time(t);
    }
}
