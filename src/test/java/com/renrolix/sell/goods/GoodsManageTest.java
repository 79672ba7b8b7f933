package com.renrolix.sell.goods;

import static com.renrolix.sell.goods.GoodsTestShop.count;
import static com.renrolix.sell.goods.GoodsTestShop.row;
import static com.renrolix.sell.goods.GoodsTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.goods.GoodsManageActivity;
import com.renrolix.sell.ui.goods.SecondActivity;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.OptionView;

import in.srain.cube.views.ptr.PtrFrameLayout;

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
 * Job 12, managing goods: the on-sale, sold-out and warehouse lists of GoodsManageActivity, taking
 * goods off the shelf and deleting them through each row's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest {
    private GoodsTestShop s;

    @Before
    public void signIn() {
        s = new GoodsTestShop();
    }

    private GoodsManageActivity open() {
        Intent i = new Intent(SellApplication.getInstance(), GoodsManageActivity.class)
                .putExtra("goodsneworleasepostpaid", "NEW");
        return Robolectric.buildActivity(GoodsManageActivity.class, i).setup().get();
    }

    /** The list of the tab opened index-th (0 on sale, then as opened). */
    private static View tab(GoodsManageActivity a, int index) {
        List<Fragment> fs = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f != null) fs.add(f);
        }
        return fs.get(index).getView();
    }

    private static RecyclerView list(GoodsManageActivity a, int index) {
        return (RecyclerView) tab(a, index).findViewById(R.id.goods_manage_sale);
    }

    private static void menu(GoodsManageActivity a, RecyclerView rv, int position, int rowId) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        View item = rv.getLayoutManager().findViewByPosition(position);
        item.findViewById(R.id.goods_manage_more).performClick();
        PopupWindow p = shadowOf(SellApplication.getInstance()).getLatestPopupWindow();
        p.getContentView().findViewById(rowId).performClick();
        // the confirm dialog of GoodsUtils
        GoodsTestShop.confirm(R.id.dialog_determine);
    }

    @Test
    public void takeOneOffTheShelfAndDeleteAnother() throws Exception {
        final Store.Rec cup = s.goods("保温杯", "59.00", "10");
        s.goods("帆布包", "35.50", "4");
        final Store.Rec pen = s.goods("钢笔", "12.00", "20");
        final GoodsManageActivity a = open();
        final RecyclerView onSale = list(a, 0);
        TestBackend.waitUntil(() -> count(onSale) == 3);
        assertEquals("保温杯", text(row(onSale, 0), R.id.goodsInfo));
        assertEquals("￥59.00", text(row(onSale, 0), R.id.goods_price));

        menu(a, onSale, 0, R.id.rl_offshelf);
        TestBackend.waitUntil(() -> "2".equals(J.str(cup.data, "item_state")));
        menu(a, onSale, 2, R.id.rl_offshelf);
        TestBackend.waitUntil(() -> "2".equals(J.str(pen.data, "item_state")));
        GoodsTestShop.idleFor(600);
        TestBackend.waitUntil(() -> count(onSale) == 1);
        assertEquals("帆布包", text(row(onSale, 0), R.id.goodsInfo));

        ((OptionView) a.findViewById(R.id.options)).setChoosed(2);
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView warehouse = list(a, 1);
        TestBackend.waitUntil(() -> count(warehouse) == 2);
        // the warehouse menu: the last row deletes
        menu(a, warehouse, 1, R.id.rl_offshelf);
        TestBackend.waitUntil(() -> "1".equals(J.str(pen.data, "is_delete")));
        GoodsTestShop.idleFor(600);
        TestBackend.waitUntil(() -> count(warehouse) == 1);
        assertEquals("保温杯", text(row(warehouse, 0), R.id.goodsInfo));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGoodsMenuOpensTheListOfGoodsForSale() throws Exception {
        Intent i = new Intent(SellApplication.getInstance(), SecondActivity.class).putExtra("functionType", "goods");
        SecondActivity menu = Robolectric.buildActivity(SecondActivity.class, i).setup().get();
        final RecyclerView rv = (RecyclerView) menu.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(rv) == 3);
        assertEquals("售卖商品", text(row(rv, 0), R.id.tv_name));
        row(rv, 0).findViewById(R.id.ll_content).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(GoodsManageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NEW", next.getStringExtra("goodsneworleasepostpaid"));
    }

    @Test
    public void soldOutGoodsAreListedApartAndAnEmptyTabSaysSo() throws Exception {
        s.goods("雨伞", "25.00", "0");
        s.goods("水杯", "15.00", "3");
        GoodsManageActivity a = open();
        final RecyclerView onSale = list(a, 0);
        TestBackend.waitUntil(() -> count(onSale) == 1);
        assertEquals("水杯", text(row(onSale, 0), R.id.goodsInfo));
        ((OptionView) a.findViewById(R.id.options)).setChoosed(1);
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView soldOut = list(a, 1);
        TestBackend.waitUntil(() -> count(soldOut) == 1);
        assertEquals("雨伞", text(row(soldOut, 0), R.id.goodsInfo));
        ((OptionView) a.findViewById(R.id.options)).setChoosed(2);
        shadowOf(Looper.getMainLooper()).idle();
        final LoadingFrameView warehouse = (LoadingFrameView) tab(a, 2).findViewById(R.id.goods_manage_fv);
        TestBackend.waitUntil(() -> warehouse.isStatus(LoadingFrameView.STATUS_NO));
    }

    @Test
    public void goodsOnSaleCannotBeDeleted() throws Exception {
        Store.Rec cup = s.goods("保温杯", "59.00", "10");
        GoodsManageActivity a = open();
        com.renrolix.sell.ui.goods.GoodsUtils.deleteGood(a, String.valueOf(cup.id));
        GoodsTestShop.confirm(R.id.dialog_determine);
        TestBackend.waitUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", J.str(cup.data, "is_delete"));
    }

    @Test
    public void pullingUpAtTheEndOfTheListLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 12; i++) {
            s.goods("商品" + i, "10.00", "5");
        }
        GoodsManageActivity a = open();
        final RecyclerView onSale = list(a, 0);
        TestBackend.waitUntil(() -> count(onSale) == 10);
        onSale.scrollToPosition(9);
        TestBackend.waitUntil(() -> onSale.getHeight() > 0 && !onSale.canScrollVertically(1));
        PtrFrameLayout frame = (PtrFrameLayout) tab(a, 0).findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        float[] ys = {400, 380, 300, 200, 100};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 100, ys[i], 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 100, 0));
        TestBackend.waitUntil(() -> count(onSale) == 12);
        assertEquals("商品11", text(row(onSale, 10), R.id.goodsInfo));
        assertEquals("商品12", text(row(onSale, 11), R.id.goodsInfo));
    }
}
