/*
 * Robolectric tests for the reward screens, each run against a new GoodsTestShop. The goods helper
 * adds goods records marked as having no SKUs, with a picture URL on the fixture server. The pick
 * helper drives the goods picker. The add helper fills the add screen and, when a total is given,
 * one plan whose gift is chosen on the same picker from the plan screen. Tests check the stored
 * "rewards" rows, the list and detail screens, refusals on save, how gift counts behave after a
 * plan is deleted, paging of the picker on pull-up, and its search dialog.
 */
package com.renrolix.sell.channelpurchase;

import static com.renrolix.sell.TestBackend.tap;
import static com.renrolix.sell.TestBackend.tapText;
import static com.renrolix.sell.market.Screens.back;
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

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.goods.GoodsTestShop;
import com.renrolix.sell.ui.channelpurchase.reward.AddPlanActivity;
import com.renrolix.sell.ui.channelpurchase.reward.RewardActivity;
import com.renrolix.sell.ui.channelpurchase.reward.RewardAddActivity;
import com.renrolix.sell.ui.channelpurchase.reward.RewardDetailActivity;
import com.renrolix.sell.ui.channelpurchase.reward.SelectGoodsActivity;
import com.renrolix.sell.view.ActionBar;

import backend.J;
import backend.Store;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewards: a reward added on RewardAddActivity with its goods picked on the goods picker
 * and a plan whose gift is picked there too, listed on RewardActivity and shown on
 * RewardDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    /**
     * Milliseconds in one day (86,400,000), used as offsets from now when picking start and end
     * times.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private GoodsTestShop s;

    @Before
    public void signIn() {
        s = new GoodsTestShop();
    }

    /** A goods of the shop without SKUs and with its main picture, as the publish screen leaves it. */
    private Store.Rec goods(String title, String price) {
        Store.Rec g = s.goods(title, price, "10");
        String picture = "http://127.0.0.1:" + s.server.port() + "/files/upload/" + g.id + ".png";
        // "0" marks the goods as having no SKUs, with the picture written to both the "pictures"
        // and "picture" fields.
        g.data.addProperty("has_sku", "0");
        g.data.addProperty("pictures", picture);
        g.data.addProperty("picture", picture);
        return g;
    }

    /** Taps the rows of the goods picker that read the titles and confirms. */
    private static void pick(Activity from, String... titles) throws Exception {
        // The picker must be the activity just started from the calling screen, whether that is
        // the add screen or the plan screen.
        SelectGoodsActivity picker = next(from, SelectGoodsActivity.class);
        RecyclerView rv = (RecyclerView) picker.findViewById(R.id.recyclerview);
        // The returned row is unused; the call comes before any row is tapped by its title.
        row(rv, 0);
        for (String title : titles) {
            tapText(rv, title);
        }
        // All rows tapped so far are confirmed at once, and then control returns to the screen
        // that opened the picker.
        tap(picker.findViewById(R.id.tv_ok));
        back(from, picker);
    }

    /**
     * Fills the add screen: title, times picked by the hour from now, goods and, when given, one
     * plan of spending at least total for the gift; then saves and tells whether it closed.
     */
    private static boolean add(RewardAddActivity a, String title, long start, long end, String[] goods,
                               String total, String gift) throws Exception {
        type(a, R.id.et_title, title);
        tap(a.findViewById(R.id.al_start_time));
        pickTime(System.currentTimeMillis() + start);
        tap(a.findViewById(R.id.al_end_time));
        pickTime(System.currentTimeMillis() + end);
        tap(a.findViewById(R.id.al_useage_good));
        pick(a, goods);
        // A null total skips the plan step and ignores the gift, so a reward can be saved with no
        // plan.
        if (total != null) {
            tap(a.findViewById(R.id.al_plan));
            AddPlanActivity plan = next(a, AddPlanActivity.class);
            // On the plan screen, the minimum spend goes into the et_title field.
            type(plan, R.id.et_title, total);
            tap(plan.findViewById(R.id.goods_info));
            // The gift is chosen with the same picker, this time opened from the plan screen, so
            // pick returns to the plan screen.
            pick(plan, gift);
            tapRight(plan);
            back(a, plan);
        }
        tapRight(a);
        return closes(a);
    }

    @Test
    public void addARewardWithAPlanAndTwoGoodsAndSeeItsDetail() throws Exception {
        Store.Rec cup = goods("保温杯", "59.00");
        Store.Rec bag = goods("帆布包", "35.50");
        Store.Rec pen = goods("钢笔", "12.00");
        RewardActivity list = Robolectric.buildActivity(RewardActivity.class).setup().get();
        tapRight(list);
        RewardAddActivity a = next(list, RewardAddActivity.class);
        assertTrue(add(a, "满100送钢笔", 0, 7 * DAY, new String[] {"保温杯", "帆布包"}, "100", "钢笔"));

        Store.Rec r = s.rows("rewards").get(0);
        // participate_range_id holds the chosen goods ids joined by commas; comparing them as sets
        // passes whatever order the ids were saved in.
        assertEquals(new HashSet<>(Arrays.asList(cup.id + "", bag.id + "")),
                new HashSet<>(Arrays.asList(J.str(r.data, "participate_range_id").split(","))));
        // activity_content is JSON text. The trailing comma stops a longer id from matching: with
        // pen id 5, "\"gift_id\":5," is not found in "\"gift_id\":51,".
        assertTrue(J.str(r.data, "activity_content").contains("\"gift_id\":" + pen.id + ","));

        RewardActivity again = Robolectric.buildActivity(RewardActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) again.findViewById(R.id.recyclerview);
        // A new list activity loads the reward from the backend; row 0 is the only reward.
        View item = row(rv, 0);
        assertEquals("满100送钢笔", text(item, R.id.tv_title));
        tapText(item, "满100送钢笔");
        RewardDetailActivity d = next(again, RewardDetailActivity.class);
        TestBackend.waitUntil(() -> "满100送钢笔".equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString()));
        // Two goods were chosen, so the goods count reads "2".
        assertEquals("2", text(d, R.id.tv_good_num));
        final RecyclerView planList = (RecyclerView) d.findViewById(R.id.detail_recyclerView);
        // The single plan added appears as one row of the plan list.
        TestBackend.waitUntil(() -> count(planList) == 1);
    }

    @Test
    public void aRewardWithoutAPlanOrWithAGoneGoodsIsNotKept() throws Exception {
        Store.Rec cup = goods("保温杯", "59.00");
        RewardActivity list = Robolectric.buildActivity(RewardActivity.class).setup().get();
        tapRight(list);
        RewardAddActivity a = next(list, RewardAddActivity.class);
        // Saving without a plan is refused, and the toast says no plan has been set.
        assertFalse(add(a, "没有方案", 0, DAY, new String[] {"保温杯"}, null, null));
        assertEquals("未设置满赠方案", ShadowToast.getTextOfLatestToast());

        // The first add screen stayed open after its refusal, so a second one is opened from the
        // list for the next case.
        tapRight(list);
        RewardAddActivity b = next(list, RewardAddActivity.class);
        type(b, R.id.et_title, "商品已删除");
        tap(b.findViewById(R.id.al_start_time));
        pickTime(System.currentTimeMillis());
        tap(b.findViewById(R.id.al_end_time));
        pickTime(System.currentTimeMillis() + DAY);
        tap(b.findViewById(R.id.al_useage_good));
        pick(b, "保温杯");
        tap(b.findViewById(R.id.al_plan));
        AddPlanActivity plan = next(b, AddPlanActivity.class);
        type(plan, R.id.et_title, "50");
        tap(plan.findViewById(R.id.goods_info));
        pick(plan, "保温杯");
        tapRight(plan);
        back(b, plan);
        // The goods is deleted (on another device) before the reward is saved.
        cup.data.addProperty("is_delete", "1");
        // The save happens after the goods was marked deleted in the backend but while it is still
        // chosen on the screen.
        tapRight(b);
        // Any toast counts as the refusal; what matters is that the screen stays open and no row
        // is stored.
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(b.isFinishing());
        assertTrue(s.rows("rewards").isEmpty());
    }

    @Test
    public void aGiftCountIsRaisedInThePlanLeftAfterAnEarlierPlanIsDeleted() throws Exception {
        goods("钢笔", "12.00");
        RewardActivity list = Robolectric.buildActivity(RewardActivity.class).setup().get();
        tapRight(list);
        RewardAddActivity a = next(list, RewardAddActivity.class);
        tap(a.findViewById(R.id.al_plan));
        AddPlanActivity plan = next(a, AddPlanActivity.class);
        // The plan views are laid out as children of this container, with index 0 being the first
        // plan shown.
        ViewGroup plans = (ViewGroup) plan.findViewById(R.id.cotainer_view);
        // A second plan is added so that deleting the first still leaves one.
        tap(plan.findViewById(R.id.tv_add));
        tap(plans.getChildAt(0).findViewById(R.id.delete));
        // After the deletion, the plan that was second is now at index 0, and the gift is set on
        // it.
        View left = plans.getChildAt(0);
        tap(left.findViewById(R.id.goods_info));
        pick(plan, "钢笔");
        RecyclerView gifts = (RecyclerView) left.findViewById(R.id.recyclerview);
        // One tap on the plus button must raise the gift count of the remaining plan to "2".
        tap(row(gifts, 0).findViewById(R.id.tv_addnum));
        assertEquals("2", text(row(gifts, 0), R.id.et_num));
    }

    @Test
    public void pullingUpOnTheGoodsPickerAddsTheGoodsAfterTheFirstThirtyOnce() throws Exception {
        // Thirty-five goods are more than the picker's first page of 30, so five should arrive on
        // the next page.
        for (int i = 1; i <= 35; i++) {
            goods("商品" + i, "10.00");
        }
        RewardActivity list = Robolectric.buildActivity(RewardActivity.class).setup().get();
        tapRight(list);
        RewardAddActivity a = next(list, RewardAddActivity.class);
        tap(a.findViewById(R.id.al_useage_good));
        SelectGoodsActivity picker = next(a, SelectGoodsActivity.class);
        final RecyclerView rv = (RecyclerView) picker.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> count(rv) == 30);
        // Asking for row 29, the last of the first page, lays out the list down to its end.
        row(rv, 29);
        // The pull only counts once the list has been laid out and cannot scroll further down.
        TestBackend.waitUntil(() -> rv.getHeight() > 0 && !rv.canScrollVertically(1));
        PtrFrameLayout frame = (PtrFrameLayout) picker.findViewById(R.id.refresh_view);
        TestBackend.pull(frame, false);
        TestBackend.waitUntil(() -> count(rv) > 30);
        // Collecting titles in a set catches duplicates: 35 rows with 35 distinct titles shows
        // that the five extra goods were added once and no goods from the first page was repeated.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < count(rv); i++) {
            titles.add(text(row(rv, i), R.id.order_info));
        }
        assertEquals(35, count(rv));
        assertEquals(35, titles.size());
    }

    @Test
    public void theGoodsPickersSearchClosesOnConfirmBeforeAnySearch() throws Exception {
        goods("保温杯", "59.00");
        RewardActivity list = Robolectric.buildActivity(RewardActivity.class).setup().get();
        tapRight(list);
        RewardAddActivity a = next(list, RewardAddActivity.class);
        tap(a.findViewById(R.id.al_useage_good));
        SelectGoodsActivity picker = next(a, SelectGoodsActivity.class);
        final RecyclerView rv = (RecyclerView) picker.findViewById(R.id.recyclerview);
        row(rv, 0);
        // The action bar's right image opens the search dialog.
        tap(((ActionBar) picker.findViewById(R.id.action_bar)).getRightImageView());
        Dialog search = ShadowDialog.getLatestDialog();
        // Confirming before anything has been searched must close the dialog without changing the
        // list.
        tap(search.findViewById(R.id.tv_ok));
        assertFalse(search.isShowing());
        // The list still shows only the shop's one goods.
        assertEquals(1, count(rv));
    }
}
