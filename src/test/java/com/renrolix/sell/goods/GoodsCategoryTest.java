/*
 * Robolectric tests for the category screens reached from the publish screen and from the
 * shop-adding screen. Each test gets a fresh GoodsTestShop in signIn, moves to each newly started
 * screen with GoodsTestShop.next, and waits with TestBackend.waitUntil for loads to finish before
 * checking views, toasts or rows in the test server's store. Shop categories are checked in the
 * store table "shop_item_categories" and main categories in "itemcats". The two helpers share the
 * list screen: shopCategories opens it once it has loaded, and addShopCategory is called on it
 * repeatedly and returns to it after each add that succeeds.
 */
package com.renrolix.sell.goods;

import static com.renrolix.sell.goods.GoodsTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.goods.GoodsAddActivity;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories, as the publish screen opens them: the shop's own goods categories (店铺分类:
 * added on GoodsShopCategoryAddActivity, listed and picked on GoodsCategoryFirstActivity) and the
 * platform's main categories (主营类目: two levels, and a new one proposed on
 * GoodsAddMainItemActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryTest {
    /**
     * Replaced before every test, so no screen or shop state carries over from one test to the
     * next.
     */
    private GoodsTestShop s;

    @Before
    public void signIn() {
        s = new GoodsTestShop();
    }

    /** The shop's categories, as the publish screen's 店铺分类 opens them, once loaded. */
    private static Activity shopCategories(GoodsAddActivity a) throws Exception {
        TestBackend.tap(a.findViewById(R.id.relative_store_category));
        Activity list = GoodsTestShop.next(a);
        final LoadingFrameView fv = (LoadingFrameView) list.findViewById(R.id.category_first_fv);
        // Waits until the loading frame leaves its progress state, so the first load of the list
        // is done before the caller adds or reads rows.
        TestBackend.waitUntil(() -> !fv.isStatus(LoadingFrameView.STATUS_PROGRESS));
        return list;
    }

    /** Taps 新增 on the list, types a name and saves; tells whether the add screen closed. */
    private static boolean addShopCategory(Activity list, String title) throws Exception {
        TestBackend.tap(list.findViewById(R.id.actionbar_right_text_click));
        final Activity add = GoodsTestShop.next(list);
        ((EditText) add.findViewById(R.id.goods_et_add)).setText(title);
        TestBackend.tap(add.findViewById(R.id.goods_bt_save));
        // Polls for up to 3000 ms, idling the main looper on each 20 ms pass so the callbacks
        // posted by the save can run; a refused add leaves the screen open until the deadline.
        long end = System.currentTimeMillis() + 3000;
        while (!add.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Only a finished add screen is backed out of; a refused one is left as it is.
        if (add.isFinishing()) {
            GoodsTestShop.back(list, add);
        }
        // Returns true for a saved category and false once the 3 seconds pass with the screen
        // still open.
        return add.isFinishing();
    }

    @Test
    public void addTwoShopCategoriesAndPickOne() throws Exception {
        GoodsAddActivity a = s.publishScreen();
        Activity list = shopCategories(a);
        assertTrue(addShopCategory(list, "春季新品"));
        assertTrue(addShopCategory(list, "特价专区"));
        // Both saves must reach the store, so exactly 2 rows are expected.
        List<Store.Rec> stored = s.rows("shop_item_categories");
        assertEquals(2, stored.size());

        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.cat_item_recycler_mainitem);
        // Waits for both names because the list shows them only after it reloads.
        TestBackend.waitUntil(() -> TestBackend.shows(rv, "春季新品") && TestBackend.shows(rv, "特价专区"));
        TestBackend.tapText(rv, "特价专区");
        GoodsTestShop.back(a, list);
        // The picked name appears in the cat_store_second view of the publish screen's
        // store-category row.
        assertEquals("特价专区", text(a.findViewById(R.id.relative_store_category), R.id.cat_store_second));
    }

    @Test
    public void anEmptyOrRepeatedShopCategoryNameIsRefused() throws Exception {
        Activity list = shopCategories(s.publishScreen());
        assertTrue(addShopCategory(list, "春季新品"));
        // An empty name keeps the add screen open, so the call returns false.
        assertFalse(addShopCategory(list, ""));
        assertFalse(addShopCategory(list, "春季新品"));
        // The latest toast comes from the refused repeat of 春季新品, the last add attempted.
        assertEquals("添加商品分类失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // Only the first add is stored; neither refused add leaves a row.
        assertEquals(1, s.rows("shop_item_categories").size());
    }

    @Test
    public void mainCategoriesGoTwoLevelsAndANewOneIsAddedUnderItsParent() throws Exception {
        GoodsAddActivity a = s.publishScreen();
        TestBackend.tap(a.findViewById(R.id.relative_maingoods));
        Activity first = GoodsTestShop.next(a);
        final RecyclerView top = (RecyclerView) first.findViewById(R.id.cat_item_recycler_mainitem);
        TestBackend.waitUntil(() -> TestBackend.shows(top, "食品生鲜"));
        TestBackend.tapText(top, "食品生鲜");
        Activity second = GoodsTestShop.next(first);
        // The second-level screen is told its parent through the "parent_id" extra; "2" is the id
        // that 食品生鲜 has in the test store.
        assertEquals("2", second.getIntent().getStringExtra("parent_id"));
        final RecyclerView subs = (RecyclerView) second.findViewById(R.id.cat_item_recycler);
        TestBackend.waitUntil(() -> TestBackend.shows(subs, "零食"));

        // a search that finds nothing says so, and the search field stays for the next one
        final EditText search = (EditText) first.findViewById(R.id.edit_search);
        search.setText("咖啡");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search
        // key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final LoadingFrameView fv = (LoadingFrameView) first.findViewById(R.id.category_first_fv);
        // A search with no match shows the empty message in the loading frame in place of rows.
        TestBackend.waitUntil(() -> TestBackend.shows(fv, "无相关主营类目~"));
        assertTrue(search.isShown());
        search.setText("零食");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A match at the second level is listed on the first screen as "parent>child".
        TestBackend.waitUntil(() -> TestBackend.shows(top, "食品生鲜>零食"));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfOneLevelSearchResults() throws Exception {
        // twelve top-level categories, so the search for them has a second page
        List<Store.Rec> added = new ArrayList<>();
        // Twelve matching rows, against a first page of 10 (see the wait for count == 10), so two
        // rows fall on a second page.
        for (int i = 1; i <= 12; i++) {
            Store.Rec c = new Store.Rec();
            c.data.addProperty("parent_id", "0");
            c.data.addProperty("name", "盆栽" + i);
            // Each stored row is kept so the finally block can remove it.
            added.add(s.server.store().table("itemcats").add(c));
        }
        try {
            GoodsAddActivity a = s.publishScreen();
            TestBackend.tap(a.findViewById(R.id.relative_maingoods));
            Activity first = GoodsTestShop.next(a);
            final RecyclerView top = (RecyclerView) first.findViewById(R.id.cat_item_recycler_mainitem);
            TestBackend.waitUntil(() -> TestBackend.shows(top, "食品生鲜"));
            final EditText search = (EditText) first.findViewById(R.id.edit_search);
            search.setText("盆栽");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestBackend.waitUntil(() -> GoodsTestShop.count(top) == 10);
            final View scroll = first.findViewById(R.id.cat_item_scroll);
            // Scrolls to the bottom and waits until no further downward scroll is possible, so the
            // pull comes at the end of the list.
            scroll.scrollTo(0, top.getHeight());
            TestBackend.waitUntil(() -> !scroll.canScrollVertically(1));
            PtrFrameLayout frame = (PtrFrameLayout) first.findViewById(R.id.refresh_view);
            TestBackend.pull(frame, false);
            // The second page adds the remaining 2 rows: 10 + 2 = 12.
            TestBackend.waitUntil(() -> GoodsTestShop.count(top) == 12);
            // Row 11 is the last of the 12 (counted from 0) and reads 盆栽12, so results keep the
            // order the rows were added.
            assertTrue(TestBackend.shows(TestBackend.row(top, 11), "盆栽12"));
        } finally {
            // Runs even when an assertion fails, so the added rows do not outlive this test.
            for (Store.Rec c : added) {
                s.server.store().table("itemcats").remove(c.id);
            }
        }
    }

    /** A new main category is proposed from the shop-adding screen (Mine, 我添加的经销商, add). */
    @Test
    public void aNewMainCategoryIsProposedWhenASearchFindsNone() throws Exception {
        TestBackend.tap(s.home.findViewById(R.id.tab_mine));
        TestBackend.tap(s.home.findViewById(R.id.ll_add_shop));
        Activity shops = GoodsTestShop.next(s.home);
        final RecyclerView rows = (RecyclerView) shops.findViewById(R.id.recyclerView);
        // Waits until the first row has been laid out and its add button is shown before tapping
        // it.
        TestBackend.waitUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.rl_addshop).isShown());
        TestBackend.tap(rows.getChildAt(0).findViewById(R.id.rl_addshop));
        Activity addShop = GoodsTestShop.next(shops);
        TestBackend.tap(addShop.findViewById(R.id.rl_select));
        Activity first = GoodsTestShop.next(addShop);
        final RecyclerView top = (RecyclerView) first.findViewById(R.id.cat_item_recycler_mainitem);
        TestBackend.waitUntil(() -> TestBackend.shows(top, "食品生鲜"));
        final EditText search = (EditText) first.findViewById(R.id.edit_search);
        search.setText("茶叶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final LoadingFrameView fv = (LoadingFrameView) first.findViewById(R.id.category_first_fv);
        // When a search finds nothing, this screen shows a prompt for proposing a new category.
        TestBackend.waitUntil(() -> TestBackend.shows(fv, "找不到主营类目？为我们添加一个新类目"));
        TestBackend.tapText(fv, "找不到主营类目？为我们添加一个新类目");
        Activity add = GoodsTestShop.next(first);
        ((EditText) add.findViewById(R.id.et_firstitem)).setText("茶叶");
        TestBackend.tap(add.findViewById(R.id.goods_bt_save));
        // A successful save closes the proposal screen.
        TestBackend.waitUntil(add::isFinishing);
        // The proposal becomes the first row of "itemcats" with parent_id "0", the same parent the
        // seeded top-level rows of the paging test use.
        assertEquals("茶叶", J.str(s.server.store().table("itemcats").all().get(0).data, "name"));
        assertEquals("0", J.str(s.server.store().table("itemcats").all().get(0).data, "parent_id"));
    }
}
