package com.renrolix.sell.channelpurchase;

import static com.renrolix.sell.goods.GoodsTestShop.count;
import static com.renrolix.sell.goods.GoodsTestShop.row;
import static com.renrolix.sell.goods.GoodsTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.goods.GoodsTestShop;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.ui.channelpurchase.BuyerManageWebviewActivity;
import com.renrolix.sell.ui.channelpurchase.CreatePurchaseActivity;
import com.renrolix.sell.ui.channelpurchase.GoodsListWebViewActivity;
import com.renrolix.sell.ui.channelpurchase.GroupOrderDetailActivity;
import com.renrolix.sell.ui.channelpurchase.GroupPurchaseListActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Job 22, channel purchase (group buys): created on CreatePurchaseActivity from the list screen,
 * listed on GroupPurchaseListActivity and shown on GroupOrderDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private static final long DAY = 24L * 3600 * 1000;
    private GoodsTestShop s;

    @Before
    public void signIn() {
        s = new GoodsTestShop();
    }

    private static String minute(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    private static void setText(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean bean(Store.Rec g) {
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean b = new Gson().fromJson(g.data,
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.class);
        b.setId(String.valueOf(g.id));
        return b;
    }

    /** Fills the create screen, with the goods the goods chooser hands back, and saves. */
    private boolean create(Intent add, String title, Store.Rec goods, String target, long start, long end) throws Exception {
        ShadowActivity.IntentForResult chooser;
        final CreatePurchaseActivity a = Robolectric.buildActivity(CreatePurchaseActivity.class, add).setup().get();
        setText(a, R.id.et_title1, title);
        setText(a, R.id.et_title2, "限时拼团，满额成团");
        if (goods != null) {
            a.findViewById(R.id.rl_choose_goods).performClick();
            chooser = shadowOf(a).getNextStartedActivityForResult();
            shadowOf(a).receiveResult(chooser.intent, 666, new Intent().putExtra("itemgood", bean(goods)));
        }
        setText(a, R.id.et_price, target);
        setText(a, R.id.tv_start_time, minute(System.currentTimeMillis() + start));
        setText(a, R.id.tv_set_end_time, minute(System.currentTimeMillis() + end));
        a.findViewById(R.id.actionbar_right_text_click).performClick();
        long until = System.currentTimeMillis() + 3000;
        while (!a.isFinishing() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return a.isFinishing();
    }

    @Test
    public void createTwoPurchasesAndSeeThemListedAndInDetail() throws Exception {
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        Store.Rec bag = s.goods("帆布包", "35.50", "8");
        GroupPurchaseListActivity list = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
        list.findViewById(R.id.actionbar_right_text_click).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals("add", add.getStringExtra("type"));

        assertTrue(create(add, "保温杯拼团", cup, "500", -DAY, 7 * DAY));
        assertTrue(create(add, "帆布包拼团", bag, "300", -DAY, 3 * DAY));
        List<Store.Rec> stored = s.rows("groupbuys");
        assertEquals(2, stored.size());
        assertEquals(String.valueOf(cup.id), J.str(stored.get(0).data.getAsJsonArray("items").get(0).getAsJsonObject(), "item_id"));

        GroupPurchaseListActivity again = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) again.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> count(rv) == 2);
        assertEquals("帆布包拼团", text(row(rv, 0), R.id.title));
        assertEquals("保温杯", text(row(rv, 1), R.id.goods_name));
        assertEquals("500", text(row(rv, 1), R.id.tv_dctj));

        row(rv, 1).findViewById(R.id.linear_root).performClick();
        Intent detail = shadowOf(again).getNextStartedActivity();
        GroupOrderDetailActivity d = Robolectric.buildActivity(GroupOrderDetailActivity.class, detail).setup().get();
        final TextView name = (TextView) d.findViewById(R.id.tv_name);
        TestBackend.waitUntil(() -> "保温杯拼团".equals(name.getText().toString()));
        assertEquals("保温杯", text(d.getWindow().getDecorView(), R.id.tv_goods_info));
        assertEquals("目标：500元", text(d.getWindow().getDecorView(), R.id.tv_total_money));
    }

    @Test
    public void aPurchaseWithoutGoodsOrEndingBeforeItStartsIsNotKept() throws Exception {
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        Intent add = new Intent(SellApplication.getInstance(), CreatePurchaseActivity.class)
                .putExtra("type", "add").putExtra("groupid", "");
        assertFalse(create(add, "没有商品", null, "500", -DAY, DAY));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(create(add, "倒过来的时间", cup, "500", 2 * DAY, DAY));
        assertTrue(s.rows("groupbuys").isEmpty());
    }

    @Test
    public void aRunningPurchaseIsEndedBeforeItCanBeDeleted() throws Exception {
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        Intent add = new Intent(SellApplication.getInstance(), CreatePurchaseActivity.class)
                .putExtra("type", "add").putExtra("groupid", "");
        assertTrue(create(add, "保温杯拼团", cup, "500", -DAY, 7 * DAY));
        final Store.Rec g = s.rows("groupbuys").get(0);
        Intent i = new Intent(SellApplication.getInstance(), GroupOrderDetailActivity.class)
                .putExtra("groupid", String.valueOf(g.id)).putExtra("status", "DOING");
        GroupOrderDetailActivity d = Robolectric.buildActivity(GroupOrderDetailActivity.class, i).setup().get();
        d.findViewById(R.id.tv_btn).performClick();
        GoodsTestShop.confirm(R.id.dialog_determine);
        TestBackend.waitUntil(() -> "true".equals(J.str(g.data, "ended")));
        TestBackend.waitUntil(d::isFinishing);
        assertEquals("已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGoodsCollectionAndBuyerPagesOpenTheUrlTheMenuGives() {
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
