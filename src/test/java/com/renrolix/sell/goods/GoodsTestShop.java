package com.renrolix.sell.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.goods.GoodsAddActivity;
import com.renrolix.sell.ui.goods.GoodsManageActivity;

import backend.BackendServer;
import backend.J;
import backend.Store;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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

    /** The signed-in home. */
    public final MainActivity2 home;

    public GoodsTestShop() {
        server = TestBackend.get();
        user = new Store.User();
        shop = new Store.Shop();
        shop.title = "商品测试店";
        home = TestBackend.signIn(user, shop);
        // ToastUtils keeps one toast for the life of the process; a test starts without one.
        try {
            java.lang.reflect.Field f = com.renrolix.sell.utils.ToastUtils.class.getDeclaredField("onlyToast");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps label in the store tab's function menu of the home and opens the screen it starts. */
    public <T extends Activity> T fromHome(String label) throws Exception {
        tapHome(label);
        return next(home);
    }

    /** The publish screen, as the home's 添加商品 popup (发布商品) opens it, once its form is ready. */
    public GoodsAddActivity publishScreen() throws Exception {
        tapHome("添加商品");
        PopupWindow popup = shadowOf(SellApplication.getInstance()).getLatestPopupWindow();
        TestBackend.tapText(popup.getContentView(), "发布商品");
        GoodsAddActivity a = next(home);
        final RecyclerView pictures = (RecyclerView) a.findViewById(R.id.rv_main_pictrues);
        TestBackend.waitUntil(() -> pictures.getAdapter() != null && pictures.getChildCount() > 0);
        return a;
    }

    /** Taps label in the store tab's function menu of the home. */
    public void tapHome(String label) throws Exception {
        TestBackend.tap(home.findViewById(R.id.tab_store));
        final View root = home.getWindow().getDecorView();
        TestBackend.waitUntil(() -> TestBackend.shows(root, label));
        TestBackend.tapText(root, label);
    }

    /** Hands the result that opened set on closing back to opener, which started it for a result. */
    public static void back(Activity opener, Activity opened) {
        if (!opened.isFinishing()) {
            throw new AssertionError(opened.getClass().getSimpleName() + " did not close");
        }
        shadowOf(opener).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(),
                shadowOf(opened).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The goods list for sale, as the home's 售卖商品 opens it. */
    public GoodsManageActivity manage() throws Exception {
        return fromHome("售卖商品");
    }

    /** Builds the activity that from started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    /** Taps the button of the dialog on top. */
    public static void confirm(int buttonId) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        TestBackend.tap(d.findViewById(buttonId));
    }
}
