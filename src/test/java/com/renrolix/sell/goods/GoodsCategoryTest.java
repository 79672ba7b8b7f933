package com.renrolix.sell.goods;

import static com.renrolix.sell.goods.GoodsTestShop.count;
import static com.renrolix.sell.goods.GoodsTestShop.row;
import static com.renrolix.sell.goods.GoodsTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.bean.ItemsCatsBean;
import com.renrolix.sell.ui.goods.ChooseMainItemActivity;
import com.renrolix.sell.ui.goods.GoodsAddMainItemActivity;
import com.renrolix.sell.utils.Constant;
import com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity;
import com.renrolix.sell.ui.goods.GoodsCategorySecondActivity;
import com.renrolix.sell.ui.goods.GoodsShopCategoryAddActivity;
import com.renrolix.sell.view.LoadingFrameView;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 13, categories: the shop's own goods categories (added on GoodsShopCategoryAddActivity,
 * listed and picked on GoodsCategoryFirstActivity) and the platform's main categories (two levels,
 * and a new one proposed on GoodsAddMainItemActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryTest {
    private GoodsTestShop s;

    @Before
    public void signIn() {
        s = new GoodsTestShop();
    }

    private static GoodsCategoryFirstActivity categories(String catItem) {
        Intent i = new Intent(SellApplication.getInstance(), GoodsCategoryFirstActivity.class)
                .putExtra("cat_item", catItem).putExtra("iscreatestore", "notcreatestore");
        return Robolectric.buildActivity(GoodsCategoryFirstActivity.class, i).setup().get();
    }

    /** Types a name on the add screen the list opened and saves; tells whether it closed. */
    private static boolean addShopCategory(Intent add, String title) throws Exception {
        final GoodsShopCategoryAddActivity a = Robolectric.buildActivity(GoodsShopCategoryAddActivity.class, add).setup().get();
        ((EditText) a.findViewById(R.id.goods_et_add)).setText(title);
        a.findViewById(R.id.goods_bt_save).performClick();
        long end = System.currentTimeMillis() + 3000;
        while (!a.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return a.isFinishing();
    }

    @Test
    public void addTwoShopCategoriesAndPickOne() throws Exception {
        GoodsCategoryFirstActivity list = categories("1");
        final LoadingFrameView fv = (LoadingFrameView) list.findViewById(R.id.category_first_fv);
        TestBackend.waitUntil(() -> fv.isStatus(LoadingFrameView.STATUS_NO));

        list.findViewById(R.id.actionbar_right_text_click).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertTrue(addShopCategory(add.intent, "春季新品"));
        assertTrue(addShopCategory(add.intent, "特价专区"));
        List<Store.Rec> stored = s.rows("shop_item_categories");
        assertEquals(2, stored.size());

        shadowOf(list).receiveResult(add.intent, 200, null);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.cat_item_recycler_mainitem);
        TestBackend.waitUntil(() -> count(rv) == 2);
        assertEquals("春季新品", text(row(rv, 0), R.id.goods_category_name));
        assertEquals("特价专区", text(row(rv, 1), R.id.goods_category_name));

        // picking the second returns it to the goods screen that opened the list
        row(rv, 1).findViewById(R.id.linear).performClick();
        assertEquals(200, shadowOf(list).getResultCode());
        Bundle result = shadowOf(list).getResultIntent().getBundleExtra("result");
        assertEquals("特价专区", result.getString("first"));
        assertEquals(String.valueOf(stored.get(1).id), result.getString("firstId"));
    }

    @Test
    public void anEmptyOrRepeatedShopCategoryNameIsRefused() throws Exception {
        Intent add = new Intent(SellApplication.getInstance(), GoodsShopCategoryAddActivity.class)
                .putExtra("addtag", "addstoreitem");
        assertTrue(addShopCategory(add, "春季新品"));
        assertFalse(addShopCategory(add, ""));
        assertFalse(addShopCategory(add, "春季新品"));
        assertEquals("添加商品分类失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(1, s.rows("shop_item_categories").size());
    }

    @Test
    public void mainCategoriesGoTwoLevelsAndANewOneIsAddedUnderItsParent() throws Exception {
        GoodsCategoryFirstActivity first = categories("0");
        final RecyclerView top = (RecyclerView) first.findViewById(R.id.cat_item_recycler_mainitem);
        TestBackend.waitUntil(() -> count(top) == 4);
        assertEquals("服装鞋包", text(row(top, 0), R.id.goods_category_name));

        row(top, 1).findViewById(R.id.linear).performClick();
        Intent second = shadowOf(first).getNextStartedActivity();
        assertEquals("2", second.getStringExtra("parent_id"));
        GoodsCategorySecondActivity sub = Robolectric.buildActivity(GoodsCategorySecondActivity.class, second).setup().get();
        final RecyclerView subs = (RecyclerView) sub.findViewById(R.id.cat_item_recycler);
        TestBackend.waitUntil(() -> count(subs) == 2);
        assertEquals("零食", text(row(subs, 1), R.id.goods_category_name));

        Intent add = new Intent(SellApplication.getInstance(), GoodsAddMainItemActivity.class).putExtra("parentid", "2");
        GoodsAddMainItemActivity a = Robolectric.buildActivity(GoodsAddMainItemActivity.class, add).setup().get();
        ((EditText) a.findViewById(R.id.et_firstitem)).setText("茶叶");
        a.findViewById(R.id.goods_bt_save).performClick();
        TestBackend.waitUntil(a::isFinishing);
        assertEquals("茶叶", J.str(s.server.store().table("itemcats").all().get(0).data, "name"));

        GoodsCategorySecondActivity again = Robolectric.buildActivity(GoodsCategorySecondActivity.class, second).setup().get();
        final RecyclerView subs2 = (RecyclerView) again.findViewById(R.id.cat_item_recycler);
        TestBackend.waitUntil(() -> count(subs2) == 3);
        assertEquals("茶叶", text(row(subs2, 2), R.id.goods_category_name));
    }

    @Test
    public void aMainItemIsPickedThroughItsParent() throws Exception {
        Intent top = new Intent(SellApplication.getInstance(), ChooseMainItemActivity.class).putExtra(Constant.MAIN_ITEM_ID, "0");
        ChooseMainItemActivity first = Robolectric.buildActivity(ChooseMainItemActivity.class, top).setup().get();
        final RecyclerView rv = (RecyclerView) first.findViewById(R.id.recyclerview);
        // "no limit", the four top categories and the "ask us" row
        TestBackend.waitUntil(() -> count(rv) == 6);
        assertEquals("数码家电", text(row(rv, 3), R.id.goods_category_name));
        row(rv, 3).findViewById(R.id.linear).performClick();
        ShadowActivity.IntentForResult next = shadowOf(first).getNextStartedActivityForResult();
        assertEquals("3", next.intent.getStringExtra(Constant.MAIN_ITEM_ID));

        ChooseMainItemActivity second = Robolectric.buildActivity(ChooseMainItemActivity.class, next.intent).setup().get();
        final RecyclerView sub = (RecyclerView) second.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> count(sub) == 4);
        row(sub, 1).findViewById(R.id.linear).performClick();
        assertEquals(7000, shadowOf(second).getResultCode());
        shadowOf(first).receiveResult(next.intent, 7000, shadowOf(second).getResultIntent());
        List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> path =
                (List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean>) shadowOf(first).getResultIntent().getSerializableExtra("itemcat_info");
        assertEquals("手机", path.get(0).getName());
        assertEquals("数码家电", path.get(1).getName());
    }
}
