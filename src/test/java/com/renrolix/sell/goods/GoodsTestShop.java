package com.renrolix.sell.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.SharedPreferencesUtils;

import backend.BackendServer;
import backend.J;
import backend.Store;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A signed-in seller with a shop in the platform stand-in, and what the tests of the goods and
 * channel-purchase screens read from the screens and the stand-in.
 */
public final class GoodsTestShop {
    public final BackendServer server;
    public final Store.User user;
    public final Store.Shop shop;

    public GoodsTestShop() {
        server = TestBackend.get();
        user = new Store.User();
        shop = new Store.Shop();
        shop.title = "商品测试店";
        TestBackend.signIn(user, shop);
        // What signing in keeps of a main account's permissions.
        // ToastUtils keeps one toast for the life of the process; a test starts without one.
        try {
            java.lang.reflect.Field f = com.renrolix.sell.utils.ToastUtils.class.getDeclaredField("onlyToast");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        JurisdictionUtils.save(SellApplication.getInstance(), SharedPreferencesUtils.listToStr(Arrays.asList(
                "AddGoods", "SellingTheGoods_EditGoods", "LeaseTheGoods_EditGoods")));
    }

    /** A goods as the publish screen leaves it in the shop: on sale, with stock. */
    public Store.Rec goods(String title, String price, String stock) {
        Store.Rec g = new Store.Rec();
        g.data.addProperty("item_title", title);
        g.data.addProperty("price", price);
        g.data.addProperty("stock", stock);
        g.data.addProperty("item_state", "1");
        g.data.addProperty("is_delete", "0");
        g.data.addProperty("sale_type", "NEW");
        g.data.addProperty("shop_id", String.valueOf(shop.id));
        g.data.addProperty("on_shelf_time", J.now());
        return server.store().table("goods").add(g);
    }

    public List<Store.Rec> rows(String table) {
        String id = String.valueOf(shop.id);
        return server.store().table(table).where(r -> id.equals(J.str(r.data, "shop_id")));
    }

    public static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return h.itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Lets the main looper run what is due within the next millis (delayed reloads). */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the confirm button of the confirm dialog on top. */
    public static void confirm(int buttonId) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ButterKnife's debounce turns clicks back on from a post on the clicked button; the
        // button's dialog is gone by then and under Robolectric that post never runs, so the
        // test does what it would.
        TestBackend.letTapsThrough();
    }
}
