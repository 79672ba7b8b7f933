/*
 * Stand-in for the platform API server (router/rest): orders and lease orders of the signed-in
 * account's shops. Buyers use another app, so orders come in through stand-in-only "buyer" calls
 * (backend.buyer.*, open to any registered app); the seller's calls list, search, show and ship
 * them, list express companies (platform data express.json) and the shop's common ones, show
 * pick-up records and run the lease of lease goods (start, rental fee, goods back).
 *
 * Table "trades": one row per trade, fields shop_id, status (the trade status), pay_time, payment
 * (what HomeMethods counts), goods_type (NEW / LEASE_POSTPAID), buyer fields, shipping and an
 * array "orders" of order lines (each with its id from table "trade_orders" and refund_status).
 * Table "leases": one row per order line of a lease trade. Table "pickups": the pick-up code of a
 * trade the buyer collects at the shop (shipping_type SELF), with who handed it out and when.
 * Table "common_express": a shop's commonly used express companies.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class OrderMethods {
    private OrderMethods() {
    }

    static final String WAIT_BUYER_PAY = "WAIT_BUYER_PAY";
    static final String WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";
    static final String WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";
    static final String TRADE_FINISHED = "TRADE_FINISHED";
    static final String TRADE_CLOSED = "TRADE_CLOSED";

    static void register(Methods m) {
        // seller
        m.session("chenggou.trades.sold.get", OrderMethods::soldTrades);
        m.session("renrolix.trades.lease.sold.list.get", OrderMethods::buyerLeaseTrades);
        m.session("chenggou.trade.get", OrderMethods::trade);
        m.session("chenggou.trade.delivery", OrderMethods::deliver);
        m.session("chenggou.logistics.companies.get", OrderMethods::companies);
        m.session("yun.logistics.commonlyused.express.get", OrderMethods::commonExpress);
        m.session("yun.logistics.commonlyused.express.addorupdate", OrderMethods::addCommonExpress);
        m.session("yun.trade.pickup.record.get", OrderMethods::pickupRecord);
        m.session("yun.trade.lease.info.find", OrderMethods::leaseList);
        m.session("yun.trade.lease.info.get", OrderMethods::leaseInfo);
        m.session("yun.trade.lease.cost.get", OrderMethods::leaseCost);
        m.session("chenggou.trade.confirm", OrderMethods::startLease);
        m.session("yun.trade.lease.backgoods.confirm", OrderMethods::leaseBackConfirm);
        m.session("backend.trade.pickup.verify", OrderMethods::verifyPickup);
        // buyer (stand-in only)
        m.open("backend.buyer.trade.add", OrderMethods::buyerAdd);
        m.open("backend.buyer.trade.pay", OrderMethods::buyerPay);
        m.open("backend.buyer.trade.cancel", OrderMethods::buyerCancel);
        m.open("backend.buyer.trade.receive", OrderMethods::buyerReceive);
        m.open("backend.buyer.lease.back", OrderMethods::buyerLeaseBack);
    }

    // ---------------------------------------------------------------- store helpers

    static Table<Store.Rec> trades(Call c) {
        return c.store.table("trades");
    }

    /** The shops the signed-in account acts for: its company's shops and its own shop. */
    static Set<String> myShops(Call c) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        Set<String> out = new HashSet<>();
        for (Store.Shop s : c.store.shopsOfCompany(owner.companyId)) {
            out.add(String.valueOf(s.id));
        }
        if (owner.shopId != 0) {
            out.add(String.valueOf(owner.shopId));
        }
        return out;
    }

    /** A trade of one of the signed-in account's shops. */
    static Store.Rec myTrade(Call c, String id) throws ApiError {
        Store.Rec t = trades(c).get(id);
        if (t == null || !myShops(c).contains(J.str(t.data, "shop_id"))) {
            throw ApiError.notFound("订单");
        }
        return t;
    }

    static String status(Store.Rec t) {
        return J.str(t.data, "status");
    }

    static List<JsonObject> lines(Store.Rec t) {
        List<JsonObject> out = new ArrayList<>();
        if (t.data.has("orders")) {
            for (JsonElement e : t.data.getAsJsonArray("orders")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The trade and order line holding the order line id, or null. */
    static Store.Rec tradeOfLine(Call c, String lineId) {
        for (Store.Rec t : trades(c).all()) {
            for (JsonObject o : lines(t)) {
                if (J.str(o, "id").equals(lineId)) {
                    return t;
                }
            }
        }
        return null;
    }

    static JsonObject line(Store.Rec t, String lineId) {
        for (JsonObject o : lines(t)) {
            if (J.str(o, "id").equals(lineId)) {
                return o;
            }
        }
        return null;
    }

    static void setLinesRefund(Store.Rec t, String refundStatus) {
        for (JsonObject o : lines(t)) {
            o.addProperty("refund_status", refundStatus);
        }
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject skuNames(JsonObject o, String key) {
        List<JsonObject> names = new ArrayList<>();
        String sku = J.str(o, "sku");
        if (!sku.isEmpty()) {
            for (String v : sku.split(",")) {
                names.add(J.obj("key", "规格", key, v.trim()));
            }
        }
        return J.wrap("sku_name", names);
    }

    static JsonObject orderJson(JsonObject o) {
        return J.obj(
                "id", J.str(o, "id"),
                "item_id", J.str(o, "item_id"),
                "item_title", J.str(o, "item_title"),
                "price", J.str(o, "price"),
                "quantity", J.str(o, "quantity"),
                "thumb", J.str(o, "thumb"),
                "deposit", J.str(o, "deposit"),
                "rent", J.str(o, "rent"),
                "distribution_template_id", "",
                "refund_status", J.str(o, "refund_status"),
                "sku_names", skuNames(o, "value"));
    }

    static JsonObject tradeJson(Store.Rec t) {
        JsonObject d = t.data;
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : lines(t)) {
            orders.add(orderJson(o));
        }
        return J.obj(
                "id", t.id,
                "user_id", J.str(d, "user_id"),
                "buyer_profile", J.obj("avatar", "", "realname", J.str(d, "real_name"), "user_id", J.str(d, "user_id")),
                "real_name", J.str(d, "real_name"),
                "mobile", J.str(d, "mobile"),
                "address", J.str(d, "address"),
                "remark", J.str(d, "remark"),
                "shipping_type", J.str(d, "shipping_type"),
                "goods_type", J.str(d, "goods_type"),
                "trade_status", status(t),
                "create_time", J.str(d, "create_time"),
                "pay_time", J.str(d, "pay_time"),
                "end_time", J.str(d, "end_time"),
                "delivery_time", J.str(d, "delivery_time"),
                "confirm_time", J.str(d, "confirm_time"),
                "delivery_name", J.str(d, "delivery_name"),
                "tracking_number", J.str(d, "tracking_number"),
                "quantity", J.str(d, "quantity"),
                "money", J.str(d, "payment"),
                "total_funds", J.str(d, "total_funds"),
                "fare", J.str(d, "fare"),
                "cash_coupon", "0",
                "integral_deduction_price", "0",
                "invoice_title", "",
                "orders", J.wrap("order", orders));
    }

    // ---------------------------------------------------------------- seller: trades

    /** Whether the trade falls under the app's status filter (tradestatus). */
    static boolean matches(Store.Rec t, String filter) {
        String s = status(t);
        switch (filter) {
            case "":
                return true;
            case "WAIT_PAYING":
            case "NOT_PAID":
                return WAIT_BUYER_PAY.equals(s) || "STAGE_PAYMENT_PART".equals(s);
            case "PAID":
                return WAIT_SELLER_SEND_GOODS.equals(s);
            case "SEND":
                return WAIT_BUYER_CONFIRM_GOODS.equals(s);
            case "SUCCESS":
                return TRADE_FINISHED.equals(s);
            case "DROP":
                return s.startsWith(TRADE_CLOSED);
            case "NOT_SHIPPED_REFUND":
                if (!WAIT_SELLER_SEND_GOODS.equals(s)) {
                    return false;
                }
                for (JsonObject o : lines(t)) {
                    if ("WAIT_SELLER_AGREE".equals(J.str(o, "refund_status"))) {
                        return true;
                    }
                }
                return false;
            default:
                return filter.equals(s);
        }
    }

    private static JsonObject soldTrades(Call c) throws ApiError {
        Set<String> shops = myShops(c);
        String shop = c.param("shopid");
        String filter = c.param("tradestatus");
        String since = c.param("mincreatetime");
        String goodsType = c.param("goodstype");
        String id = c.param("orderid");
        String mobile = c.param("mobile");
        String nick = c.param("nick");
        String title = c.param("itemtitle");
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec t : trades(c).all()) {
            JsonObject d = t.data;
            if (!shops.contains(J.str(d, "shop_id"))) continue;
            if (!shop.isEmpty() && !shop.equals(J.str(d, "shop_id"))) continue;
            if (!matches(t, filter)) continue;
            if (!since.isEmpty() && J.str(d, "create_time").compareTo(since) < 0) continue;
            if ("true".equals(c.param("isdelete")) != "true".equals(J.str(d, "is_delete"))) continue;
            if (!goodsType.isEmpty() && !goodsType.equals(J.str(d, "goods_type"))) continue;
            if (!id.isEmpty() && !id.equals(String.valueOf(t.id))) continue;
            if (!mobile.isEmpty() && !J.str(d, "mobile").contains(mobile)) continue;
            if (!nick.isEmpty() && !isBuyer(d, nick)) continue;
            if (!title.isEmpty()) {
                boolean any = false;
                for (JsonObject o : lines(t)) {
                    any |= J.str(o, "item_title").contains(title);
                }
                if (!any) continue;
            }
            found.add(t);
        }
        sort(found, c.param("sort"));
        return tradesPage(c, found);
    }

    /** Whether the trade's buyer goes by nick (name, mobile or user id). */
    static boolean isBuyer(JsonObject d, String nick) {
        return nick.equals(J.str(d, "real_name")) || nick.equals(J.str(d, "mobile")) || nick.equals(J.str(d, "user_id"));
    }

    /** One buyer's lease orders in a shop (shop_id, nick), newest first. */
    private static JsonObject buyerLeaseTrades(Call c) throws ApiError {
        Set<String> shops = myShops(c);
        String shop = c.required("shop_id");
        String nick = c.param("nick");
        if (!shops.contains(shop)) {
            throw ApiError.notFound("店铺");
        }
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec t : trades(c).all()) {
            JsonObject d = t.data;
            if (!shop.equals(J.str(d, "shop_id")) || !"LEASE_POSTPAID".equals(J.str(d, "goods_type"))) continue;
            if (!nick.isEmpty() && !isBuyer(d, nick)) continue;
            found.add(t);
        }
        sort(found, "");
        return tradesPage(c, found);
    }

    /** The asked page of the trades found, as get_trades_response. */
    private static JsonObject tradesPage(Call c, List<Store.Rec> found) {
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec t : c.page(found)) {
            rows.add(tradeJson(t));
        }
        return J.response("get_trades_response", J.obj(
                "total_item", found.size(),
                "trades", J.wrap("trade", rows)));
    }

    /** Newest first, or by the time the sort names. */
    private static void sort(List<Store.Rec> found, String sort) {
        final String field;
        final boolean asc;
        if ("deliverytimedesc".equals(sort)) {
            field = "delivery_time";
            asc = false;
        } else if ("payasc".equals(sort)) {
            field = "pay_time";
            asc = true;
        } else if ("confirmtimedesc".equals(sort)) {
            field = "confirm_time";
            asc = false;
        } else {
            field = null;
            asc = false;
        }
        Collections.sort(found, (a, b) -> {
            int r = field == null ? Long.compare(a.id, b.id) : J.str(a.data, field).compareTo(J.str(b.data, field));
            if (r == 0) r = Long.compare(a.id, b.id);
            return asc ? r : -r;
        });
    }

    private static JsonObject trade(Call c) throws ApiError {
        Store.Rec t = myTrade(c, c.required("id"));
        JsonObject trade = tradeJson(t);
        List<JsonObject> stages = new ArrayList<>();
        if (!J.str(t.data, "pay_time").isEmpty()) {
            stages.add(J.obj("money", J.str(t.data, "payment"), "pay_time", J.str(t.data, "pay_time"), "status", "1"));
        }
        trade.add("payment_informationes", J.wrap("payment_informatione", new ArrayList<JsonObject>()));
        if (!stages.isEmpty()) {
            trade.add("payment_informationes", J.wrap("payment_informatione", Collections.singletonList(
                    J.obj("online_pay_result", J.obj("out_trade_no", "P" + t.id, "pay_code", J.str(t.data, "pay_code"))))));
        }
        return J.response("get_trade_response", J.obj("trade", trade));
    }

    /** Ships a paid trade with an express company and number; its cancel request, if any, lapses. */
    private static JsonObject deliver(Call c) throws ApiError {
        Store.Rec t = myTrade(c, c.required("orderid"));
        String express = c.required("expressname");
        String number = c.required("trackingnumber");
        if (!WAIT_SELLER_SEND_GOODS.equals(status(t))) {
            throw ApiError.business("isv.trade-status-error", "订单不是待发货状态");
        }
        if ("SELF".equals(J.str(t.data, "shipping_type"))) {
            throw ApiError.business("isv.trade-status-error", "到店自提的订单无需发货");
        }
        t.data.addProperty("status", WAIT_BUYER_CONFIRM_GOODS);
        t.data.addProperty("delivery_name", express);
        t.data.addProperty("tracking_number", number);
        t.data.addProperty("delivery_time", J.now());
        for (JsonObject o : lines(t)) {
            if ("WAIT_SELLER_AGREE".equals(J.str(o, "refund_status"))) {
                o.addProperty("refund_status", "CLOSED");
            }
        }
        return J.response("string_result_response", J.obj("string_result", "1"));
    }

    // ---------------------------------------------------------------- express companies

    private static JsonObject companies(Call c) throws ApiError {
        c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : c.data.list("express.json")) {
            rows.add(J.obj("cn_name", J.str(e, "cn_name"), "en_name", J.str(e, "en_name")));
        }
        return J.response("get_logistics_company_name_response", J.obj(
                "logistics_company_names", J.wrap("logistics_company_name", rows)));
    }

    private static String shopParam(Call c) throws ApiError {
        String shop = c.param("shopid");
        Set<String> mine = myShops(c);
        if (shop.isEmpty() && mine.size() == 1) {
            shop = mine.iterator().next();
        }
        if (!mine.contains(shop)) {
            throw ApiError.notFound("店铺");
        }
        return shop;
    }

    private static JsonObject commonExpress(Call c) throws ApiError {
        String shop = shopParam(c);
        List<Store.Rec> rows = c.store.table("common_express").where(r -> J.str(r.data, "shop_id").equals(shop));
        rows.sort((a, b) -> {
            int r = Boolean.compare("true".equals(J.str(b.data, "is_default")), "true".equals(J.str(a.data, "is_default")));
            return r != 0 ? r : Long.compare(b.id, a.id);
        });
        List<JsonObject> out = new ArrayList<>();
        int sort = 0;
        for (Store.Rec r : rows) {
            out.add(J.obj("id", r.id, "name", J.str(r.data, "name"), "shop_id", shop,
                    "sort", String.valueOf(sort++), "create_time", J.time(r.createTime)));
        }
        return J.response("get_commonly_used_express_response", J.obj(
                "commonly_used_expresses", J.wrap("commonly_used_express", out)));
    }

    /** Adds an express company (by its name) to the shop's common ones, or marks it default. */
    private static JsonObject addCommonExpress(Call c) throws ApiError {
        String shop = shopParam(c);
        String name = c.required("expressname");
        boolean known = false;
        for (JsonObject e : c.data.list("express.json")) {
            known |= name.equals(J.str(e, "cn_name"));
        }
        if (!known) {
            throw ApiError.notFound("快递公司 " + name);
        }
        boolean isDefault = "true".equals(c.param("isdefault"));
        Table<Store.Rec> table = c.store.table("common_express");
        Store.Rec row = table.first(r -> J.str(r.data, "shop_id").equals(shop) && J.str(r.data, "name").equals(name));
        if (row == null) {
            row = table.add(new Store.Rec());
            row.data.addProperty("shop_id", shop);
            row.data.addProperty("name", name);
        }
        if (isDefault) {
            for (Store.Rec r : table.where(r -> J.str(r.data, "shop_id").equals(shop))) {
                r.data.addProperty("is_default", "false");
            }
        }
        row.data.addProperty("is_default", String.valueOf(isDefault));
        return J.numberResult(row.id);
    }

    // ---------------------------------------------------------------- pick-up at the shop

    private static JsonObject pickupRecord(Call c) throws ApiError {
        Store.Rec t = myTrade(c, c.required("trade_id"));
        Store.Rec p = c.store.table("pickups").first(r -> J.str(r.data, "trade_id").equals(String.valueOf(t.id)));
        if (p == null) {
            return J.response("get_pick_up_record_response", J.obj());
        }
        Store.Shop shop = c.store.shops.get(J.str(t.data, "shop_id"));
        JsonObject rec = J.obj(
                "pick_up_code", J.str(p.data, "code"),
                "store_name", shop == null ? "" : shop.title,
                "store_address", shop == null ? "" : shop.address);
        if (p.data.has("pick_up_time")) {
            rec.addProperty("pick_up_time", J.str(p.data, "pick_up_time"));
            rec.add("operator_profile", J.obj("mobile", J.str(p.data, "operator_mobile"), "realname", J.str(p.data, "operator_name")));
        } else {
            rec.add("operator_profile", J.obj("mobile", "", "realname", ""));
        }
        return J.response("get_pick_up_record_response", J.obj("pick_up_record", rec));
    }

    /** Stand-in for the shop's verification page: the buyer shows the code and takes the goods. */
    private static JsonObject verifyPickup(Call c) throws ApiError {
        String code = c.required("code");
        Set<String> shops = myShops(c);
        Store.Rec p = c.store.table("pickups").first(r -> J.str(r.data, "code").equals(code));
        Store.Rec t = p == null ? null : trades(c).get(J.str(p.data, "trade_id"));
        if (t == null || !shops.contains(J.str(t.data, "shop_id"))) {
            throw ApiError.notFound("提货码");
        }
        if (p.data.has("pick_up_time") || !WAIT_SELLER_SEND_GOODS.equals(status(t))) {
            throw ApiError.business("isv.trade-status-error", "该提货码已使用");
        }
        Store.User me = c.user();
        p.data.addProperty("pick_up_time", J.now());
        p.data.addProperty("operator_mobile", me.mobile);
        p.data.addProperty("operator_name", me.realName);
        t.data.addProperty("status", "LEASE_POSTPAID".equals(J.str(t.data, "goods_type")) ? WAIT_BUYER_CONFIRM_GOODS : TRADE_FINISHED);
        t.data.addProperty("confirm_time", J.now());
        return J.numberResult(t.id);
    }

    // ---------------------------------------------------------------- lease orders

    static Table<Store.Rec> leases(Call c) {
        return c.store.table("leases");
    }

    private static JsonObject leaseListJson(Call c, Store.Rec l) {
        Store.Rec t = trades(c).get(J.str(l.data, "trade_id"));
        JsonObject o = t == null ? null : line(t, J.str(l.data, "order_id"));
        return J.obj(
                "id", l.id,
                "trade_id", J.str(l.data, "trade_id"),
                "order_id", J.str(l.data, "order_id"),
                "status", J.str(l.data, "status"),
                "item_title", o == null ? "" : J.str(o, "item_title"),
                "item_image", o == null ? "" : J.str(o, "thumb"),
                "quantity", o == null ? "" : J.str(o, "quantity"),
                "rent", o == null ? "" : J.str(o, "rent"),
                "deposit", o == null ? "" : J.str(o, "deposit"),
                "billing_time", J.str(l.data, "billing_time"),
                "end_time", J.str(l.data, "end_time"),
                "renter_profile", J.obj("realname", t == null ? "" : J.str(t.data, "real_name"),
                        "user_id", t == null ? "" : J.str(t.data, "user_id"),
                        "mobile", t == null ? "" : J.str(t.data, "mobile")),
                "sku_names", o == null ? J.wrap("sku_name", new ArrayList<JsonObject>()) : skuNamesLease(o));
    }

    private static JsonObject skuNamesLease(JsonObject o) {
        List<JsonObject> names = new ArrayList<>();
        String sku = J.str(o, "sku");
        if (!sku.isEmpty()) {
            for (String v : sku.split(",")) {
                names.add(J.obj("sku_value", v.trim()));
            }
        }
        return J.wrap("sku_name", names);
    }

    private static JsonObject leaseList(Call c) throws ApiError {
        Set<String> shops = myShops(c);
        String st = c.param("status");
        String trade = c.param("tradeid");
        String mobile = c.param("mobile");
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec l : leases(c).all()) {
            Store.Rec t = trades(c).get(J.str(l.data, "trade_id"));
            if (t == null || !shops.contains(J.str(t.data, "shop_id"))) continue;
            if (!st.isEmpty() && !st.equals(J.str(l.data, "status"))) continue;
            if (!trade.isEmpty() && !trade.equals(String.valueOf(t.id))) continue;
            if (!mobile.isEmpty() && !J.str(t.data, "mobile").contains(mobile)) continue;
            found.add(l);
        }
        final String field = "endtimedesc".equals(c.param("sorts")) ? "end_time" : "billing_time";
        found.sort((a, b) -> {
            int r = J.str(b.data, field).compareTo(J.str(a.data, field));
            return r != 0 ? r : Long.compare(b.id, a.id);
        });
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec l : c.page(found)) {
            rows.add(leaseListJson(c, l));
        }
        return J.response("get_lease_list_response", J.obj(
                "total_item", found.size(),
                "lease_info_list", J.wrap("lease_info", rows)));
    }

    static Store.Rec myLease(Call c, String id) throws ApiError {
        Store.Rec l = leases(c).get(id);
        Store.Rec t = l == null ? null : trades(c).get(J.str(l.data, "trade_id"));
        if (t == null || !myShops(c).contains(J.str(t.data, "shop_id"))) {
            throw ApiError.notFound("租赁订单");
        }
        return l;
    }

    /** The lease of one order line (orderid is the order line's id). */
    private static JsonObject leaseInfo(Call c) throws ApiError {
        String lineId = c.required("orderid");
        Store.Rec l = leases(c).first(r -> J.str(r.data, "order_id").equals(lineId));
        if (l == null) {
            throw ApiError.notFound("租赁订单");
        }
        myLease(c, String.valueOf(l.id));
        Store.Rec t = trades(c).get(J.str(l.data, "trade_id"));
        Store.Shop shop = c.store.shops.get(J.str(t.data, "shop_id"));
        JsonObject info = J.obj(
                "id", l.id,
                "trade_id", J.str(l.data, "trade_id"),
                "order_id", lineId,
                "status", J.str(l.data, "status"),
                "create_time", J.time(l.createTime),
                "billing_time", J.str(l.data, "billing_time"),
                "end_time", J.str(l.data, "end_time"),
                "shipping_type", J.str(t.data, "shipping_type"),
                "back_delivery_name", J.str(l.data, "back_delivery_name"),
                "back_tracking_number", J.str(l.data, "back_tracking_number"),
                "lessor_profile", J.obj("name", shop == null ? "" : shop.title),
                "owner_profile", J.obj("name", shop == null ? "" : shop.title));
        return J.response("get_lease_info_response", J.obj("lease_info", info));
    }

    /** Days billed: from the start of billing to its end (or now), a begun day counting whole. */
    static long leaseDays(Store.Rec l) {
        long start = millis(J.str(l.data, "billing_time"));
        if (start == 0) {
            return 0;
        }
        String endText = J.str(l.data, "end_time");
        long end = endText.isEmpty() ? System.currentTimeMillis() : millis(endText);
        long days = (end - start + 86400_000L - 1) / 86400_000L;
        return Math.max(1, days);
    }

    /** The rental fee so far: rent per day times the days billed times the quantity. */
    private static JsonObject leaseCost(Call c) throws ApiError {
        Store.Rec l = myLease(c, c.required("leaseid"));
        Store.Rec t = trades(c).get(J.str(l.data, "trade_id"));
        JsonObject o = line(t, J.str(l.data, "order_id"));
        double quantity = Math.max(1, num(J.str(o, "quantity")));
        double total = num(J.str(o, "rent")) * leaseDays(l) * quantity;
        return J.response("get_rental_fee_response", J.obj("total_amount", money(total)));
    }

    /** The seller starts billing a lease trade once the buyer has the goods. */
    private static JsonObject startLease(Call c) throws ApiError {
        Store.Rec t = myTrade(c, c.required("tradeid"));
        if (!"LEASE_POSTPAID".equals(J.str(t.data, "goods_type"))) {
            throw ApiError.business("isv.trade-status-error", "不是租赁订单");
        }
        if (!WAIT_BUYER_CONFIRM_GOODS.equals(status(t))) {
            throw ApiError.business("isv.trade-status-error", "订单还未发货");
        }
        t.data.addProperty("status", TRADE_FINISHED);
        t.data.addProperty("confirm_time", J.now());
        int n = 0;
        for (Store.Rec l : leases(c).where(r -> J.str(r.data, "trade_id").equals(String.valueOf(t.id)))) {
            l.data.addProperty("status", "IN_LEASE");
            l.data.addProperty("billing_time", J.now());
            n++;
        }
        return J.numberResult(n);
    }

    /** The seller confirms the lease goods came back: the lease ends. */
    private static JsonObject leaseBackConfirm(Call c) throws ApiError {
        Store.Rec l = myLease(c, c.required("lease_id"));
        String st = J.str(l.data, "status");
        if (!"BACK".equals(st) && !"WAITING_BACK".equals(st)) {
            throw ApiError.business("isv.lease-status-error", "租赁商品还未退回");
        }
        l.data.addProperty("status", "BACK_END");
        return J.numberResult(l.id);
    }

    // ---------------------------------------------------------------- buyer (stand-in only)

    private static Store.Rec buyerTrade(Call c) throws ApiError {
        Store.Rec t = trades(c).get(c.required("tradeid"));
        if (t == null) {
            throw ApiError.notFound("订单");
        }
        return t;
    }

    /**
     * Places an order on a shop. One order line from item_title / price / quantity (or item_id of
     * the shop's goods, whose title and price are used), or several as a JSON array "items" of
     * {item_title, price, quantity, thumb, sku, deposit, rent}. goods_type LEASE_POSTPAID makes a
     * lease order (rent is per day, the deposit is what the buyer pays). paid=false leaves it
     * waiting for payment; shipping_type SELF makes it a pick-up at the shop, with a code.
     */
    private static JsonObject buyerAdd(Call c) throws ApiError {
        Store.Shop shop = c.store.shops.get(c.required("shop_id"));
        if (shop == null) {
            throw ApiError.notFound("店铺");
        }
        String goodsType = c.has("goods_type") ? c.param("goods_type") : "NEW";
        boolean lease = "LEASE_POSTPAID".equals(goodsType);
        JsonArray items;
        if (c.has("items")) {
            try {
                items = JsonParser.parseString(c.param("items")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw ApiError.invalidParam("items");
            }
        } else {
            items = new JsonArray();
            JsonObject one = new JsonObject();
            for (String k : new String[]{"item_id", "item_title", "price", "quantity", "thumb", "sku", "deposit", "rent"}) {
                one.addProperty(k, c.param(k));
            }
            items.add(one);
        }
        if (items.size() == 0) {
            throw ApiError.missingParam("items");
        }
        JsonArray orders = new JsonArray();
        double total = 0;
        int quantity = 0;
        for (JsonElement e : items) {
            JsonObject in = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            String itemId = J.str(in, "item_id");
            String title = J.str(in, "item_title");
            String price = J.str(in, "price");
            if (!itemId.isEmpty()) {
                Store.Rec g = c.store.table("goods").get(itemId);
                if (g == null || !J.str(g.data, "shop_id").equals(String.valueOf(shop.id))) {
                    throw ApiError.notFound("商品");
                }
                if (title.isEmpty()) title = J.str(g.data, "item_title").isEmpty() ? J.str(g.data, "title") : J.str(g.data, "item_title");
                if (price.isEmpty()) price = J.str(g.data, "price");
            }
            if (title.isEmpty()) throw ApiError.missingParam("item_title");
            if (lease) {
                // a lease line's price is its rent per day; the buyer pays the deposit
                if (J.str(in, "rent").isEmpty()) throw ApiError.missingParam("rent");
                price = J.str(in, "rent");
            }
            if (price.isEmpty()) throw ApiError.missingParam("price");
            int q = (int) Math.max(1, num(J.str(in, "quantity")));
            o.addProperty("id", String.valueOf(c.store.table("trade_orders").add(new Store.Rec()).id));
            o.addProperty("item_id", itemId);
            o.addProperty("item_title", title);
            o.addProperty("price", price);
            o.addProperty("quantity", String.valueOf(q));
            o.addProperty("thumb", J.str(in, "thumb"));
            o.addProperty("sku", J.str(in, "sku"));
            o.addProperty("deposit", J.str(in, "deposit"));
            o.addProperty("rent", J.str(in, "rent"));
            o.addProperty("refund_status", "NORMAL");
            orders.add(o);
            total += lease ? num(J.str(in, "deposit")) * q : num(price) * q;
            quantity += q;
        }
        double fare = num(c.param("fare"));
        total += fare;
        Store.Rec t = trades(c).add(new Store.Rec());
        JsonObject d = t.data;
        String now = J.now();
        d.addProperty("shop_id", String.valueOf(shop.id));
        d.addProperty("goods_type", goodsType);
        Store.User buyer = c.store.userByMobile(c.param("mobile"));
        d.addProperty("user_id", buyer == null ? c.param("mobile") : String.valueOf(buyer.id));
        d.addProperty("real_name", c.param("real_name"));
        d.addProperty("mobile", c.param("mobile"));
        d.addProperty("address", c.param("address"));
        d.addProperty("remark", c.param("remark"));
        d.addProperty("shipping_type", c.has("shipping_type") ? c.param("shipping_type") : "EXPRESS");
        d.addProperty("create_time", now);
        d.addProperty("end_time", J.time(System.currentTimeMillis() + 86400_000L));
        d.addProperty("quantity", String.valueOf(quantity));
        d.addProperty("payment", money(total));
        d.addProperty("total_funds", money(total));
        d.addProperty("fare", money(fare));
        d.addProperty("is_delete", "false");
        d.add("orders", orders);
        d.addProperty("status", WAIT_BUYER_PAY);
        d.addProperty("pay_time", "");
        if (!"false".equals(c.param("paid"))) {
            pay(t);
        }
        if ("SELF".equals(J.str(d, "shipping_type"))) {
            Store.Rec p = c.store.table("pickups").add(new Store.Rec());
            p.data.addProperty("trade_id", String.valueOf(t.id));
            p.data.addProperty("code", String.format("%06d", (t.id * 7919 + p.id * 104729) % 1000000));
        }
        if (lease) {
            for (JsonObject o : lines(t)) {
                Store.Rec l = c.store.table("leases").add(new Store.Rec());
                l.data.addProperty("trade_id", String.valueOf(t.id));
                l.data.addProperty("order_id", J.str(o, "id"));
                l.data.addProperty("status", "NOT_START");
            }
        }
        return J.numberResult(t.id);
    }

    private static void pay(Store.Rec t) {
        t.data.addProperty("status", WAIT_SELLER_SEND_GOODS);
        t.data.addProperty("pay_time", J.now());
        t.data.addProperty("pay_code", "ALIPAY");
    }

    private static JsonObject buyerPay(Call c) throws ApiError {
        Store.Rec t = buyerTrade(c);
        if (!WAIT_BUYER_PAY.equals(status(t))) {
            throw ApiError.business("isv.trade-status-error", "订单不是待付款状态");
        }
        pay(t);
        return J.numberResult(t.id);
    }

    /** The buyer asks to cancel a paid, unshipped order; an unpaid one just closes. */
    private static JsonObject buyerCancel(Call c) throws ApiError {
        Store.Rec t = buyerTrade(c);
        if (WAIT_BUYER_PAY.equals(status(t))) {
            t.data.addProperty("status", "TRADE_CLOSED_BY_SELF");
            return J.numberResult(t.id);
        }
        if (!WAIT_SELLER_SEND_GOODS.equals(status(t))) {
            throw ApiError.business("isv.trade-status-error", "订单已发货，请申请退款");
        }
        setLinesRefund(t, "WAIT_SELLER_AGREE");
        t.data.addProperty("cancel_reason", c.param("reason"));
        return J.numberResult(t.id);
    }

    /** The buyer confirms receipt of a shipped order (not of lease goods: the seller starts those). */
    private static JsonObject buyerReceive(Call c) throws ApiError {
        Store.Rec t = buyerTrade(c);
        if (!WAIT_BUYER_CONFIRM_GOODS.equals(status(t)) || "LEASE_POSTPAID".equals(J.str(t.data, "goods_type"))) {
            throw ApiError.business("isv.trade-status-error", "订单不是待收货状态");
        }
        t.data.addProperty("status", TRADE_FINISHED);
        t.data.addProperty("confirm_time", J.now());
        return J.numberResult(t.id);
    }

    /**
     * The buyer ends a lease (billing stops): with an express company and number the goods are on
     * their way back (BACK), without them the seller waits for them (WAITING_BACK).
     */
    private static JsonObject buyerLeaseBack(Call c) throws ApiError {
        Store.Rec l = leases(c).get(c.required("lease_id"));
        if (l == null) {
            throw ApiError.notFound("租赁订单");
        }
        String st = J.str(l.data, "status");
        if (!"IN_LEASE".equals(st) && !"WAITING_BACK".equals(st)) {
            throw ApiError.business("isv.lease-status-error", "租赁未在进行中");
        }
        if ("IN_LEASE".equals(st)) {
            l.data.addProperty("end_time", J.now());
        }
        if (c.has("delivery_name") && c.has("tracking_number")) {
            l.data.addProperty("back_delivery_name", c.param("delivery_name"));
            l.data.addProperty("back_tracking_number", c.param("tracking_number"));
            l.data.addProperty("status", "BACK");
        } else {
            l.data.addProperty("status", "WAITING_BACK");
        }
        return J.numberResult(l.id);
    }
}
