package com.renrolix.sell.earning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.SharedPreferencesUtils;

import backend.BackendServer;
import backend.J;
import backend.Store;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * A signed-in seller whose shop is its pay account, as the home screen leaves the cache (payaccountid,
 * user_mobile, an approved identity), and what the money tests read from the screens and the stand-in.
 */
final class MoneyTestShop {
    static final String HOLDER = "张三";
    static final String HOLDER_ID = "11010519491231002X";
    final BackendServer server;
    final Store.User user;
    final Store.Shop shop;

    MoneyTestShop() {
        server = TestBackend.get();
        Store store = server.store();
        SellApplication.getInstance().setShopId(null);
        user = new Store.User();
        shop = new Store.Shop();
        shop.title = "账户测试店";
        TestBackend.signIn(user, shop);
        SellApplication.getACache().put("payaccountid", String.valueOf(shop.id));
        SellApplication.getACache().put("user_mobile", user.mobile);
        SellApplication.getACache().put("user_id", String.valueOf(user.id));
        // the seller's identity, approved by the platform, and what CollectMoneyActivity caches of it
        Store.Rec identity = new Store.Rec();
        identity.data.addProperty("user_id", String.valueOf(user.id));
        identity.data.addProperty("auth_name", HOLDER);
        identity.data.addProperty("auth_num", HOLDER_ID);
        identity.data.addProperty("status", "SUCCESS");
        store.table("seller_identities").add(identity);
        SellApplication.getACache().put("user_state", "2");
        JurisdictionUtils.save(SellApplication.getInstance(), SharedPreferencesUtils.listToStr(Arrays.asList(
                "Fund_AllFunds")));
    }

    /** A buyer's order payment settled to the shop (the stand-in's buyer side). */
    void income(String money) {
        Store.Rec r = new Store.Rec();
        r.data.addProperty("payaccountid", String.valueOf(shop.id));
        r.data.addProperty("direction", "INCOME");
        r.data.addProperty("trade_type", "BUY");
        r.data.addProperty("status", "SUCCESS");
        r.data.addProperty("total_amount", money);
        r.data.addProperty("description", "订单收入");
        r.data.addProperty("merchant_trade_no", "PAY-" + (server.store().table("money_records").size() + 1));
        server.store().table("money_records").add(r);
    }

    List<Store.Rec> rows(String table, String field) {
        String id = String.valueOf(shop.id);
        return server.store().table(table).where(r -> id.equals(J.str(r.data, field)));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        Intent i = intent == null ? new Intent(SellApplication.getInstance(), type) : intent;
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The activity the screen started last, built from the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !type.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected a start of " + type.getSimpleName() + ", got " + i);
        }
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return h.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }
}
