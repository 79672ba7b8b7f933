/*
 * Stand-in for the platform API server (router/rest): managing published goods - the goods list by
 * state (on sale "1", off the shelf "2", sold out "6" = on sale with no stock left), one goods,
 * on / off the shelf, delete, recommend, the freight template of goods; the shop's own goods
 * categories; the platform's goods categories (platform data itemcats.json plus the ones users
 * add), their search, and the freight templates of a shop.
 *
 * Goods live in store table "goods": one Rec per goods, its data in the JSON shape of the app's
 * GoodsListBean item (snake_case: item_title, price, stock, picture, item_state, is_delete,
 * is_recommend, shop_id, freight_template_id, item_shop_cats, sale_type "NEW" / "LEASE_POSTPAID",
 * on_shelf_time, off_shelf_time, sales ...); the row id is the goods id.
 * Shop categories: table "shop_item_categories" (shop_id, parent_id, title, display, sort).
 * User-added platform categories: table "itemcats" (name, parent_id). Freight templates: table
 * "freight_templates" (shop_id, name, is_default, fare_free, ... in the FreightTempBean shape).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class GoodsManageMethods {
    private GoodsManageMethods() {
    }

    static final String GOODS = "goods";
    static final String SHOP_CATS = "shop_item_categories";
    static final String ITEMCATS = "itemcats";
    static final String FREIGHT = "freight_templates";

    static void register(Methods m) {
        m.session("chenggou.items.get", GoodsManageMethods::items);
        m.session("chenggou.item.get", GoodsManageMethods::item);
        m.session("chenggou.items.offshelf", GoodsManageMethods::offShelf);
        m.session("chenggou.item.onshelf", GoodsManageMethods::onShelf);
        m.session("chenggou.item.delete", GoodsManageMethods::delete);
        m.session("chenggou.item.state.modify", GoodsManageMethods::recommend);
        m.session("yun.item.logistics.templates.matching", GoodsManageMethods::matchFreight);
        m.session("chenggou.shop.item.categorys.get", GoodsManageMethods::shopCategories);
        m.session("chenggou.shop.item.category.add", GoodsManageMethods::addShopCategory);
        m.session("chenggou.itemcats.get", GoodsManageMethods::itemCats);
        m.session("chenggou.itemcat.add", GoodsManageMethods::addItemCat);
        m.session("yun.item.cat.find", GoodsManageMethods::findItemCat);
        m.session("chenggou.freight.templates.get", GoodsManageMethods::freightTemplates);
        m.session("yun.site.customtype.list.get", GoodsManageMethods::customTypes);
        m.session("yun.after.sales.complex", GoodsManageMethods::afterSalesCounts);
    }

    // ---- goods ----

    /** "NEW" unless the goods says otherwise. */
    static String saleType(JsonObject g) {
        String t = J.str(g, "sale_type");
        return t.isEmpty() ? "NEW" : t;
    }

    static int stock(JsonObject g) {
        try {
            return (int) Double.parseDouble(J.str(g, "stock"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean deleted(JsonObject g) {
        return "1".equals(J.str(g, "is_delete")) || "true".equals(J.str(g, "is_delete"));
    }

    /** Goods of the shops the user's account owns (or all the user may see when no shop is given). */
    private static Store.Rec goodsOf(Call c, String id) throws ApiError {
        Store.Rec r = c.store.table(GOODS).get(id);
        if (r == null || deleted(r.data)) {
            throw ApiError.notFound("商品");
        }
        return r;
    }

    static JsonObject goodsJson(Store.Rec r) {
        JsonObject g = r.data.deepCopy();
        g.addProperty("id", String.valueOf(r.id));
        if (!g.has("is_delete")) g.addProperty("is_delete", "0");
        if (!g.has("is_recommend")) g.addProperty("is_recommend", "0");
        if (!g.has("sales")) g.addProperty("sales", "0");
        if (!g.has("price")) g.addProperty("price", "0");
        if (!g.has("stock")) g.addProperty("stock", "0");
        if (!g.has("on_shelf_time")) g.addProperty("on_shelf_time", J.time(r.createTime));
        return g;
    }

    /**
     * Filters: shopid, itemstate ("6" sold out: on sale with stock 0; "1" on sale with stock;
     * "0", as the search, template and picker screens send it, or none: any state),
     * isdelete (deleted goods only come with "1"), type (sale type), ids, logisticstemplateid,
     * itemtitle (part of the title); sorts "onshelftimedesc" puts the newest on the shelf first.
     */
    private static JsonObject items(Call c) throws ApiError {
        c.user();
        String shop = c.anyParam("shopid", "shop_id");
        String state = c.param("itemstate");
        String type = c.param("type");
        String freight = c.param("logisticstemplateid");
        String title = c.param("itemtitle");
        boolean wantDeleted = "1".equals(c.param("isdelete"));
        Set<Long> ids = c.store.idSet(c.param("ids"));
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : c.store.table(GOODS).all()) {
            JsonObject g = r.data;
            if (!ids.isEmpty() && !ids.contains(r.id)) continue;
            if (!shop.isEmpty() && !shop.equals(J.str(g, "shop_id"))) continue;
            if (deleted(g) != wantDeleted) continue;
            if (!type.isEmpty() && !type.equals(saleType(g))) continue;
            if (!freight.isEmpty() && !freight.equals(J.str(g, "freight_template_id"))) continue;
            if (!title.isEmpty() && !J.str(g, "item_title").contains(title)) continue;
            String s = J.str(g, "item_state");
            if ("6".equals(state)) {
                if (!"1".equals(s) || stock(g) > 0) continue;
            } else if ("1".equals(state)) {
                if (!"1".equals(s) || stock(g) <= 0) continue;
            } else if (!state.isEmpty() && !"0".equals(state) && !state.equals(s)) {
                continue;
            }
            found.add(r);
        }
        if ("onshelftimedesc".equals(c.param("sorts"))) {
            Collections.sort(found, new Comparator<Store.Rec>() {
                @Override
                public int compare(Store.Rec a, Store.Rec b) {
                    return J.str(b.data, "on_shelf_time").compareTo(J.str(a.data, "on_shelf_time"));
                }
            });
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            rows.add(goodsJson(r));
        }
        return J.response("get_items_response", J.obj(
                "total_item", found.size(),
                "items", J.wrap("item", rows)));
    }

    private static JsonObject item(Call c) throws ApiError {
        c.user();
        Store.Rec r = goodsOf(c, c.anyParam("id", "itemid"));
        return J.response("get_item_response", J.obj("item", goodsJson(r)));
    }

    private static JsonObject offShelf(Call c) throws ApiError {
        c.user();
        Set<Long> ids = c.store.idSet(c.anyParam("itemids", "itemid"));
        if (ids.isEmpty()) {
            throw ApiError.missingParam("itemids");
        }
        List<Store.Rec> rows = new ArrayList<>();
        for (Long id : ids) {
            rows.add(goodsOf(c, String.valueOf(id)));
        }
        for (Store.Rec r : rows) {
            r.data.addProperty("item_state", "2");
            r.data.addProperty("off_shelf_time", J.now());
        }
        return J.boolResult(true);
    }

    private static JsonObject onShelf(Call c) throws ApiError {
        c.user();
        Store.Rec r = goodsOf(c, c.required("itemid"));
        r.data.addProperty("item_state", "1");
        r.data.addProperty("on_shelf_time", J.now());
        return J.boolResult(true);
    }

    /** Goods on sale can't be deleted; they are taken off the shelf first. */
    private static JsonObject delete(Call c) throws ApiError {
        c.user();
        Store.Rec r = goodsOf(c, c.required("itemid"));
        if ("1".equals(J.str(r.data, "item_state"))) {
            throw ApiError.business("isv.item-on-sale", "出售中的商品不能删除，请先下架");
        }
        r.data.addProperty("is_delete", "1");
        return J.boolResult(true);
    }

    /** statecode "1" recommends the goods, "0" takes the recommendation back. */
    private static JsonObject recommend(Call c) throws ApiError {
        c.user();
        String code = c.required("statecode");
        if (!"0".equals(code) && !"1".equals(code)) {
            throw ApiError.invalidParam("statecode");
        }
        Set<Long> ids = c.store.idSet(c.required("itemid"));
        for (Long id : ids) {
            goodsOf(c, String.valueOf(id)).data.addProperty("is_recommend", code);
        }
        return J.boolResult(true);
    }

    /** Puts the goods on another freight template; answers how many goods were moved. */
    private static JsonObject matchFreight(Call c) throws ApiError {
        c.user();
        String tid = c.required("logisticstemplateid");
        if (c.store.table(FREIGHT).get(tid) == null) {
            throw ApiError.notFound("运费模板");
        }
        Set<Long> ids = c.store.idSet(c.required("itemids"));
        List<Store.Rec> rows = new ArrayList<>();
        for (Long id : ids) {
            rows.add(goodsOf(c, String.valueOf(id)));
        }
        for (Store.Rec r : rows) {
            r.data.addProperty("freight_template_id", tid);
        }
        return J.numberResult(rows.size());
    }

    // ---- shop categories ----

    private static JsonObject shopCategoryJson(Store.Rec r) {
        return J.obj("id", String.valueOf(r.id),
                "parent_id", J.str(r.data, "parent_id"),
                "title", J.str(r.data, "title"),
                "display", J.str(r.data, "display"),
                "sort", J.str(r.data, "sort"));
    }

    /** Categories of the shop under parentid ("0" or none: the top ones). */
    private static JsonObject shopCategories(Call c) throws ApiError {
        c.user();
        String shop = c.anyParam("shopid", "shop_id");
        String parent = c.has("parentid") ? c.param("parentid") : "0";
        List<Store.Rec> found = c.store.table(SHOP_CATS).where(r ->
                shop.equals(J.str(r.data, "shop_id")) && parent.equals(J.str(r.data, "parent_id")));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : found) {
            rows.add(shopCategoryJson(r));
        }
        return J.response("get_item_categories_response", J.obj(
                "total_item", rows.size(),
                "categories", J.wrap("category", rows)));
    }

    private static JsonObject addShopCategory(Call c) throws ApiError {
        c.user();
        String shop = c.required("shopid");
        String title = c.required("title");
        String parent = c.has("parentid") ? c.param("parentid") : "0";
        if (!"0".equals(parent) && c.store.table(SHOP_CATS).get(parent) == null) {
            throw ApiError.notFound("上级分类");
        }
        if (c.store.table(SHOP_CATS).first(r -> shop.equals(J.str(r.data, "shop_id"))
                && parent.equals(J.str(r.data, "parent_id")) && title.equals(J.str(r.data, "title"))) != null) {
            throw ApiError.business("isv.category-exist", "分类名称已存在");
        }
        Store.Rec r = new Store.Rec();
        r.data.addProperty("shop_id", shop);
        r.data.addProperty("parent_id", parent);
        r.data.addProperty("title", title);
        r.data.addProperty("display", c.has("display") ? c.param("display") : "true");
        r.data.addProperty("sort", c.param("sort"));
        c.store.table(SHOP_CATS).add(r);
        return J.numberResult(r.id);
    }

    // ---- platform goods categories ----

    /** Platform categories (data file) and the ones users added, as id/name/parent_id objects. */
    static List<JsonObject> allItemCats(Call c) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : c.data.list("itemcats.json")) {
            all.add(J.obj("id", J.str(o, "id"), "name", J.str(o, "name"), "parent_id", J.str(o, "parent_id")));
        }
        for (Store.Rec r : c.store.table(ITEMCATS).all()) {
            all.add(J.obj("id", String.valueOf(900000 + r.id), "name", J.str(r.data, "name"), "parent_id", J.str(r.data, "parent_id")));
        }
        return all;
    }

    private static JsonObject itemCats(Call c) throws ApiError {
        c.user();
        String parent = c.has("parentid") ? c.param("parentid") : "0";
        List<JsonObject> all = allItemCats(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : all) {
            if (!parent.equals(J.str(o, "parent_id"))) continue;
            String id = J.str(o, "id");
            int next = 0;
            for (JsonObject k : all) {
                if (id.equals(J.str(k, "parent_id"))) next++;
            }
            int items = 0;
            for (Store.Rec g : c.store.table(GOODS).all()) {
                if (!deleted(g.data) && J.str(g.data, "item_cats").contains("\"id\":\"" + id + "\"")) items++;
            }
            rows.add(J.obj("id", id, "name", J.str(o, "name"), "parent_id", parent,
                    "display", "true", "sort", "0", "next_level_count", next,
                    "item_count", items, "sku_count", "0"));
        }
        return J.response("get_item_cats_response", J.obj(
                "total_item", rows.size(),
                "item_cats", J.wrap("item_cat", rows)));
    }

    private static JsonObject addItemCat(Call c) throws ApiError {
        c.user();
        String parent = c.required("parentid");
        String name = c.required("name");
        boolean parentKnown = "0".equals(parent);
        for (JsonObject o : allItemCats(c)) {
            if (parent.equals(J.str(o, "id"))) parentKnown = true;
            if (parent.equals(J.str(o, "parent_id")) && name.equals(J.str(o, "name"))) {
                throw ApiError.business("isv.itemcat-exist", "类目已存在");
            }
        }
        if (!parentKnown) {
            throw ApiError.notFound("上级类目");
        }
        Store.Rec r = new Store.Rec();
        r.data.addProperty("parent_id", parent);
        r.data.addProperty("name", name);
        c.store.table(ITEMCATS).add(r);
        return J.numberResult(String.valueOf(900000 + r.id));
    }

    /** Categories whose name holds the key, each with its path from the top (key = id, value = name). */
    private static JsonObject findItemCat(Call c) throws ApiError {
        c.user();
        String key = c.required("name");
        List<JsonObject> all = allItemCats(c);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : all) {
            if (!J.str(o, "name").contains(key)) continue;
            List<JsonObject> path = new ArrayList<>();
            JsonObject at = o;
            while (at != null) {
                path.add(0, J.obj("key", J.str(at, "id"), "value", J.str(at, "name")));
                String p = J.str(at, "parent_id");
                at = null;
                for (JsonObject k : all) {
                    if (p.equals(J.str(k, "id"))) at = k;
                }
            }
            found.add(J.obj("cats", J.wrap("cat", path)));
        }
        return J.response("get_prevs_item_cats_response", J.obj(
                "total_item", found.size(),
                "item_cats", J.wrap("item_cats_list", c.page(found))));
    }

    // ---- freight templates ----

    private static JsonObject freightTemplates(Call c) throws ApiError {
        c.user();
        String shop = c.anyParam("shopid", "shop_id");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : c.store.table(FREIGHT).all()) {
            if (!shop.isEmpty() && !shop.equals(J.str(r.data, "shop_id"))) continue;
            JsonObject t = r.data.deepCopy();
            t.addProperty("id", String.valueOf(r.id));
            for (String k : new String[]{"name", "is_default", "fare_free"}) {
                JsonElement e = t.get(k);
                if (e == null) t.addProperty(k, "");
            }
            rows.add(t);
        }
        return J.response("get_freight_templates_response", J.obj(
                "total_item", rows.size(),
                "freight_templates", J.wrap("freight_template", rows)));
    }

    // ---- platform custom types (price tags "promotion_flag", ...): platform data customtypes.json ----

    private static JsonObject customTypes(Call c) throws ApiError {
        c.user();
        String cat = c.required("cat");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.data.list("customtypes.json")) {
            if (!cat.equals(J.str(o, "cat"))) continue;
            rows.add(J.obj("id", J.str(o, "id"), "cat", cat, "custom_key", J.str(o, "custom_key"),
                    "name", J.str(o, "name"), "create_time", ""));
        }
        return J.response("get_custom_type_list_response", J.obj(
                "total_item", rows.size(),
                "custom_types", J.wrap("custom_type", rows)));
    }

    // ---- after-sales counts of a shop (the goods/after-sales menu screen) ----

    /**
     * What waits for the seller: cancel requests of unshipped trades (a line asking
     * WAIT_SELLER_AGREE), open refund-only and open return-and-refund requests (the orders area's
     * tables "trades" and "refunds").
     */
    private static JsonObject afterSalesCounts(Call c) throws ApiError {
        c.user();
        String shop = c.anyParam("shopid", "shop_id");
        int cancel = 0;
        for (Store.Rec t : c.store.table("trades").all()) {
            if (!shop.equals(J.str(t.data, "shop_id"))) continue;
            if (!"WAIT_SELLER_SEND_GOODS".equals(J.str(t.data, "status"))) continue;
            JsonElement lines = t.data.get("orders");
            if (lines == null || !lines.isJsonArray()) continue;
            for (JsonElement o : lines.getAsJsonArray()) {
                if (o.isJsonObject() && "WAIT_SELLER_AGREE".equals(J.str(o.getAsJsonObject(), "refund_status"))) {
                    cancel++;
                    break;
                }
            }
        }
        int refundOnly = 0;
        int returnGoods = 0;
        for (Store.Rec r : c.store.table("refunds").all()) {
            if (!shop.equals(J.str(r.data, "shop_id"))) continue;
            String st = J.str(r.data, "status");
            if ("SUCCESS".equals(st) || "CLOSED".equals(st) || "SELLER_REFUSE_BUYER".equals(st)) continue;
            if ("1".equals(J.str(r.data, "refund_type"))) {
                returnGoods++;
            } else {
                refundOnly++;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        rows.add(J.obj("after_sales_function", J.obj("name", "取消订单"), "count", cancel));
        rows.add(J.obj("after_sales_function", J.obj("name", "仅退款"), "count", refundOnly));
        rows.add(J.obj("after_sales_function", J.obj("name", "退货退款"), "count", returnGoods));
        return J.response("after_sales_complex_response", J.obj(
                "after_sales_functions", J.wrap("after_sales_function", rows)));
    }
}
