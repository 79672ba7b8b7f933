package com.renrolix.sell.channelpurchase;

import static com.renrolix.sell.goods.GoodsTestShop.count;
import static com.renrolix.sell.goods.GoodsTestShop.row;
import static com.renrolix.sell.goods.GoodsTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.goods.GoodsTestShop;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.RewardDetailBean;
import com.renrolix.sell.ui.channelpurchase.reward.RewardActivity;
import com.renrolix.sell.ui.channelpurchase.reward.RewardAddActivity;
import com.renrolix.sell.ui.channelpurchase.reward.RewardDetailActivity;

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
import java.util.ArrayList;
import java.util.Date;

/**
 * Job 23, rewards: a reward added on RewardAddActivity with its goods and a plan (as the goods
 * picker and the plan screen hand them back), listed on RewardActivity and shown on
 * RewardDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    private static final long DAY = 24L * 3600 * 1000;
    private GoodsTestShop s;

    @Before
    public void signIn() {
        s = new GoodsTestShop();
    }

    private static String second(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean bean(Store.Rec g) {
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean b = new Gson().fromJson(g.data,
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.class);
        b.setId(String.valueOf(g.id));
        return b;
    }

    /** One plan as AddPlanActivity hands it back: spend at least total, get the gift. */
    private static RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean plan(
            String total, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean gift) {
        RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean p =
                new RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean();
        p.is_amount_over = "true";
        p.total_price = total;
        p.is_decrease_money = "true";
        p.is_discount = "false";
        p.is_amount_multiple = "false";
        RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean g =
                new RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean();
        g.gift_count = "1";
        g.gift_id = gift.getId();
        g.gift_price = gift.getPrice();
        g.gift_title = gift.getItem_title();
        RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean gifts =
                new RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean();
        gifts.gift = new ArrayList<>();
        gifts.gift.add(g);
        p.gifts = gifts;
        return p;
    }

    private boolean add(Intent i, String title, ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goods,
                        ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> plans,
                        long start, long end) throws Exception {
        final RewardAddActivity a = Robolectric.buildActivity(RewardAddActivity.class, i).setup().get();
        ((TextView) a.findViewById(R.id.et_title)).setText(title);
        ((TextView) a.findViewById(R.id.tv_start_time)).setText(second(System.currentTimeMillis() + start));
        ((TextView) a.findViewById(R.id.tv_end_time)).setText(second(System.currentTimeMillis() + end));
        a.findViewById(R.id.al_useage_good).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(picker.intent, 1, new Intent().putExtra("good_items", goods));
        if (plans != null) {
            a.findViewById(R.id.al_plan).performClick();
            ShadowActivity.IntentForResult planScreen = shadowOf(a).getNextStartedActivityForResult();
            shadowOf(a).receiveResult(planScreen.intent, 1111, new Intent().putExtra("rewardbean", plans));
        }
        a.findViewById(R.id.actionbar_right_text_click).performClick();
        long until = System.currentTimeMillis() + 3000;
        while (!a.isFinishing() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return a.isFinishing();
    }

    @Test
    public void addARewardWithAPlanAndTwoGoodsAndSeeItsDetail() throws Exception {
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        Store.Rec bag = s.goods("帆布包", "35.50", "8");
        Store.Rec pen = s.goods("钢笔", "12.00", "20");
        RewardActivity list = Robolectric.buildActivity(RewardActivity.class).setup().get();
        list.findViewById(R.id.actionbar_right_text_click).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goods = new ArrayList<>();
        goods.add(bean(cup));
        goods.add(bean(bag));
        ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> plans = new ArrayList<>();
        plans.add(plan("100", bean(pen)));
        assertTrue(add(addIntent, "满100送钢笔", goods, plans, -DAY, 7 * DAY));

        Store.Rec r = s.rows("rewards").get(0);
        assertEquals(cup.id + "," + bag.id, J.str(r.data, "participate_range_id"));

        RewardActivity again = Robolectric.buildActivity(RewardActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) again.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> count(rv) == 1);
        View item = row(rv, 0);
        assertEquals("满100送钢笔", text(item, R.id.tv_title));
        item.findViewById(R.id.al_title).performClick();
        Intent detail = shadowOf(again).getNextStartedActivity();

        RewardDetailActivity d = Robolectric.buildActivity(RewardDetailActivity.class, detail).setup().get();
        final TextView title = (TextView) d.findViewById(R.id.tv_title);
        TestBackend.waitUntil(() -> "满100送钢笔".equals(title.getText().toString()));
        assertEquals("2", ((TextView) d.findViewById(R.id.tv_good_num)).getText().toString());
        final RecyclerView planList = (RecyclerView) d.findViewById(R.id.detail_recyclerView);
        assertEquals(1, count(planList));
    }

    @Test
    public void aRewardWithoutAPlanOrWithAGoneGoodsIsNotKept() throws Exception {
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        Intent i = new Intent(SellApplication.getInstance(), RewardAddActivity.class).putExtra("type", "add");
        ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goods = new ArrayList<>();
        goods.add(bean(cup));
        assertFalse(add(i, "没有方案", goods, null, -DAY, DAY));
        assertEquals("未设置满赠方案", ShadowToast.getTextOfLatestToast());

        ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> plans = new ArrayList<>();
        plans.add(plan("50", bean(cup)));
        cup.data.addProperty("is_delete", "1");
        assertFalse(add(i, "商品已删除", goods, plans, -DAY, DAY));
        assertTrue(s.rows("rewards").isEmpty());
    }
}
