/*
 * Stand-in for the platform API server (router/rest): coupons, time-limited sales, group buying, subjects.
 *
 * Coupons: table "coupons" (one Rec per coupon category of a shop: name, credit, begin_time, end_time,
 * range "0" whole shop / "1" chosen goods, relate_object_id the goods ids, min_price, coupon_type,
 * quantity, display_position, status "0" listed / "1" delisted, shop_id), and table "coupon_codes"
 * (one Rec per coupon a buyer took: category_id, code, user_id, bind_time, order_id "0" until used).
 * Buyers take and use coupons through the stand-in-only backend.buyer.cashcoupon.bind / .use.
 * Time-limited sales: table "limit_discounts" (name, start_time, end_time, additional = the ext JSON the
 * app sends, shop_id, user_id, company_id, items = the JSON array of goods the app sends, each with
 * item_id, is_discount, is_decrease_money, discount_rate, decrease_amount, max_stock); goods are the
 * rows of table "goods" (the goods area's). Daily topics are platform data (topics.json); the
 * coupon types are the "cashcoupon_flag" rows of customtypes.json, which the goods area's
 * yun.site.customtype.list.get answers from.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MarketingMethods {
    private MarketingMethods() {
    }

    static final String COUPONS = "coupons";
    static final String CODES = "coupon_codes";
    static final String LIMITS = "limit_discounts";
    static final String GOODS = "goods";

    static void register(Methods m) {
        m.session("chenggou.cashcoupon.category.add", MarketingMethods::addCoupon);
        m.session("chenggou.cashcoupon.category.update", MarketingMethods::updateCoupon);
        m.session("chenggou.cashcoupon.categories.find", MarketingMethods::findCoupons);
        m.session("chenggou.cashcoupon.category.get", MarketingMethods::getCoupon);
        m.session("chenggou.cashcoupon.find", MarketingMethods::findCodes);
        m.session("backend.buyer.cashcoupon.bind", MarketingMethods::bindCoupon);
        m.session("backend.buyer.cashcoupon.use", MarketingMethods::useCoupon);

        m.session("chenggou.promotionmisc.limitdiscount.activity.add", MarketingMethods::addLimit);
        m.session("chenggou.promotionmisc.limitdiscount.activity.update", MarketingMethods::updateLimit);
        m.session("chenggou.promotionmisc.limitdiscount.activity.stop", MarketingMethods::stopLimit);
        m.session("chenggou.promotionmisc.limitdiscount.range.add", MarketingMethods::addLimitGoods);
        m.session("chenggou.promotionmisc.limitdiscount.activity.list.get", MarketingMethods::listLimits);
        m.session("chenggou.promotionmisc.limitdiscount.activity.get", MarketingMethods::getLimit);

        m.session("basestation.goods.topic.list", MarketingMethods::topics);
    }

    // ---- shared ----

    private static final String[] TIME_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMddHHmmss"};

    /** A time as the app sends it, in milliseconds; -1 when it reads as none of the app's forms. */
    static long time(String s) {
        if (s == null) {
            return -1;
        }
        for (String f : TIME_FORMATS) {
            SimpleDateFormat df = new SimpleDateFormat(f);
            df.setLenient(false);
            try {
                if (s.trim().length() == f.replace("'", "").length()) {
                    return df.parse(s.trim()).getTime();
                }
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return -1;
    }

    private static long requiredTime(Call c, String name) throws ApiError {
        long t = time(c.required(name));
        if (t < 0) {
            throw ApiError.invalidParam(name);
        }
        return t;
    }

    private static BigDecimal money(Call c, String name) throws ApiError {
        try {
            return new BigDecimal(c.required(name));
        } catch (NumberFormatException e) {
            throw ApiError.invalidParam(name);
        }
    }

    /** The shop the caller acts for: the shopid sent, which must be a shop of the account. */
    private static Store.Shop ownShop(Call c, String shopId) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        Store.Shop s = c.store.shops.get(shopId);
        if (s == null) {
            throw ApiError.notFound("店铺");
        }
        if (!mayAct(c, owner, s)) {
            throw ApiError.business("isv.permission-denied", "无权操作该店铺");
        }
        return s;
    }

    private static boolean mayAct(Call c, Store.User owner, Store.Shop s) {
        return s.id == owner.shopId || (owner.companyId != 0 && s.companyId == owner.companyId)
                || s.createrId == owner.id || s.boundUserId == owner.id || s.claimUserId == owner.id;
    }

    /** A row of table that belongs to a shop the caller may act for. */
    private static Store.Rec ownRow(Call c, String table, String id, String what) throws ApiError {
        Store.Rec r = c.store.table(table).get(id);
        if (r == null) {
            throw ApiError.notFound(what);
        }
        ownShop(c, J.str(r.data, "shop_id"));
        return r;
    }

    // ---- coupons ----

    private static JsonObject addCoupon(Call c) throws ApiError {
        Store.Shop shop = ownShop(c, c.required("shopid"));
        String name = c.required("name");
        BigDecimal credit = money(c, "credit");
        BigDecimal min = money(c, "minprice");
        long begin = requiredTime(c, "begintime");
        long end = requiredTime(c, "endtime");
        if (credit.signum() <= 0) {
            throw ApiError.business("isv.invalid-credit", "优惠金额应大于0");
        }
        if (min.compareTo(credit) < 0) {
            throw ApiError.business("isv.invalid-min-price", "使用限制金额不能低于优惠金额");
        }
        if (end <= begin) {
            throw ApiError.business("isv.invalid-time", "结束时间不能早于开始时间");
        }
        int quantity;
        try {
            quantity = new BigDecimal(c.required("num")).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw ApiError.invalidParam("num");
        }
        if (quantity <= 0) {
            throw ApiError.business("isv.invalid-quantity", "发放数量应大于0");
        }
        String range = c.required("range");
        String items = goodsOfRange(c, shop, range, c.param("itemsid"));
        Store.Rec r = new Store.Rec();
        JsonObject d = r.data;
        d.addProperty("shop_id", String.valueOf(shop.id));
        d.addProperty("name", name);
        d.addProperty("credit", credit.toPlainString());
        d.addProperty("min_price", min.toPlainString());
        d.addProperty("begin_time", J.time(begin));
        d.addProperty("end_time", J.time(end));
        d.addProperty("range", range);
        d.addProperty("relate_object_id", items);
        d.addProperty("coupon_type", c.param("coupontype"));
        d.addProperty("quantity", String.valueOf(quantity));
        d.addProperty("per_user_max_quantity", "1");
        d.addProperty("display_position", c.param("displayposition").isEmpty() ? "1" : c.param("displayposition"));
        d.addProperty("status", c.param("status").isEmpty() ? "0" : c.param("status"));
        c.store.table(COUPONS).add(r);
        return J.numberResult(r.id);
    }

    /** "0": the whole shop, no goods; "1": the chosen goods, each a goods of the shop. */
    private static String goodsOfRange(Call c, Store.Shop shop, String range, String itemIds) throws ApiError {
        if ("0".equals(range)) {
            return "";
        }
        if (!"1".equals(range)) {
            throw ApiError.invalidParam("range");
        }
        List<String> ids = new ArrayList<>();
        for (Long id : c.store.idSet(itemIds)) {
            Store.Rec g = c.store.table(GOODS).get(id);
            if (g == null || !String.valueOf(shop.id).equals(J.str(g.data, "shop_id"))) {
                throw ApiError.business("isv.item-not-exist", "商品" + id + "不存在");
            }
            ids.add(String.valueOf(id));
        }
        if (ids.isEmpty()) {
            throw ApiError.business("isv.missing-items", "请选择商品");
        }
        return String.join(",", ids);
    }

    /**
     * Name, amount, goods range, listing status and display position; times and quantity stay, and
     * the goods when none are sent.
     */
    private static JsonObject updateCoupon(Call c) throws ApiError {
        Store.Rec r = ownRow(c, COUPONS, c.required("categoryid"), "优惠券");
        JsonObject d = r.data;
        Store.Shop shop = c.store.shops.get(J.str(d, "shop_id"));
        BigDecimal credit = money(c, "credit");
        if (credit.signum() <= 0) {
            throw ApiError.business("isv.invalid-credit", "优惠金额应大于0");
        }
        if (new BigDecimal(J.str(d, "min_price")).compareTo(credit) < 0) {
            throw ApiError.business("isv.invalid-min-price", "使用限制金额不能低于优惠金额");
        }
        String range = c.required("range");
        // An edit that sends no goods keeps the goods the coupon has.
        String items = "1".equals(range) && !c.has("itemsid") && !J.str(d, "relate_object_id").isEmpty()
                ? J.str(d, "relate_object_id") : goodsOfRange(c, shop, range, c.param("itemsid"));
        d.addProperty("name", c.required("name"));
        d.addProperty("credit", credit.toPlainString());
        d.addProperty("range", range);
        d.addProperty("relate_object_id", items);
        if (c.has("status")) {
            d.addProperty("status", c.param("status"));
        }
        if (c.has("displayposition")) {
            d.addProperty("display_position", c.param("displayposition"));
        }
        return J.numberResult(r.id);
    }

    private static int bound(Call c, long categoryId) {
        String id = String.valueOf(categoryId);
        return c.store.table(CODES).where(x -> id.equals(J.str(x.data, "category_id"))).size();
    }

    private static int used(Call c, long categoryId) {
        String id = String.valueOf(categoryId);
        return c.store.table(CODES).where(x -> id.equals(J.str(x.data, "category_id"))
                && !"0".equals(J.str(x.data, "order_id"))).size();
    }

    private static JsonObject couponJson(Call c, Store.Rec r) {
        JsonObject o = r.data.deepCopy();
        o.remove("shop_id");
        o.addProperty("id", String.valueOf(r.id));
        o.addProperty("has_bind", String.valueOf(bound(c, r.id)));
        o.addProperty("has_used", String.valueOf(used(c, r.id)));
        o.addProperty("use_custom", "false");
        return o;
    }

    /**
     * validityperiod "1" not begun, "2" running, "3" over ("" any); receivestatus "0" some left to
     * take, "1" all taken ("" any). Newest first.
     */
    private static JsonObject findCoupons(Call c) throws ApiError {
        Store.Shop shop = ownShop(c, c.required("shopid"));
        String period = c.param("validityperiod");
        String receive = c.param("receivestatus");
        long now = System.currentTimeMillis();
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : c.store.table(COUPONS).all()) {
            if (!String.valueOf(shop.id).equals(J.str(r.data, "shop_id"))) continue;
            long begin = time(J.str(r.data, "begin_time"));
            long end = time(J.str(r.data, "end_time"));
            if ("1".equals(period) && !(now < begin)) continue;
            if ("2".equals(period) && !(begin <= now && now < end)) continue;
            if ("3".equals(period) && !(end <= now)) continue;
            boolean allTaken = bound(c, r.id) >= Integer.parseInt(J.str(r.data, "quantity"));
            if ("0".equals(receive) && allTaken) continue;
            if ("1".equals(receive) && !allTaken) continue;
            found.add(r);
        }
        Collections.reverse(found);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            rows.add(couponJson(c, r));
        }
        return J.response("find_cashcoupon_categories_response", J.obj(
                "total_item", found.size(),
                "cashcoupon_cateogries", J.wrap("cashcoupon_cateogry", rows)));
    }

    private static JsonObject getCoupon(Call c) throws ApiError {
        Store.Rec r = ownRow(c, COUPONS, c.required("categoryid"), "优惠券");
        return J.response("get_cash_coupon_category_response", J.obj("cashcoupon_cateogry", couponJson(c, r)));
    }

    /** Coupons taken from a category; tradeid "-1" the used ones, "0" the unused ones, else that order's. */
    private static JsonObject findCodes(Call c) throws ApiError {
        Store.Rec cat = ownRow(c, COUPONS, c.required("categoryid"), "优惠券");
        String id = String.valueOf(cat.id);
        String trade = c.param("tradeid");
        List<Store.Rec> found = c.store.table(CODES).where(x -> {
            if (!id.equals(J.str(x.data, "category_id"))) return false;
            String order = J.str(x.data, "order_id");
            if ("-1".equals(trade)) return !"0".equals(order);
            return trade.isEmpty() || trade.equals(order);
        });
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec x : c.page(found)) {
            rows.add(J.obj("bind_time", J.str(x.data, "bind_time"), "code", J.str(x.data, "code"),
                    "order_id", J.str(x.data, "order_id")));
        }
        return J.response("find_cash_coupon_response", J.obj(
                "total_item", found.size(),
                "cash_coupons", J.wrap("cash_coupon", rows)));
    }

    /** Stand-in only: the signed-in user, as a buyer, takes one coupon of a listed, running category. */
    private static JsonObject bindCoupon(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Rec cat = c.store.table(COUPONS).get(c.required("categoryid"));
        if (cat == null) {
            throw ApiError.notFound("优惠券");
        }
        long now = System.currentTimeMillis();
        if (!"0".equals(J.str(cat.data, "status"))) {
            throw ApiError.business("isv.coupon-off", "优惠券已下架");
        }
        if (now < time(J.str(cat.data, "begin_time")) || now >= time(J.str(cat.data, "end_time"))) {
            throw ApiError.business("isv.coupon-not-in-time", "不在优惠券领取时间内");
        }
        if (bound(c, cat.id) >= Integer.parseInt(J.str(cat.data, "quantity"))) {
            throw ApiError.business("isv.coupon-empty", "优惠券已领完");
        }
        String catId = String.valueOf(cat.id);
        String uid = String.valueOf(u.id);
        if (c.store.table(CODES).first(x -> catId.equals(J.str(x.data, "category_id"))
                && uid.equals(J.str(x.data, "user_id"))) != null) {
            throw ApiError.business("isv.coupon-limit", "每人限领1张");
        }
        Store.Rec x = new Store.Rec();
        x.data.addProperty("category_id", catId);
        x.data.addProperty("user_id", uid);
        x.data.addProperty("code", c.store.randomHex(6).toUpperCase());
        x.data.addProperty("bind_time", J.time(now));
        x.data.addProperty("order_id", "0");
        c.store.table(CODES).add(x);
        return J.stringResult(J.str(x.data, "code"));
    }

    /** Stand-in only: the buyer spends a coupon code of theirs on an order (orderid). */
    private static JsonObject useCoupon(Call c) throws ApiError {
        Store.User u = c.user();
        String code = c.required("code");
        String order = c.required("orderid");
        Store.Rec x = c.store.table(CODES).first(r -> code.equalsIgnoreCase(J.str(r.data, "code")));
        if (x == null || !String.valueOf(u.id).equals(J.str(x.data, "user_id"))) {
            throw ApiError.notFound("优惠券");
        }
        if (!"0".equals(J.str(x.data, "order_id"))) {
            throw ApiError.business("isv.coupon-used", "优惠券已使用");
        }
        x.data.addProperty("order_id", order);
        return J.boolResult(true);
    }

    // ---- time-limited sales ----

    /** The longest a sale may run. */
    static final int MAX_DAYS = 30;

    /** ext / additional: the sale's discount, {is_discount, is_decrease_money, discount_rate, decrease_amount}. */
    private static JsonObject discount(Call c, String json) throws ApiError {
        JsonObject d;
        try {
            JsonElement e = new JsonParser().parse(json);
            d = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            d = null;
        }
        if (d == null) {
            throw ApiError.invalidParam("ext");
        }
        checkDiscount(d);
        return d;
    }

    private static boolean flag(JsonObject d, String name) {
        return "true".equals(J.str(d, name));
    }

    private static double number(JsonObject d, String name) {
        try {
            return Double.parseDouble(J.str(d, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A rate is 0.1..9.9 (the app's 1..99 input in tenths, 8.5 for 85); an amount is more than 0. */
    private static void checkDiscount(JsonObject d) throws ApiError {
        if (flag(d, "is_discount")) {
            double rate = number(d, "discount_rate");
            if (rate < 0.1 || rate > 9.9) {
                throw ApiError.business("isv.invalid-discount", "优惠折扣范围1~99");
            }
        } else if (flag(d, "is_decrease_money")) {
            if (!(number(d, "decrease_amount") > 0)) {
                throw ApiError.business("isv.invalid-amount", "优惠金额应大于0");
            }
        } else {
            throw ApiError.business("isv.missing-discount", "请选择优惠方式");
        }
    }

    private static JsonObject addLimit(Call c) throws ApiError {
        Store.Shop shop = ownShop(c, c.required("shopid"));
        String name = c.required("name");
        long start = requiredTime(c, "starttime");
        long end = requiredTime(c, "endtime");
        if (end <= start) {
            throw ApiError.business("isv.invalid-time", "结束时间不能早于开始时间");
        }
        if (end <= System.currentTimeMillis()) {
            throw ApiError.business("isv.invalid-time", "结束时间应晚于当前时间");
        }
        if (end - start > MAX_DAYS * 24L * 3600 * 1000) {
            throw ApiError.business("isv.invalid-time", "限时购时长不能多于30天");
        }
        JsonObject ext = discount(c, c.required("ext"));
        Store.User owner = c.store.owner(c.user());
        Store.Rec r = new Store.Rec();
        r.data.addProperty("shop_id", String.valueOf(shop.id));
        r.data.addProperty("user_id", String.valueOf(owner.id));
        r.data.addProperty("company_id", String.valueOf(owner.companyId));
        r.data.addProperty("name", name);
        r.data.addProperty("start_time", J.time(start));
        r.data.addProperty("end_time", J.time(end));
        r.data.addProperty("additional", ext.toString());
        r.data.add("items", new JsonArray());
        c.store.table(LIMITS).add(r);
        return J.numberResult(r.id);
    }

    /**
     * A running sale keeps its start and its discount, and its end may only move later, or to now,
     * which ends it (an upcoming sale ended so never runs). What is not sent stays as it was.
     */
    private static JsonObject updateLimit(Call c) throws ApiError {
        Store.Rec r = ownRow(c, LIMITS, c.required("activityid"), "限时购活动");
        long now = System.currentTimeMillis();
        long oldStart = time(J.str(r.data, "start_time"));
        long oldEnd = time(J.str(r.data, "end_time"));
        if (oldEnd <= now) {
            throw ApiError.business("isv.activity-over", "活动已结束");
        }
        long start = c.has("starttime") ? requiredTime(c, "starttime") : oldStart;
        long end = c.has("endtime") ? requiredTime(c, "endtime") : oldEnd;
        boolean ending = end <= now;
        if (ending && !c.has("starttime") && start > end) {
            start = end;
        }
        if (end < start || end == start && !ending) {
            throw ApiError.business("isv.invalid-time", "结束时间不能早于开始时间");
        }
        if (end - start > MAX_DAYS * 24L * 3600 * 1000) {
            throw ApiError.business("isv.invalid-time", "限时购时长不能多于30天");
        }
        JsonObject ext = c.has("ext") ? discount(c, c.param("ext"))
                : new JsonParser().parse(J.str(r.data, "additional")).getAsJsonObject();
        if (oldStart <= now) {
            if (start != oldStart) {
                throw ApiError.business("isv.activity-started", "活动已开始，无法修改开始时间");
            }
            if (end < oldEnd && !ending) {
                throw ApiError.business("isv.activity-started", "已开始的限时购，结束时间只能延后");
            }
            if (!sameDiscount(ext, new JsonParser().parse(J.str(r.data, "additional")).getAsJsonObject())) {
                throw ApiError.business("isv.activity-started", "活动已开始，无法修改优惠方式");
            }
        }
        if (c.has("name")) {
            r.data.addProperty("name", c.param("name"));
        }
        r.data.addProperty("start_time", J.time(start));
        r.data.addProperty("end_time", J.time(end));
        r.data.addProperty("additional", ext.toString());
        return J.numberResult(r.id);
    }

    private static boolean sameDiscount(JsonObject a, JsonObject b) {
        return flag(a, "is_discount") == flag(b, "is_discount")
                && flag(a, "is_decrease_money") == flag(b, "is_decrease_money")
                && number(a, "discount_rate") == number(b, "discount_rate")
                && number(a, "decrease_amount") == number(b, "decrease_amount");
    }

    /** Ends a sale now (or at endtime when that is earlier than its end and not past). */
    private static JsonObject stopLimit(Call c) throws ApiError {
        Store.Rec r = ownRow(c, LIMITS, c.required("activityid"), "限时购活动");
        long now = System.currentTimeMillis();
        long end = c.has("endtime") ? time(c.param("endtime")) : now;
        if (end < now) {
            end = now;
        }
        if (end < time(J.str(r.data, "end_time"))) {
            r.data.addProperty("end_time", J.time(end));
        }
        return J.numberResult(r.id);
    }

    /**
     * The goods of a sale (itemscontent: JSON array of item_id, max_stock and the discount);
     * remove_original_record "true" replaces the goods it had, "false" adds to them. Each goods must
     * be a goods of the sale's shop, and may not be in another sale of the shop that overlaps it.
     */
    private static JsonObject addLimitGoods(Call c) throws ApiError {
        Store.Rec r = ownRow(c, LIMITS, c.required("activityid"), "限时购活动");
        JsonArray sent;
        try {
            JsonElement e = new JsonParser().parse(c.required("itemscontent"));
            sent = e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            sent = null;
        }
        if (sent == null) {
            throw ApiError.invalidParam("itemscontent");
        }
        String shopId = J.str(r.data, "shop_id");
        JsonArray items = "true".equals(c.param("remove_original_record")) ? new JsonArray()
                : r.data.getAsJsonArray("items").deepCopy();
        for (JsonElement e : sent) {
            JsonObject it = e.getAsJsonObject();
            String itemId = J.str(it, "item_id");
            Store.Rec g = c.store.table(GOODS).get(itemId);
            if (g == null || !shopId.equals(J.str(g.data, "shop_id"))) {
                throw ApiError.business("isv.item-not-exist", "商品" + itemId + "不存在");
            }
            checkDiscount(it);
            if (flag(it, "is_decrease_money") && !flag(it, "is_discount")
                    && number(it, "decrease_amount") > number(g.data, "price")) {
                throw ApiError.business("isv.invalid-amount", "优惠金额会使" + J.str(g.data, "item_title") + "售价低于0元");
            }
            Store.Rec other = saleHolding(c, r, itemId);
            if (other != null) {
                throw ApiError.business("isv.item-in-activity",
                        J.str(g.data, "item_title") + "已参加限时购活动" + J.str(other.data, "name"));
            }
            for (int i = items.size() - 1; i >= 0; i--) {
                if (itemId.equals(J.str(items.get(i).getAsJsonObject(), "item_id"))) {
                    items.remove(i);
                }
            }
            items.add(it);
        }
        r.data.add("items", items);
        return J.boolResult(true);
    }

    /** Another sale of the same shop, not over, whose time overlaps this one's and that holds the goods. */
    private static Store.Rec saleHolding(Call c, Store.Rec sale, String itemId) {
        long start = time(J.str(sale.data, "start_time"));
        long end = time(J.str(sale.data, "end_time"));
        long now = System.currentTimeMillis();
        for (Store.Rec o : c.store.table(LIMITS).all()) {
            if (o.id == sale.id || !J.str(o.data, "shop_id").equals(J.str(sale.data, "shop_id"))) continue;
            long os = time(J.str(o.data, "start_time"));
            long oe = time(J.str(o.data, "end_time"));
            if (oe <= now || oe <= start || end <= os) continue;
            for (JsonElement e : o.data.getAsJsonArray("items")) {
                if (itemId.equals(J.str(e.getAsJsonObject(), "item_id"))) {
                    return o;
                }
            }
        }
        return null;
    }

    private static String state(Store.Rec r, long now) {
        if (now < time(J.str(r.data, "start_time"))) {
            return "PROPARE";
        }
        return now < time(J.str(r.data, "end_time")) ? "DOING" : "OVER";
    }

    /** status DOING running, PROPARE not begun, OVER ended ("" any); newest first. */
    private static JsonObject listLimits(Call c) throws ApiError {
        Store.Shop shop = ownShop(c, c.required("shopid"));
        String status = c.param("status");
        long now = System.currentTimeMillis();
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : c.store.table(LIMITS).all()) {
            if (!String.valueOf(shop.id).equals(J.str(r.data, "shop_id"))) continue;
            if (!status.isEmpty() && !status.equals(state(r, now))) continue;
            found.add(r);
        }
        Collections.reverse(found);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            rows.add(J.obj("id", r.id, "name", J.str(r.data, "name"),
                    "start_time", J.str(r.data, "start_time"), "end_time", J.str(r.data, "end_time"),
                    "item_num", r.data.getAsJsonArray("items").size(),
                    "additional", J.str(r.data, "additional")));
        }
        return J.response("get_limit_discount_list_response", J.obj(
                "total_item", found.size(),
                "limit_discount_promotions", J.wrap("limit_discount_dromotion", rows)));
    }

    private static JsonObject getLimit(Call c) throws ApiError {
        Store.Rec r = ownRow(c, LIMITS, c.required("activityid"), "限时购活动");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : r.data.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            items.add(J.obj("item_id", J.str(it, "item_id"),
                    "is_discount", String.valueOf(flag(it, "is_discount")),
                    "is_decrease_money", String.valueOf(flag(it, "is_decrease_money")),
                    "discount_rate", J.str(it, "discount_rate"),
                    "decrease_amount", J.str(it, "decrease_amount")));
        }
        return J.response("get_limit_discount_response", J.obj("limit_discount_promotion", J.obj(
                "id", r.id,
                "name", J.str(r.data, "name"),
                "shop_id", J.str(r.data, "shop_id"),
                "user_id", J.str(r.data, "user_id"),
                "company_id", J.str(r.data, "company_id"),
                "start_time", J.str(r.data, "start_time"),
                "end_time", J.str(r.data, "end_time"),
                "participate_range", "1",
                "item_num", items.size(),
                "items_discount", J.wrap("item_discount", items))));
    }

    // ---- daily topics ----

    /**
     * Daily topics (platform data topics.json: name, pic, declared_apps {name}). The answer holds one
     * topic, the first of the page asked for; a page past the end holds none.
     */
    private static JsonObject topics(Call c) throws ApiError {
        c.user();
        List<JsonObject> page = c.page(c.data.list("topics.json"));
        JsonObject body = J.obj("total_item", c.data.list("topics.json").size());
        if (!page.isEmpty()) {
            JsonObject t = page.get(0);
            String pic = J.str(t, "pic");
            JsonObject topic = J.obj("name", J.str(t, "name"),
                    "pic", pic.startsWith("/") ? c.origin + pic : pic,
                    "declared_apps", t.has("declared_apps") ? t.get("declared_apps") : new JsonObject());
            body.add("topics", J.obj("topic", topic));
        }
        return J.response("get_topic_list_response", body);
    }
}
