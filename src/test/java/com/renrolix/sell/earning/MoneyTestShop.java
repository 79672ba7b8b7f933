package com.renrolix.sell.earning;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.home.HomeTest;
import com.renrolix.sell.order.OrderTestShop;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;

import backend.BackendServer;
import backend.J;
import backend.Store;

import java.util.List;

/**
 * A signed-in seller whose shop (of a company) is its pay account, with an identity the platform
 * approved, the shop account reached from the home as the seller reaches it, and what the money
 * tests read from the screens and the stand-in.
 */
final class MoneyTestShop {
    static final String HOLDER = "张三";
    static final String HOLDER_ID = "11010519491231002X";
    final BackendServer server;
    final Store.User user;
    final Store.Shop shop;
    final MainActivity2 home;
    /** The identity state the shop account learns: "2" approved, "0" none sent. */
    private final String state;

    MoneyTestShop() {
        this(true);
    }

    /** approved: the seller sent an identity the platform approved; otherwise none was sent. */
    MoneyTestShop(boolean approved) {
        server = TestBackend.get();
        Store store = server.store();
        user = new Store.User();
        shop = new Store.Shop();
        shop.title = "账户测试店";
        state = approved ? "2" : "0";
        home = TestBackend.signIn(user, shop);
        // the shop belongs to a company, which gives it a pay account
        shop.companyId = 600000 + shop.id;
        if (!approved) {
            return;
        }
        // the seller's identity, approved by the platform
        Store.Rec identity = new Store.Rec();
        identity.data.addProperty("user_id", String.valueOf(user.id));
        identity.data.addProperty("auth_name", HOLDER);
        identity.data.addProperty("auth_num", HOLDER_ID);
        identity.data.addProperty("status", "SUCCESS");
        store.table("seller_identities").add(identity);
    }

    /** The shop account (店铺账户): the store tab's 资金, once the seller's identity state is known. */
    CollectMoneyActivity account() throws Exception {
        TestBackend.tap(home.findViewById(R.id.tab_store));
        View store = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.renrolix.sell.ui.fragment.MainStoreFragment).findFirst().get().getView();
        TestBackend.waitUntil(() -> TestBackend.shows(store, "资金"));
        TestBackend.tapText(store, "资金");
        CollectMoneyActivity a = next(home, CollectMoneyActivity.class);
        TestBackend.waitUntil(() -> state.equals(SellApplication.getACache().getAsString("user_state"))
                && a.findViewById(R.id.take_money_btn).isShown());
        return a;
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

    /** The screen from started last (earlier starts passed over). */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return HomeTest.started(from, type);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        TestBackend.tap(a.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }
}
