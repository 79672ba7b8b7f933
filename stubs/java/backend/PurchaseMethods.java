/*
 * Stand-in for the platform API server (router/rest): channel purchase (group buys of a shop with
 * their goods, their state, ending and deleting them) and rewards ("满赠": a reward with its plans
 * and the goods it covers).
 *
 * Group buys: store table "groupbuys" (name, description, user_type, ext, shop_id, company_id,
 * user_id, start_time, end_time, ended, items = the goods entries as the app sent them).
 * Rewards: table "rewards" (name, participate_range, participate_range_id, start_time, end_time,
 * activity_content = the plans as the app sent them, ext, shop_id, company_id, ended).
 * Trades of a group buy (buyers, amount) are read from table "trades" rows whose activity_id is
 * the group buy's id (the orders area keeps that table: status, user_id, payment, order lines in
 * "orders" with their item_id); unpaid and closed trades don't count.
 * State by time: PROPARE before the start, DOING until the end, OVER after it or once ended.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class PurchaseMethods {
    private PurchaseMethods() {
    }

    static final String GROUPBUYS = "groupbuys";
    static final String REWARDS = "rewards";

    static void register(Methods m) {
        m.session("chenggou.promotionmisc.groupbuy.activity.add", PurchaseMethods::addGroupBuy);
        m.session("chenggou.promotionmisc.groupbuy.activity.update", PurchaseMethods::updateGroupBuy);
        m.session("chenggou.promotionmisc.groupbuy.range.add", PurchaseMethods::groupBuyGoods);
        m.session("chenggou.promotionmisc.groupbuy.activity.get", PurchaseMethods::getGroupBuy);
        m.session("chenggou.promotionmisc.groupbuy.activity.list.get", PurchaseMethods::listGroupBuys);
        m.session("yun.promotionmisc.groupbuy.activity.end", c -> endActivity(c, GROUPBUYS, "拼团活动"));
        m.session("chenggou.promotionmisc.groupbuy.activity.delete", c -> deleteActivity(c, GROUPBUYS, "拼团活动"));
        m.session("chenggou.promotionmisc.mjs.activity.add", PurchaseMethods::addReward);
        m.session("chenggou.promotionmisc.mjs.activity.update", PurchaseMethods::updateReward);
        m.session("chenggou.promotionmisc.mjs.activity.get", PurchaseMethods::getReward);
        m.session("chenggou.promotionmisc.mjs.activity.list.get", PurchaseMethods::listRewards);
        m.session("yun.promotionmisc.mjs.activity.end", c -> endActivity(c, REWARDS, "满赠活动"));
        m.session("chenggou.promotionmisc.mjs.activity.delete", c -> deleteActivity(c, REWARDS, "满赠活动"));
    }

    // ---- times and state ----

    private static final String[] TIME_FORMATS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd"};

    /** Milliseconds of a time in one of the forms the app sends; -1 when it reads as none. */
    static long millis(String t) {
        if (t == null || t.trim().isEmpty()) {
            return -1;
        }
        for (String f : TIME_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(f);
            sdf.setLenient(false);
            try {
                return sdf.parse(t.trim()).getTime();
            } catch (ParseException ignored) {
                // next form
            }
        }
        return -1;
    }

    private static long requiredTime(Call c, String name) throws ApiError {
        long t = millis(c.required(name));
        if (t < 0) {
            throw ApiError.invalidParam(name);
        }
        return t;
    }

    static String state(JsonObject a) {
        long now = System.currentTimeMillis();
        if ("true".equals(J.str(a, "ended")) || millis(J.str(a, "end_time")) < now) {
            return "OVER";
        }
        if (millis(J.str(a, "start_time")) > now) {
            return "PROPARE";
        }
        return "DOING";
    }

    private static void checkPeriod(Call c) throws ApiError {
        long start = requiredTime(c, "start_time");
        long end = requiredTime(c, "end_time");
        if (end <= start) {
            throw ApiError.business("isv.invalid-time", "结束时间必须晚于开始时间");
        }
    }

    private static Store.Rec activity(Call c, String table, String what) throws ApiError {
        Store.Rec r = c.store.table(table).get(c.required("activity_id"));
        if (r == null) {
            throw ApiError.notFound(what);
        }
        return r;
    }

    /** The activity, refused once it is over. */
    private static Store.Rec editableActivity(Call c, String table, String what) throws ApiError {
        Store.Rec r = activity(c, table, what);
        if ("OVER".equals(state(r.data))) {
            throw ApiError.business("isv.activity-over", "活动已结束，不能编辑");
        }
        return r;
    }

    private static JsonObject endActivity(Call c, String table, String what) throws ApiError {
        c.user();
        Store.Rec r = activity(c, table, what);
        if ("OVER".equals(state(r.data))) {
            throw ApiError.business("isv.activity-over", "活动已结束");
        }
        r.data.addProperty("ended", "true");
        r.data.addProperty("end_time", J.now());
        return J.numberResult(r.id);
    }

    /** A running activity is ended before it can be deleted. */
    private static JsonObject deleteActivity(Call c, String table, String what) throws ApiError {
        c.user();
        Store.Rec r = activity(c, table, what);
        if ("DOING".equals(state(r.data))) {
            throw ApiError.business("isv.activity-doing", "进行中的活动不能删除，请先结束活动");
        }
        c.store.table(table).remove(r.id);
        return J.boolResult(true);
    }

    private static boolean ofShop(Store.Rec r, String shop) {
        return shop.isEmpty() || shop.equals(J.str(r.data, "shop_id"));
    }

    /** The shop's activities (all with no shop_id) in the state asked for (any with none), newest first; one id only unless empty. */
    private static List<Store.Rec> listed(Call c, String table, String id) {
        String shop = c.param("shop_id");
        String status = c.param("status");
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : c.store.table(table).all()) {
            if (!ofShop(r, shop)) continue;
            if (!id.isEmpty() && !id.equals(String.valueOf(r.id))) continue;
            if (!status.isEmpty() && !status.equals(state(r.data))) continue;
            found.add(0, r);
        }
        return found;
    }

    // ---- group buys ----

    private static void fillGroupBuy(Call c, Store.Rec r) throws ApiError {
        r.data.addProperty("name", c.required("name"));
        r.data.addProperty("description", c.param("description"));
        r.data.addProperty("user_type", c.param("user_type"));
        r.data.addProperty("ext", c.param("ext"));
        r.data.addProperty("shop_id", c.param("shop_id"));
        r.data.addProperty("company_id", c.param("company_id"));
        r.data.addProperty("start_time", c.param("start_time"));
        r.data.addProperty("end_time", c.param("end_time"));
    }

    private static JsonObject addGroupBuy(Call c) throws ApiError {
        Store.User u = c.user();
        c.required("name");
        checkPeriod(c);
        Store.Rec r = new Store.Rec();
        fillGroupBuy(c, r);
        r.data.addProperty("user_id", String.valueOf(u.id));
        r.data.addProperty("ended", "false");
        r.data.add("items", new JsonArray());
        c.store.table(GROUPBUYS).add(r);
        return J.numberResult(r.id);
    }

    private static JsonObject updateGroupBuy(Call c) throws ApiError {
        c.user();
        Store.Rec r = editableActivity(c, GROUPBUYS, "拼团活动");
        c.required("name");
        checkPeriod(c);
        fillGroupBuy(c, r);
        return J.numberResult(r.id);
    }

    /** The goods of a group buy: items_content is a JSON array of goods entries. */
    private static JsonObject groupBuyGoods(Call c) throws ApiError {
        c.user();
        Store.Rec r = activity(c, GROUPBUYS, "拼团活动");
        JsonArray sent;
        try {
            sent = new JsonParser().parse(c.required("items_content")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.invalidParam("items_content");
        }
        if (sent.size() == 0) {
            throw ApiError.invalidParam("items_content");
        }
        JsonArray items = "true".equals(c.param("remove_original_record")) ? new JsonArray() : r.data.getAsJsonArray("items");
        for (JsonElement e : sent) {
            JsonObject in = e.getAsJsonObject();
            String itemId = J.str(in, "item_id");
            Store.Rec g = c.store.table(GoodsManageMethods.GOODS).get(itemId);
            if (g == null || GoodsManageMethods.deleted(g.data)) {
                throw ApiError.notFound("商品");
            }
            JsonObject item = in.deepCopy();
            item.addProperty("item_id", String.valueOf(g.id));
            item.addProperty("group_buy_id", String.valueOf(r.id));
            items.add(item);
        }
        r.data.add("items", items);
        return J.boolResult(true);
    }

    /** A value the app sent inside JSON, as text; numbers in their plain form (500.0 gives "500"). */
    private static String plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return new java.math.BigDecimal(e.getAsString()).stripTrailingZeros().toPlainString();
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A trade (orders area's table "trades") holds the goods in one of its order lines. */
    private static boolean tradeHasItem(JsonObject t, String itemId) {
        if (itemId.equals(J.str(t, "item_id"))) {
            return true;
        }
        JsonElement orders = t.get("orders");
        if (orders != null && orders.isJsonArray()) {
            for (JsonElement o : orders.getAsJsonArray()) {
                if (o.isJsonObject() && itemId.equals(J.str(o.getAsJsonObject(), "item_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** One goods entry of a group buy as the app reads it, with its paid trades so far. */
    private static JsonObject groupBuyItem(Call c, Store.Rec act, JsonObject in) {
        String itemId = J.str(in, "item_id");
        int buyers = 0;
        double amount = 0;
        Set<String> buyerIds = new HashSet<>();
        for (Store.Rec t : c.store.table("trades").all()) {
            if (!String.valueOf(act.id).equals(J.str(t.data, "activity_id"))) continue;
            if (!tradeHasItem(t.data, itemId)) continue;
            String status = J.str(t.data, "status");
            if (status.isEmpty() || "WAIT_BUYER_PAY".equals(status) || "TRADE_CLOSED".equals(status)) continue;
            buyerIds.add(J.str(t.data, "user_id"));
            try {
                amount += Double.parseDouble(J.str(t.data, "payment"));
            } catch (NumberFormatException ignored) {
                // no amount
            }
        }
        buyers = buyerIds.size();
        List<JsonObject> discounts = new ArrayList<>();
        if (in.has("group_buy_discount_detail") && in.get("group_buy_discount_detail").isJsonArray()) {
            for (JsonElement d : in.getAsJsonArray("group_buy_discount_detail")) {
                JsonObject o = d.getAsJsonObject();
                discounts.add(J.obj("discount_price", plain(o.get("discount_price")), "line", plain(o.get("line"))));
            }
        }
        JsonObject summary = null;
        Store.Rec g = c.store.table(GoodsManageMethods.GOODS).get(itemId);
        if (g != null) {
            String thumb = J.str(g.data, "picture");
            if (thumb.isEmpty()) {
                thumb = J.str(g.data, "pictures").split(",")[0];
            }
            summary = J.obj("title", J.str(g.data, "item_title"), "thumb", thumb, "price", J.str(g.data, "price"));
        }
        return J.obj(
                "item_id", itemId,
                "group_buy_id", String.valueOf(act.id),
                "item_title", J.str(in, "item_title"),
                "item_images", J.str(in, "item_images"),
                "item_description", J.str(in, "item_description"),
                "start_time", J.str(in, "start_time"),
                "end_time", J.str(in, "end_time"),
                "discount_type", plain(in.get("discount_type")),
                "passed_unit", plain(in.get("passed_unit")),
                "passed_unit_content", plain(in.get("passed_unit_content")),
                "deposit", plain(in.get("deposit")),
                "leader_payment_money", plain(in.get("leader_payment_money")),
                "type", plain(in.get("type")),
                "ext", plain(in.get("ext")),
                "buyer_number", buyers,
                "trade_amount", String.format("%.2f", amount),
                "group_purchase_discounts", J.wrap("group_purchase_discount", discounts),
                "goods_original_summary", summary);
    }

    private static JsonObject groupBuyJson(Call c, Store.Rec r) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray stored = r.data.getAsJsonArray("items");
        if (stored != null) {
            for (JsonElement e : stored) {
                items.add(groupBuyItem(c, r, e.getAsJsonObject()));
            }
        }
        return J.obj(
                "activity_id", String.valueOf(r.id),
                "name", J.str(r.data, "name"),
                "description", J.str(r.data, "description"),
                "start_time", J.str(r.data, "start_time"),
                "end_time", J.str(r.data, "end_time"),
                "shop_id", J.str(r.data, "shop_id"),
                "company_id", J.str(r.data, "company_id"),
                "user_id", J.str(r.data, "user_id"),
                "participate_range", J.str(r.data, "user_type"),
                "item_num", items.size(),
                "items_groupbuy", J.wrap("item_groupbuy", items));
    }

    private static JsonObject getGroupBuy(Call c) throws ApiError {
        c.user();
        Store.Rec r = activity(c, GROUPBUYS, "拼团活动");
        return J.response("get_group_buy_response", J.obj("group_buy", groupBuyJson(c, r)));
    }

    private static JsonObject listGroupBuys(Call c) throws ApiError {
        c.user();
        List<Store.Rec> found = listed(c, GROUPBUYS, "");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            rows.add(groupBuyJson(c, r));
        }
        return J.response("get_group_buy_list_response", J.obj(
                "total_item", found.size(),
                "group_buy_promotions", J.wrap("group_buy_promotion", rows)));
    }

    // ---- rewards ----

    private static void fillReward(Call c, Store.Rec r) throws ApiError {
        r.data.addProperty("name", c.required("name"));
        r.data.addProperty("participate_range", c.param("participate_range"));
        r.data.addProperty("participate_range_id", c.param("participate_range_id"));
        r.data.addProperty("start_time", c.param("start_time"));
        r.data.addProperty("end_time", c.param("end_time"));
        r.data.addProperty("activity_content", c.param("activity_content"));
        r.data.addProperty("ext", c.param("ext"));
        r.data.addProperty("shop_id", c.param("shop_id"));
        r.data.addProperty("company_id", c.param("company_id"));
    }

    /** The plans (activity_content) must be a JSON array of at least one plan. */
    private static JsonArray plans(String content) throws ApiError {
        try {
            JsonArray a = new JsonParser().parse(content).getAsJsonArray();
            if (a.size() > 0) {
                return a;
            }
        } catch (RuntimeException ignored) {
            // refused below
        }
        throw ApiError.business("isv.invalid-parameter:activity_content", "请添加满赠方案");
    }

    /** Every goods named in participate_range_id must exist. */
    private static void checkGoods(Call c) throws ApiError {
        for (Long id : c.store.idSet(c.param("participate_range_id"))) {
            Store.Rec g = c.store.table(GoodsManageMethods.GOODS).get(id);
            if (g == null || GoodsManageMethods.deleted(g.data)) {
                throw ApiError.notFound("商品");
            }
        }
    }

    private static JsonObject addReward(Call c) throws ApiError {
        Store.User u = c.user();
        c.required("name");
        checkPeriod(c);
        plans(c.required("activity_content"));
        checkGoods(c);
        Store.Rec r = new Store.Rec();
        fillReward(c, r);
        r.data.addProperty("user_id", String.valueOf(u.id));
        r.data.addProperty("ended", "false");
        c.store.table(REWARDS).add(r);
        return J.numberResult(r.id);
    }

    private static JsonObject updateReward(Call c) throws ApiError {
        c.user();
        Store.Rec r = editableActivity(c, REWARDS, "满赠活动");
        c.required("name");
        checkPeriod(c);
        plans(c.required("activity_content"));
        checkGoods(c);
        fillReward(c, r);
        return J.numberResult(r.id);
    }

    private static JsonObject rewardJson(Call c, Store.Rec r) {
        List<JsonObject> children = new ArrayList<>();
        JsonArray plans;
        try {
            plans = new JsonParser().parse(J.str(r.data, "activity_content")).getAsJsonArray();
        } catch (RuntimeException e) {
            plans = new JsonArray();
        }
        for (JsonElement e : plans) {
            JsonObject p = e.getAsJsonObject();
            List<JsonObject> gifts = new ArrayList<>();
            if (p.has("gift_jsons") && p.get("gift_jsons").isJsonArray()) {
                for (JsonElement ge : p.getAsJsonArray("gift_jsons")) {
                    JsonObject g = ge.getAsJsonObject();
                    String gid = plain(g.get("gift_id"));
                    Store.Rec goods = c.store.table(GoodsManageMethods.GOODS).get(gid);
                    JsonObject summary = goods == null ? null : J.obj(
                            "title", J.str(goods.data, "item_title"),
                            "price", J.str(goods.data, "price"),
                            "thumb", J.str(goods.data, "picture"));
                    gifts.add(J.obj(
                            "gift_id", gid,
                            "gift_count", plain(g.get("gift_count")),
                            "gift_description", plain(g.get("gift_description")),
                            "gift_title", plain(g.get("gift_title")),
                            "gift_price", plain(g.get("gift_price")),
                            "gift_url", plain(g.get("gift_url")),
                            "goods_summary", summary));
                }
            }
            JsonObject child = new JsonObject();
            for (String k : new String[]{"is_item_count_over", "item_count", "is_amount_over", "total_price",
                    "is_discount", "discount_rate", "is_decrease_money", "decrease_amount",
                    "is_amount_multiple", "is_item_multiple", "is_send_gift", "is_free_post"}) {
                child.addProperty(k, plain(p.get(k)));
            }
            child.add("gifts", J.wrap("gift", gifts));
            children.add(child);
        }
        return J.obj(
                "id", String.valueOf(r.id),
                "user_id", J.str(r.data, "user_id"),
                "company_id", J.str(r.data, "company_id"),
                "shop_id", J.str(r.data, "shop_id"),
                "name", J.str(r.data, "name"),
                "start_time", J.str(r.data, "start_time"),
                "end_time", J.str(r.data, "end_time"),
                "participate_range", J.str(r.data, "participate_range"),
                "participate_range_id", J.str(r.data, "participate_range_id"),
                "items", J.str(r.data, "participate_range_id"),
                "ext", J.str(r.data, "ext"),
                "child_rewardgifts", J.wrap("child_rewardgift", children));
    }

    private static JsonObject getReward(Call c) throws ApiError {
        c.user();
        Store.Rec r = activity(c, REWARDS, "满赠活动");
        return J.response("get_reward_gift_response", J.obj("reward_gift_promotion", rewardJson(c, r)));
    }

    private static JsonObject listRewards(Call c) throws ApiError {
        c.user();
        List<Store.Rec> found = listed(c, REWARDS, c.param("activity_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            rows.add(J.obj("id", String.valueOf(r.id), "name", J.str(r.data, "name"),
                    "start_time", J.str(r.data, "start_time"), "end_time", J.str(r.data, "end_time"),
                    "ext", J.str(r.data, "ext")));
        }
        return J.response("get_reward_gifts_list_response", J.obj(
                "total_item", found.size(),
                "reward_gift_promotion", J.wrap("reward_gift_promotions", rows)));
    }

}
