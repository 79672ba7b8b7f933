/*
 * Stand-in for the platform API server (router/rest): refunds and evaluations of the signed-in
 * account's shops' orders. Buyers use another app, so refund requests, returned goods and
 * evaluations come in through stand-in-only "buyer" calls (backend.buyer.*). The seller lists the
 * requests, agrees (refund only: refunded; return and refund: the buyer sends the goods back to
 * the seller's address, then the seller confirms them), refuses, leaves messages (each step is a
 * line of the refund's progress), asks the platform to step in, answers a buyer's request to
 * cancel an unshipped order, and lists and answers evaluations.
 *
 * Table "refunds": shop_id, trade_id, order_id, refund_type ("0" refund only, "1" return and
 * refund), status, money, quantity, reason, external_intervention_state, and an array
 * "histories" (the progress: who, when, which status, remark, images). Table "evaluates": one per
 * trade, with the buyer's words and stars and the seller's reply.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

final class RefundMethods {
    private RefundMethods() {
    }

    static void register(Methods m) {
        m.session("chenggou.trade.sellerrefunds.get", RefundMethods::refunds);
        m.session("chenggou.trade.refund.get", RefundMethods::refund);
        m.session("chenggou.trade.refund.changeprocedure", RefundMethods::changeProcedure);
        m.session("yun.trade.refund.returngoods.agree", RefundMethods::agreeReturn);
        m.session("yun.refund.remark.add", RefundMethods::addRemark);
        m.session("yun.site.refund.coordinate.apply", RefundMethods::platformIn);
        m.session("yun.trade.evaluates.get", RefundMethods::evaluates);
        m.session("yun.seller.traderate.add", RefundMethods::reply);
        // buyer (stand-in only)
        m.open("backend.buyer.refund.add", RefundMethods::buyerRefund);
        m.open("backend.buyer.refund.return", RefundMethods::buyerReturn);
        m.open("backend.buyer.evaluate.add", RefundMethods::buyerEvaluate);
    }

    static final String WAIT_SELLER_AGREE = "WAIT_SELLER_AGREE";
    static final String WAIT_BUYER_RETURN_GOODS = "WAIT_BUYER_RETURN_GOODS";
    static final String WAIT_SELLER_CONFIRM_GOODS = "WAIT_SELLER_CONFIRM_GOODS";
    static final String SELLER_REFUSE_BUYER = "SELLER_REFUSE_BUYER";
    static final String SUCCESS = "SUCCESS";
    static final String CLOSED = "CLOSED";

    private static Table<Store.Rec> refundTable(Call c) {
        return c.store.table("refunds");
    }

    private static Store.Rec myRefund(Call c, String id) throws ApiError {
        Store.Rec r = refundTable(c).get(id);
        if (r == null || !OrderMethods.myShops(c).contains(J.str(r.data, "shop_id"))) {
            throw ApiError.notFound("售后单");
        }
        return r;
    }

    private static String status(Store.Rec r) {
        return J.str(r.data, "status");
    }

    /** Moves the refund on and writes the step into its progress; the order line follows it. */
    private static void step(Call c, Store.Rec r, String status, String remark, String images,
                             String creatorId, String creatorName, boolean system) {
        if (status != null) {
            r.data.addProperty("status", status);
            // end_time: when a finished refund ended, or until when the next step may be taken
            r.data.addProperty("end_time", SUCCESS.equals(status) || CLOSED.equals(status)
                    ? J.now() : J.time(System.currentTimeMillis() + 7 * 86400_000L));
            Store.Rec t = OrderMethods.trades(c).get(J.str(r.data, "trade_id"));
            JsonObject line = t == null ? null : OrderMethods.line(t, J.str(r.data, "order_id"));
            if (line != null) {
                line.addProperty("refund_status", status);
            }
        }
        JsonObject h = J.obj(
                "create_time", J.now(),
                "creator_id", creatorId,
                "creator_name", creatorName,
                "images", images == null ? "" : images,
                "is_system", String.valueOf(system),
                "remark", remark == null ? "" : remark,
                "status", status(r));
        r.data.getAsJsonArray("histories").add(h);
    }

    /** A seller's step; a change of status is recorded by the platform (is_system). */
    private static void sellerStep(Call c, Store.Rec r, String status, String remark, String images) throws ApiError {
        Store.User me = c.user();
        if (status != null && (remark == null || remark.isEmpty())) {
            remark = SUCCESS.equals(status) ? "卖家同意退款，款项将退回买家"
                    : SELLER_REFUSE_BUYER.equals(status) ? "卖家拒绝了退款申请"
                    : WAIT_BUYER_RETURN_GOODS.equals(status) ? "卖家同意退货，请买家将商品寄回" : "";
        }
        step(c, r, status, remark, images, String.valueOf(me.id), me.realName.isEmpty() ? me.mobile : me.realName, status != null);
    }

    /** After-sales of a shop still under way: open refunds and requests to cancel an order. */
    static int openCount(Call c, String shopId) {
        int n = 0;
        for (Store.Rec r : refundTable(c).where(r -> J.str(r.data, "shop_id").equals(shopId))) {
            String st = status(r);
            if (WAIT_SELLER_AGREE.equals(st) || WAIT_BUYER_RETURN_GOODS.equals(st) || WAIT_SELLER_CONFIRM_GOODS.equals(st)) n++;
        }
        for (Store.Rec t : OrderMethods.trades(c).where(t -> J.str(t.data, "shop_id").equals(shopId))) {
            if (OrderMethods.matches(t, "NOT_SHIPPED_REFUND")) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject orderInfo(Call c, Store.Rec r, boolean withQuantity) {
        Store.Rec t = OrderMethods.trades(c).get(J.str(r.data, "trade_id"));
        JsonObject line = t == null ? null : OrderMethods.line(t, J.str(r.data, "order_id"));
        JsonObject o = line == null ? new JsonObject() : OrderMethods.orderJson(line);
        JsonObject info = J.obj(
                "item_title", J.str(o, "item_title"),
                "price", J.str(o, "price"),
                "thumb", J.str(o, "thumb"),
                "refund_statistics", J.obj("refund_total_money", J.str(r.data, "money")),
                "sku_names", o.has("sku_names") ? o.get("sku_names") : J.wrap("sku_name", new ArrayList<JsonObject>()));
        if (withQuantity) {
            info.addProperty("quantity", J.str(r.data, "quantity"));
        }
        return info;
    }

    private static JsonObject refundListJson(Call c, Store.Rec r) {
        return J.obj(
                "id", r.id,
                "trade_id", J.str(r.data, "trade_id"),
                "order_id", J.str(r.data, "order_id"),
                "refund_type", J.str(r.data, "refund_type"),
                "status", status(r),
                "create_time", J.time(r.createTime),
                "end_time", J.str(r.data, "end_time"),
                "external_intervention_state", J.str(r.data, "external_intervention_state"),
                "order_info", orderInfo(c, r, true));
    }

    private static JsonObject refunds(Call c) throws ApiError {
        Set<String> shops = OrderMethods.myShops(c);
        String shop = c.param("shopid");
        String type = c.param("refundtype");
        String st = c.param("status");
        String mobile = c.param("receivermobile");
        String trade = c.param("tradeid");
        String id = c.param("orderrefundid");
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : refundTable(c).all()) {
            String s = J.str(r.data, "shop_id");
            if (!shops.contains(s)) continue;
            if (!shop.isEmpty() && !shop.equals(s)) continue;
            if (!type.isEmpty() && !type.equals(J.str(r.data, "refund_type"))) continue;
            if (!st.isEmpty() && !st.equals(status(r))) continue;
            if (!trade.isEmpty() && !trade.equals(J.str(r.data, "trade_id"))) continue;
            if (!id.isEmpty() && !id.equals(String.valueOf(r.id))) continue;
            if (!mobile.isEmpty()) {
                Store.Rec t = OrderMethods.trades(c).get(J.str(r.data, "trade_id"));
                if (t == null || !J.str(t.data, "mobile").contains(mobile)) continue;
            }
            found.add(r);
        }
        Collections.reverse(found);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            rows.add(refundListJson(c, r));
        }
        return J.response("get_refunds_response", J.obj(
                "total_item", found.size(),
                "refunds", J.wrap("refund", rows)));
    }

    private static JsonObject refund(Call c) throws ApiError {
        Store.Rec r = myRefund(c, c.required("refundid"));
        List<JsonObject> histories = new ArrayList<>();
        // oldest first: the app reads the buyer's request (its note, who asked) from the first line
        for (JsonElement e : r.data.getAsJsonArray("histories")) {
            JsonObject h = e.getAsJsonObject();
            histories.add(J.obj(
                    "create_time", J.str(h, "create_time"),
                    "creator_id", J.str(h, "creator_id"),
                    "creator_profile", J.obj("realname", J.str(h, "creator_name"), "user_id", J.str(h, "creator_id"), "avatar", ""),
                    "images", J.str(h, "images"),
                    "is_system", J.str(h, "is_system"),
                    "remark", J.str(h, "remark"),
                    "status", J.str(h, "status")));
        }
        List<JsonObject> logistics = new ArrayList<>();
        if (r.data.has("back_tracking_number")) {
            logistics.add(J.obj("delivery_name", J.str(r.data, "back_delivery_name"),
                    "tracking_number", J.str(r.data, "back_tracking_number"),
                    "create_time", J.str(r.data, "back_time")));
        }
        JsonObject body = J.obj(
                "id", r.id,
                "trade_id", J.str(r.data, "trade_id"),
                "order_id", J.str(r.data, "order_id"),
                "refund_type", J.str(r.data, "refund_type"),
                "status", status(r),
                "reason", J.str(r.data, "reason"),
                "refund_quantity", J.str(r.data, "quantity"),
                "create_time", J.time(r.createTime),
                "end_time", J.str(r.data, "end_time"),
                "external_intervention_state", J.str(r.data, "external_intervention_state"),
                "order_info", orderInfo(c, r, false),
                "refund_histories", J.wrap("refund_history", histories),
                "return_goods_logistics_records", J.wrap("return_goods_logistics_record", logistics));
        if (r.data.has("return_address")) {
            body.add("return_goods_address", r.data.get("return_address"));
        }
        return J.response("get_refund_detail_response", J.obj("refund", body));
    }

    /**
     * One method name, two uses: with orderrefundid the seller moves a refund on (SUCCESS:
     * refunded - for a return, once the goods came back; SELLER_REFUSE_BUYER: refused); with
     * orderid the seller answers a buyer's request to cancel an unshipped order (SUCCESS: the
     * order closes; CLOSED: the request is turned down and the order stays to be shipped).
     */
    private static JsonObject changeProcedure(Call c) throws ApiError {
        String st = c.required("status");
        if (c.has("orderrefundid")) {
            Store.Rec r = myRefund(c, c.param("orderrefundid"));
            String now = status(r);
            if (SELLER_REFUSE_BUYER.equals(st)) {
                if (!WAIT_SELLER_AGREE.equals(now) && !WAIT_SELLER_CONFIRM_GOODS.equals(now)) {
                    throw ApiError.business("isv.refund-status-error", "售后单当前状态不能拒绝");
                }
            } else if (SUCCESS.equals(st)) {
                boolean returnGoods = "1".equals(J.str(r.data, "refund_type"));
                if (returnGoods ? !WAIT_SELLER_CONFIRM_GOODS.equals(now) : !WAIT_SELLER_AGREE.equals(now)) {
                    throw ApiError.business("isv.refund-status-error", "售后单当前状态不能退款");
                }
            } else {
                throw ApiError.invalidParam("status");
            }
            sellerStep(c, r, st, c.param("remark"), c.param("images"));
            return J.numberResult(1);
        }
        Store.Rec t = OrderMethods.myTrade(c, c.required("orderid"));
        if (!OrderMethods.matches(t, "NOT_SHIPPED_REFUND")) {
            throw ApiError.business("isv.trade-status-error", "该订单没有待处理的取消申请");
        }
        if (SUCCESS.equals(st)) {
            OrderMethods.setLinesRefund(t, SUCCESS);
            t.data.addProperty("status", "TRADE_CLOSED");
            t.data.addProperty("end_time", J.now());
        } else if (CLOSED.equals(st)) {
            OrderMethods.setLinesRefund(t, CLOSED);
        } else {
            throw ApiError.invalidParam("status");
        }
        return J.numberResult(1);
    }

    /** The seller agrees to a return: the buyer is to send the goods to the seller's address. */
    private static JsonObject agreeReturn(Call c) throws ApiError {
        Store.Rec r = myRefund(c, c.required("orderrefundid"));
        String addressId = c.required("addressid");
        if (!"1".equals(J.str(r.data, "refund_type")) || !WAIT_SELLER_AGREE.equals(status(r))) {
            throw ApiError.business("isv.refund-status-error", "售后单当前状态不能同意退货");
        }
        Store.Rec a = c.store.table("addresses").get(addressId);
        if (a == null || !J.str(a.data, "user_id").equals(String.valueOf(c.store.owner(c.user()).id))) {
            throw ApiError.notFound("退货地址");
        }
        // the addresses NetShopMethods keeps: name, mobile, province, city, area, town, detail
        JsonObject address = J.obj(
                "realname", J.str(a.data, "name"),
                "mobile", J.str(a.data, "mobile"),
                "address", J.str(a.data, "province") + J.str(a.data, "city") + J.str(a.data, "area")
                        + J.str(a.data, "town") + J.str(a.data, "detail"));
        r.data.add("return_address", address);
        sellerStep(c, r, WAIT_BUYER_RETURN_GOODS, c.param("remark"), c.param("images"));
        return J.numberResult(1);
    }

    /** A message from the seller on the refund (its reason when refusing, an answer, ...). */
    private static JsonObject addRemark(Call c) throws ApiError {
        Store.Rec r = myRefund(c, c.required("orderrefundid"));
        String remark = c.required("remark");
        sellerStep(c, r, null, remark, c.param("images"));
        return J.numberResult(1);
    }

    /** The seller asks the platform to step in (goods not all back, a dispute). */
    private static JsonObject platformIn(Call c) throws ApiError {
        Store.Rec r = myRefund(c, c.required("orderrefundid"));
        String state = J.str(r.data, "external_intervention_state");
        if (!state.isEmpty() && !"NOT_INTERVENE".equals(state)) {
            throw ApiError.business("isv.refund-status-error", "平台已介入");
        }
        if (SUCCESS.equals(status(r)) || CLOSED.equals(status(r))) {
            throw ApiError.business("isv.refund-status-error", "售后单已结束");
        }
        r.data.addProperty("external_intervention_state", "PROOF_ING");
        sellerStep(c, r, null, c.param("remark"), c.param("images"));
        return J.numberResult(1);
    }

    // ---------------------------------------------------------------- evaluations

    private static JsonObject evaluates(Call c) throws ApiError {
        Set<String> shops = OrderMethods.myShops(c);
        String shop = c.param("shopid");
        String item = c.param("itemid");
        String user = c.param("userid");
        String star = c.param("starrating");
        String hasContent = c.param("hasbuyercontent");
        String replied = c.param("sellerhascomment");
        String hasImages = c.param("hasimages");
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec e : c.store.table("evaluates").all()) {
            JsonObject d = e.data;
            if (!shops.contains(J.str(d, "shop_id"))) continue;
            if (!shop.isEmpty() && !shop.equals(J.str(d, "shop_id"))) continue;
            if (!item.isEmpty() && !item.equals(J.str(d, "item_id"))) continue;
            if (!user.isEmpty() && !user.equals(J.str(d, "user_id"))) continue;
            if (!star.isEmpty() && !star.equals(J.str(d, "star"))) continue;
            if (!hasContent.isEmpty() && Boolean.parseBoolean(hasContent) == J.str(d, "content").isEmpty()) continue;
            if (!replied.isEmpty() && Boolean.parseBoolean(replied) == J.str(d, "seller_evaluate").isEmpty()) continue;
            if (!hasImages.isEmpty() && Boolean.parseBoolean(hasImages) == J.str(d, "images").isEmpty()) continue;
            found.add(e);
        }
        Collections.reverse(found);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec e : c.page(found)) {
            JsonObject d = e.data;
            rows.add(J.obj(
                    "id", J.str(d, "trade_id"),
                    "nick", J.str(d, "nick"),
                    "user_avatar", "",
                    "product", J.str(d, "item_title"),
                    "item_image", J.str(d, "thumb"),
                    "price", J.str(d, "price"),
                    "quantity", J.str(d, "quantity"),
                    "evaluate", J.str(d, "content"),
                    "evaluate_imgs", J.str(d, "images"),
                    "evaluate_time", J.time(e.createTime),
                    "dynamic_ratings", J.obj("description", J.str(d, "star")),
                    "seller_evaluate", J.str(d, "seller_evaluate"),
                    "seller_evaluate_time", J.str(d, "seller_evaluate_time")));
        }
        return J.response("get_evaluates_record_response", J.obj(
                "total_item", found.size(),
                "evaluates", J.wrap("evaluate", rows)));
    }

    /** The seller's reply to the evaluation of an order (orderid); an empty reply is refused. */
    private static JsonObject reply(Call c) throws ApiError {
        String trade = c.required("orderid");
        String content = c.required("content");
        Set<String> shops = OrderMethods.myShops(c);
        Store.Rec e = c.store.table("evaluates").first(r -> J.str(r.data, "trade_id").equals(trade));
        if (e == null || !shops.contains(J.str(e.data, "shop_id"))) {
            throw ApiError.notFound("评价");
        }
        if (!J.str(e.data, "seller_evaluate").isEmpty()) {
            throw ApiError.business("isv.evaluate-replied", "该评价已回复");
        }
        e.data.addProperty("seller_evaluate", content);
        e.data.addProperty("seller_result", c.param("result"));
        e.data.addProperty("seller_evaluate_time", J.now());
        return J.boolResult(true);
    }

    // ---------------------------------------------------------------- buyer (stand-in only)

    /**
     * The buyer asks for a refund on an order line of a shipped or finished order: refund_type
     * "0" money only, "1" return the goods and refund. money defaults to the line's price times
     * quantity; one open request per order line.
     */
    private static JsonObject buyerRefund(Call c) throws ApiError {
        Store.Rec t = OrderMethods.trades(c).get(c.required("tradeid"));
        if (t == null) {
            throw ApiError.notFound("订单");
        }
        String ts = OrderMethods.status(t);
        if (!OrderMethods.WAIT_BUYER_CONFIRM_GOODS.equals(ts) && !OrderMethods.TRADE_FINISHED.equals(ts)) {
            throw ApiError.business("isv.trade-status-error", "订单未发货，请申请取消订单");
        }
        String type = c.has("refund_type") ? c.param("refund_type") : "0";
        if (!"0".equals(type) && !"1".equals(type)) {
            throw ApiError.invalidParam("refund_type");
        }
        List<JsonObject> lines = OrderMethods.lines(t);
        JsonObject line = c.has("order_id") ? OrderMethods.line(t, c.param("order_id")) : lines.get(0);
        if (line == null) {
            throw ApiError.notFound("子订单");
        }
        String lineId = J.str(line, "id");
        for (Store.Rec r : refundTable(c).where(r -> J.str(r.data, "order_id").equals(lineId))) {
            if (!SUCCESS.equals(status(r)) && !CLOSED.equals(status(r)) && !SELLER_REFUSE_BUYER.equals(status(r))) {
                throw ApiError.business("isv.refund-exist", "该商品已有进行中的售后");
            }
        }
        int quantity = c.has("quantity") ? c.intParam("quantity", 1) : (int) OrderMethods.num(J.str(line, "quantity"));
        double money = c.has("money") ? OrderMethods.num(c.param("money"))
                : OrderMethods.num(J.str(line, "price")) * quantity;
        Store.Rec r = refundTable(c).add(new Store.Rec());
        r.data.addProperty("shop_id", J.str(t.data, "shop_id"));
        r.data.addProperty("trade_id", String.valueOf(t.id));
        r.data.addProperty("order_id", lineId);
        r.data.addProperty("refund_type", type);
        r.data.addProperty("quantity", String.valueOf(quantity));
        r.data.addProperty("money", OrderMethods.money(money));
        r.data.addProperty("reason", c.param("reason"));
        r.data.addProperty("external_intervention_state", "NOT_INTERVENE");
        r.data.add("histories", new JsonArray());
        step(c, r, WAIT_SELLER_AGREE, c.param("reason"), c.param("images"),
                J.str(t.data, "user_id"), J.str(t.data, "real_name"), false);
        return J.numberResult(r.id);
    }

    /** The buyer sends the goods of an agreed return back, with an express company and number. */
    private static JsonObject buyerReturn(Call c) throws ApiError {
        Store.Rec r = refundTable(c).get(c.required("orderrefundid"));
        if (r == null) {
            throw ApiError.notFound("售后单");
        }
        String name = c.required("delivery_name");
        String number = c.required("tracking_number");
        if (!WAIT_BUYER_RETURN_GOODS.equals(status(r))) {
            throw ApiError.business("isv.refund-status-error", "卖家还未同意退货");
        }
        r.data.addProperty("back_delivery_name", name);
        r.data.addProperty("back_tracking_number", number);
        r.data.addProperty("back_time", J.now());
        Store.Rec t = OrderMethods.trades(c).get(J.str(r.data, "trade_id"));
        step(c, r, WAIT_SELLER_CONFIRM_GOODS, name + " " + number, "",
                t == null ? "" : J.str(t.data, "user_id"), t == null ? "" : J.str(t.data, "real_name"), false);
        return J.numberResult(r.id);
    }

    /** The buyer evaluates an order once it is shipped or finished: stars 1-5, words, images. */
    private static JsonObject buyerEvaluate(Call c) throws ApiError {
        Store.Rec t = OrderMethods.trades(c).get(c.required("tradeid"));
        if (t == null) {
            throw ApiError.notFound("订单");
        }
        String ts = OrderMethods.status(t);
        if (!OrderMethods.WAIT_BUYER_CONFIRM_GOODS.equals(ts) && !OrderMethods.TRADE_FINISHED.equals(ts)) {
            throw ApiError.business("isv.trade-status-error", "订单还未发货，不能评价");
        }
        int star = c.intParam("star", 5);
        if (star < 1 || star > 5) {
            throw ApiError.invalidParam("star");
        }
        String id = String.valueOf(t.id);
        if (c.store.table("evaluates").first(r -> J.str(r.data, "trade_id").equals(id)) != null) {
            throw ApiError.business("isv.evaluate-exist", "该订单已评价");
        }
        JsonObject line = OrderMethods.lines(t).get(0);
        Store.Rec e = c.store.table("evaluates").add(new Store.Rec());
        JsonObject d = e.data;
        d.addProperty("trade_id", id);
        d.addProperty("shop_id", J.str(t.data, "shop_id"));
        d.addProperty("user_id", J.str(t.data, "user_id"));
        d.addProperty("nick", J.str(t.data, "real_name"));
        d.addProperty("item_id", J.str(line, "item_id"));
        d.addProperty("item_title", J.str(line, "item_title"));
        d.addProperty("thumb", J.str(line, "thumb"));
        d.addProperty("price", J.str(line, "price"));
        d.addProperty("quantity", J.str(t.data, "quantity"));
        d.addProperty("star", String.valueOf(star));
        d.addProperty("content", c.param("content"));
        d.addProperty("images", c.param("images"));
        if (!OrderMethods.TRADE_FINISHED.equals(ts)) {
            t.data.addProperty("status", OrderMethods.TRADE_FINISHED);
            t.data.addProperty("confirm_time", J.now());
        }
        return J.numberResult(e.id);
    }
}
