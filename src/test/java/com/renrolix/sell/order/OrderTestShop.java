package com.renrolix.sell.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.fragment.OrderGoingFragment;
import com.renrolix.sell.ui.netstore.ExpressActivity;
import com.renrolix.sell.ui.order.OrderDeliverActivity;
import com.renrolix.sell.ui.order.OrderManageActivity;
import com.renrolix.sell.utils.JurisdictionUtils;

import backend.AppKeys;
import backend.BackendServer;
import backend.Sign;
import backend.Store;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in seller with a shop in the platform stand-in, buyers acting on it through the
 * stand-in's buyer calls (they use another app), and what the order, refund and evaluation tests
 * read from the screens.
 */
public final class OrderTestShop {
    public final BackendServer server;
    public final Store.User user;
    public final Store.Shop shop;
    public final MainActivity2 home;

    public OrderTestShop() {
        server = TestBackend.get();
        user = new Store.User();
        user.realName = "店主";
        shop = new Store.Shop();
        shop.title = "订单测试店";
        shop.address = "人民路1号";
        home = TestBackend.signIn(user, shop);
        try {
            // the store tab keeps the permissions its function menu grants
            TestBackend.waitUntil(() -> JurisdictionUtils.isJurisdiction(SellApplication.getInstance(), "SalesOrders_Deliver"));
        } catch (Exception e) {
            throw new AssertionError("the home's permissions", e);
        }
    }

    /**
     * Taps 查看详情 in the cell of the home's function grid named entry, and opens the screen it
     * starts (the cell's own name takes no tap).
     */
    public <T extends Activity> T fromHome(String entry, Class<T> type) throws Exception {
        tapHome(entry);
        return next(home, type);
    }

    /** Taps 查看详情 in the cell of the home's function grid named entry. */
    public void tapHome(String entry) throws Exception {
        View[] cell = new View[1];
        TestBackend.waitUntil(() -> (cell[0] = TestBackend.shownText(home.getWindow().getDecorView(), entry)) != null);
        TestBackend.tap(((View) cell[0].getParent()).findViewById(R.id.ll_content));
    }

    /** The screen that from started last, opened with the intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !type.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + i);
        }
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** A buyer's call to the stand-in (backend.buyer.*); returns the whole answer. */
    public JsonObject buyer(String method, String... kv) throws Exception {
        return call(null, method, kv);
    }

    private JsonObject call(String session, String method, String... kv) throws Exception {
        Map<String, String> p = new TreeMap<>();
        if (session != null) p.put("session", session);
        p.put("method", method);
        p.put("app_key", AppKeys.APP_KEY);
        p.put("timestamp", "2026-01-01 00:00:00");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        p.put("sign", Sign.sign(p, AppKeys.APP_SECRET));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/router/rest/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) out.write(b, 0, n);
        }
        return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A paid order of one line placed by a buyer; returns the trade id. */
    public String order(String title, String price, String quantity, String buyerName, String mobile) throws Exception {
        return number(buyer("backend.buyer.trade.add", "shop_id", String.valueOf(shop.id), "item_title", title,
                "price", price, "quantity", quantity, "real_name", buyerName, "mobile", mobile,
                "address", "北京市朝阳区建国路8号"));
    }

    public static String number(JsonObject answer) {
        return answer.getAsJsonObject("number_result_response").get("number_result").getAsString();
    }

    public Store.Rec row(String table, String id) {
        return server.store().table(table).get(id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Taps the confirm button of the dialog on top. */
    public static void confirm() {
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_determine));
    }

    /** The order manage screen's "in progress" tab. */
    public static OrderGoingFragment going(OrderManageActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderGoingFragment) return (OrderGoingFragment) f;
        }
        throw new AssertionError("no going fragment");
    }

    /** The list of the "in progress" tab whose order_status is status. */
    public static RecyclerView list(OrderManageActivity a, String status) {
        for (Fragment f : going(a).getChildFragmentManager().getFragments()) {
            if (f != null && status.equals(f.getArguments().getString("order_status"))) {
                return (RecyclerView) f.getView().findViewById(R.id.order_manage_recycler);
            }
        }
        throw new AssertionError("no list " + status);
    }

    /** The index-th of the small tabs (待付款, 待发货/待核销, 已发货). */
    public static TextView tab(OrderManageActivity a, int index) {
        ViewGroup tabs = (ViewGroup) going(a).getView().findViewById(R.id.small_options1);
        return (TextView) tabs.getChildAt(index);
    }

    /** Ships trade as the seller does: 售卖订单, 待发货/待核销, the row's 发货, company and number. */
    public void ship(String trade, String company, String number) throws Exception {
        final OrderManageActivity a = fromHome("售卖订单", OrderManageActivity.class);
        TestBackend.tap(tab(a, 1));
        final View[] row = new View[1];
        TestBackend.waitUntil(() -> {
            RecyclerView rv = list(a, "PAID");
            for (int i = 0; i < count(rv); i++) {
                if (text(TestBackend.row(rv, i), R.id.order_num).equals("订单编号:" + trade)) {
                    row[0] = TestBackend.row(rv, i);
                }
            }
            return row[0] != null;
        });
        TestBackend.tap(row[0].findViewById(R.id.order_deliver));
        final OrderDeliverActivity d = next(a, OrderDeliverActivity.class);
        TestBackend.waitUntil(() -> d.findViewById(R.id.bt_deliver).isShown());
        pickExpress(d, company);
        ((EditText) d.findViewById(R.id.edit_input_num)).setText(number);
        TestBackend.tap(d.findViewById(R.id.bt_deliver));
        TestBackend.waitUntil(d::isFinishing);
    }

    /**
     * Picks company on the deliver screen's company picker: among the shop's common companies, or
     * under 选择其他快递公司. A shop without common companies is led from the picker to the express
     * settings (前去设置), where company is added (新增); then the picker lists it.
     */
    public static void pickExpress(OrderDeliverActivity d, String company) throws Exception {
        TestBackend.tap(d.findViewById(R.id.rl_choose_company));
        final View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestBackend.waitUntil(() -> TestBackend.shows(picker, "前去设置") || TestBackend.shows(picker, company) || TestBackend.shows(picker, "选择其他快递公司"));
        if (TestBackend.shows(picker, "前去设置")) {
            TestBackend.tapText(picker, "前去设置");
            final ExpressActivity e = next(d, ExpressActivity.class);
            TestBackend.waitUntil(() -> e.findViewById(R.id.actionbar_right_text_click).isShown());
            TestBackend.tap(e.findViewById(R.id.actionbar_right_text_click));
            final View all = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            TestBackend.waitUntil(() -> TestBackend.shows(all, company));
            TestBackend.tapText(all, company);
            RecyclerView saved = (RecyclerView) e.findViewById(R.id.express_rv);
            TestBackend.waitUntil(() -> count(saved) == 1);
            TestBackend.tapText(all, "取消");
            TestBackend.tap(e.findViewById(R.id.actionbar_left_view_click));
            pickExpress(d, company);
            return;
        }
        if (!TestBackend.shows(picker, company)) {
            TestBackend.tapText(picker, "选择其他快递公司");
            TestBackend.waitUntil(() -> TestBackend.shows(picker, company));
        }
        TestBackend.tapText(picker, company);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
