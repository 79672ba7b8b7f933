/*
 * Robolectric tests for GoodsManageActivity's tabs of goods on sale, sold out and in the
 * warehouse, each row's menu, and the goods search dialog. tab() looks up each tab's fragment in
 * the order the fragment manager returns, so a tab's index depends on the order tabs were opened.
 * row() waits for a shown row with a given title, and menu() opens that row's popup. Row actions
 * are checked on the server's records: 下架 sets item_state to "2", 上架 sets it to "1", and 删除 sets
 * is_delete to "1".
 */
package com.renrolix.sell.goods;

import static com.renrolix.sell.goods.GoodsTestShop.count;
import static com.renrolix.sell.goods.GoodsTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.goods.GoodsManageActivity;
import com.renrolix.sell.ui.goods.SecondActivity;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Managing goods: the on-sale, sold-out and warehouse lists of GoodsManageActivity (from
 * the home's 售卖商品), taking goods off the shelf, back on and deleting them through each row's
 * menu, and the goods search.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest {
    private GoodsTestShop s;

    @Before
    public void signIn() {
        s = new GoodsTestShop();
    }

    /** The list of the tab opened index-th (0 on sale, then as opened). */
    private static View tab(GoodsManageActivity a, int index) {
        List<Fragment> fs = new ArrayList<>();
        // Null entries are skipped so that the index counts only fragments that are present.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f != null) fs.add(f);
        }
        // The warehouse tab is index 1 when it is the second tab opened and index 2 when it is the
        // third.
        return fs.get(index).getView();
    }

    private static RecyclerView list(GoodsManageActivity a, int index) {
        return (RecyclerView) tab(a, index).findViewById(R.id.goods_manage_sale);
    }

    /** The shown row of the list that reads title (waits for it). */
    private static View row(RecyclerView rv, String title) throws Exception {
        // The lambda cannot assign a local variable, so the match is passed out through a
        // one-element array.
        View[] found = new View[1];
        TestBackend.waitUntil(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View r = rv.getChildAt(i);
                // Only rows that are shown and laid out as child views are searched, so a row
                // beyond the visible area is not found.
                if (r.isShown() && title.equals(text(r, R.id.goodsInfo))) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the menu of the row that reads title; returns the menu. */
    private static View menu(RecyclerView rv, String title) throws Exception {
        TestBackend.tap(row(rv, title).findViewById(R.id.goods_manage_more));
        // The menu is the latest popup window recorded on the application's shadow.
        PopupWindow p = shadowOf(SellApplication.getInstance()).getLatestPopupWindow();
        return p.getContentView();
    }

    @Test
    public void takeOffTheShelfPutBackAndDelete() throws Exception {
        final Store.Rec cup = s.goods("保温杯", "59.00", "10");
        s.goods("帆布包", "35.50", "4");
        final Store.Rec pen = s.goods("钢笔", "12.00", "20");
        final GoodsManageActivity a = s.manage();
        final RecyclerView onSale = list(a, 0);
        // All three goods have stock, so all three start on sale.
        TestBackend.waitUntil(() -> count(onSale) == 3);
        // The price shows with a ￥ prefix and two decimals, 59.00 as stored.
        assertEquals("￥59.00", text(row(onSale, "保温杯"), R.id.goods_price));

        TestBackend.tapText(menu(onSale, "保温杯"), "下架");
        GoodsTestShop.confirm(R.id.dialog_determine);
        TestBackend.waitUntil(() -> "2".equals(J.str(cup.data, "item_state")));
        TestBackend.tapText(menu(onSale, "钢笔"), "下架");
        GoodsTestShop.confirm(R.id.dialog_determine);
        TestBackend.waitUntil(() -> "2".equals(J.str(pen.data, "item_state")));
        // Idles 600 ms after both changes before waiting for the on-sale list to drop to one row.
        GoodsTestShop.idleFor(600);
        TestBackend.waitUntil(() -> count(onSale) == 1);

        TestBackend.tapText(a.findViewById(R.id.options), "仓库中");
        // The warehouse is the second tab opened, so its index is 1.
        final RecyclerView warehouse = list(a, 1);
        TestBackend.waitUntil(() -> count(warehouse) == 2);
        // the warehouse menu reads what its rows do
        View m = menu(warehouse, "钢笔");
        // In the warehouse the first menu entry, popwindow_recommend, reads 上架 and the second,
        // popwindow_offshelf, reads 删除.
        assertEquals("上架", text(m, R.id.popwindow_recommend));
        assertEquals("删除", text(m, R.id.popwindow_offshelf));
        TestBackend.tapText(m, "删除");
        GoodsTestShop.confirm(R.id.dialog_determine);
        TestBackend.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting sets is_delete to "1" on the record.
        assertEquals("1", J.str(pen.data, "is_delete"));
        GoodsTestShop.idleFor(600);
        TestBackend.waitUntil(() -> count(warehouse) == 1);

        TestBackend.tapText(menu(warehouse, "保温杯"), "上架");
        GoodsTestShop.confirm(R.id.dialog_determine);
        TestBackend.waitUntil(() -> "1".equals(J.str(cup.data, "item_state")));
        // Putting the cup back on sale does not mark it deleted.
        assertEquals("0", J.str(cup.data, "is_delete"));
    }

    @Test
    public void theHomesGoodsOnSaleOpensTheListOfGoodsForSale() throws Exception {
        TestBackend.tap(s.home.findViewById(R.id.tab_store));
        TestBackend.tapText(s.home.findViewById(R.id.ll_sale_goods), "在售商品");
        SecondActivity menu = GoodsTestShop.next(s.home);
        final RecyclerView rv = (RecyclerView) menu.findViewById(R.id.recyclerView);
        // This menu screen lists three entries before 售卖商品 is tapped.
        TestBackend.waitUntil(() -> count(rv) == 3);
        TestBackend.tapText(rv, "售卖商品");
        GoodsManageActivity a = GoodsTestShop.next(menu);
        // The list of goods for sale is opened with the "goodsneworleasepostpaid" extra set to
        // "NEW".
        assertEquals("NEW", a.getIntent().getStringExtra("goodsneworleasepostpaid"));
    }

    @Test
    public void soldOutGoodsAreListedApartAndAnEmptyTabSaysSo() throws Exception {
        // A stock of "0" counts as sold out, so 雨伞 is left out of the on-sale tab.
        s.goods("雨伞", "25.00", "0");
        s.goods("水杯", "15.00", "3");
        GoodsManageActivity a = s.manage();
        final RecyclerView onSale = list(a, 0);
        TestBackend.waitUntil(() -> count(onSale) == 1);
        row(onSale, "水杯");
        TestBackend.tapText(a.findViewById(R.id.options), "已售罄");
        final RecyclerView soldOut = list(a, 1);
        TestBackend.waitUntil(() -> count(soldOut) == 1);
        row(soldOut, "雨伞");
        TestBackend.tapText(a.findViewById(R.id.options), "仓库中");
        // The warehouse is the third tab opened here, so its index is 2; with no goods in it, its
        // frame shows the empty status.
        final LoadingFrameView warehouse = (LoadingFrameView) tab(a, 2).findViewById(R.id.goods_manage_fv);
        TestBackend.waitUntil(() -> warehouse.isStatus(LoadingFrameView.STATUS_NO));
    }

    /** Searching by name lists the shop's goods in any state, and the field stays for the next search. */
    @Test
    public void searchingAGoodsNameListsItWhateverItsState() throws Exception {
        s.goods("保温杯", "59.00", "10");
        Store.Rec old = s.goods("旧保温杯", "19.00", "2");
        // An off-shelf item is still found by the search.
        old.data.addProperty("item_state", "2");
        s.goods("帆布包", "35.50", "4");
        GoodsManageActivity a = s.manage();
        TestBackend.tap(a.findViewById(R.id.location_et));
        Dialog d = ShadowDialog.getLatestDialog();
        search(d, "保温杯");
        final RecyclerView rv = (RecyclerView) d.findViewById(R.id.recyclerview);
        // Both names contain 保温杯, so the search matches on part of a name.
        TestBackend.waitUntil(() -> count(rv) == 2);
        // Only the off-shelf item shows the off-shelf marker.
        assertEquals(View.VISIBLE, row(rv, "旧保温杯").findViewById(R.id.goods_offshelf).getVisibility());
        assertEquals(View.GONE, row(rv, "保温杯").findViewById(R.id.goods_offshelf).getVisibility());
        // A second search runs in the same dialog, and search() first checks that the field is
        // still shown.
        search(d, "帆布");
        TestBackend.waitUntil(() -> count(rv) == 1);
        row(rv, "帆布包");
    }

    private static void search(Dialog d, String words) {
        EditText edit = (EditText) d.findViewById(R.id.edit_search);
        // Fails at once when the field is hidden, so a field that disappears after a search fails
        // the test.
        if (!edit.isShown()) {
            throw new AssertionError("the search field is not shown");
        }
        edit.setText(words);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void pullingUpAtTheEndOfTheListLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 12; i++) {
            s.goods("商品" + i, "10.00", "5");
        }
        GoodsManageActivity a = s.manage();
        final RecyclerView onSale = list(a, 0);
        // The first page holds 10 of the 12 goods.
        TestBackend.waitUntil(() -> count(onSale) == 10);
        onSale.scrollToPosition(9);
        // Waits for a laid-out list that cannot scroll further down, so the pull comes at the end
        // of the list.
        TestBackend.waitUntil(() -> onSale.getHeight() > 0 && !onSale.canScrollVertically(1));
        PtrFrameLayout frame = (PtrFrameLayout) tab(a, 0).findViewById(R.id.refresh_view);
        TestBackend.pull(frame, false);
        // The next page adds the remaining 2 goods: 10 + 2 = 12.
        TestBackend.waitUntil(() -> count(onSale) == 12);
        // row() sees only laid-out rows, so the list is scrolled to the 12th item first.
        onSale.scrollToPosition(11);
        row(onSale, "商品12");
    }
}
