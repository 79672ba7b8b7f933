/*
 * Stand-in for the platform API server (router/rest): goods, SKUs, categories.
 * Publishing: chenggou.item.add / chenggou.item.update keep the item in table("goods") under the
 * names the app's GoodsListBean reads (item_title, price, stock, item_state "1" on shelf / "2" off
 * shelf, item_skus, iitem_specs, item_cats, ...), the shape GoodsManageMethods lists and answers;
 * chenggou.file.upload keeps an uploaded picture (multipart, see Multipart) and answers its URL.
 * Category properties, integral types and the site setting come from the data files
 * (itemprops.json, integraltypes.json, siteconfig.json), the platforms from platforms.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GoodsMethods {
    private GoodsMethods() {
    }

    static void register(Methods m) {
        m.session("chenggou.item.add", GoodsMethods::add);
        m.session("chenggou.item.update", GoodsMethods::update);
        m.session("chenggou.file.upload", GoodsMethods::upload);
        m.session("chenggou.itemcat.detail.get", GoodsMethods::itemcatDetail);
        m.session("chenggou.item.promotion.get", GoodsMethods::promotions);
        m.session("yun.site.childappinfo.list.get", GoodsMethods::childApps);
        m.session("yun.integral.type.list.get", GoodsMethods::integralTypes);
        m.session("chenggou.site.config.get", GoodsMethods::siteConfig);
        // GoodsManageMethods answers chenggou.item.get and chenggou.freight.templates.get.
    }

    // ---------------------------------------------------------------- publishing

    private static JsonObject add(Call c) throws ApiError {
        c.user();
        Store.Shop shop = c.store.shops.get(c.required("shopid"));
        if (shop == null) {
            throw ApiError.notFound("店铺");
        }
        Store.Rec r = new Store.Rec();
        r.data.addProperty("shop_id", String.valueOf(shop.id));
        r.data.addProperty("company_id", String.valueOf(shop.companyId));
        r.data.addProperty("is_delete", "0");
        r.data.addProperty("sales", "0");
        r.data.addProperty("views", "0");
        fill(c, r.data);
        c.store.table("goods").add(r);
        r.data.addProperty("create_time", J.time(r.createTime));
        return J.numberResult(r.id);
    }

    private static JsonObject update(Call c) throws ApiError {
        c.user();
        Store.Rec r = c.store.table("goods").get(c.required("itemid"));
        if (r == null || !J.str(r.data, "shop_id").equals(c.param("shopid"))) {
            throw ApiError.notFound("商品");
        }
        fill(c, r.data);
        return J.boolResult(true);
    }

    /** Checks and copies what the publish screens send into the stored item. */
    private static void fill(Call c, JsonObject g) throws ApiError {
        String title = c.param("itemtitle");
        if (title.isEmpty()) {
            throw ApiError.business("isv.missing-parameter:itemtitle", "商品名称不能为空");
        }
        if (price(c.param("price")) <= 0) {
            throw ApiError.business("isv.invalid-parameter:price", "商品售价必须大于0");
        }
        String pictures = c.param("pictures");
        if (pictures.isEmpty()) {
            throw ApiError.business("isv.missing-parameter:pictures", "请添加商品主图");
        }
        String[] shelf = shelfState(c);
        g.addProperty("item_title", title);
        g.addProperty("sub_title", c.param("subtitle"));
        g.addProperty("pictures", pictures);
        g.addProperty("picture", pictures.split(",")[0]);
        g.addProperty("mobile_detail", c.param("mobiledetail"));
        g.addProperty("price", c.param("price"));
        g.addProperty("market_price", c.param("marketprice"));
        g.addProperty("inventory_count", c.param("inventorycount"));
        g.addProperty("is_recommend", c.has("isrecommend") ? c.param("isrecommend") : "0");
        g.addProperty("item_state", shelf[0]);
        g.addProperty("on_shelf_time", shelf[1]);
        g.addProperty("off_shelf_time", c.param("offshelftime"));
        g.addProperty("is_timed", "3".equals(c.param("onshelftype")) ? "1" : "0");
        g.addProperty("integral_limit", c.param("integrallimit"));
        g.addProperty("integral_quantity", c.param("integral_quantity"));
        g.addProperty("integral_currency", c.param("integralcurrency"));
        g.addProperty("freight_template_id", c.param("freighttemplateid"));
        g.addProperty("distribution_template_id", c.param("distribution_template_id"));
        g.addProperty("ext", c.param("ext"));
        g.addProperty("type", c.param("type"));
        g.addProperty("sale_type", c.param("type"));
        g.addProperty("coordinate", c.param("coordinate"));
        // "0": sold in every app of the platform
        g.addProperty("restricted_app", c.has("restrictedapp") ? c.param("restrictedapp") : "0");
        g.addProperty("associated_app", c.param("allow_app_ids"));
        g.addProperty("item_partner_ids", c.param("item_partner_ids"));
        g.addProperty("out_url", c.param("out_url"));
        g.addProperty("is_support_reservation", c.param("is_support_reservation"));
        g.addProperty("reservation_msg", c.param("reservation_msg"));
        g.addProperty("support_shopping_cart", c.param("support_shopping_cart"));
        g.addProperty("instructions", c.param("instructions"));
        g.addProperty("virtual_sales", c.param("virtual_sales"));
        g.addProperty("is_distribution", c.param("is_distribution"));
        g.addProperty("audit_status", c.param("audit_status"));
        g.addProperty("item_code", c.param("item_code"));
        g.addProperty("disabled_buy", c.param("disabled_buy"));
        g.addProperty("customer_option", c.param("customer_option"));
        g.addProperty("stagepayment", c.param("stagepayment"));
        g.addProperty("modify_time", J.now());
        skus(c, g);
        cats(c, g);
        props(c, g);
    }

    /** item_state and on_shelf_time from onshelftype: 1 on shelf now, 2 off shelf, 3 on shelf at onshelftime. */
    private static String[] shelfState(Call c) throws ApiError {
        String type = c.param("onshelftype");
        if ("1".equals(type) || type.isEmpty()) {
            return new String[]{"1", J.now()};
        }
        if ("2".equals(type)) {
            return new String[]{"2", ""};
        }
        if ("3".equals(type)) {
            String at = c.anyParam("onshelftime", "on_shelf_time");
            if (!at.matches("\\d{14}") && !at.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) {
                throw ApiError.business("isv.invalid-parameter:onshelftime", "请设置上架时间");
            }
            return new String[]{"2", at};
        }
        throw ApiError.invalidParam("onshelftype");
    }

    private static double price(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonArray jsonArray(Call c, String name) throws ApiError {
        String text = c.param(name);
        if (text.isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonArray()) {
                throw ApiError.invalidParam(name);
            }
            return e.getAsJsonArray();
        } catch (JsonSyntaxException e) {
            throw ApiError.invalidParam(name);
        }
    }

    /**
     * SKUs from customspecnames (the spec group names, a JSON list) and jsoncustomskus (one object
     * per SKU: spec_values in group order, price, market_price, stock, images, item_code). Without
     * SKUs the stock is the stock sent; with them it is their sum.
     */
    private static void skus(Call c, JsonObject g) throws ApiError {
        JsonArray names = jsonArray(c, "customspecnames");
        JsonArray skus = jsonArray(c, "jsoncustomskus");
        if (skus.size() == 0) {
            g.addProperty("has_sku", "0");
            g.add("item_skus", null);
            g.add("iitem_specs", null);
            g.addProperty("stock", c.has("stock") ? c.param("stock") : "0");
            return;
        }
        // spec group name -> value -> value id
        Map<String, Map<String, String>> specs = new LinkedHashMap<>();
        for (JsonElement n : names) {
            specs.put(n.getAsString(), new LinkedHashMap<String, String>());
        }
        List<String> groups = new ArrayList<>(specs.keySet());
        List<JsonObject> rows = new ArrayList<>();
        int total = 0;
        int skuNo = 1;
        for (JsonElement e : skus) {
            JsonObject s = e.getAsJsonObject();
            JsonArray values = s.has("spec_values") && s.get("spec_values").isJsonArray() ? s.getAsJsonArray("spec_values") : new JsonArray();
            if (values.size() != groups.size()) {
                throw ApiError.business("isv.invalid-parameter:jsoncustomskus", "规格值与规格数量不符");
            }
            double p = price(J.str(s, "price"));
            if (p <= 0) {
                throw ApiError.business("isv.invalid-parameter:jsoncustomskus", "商品售价不能为0");
            }
            int stock;
            try {
                stock = (int) Double.parseDouble(J.str(s, "stock"));
            } catch (NumberFormatException ex) {
                throw ApiError.invalidParam("jsoncustomskus");
            }
            total += Math.max(0, stock);
            List<JsonObject> specNames = new ArrayList<>();
            List<JsonElement> specIds = new ArrayList<>();
            List<String> idText = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                String group = groups.get(i);
                String value = values.get(i).getAsString();
                Map<String, String> ids = specs.get(group);
                String id = ids.get(value);
                if (id == null) {
                    id = String.valueOf((i + 1) * 1000 + ids.size() + 1);
                    ids.put(value, id);
                }
                specNames.add(J.obj("key", group, "value", value));
                specIds.add(J.val(id));
                idText.add(id);
            }
            rows.add(J.obj(
                    "id", String.valueOf(skuNo++),
                    "price", J.str(s, "price"),
                    "market_price", J.str(s, "market_price"),
                    "stock", String.valueOf(stock),
                    "images", J.str(s, "images"),
                    "show_image", J.str(s, "images"),
                    "sku_code", J.str(s, "item_code"),
                    "spec_ids_str", String.join(",", idText),
                    "spec_ids", J.obj("spec_id", J.arr(specIds)),
                    "spec_names", J.wrap("spec_name", specNames)));
        }
        List<JsonObject> specRows = new ArrayList<>();
        int groupNo = 1;
        for (Map.Entry<String, Map<String, String>> sp : specs.entrySet()) {
            List<JsonObject> vals = new ArrayList<>();
            for (Map.Entry<String, String> v : sp.getValue().entrySet()) {
                vals.add(J.obj("id", v.getValue(), "value", v.getKey()));
            }
            specRows.add(J.obj("id", String.valueOf(groupNo++), "name", sp.getKey(), "values", J.wrap("value", vals)));
        }
        g.addProperty("has_sku", String.valueOf(rows.size()));
        g.add("item_skus", J.wrap("item_sku", rows));
        g.add("iitem_specs", J.wrap("item_spec", specRows));
        g.addProperty("stock", String.valueOf(total));
    }

    /** item_cats: the platform category and its parents (itemcats.json); item_shop_cats: the shop's categories by id. */
    private static void cats(Call c, JsonObject g) throws ApiError {
        String catId = c.param("itemcatid");
        List<JsonObject> path = new ArrayList<>();
        if (!catId.isEmpty() && !"0".equals(catId)) {
            List<JsonObject> found = c.data.categoryPath(catId);
            if (found.isEmpty()) {
                throw ApiError.notFound("类目");
            }
            for (JsonObject cat : found) {
                path.add(J.obj("id", J.str(cat, "id"), "name", J.str(cat, "name")));
            }
        }
        g.add("item_cats", path.isEmpty() ? null : J.wrap("item_cat", path));
        List<JsonObject> shopCats = new ArrayList<>();
        for (Long id : c.store.idSet(c.param("shopcatids"))) {
            shopCats.add(J.obj("id", String.valueOf(id), "name", shopCategoryName(c, id)));
        }
        g.add("item_shop_cats", shopCats.isEmpty() ? null : J.wrap("item_shop_cat", shopCats));
    }

    private static String shopCategoryName(Call c, long id) {
        Store.Rec r = c.store.table("shop_item_categories").get(id);
        return r == null ? "" : J.str(r.data, "title");
    }

    /** item_props: the chosen property values (itempropvalues, comma separated ids) grouped by property. */
    private static void props(Call c, JsonObject g) {
        Set<Long> chosen = c.store.idSet(c.param("itempropvalues"));
        List<JsonObject> out = new ArrayList<>();
        int propNo = 1;
        for (JsonObject p : c.data.list("itemprops.json")) {
            List<JsonObject> vals = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("values")) {
                JsonObject v = e.getAsJsonObject();
                try {
                    if (chosen.contains(Long.parseLong(J.str(v, "id")))) {
                        vals.add(J.obj("parent_id", String.valueOf(propNo), "id", J.str(v, "id"), "value", J.str(v, "value")));
                    }
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
            if (!vals.isEmpty()) {
                out.add(J.obj("id", String.valueOf(propNo), "name", J.str(p, "name"), "values", J.wrap("value", vals)));
            }
            propNo++;
        }
        g.add("item_props", out.isEmpty() ? null : J.wrap("item_prop", out));
    }

    // ---------------------------------------------------------------- pictures

    /** A picture posted as multipart (file part file_byte); kept in table("files"), served under /files/upload/. */
    private static JsonObject upload(Call c) throws ApiError {
        c.user();
        Multipart.Part file = c.files.get("file_byte");
        if (file == null || file.bytes.length == 0) {
            throw ApiError.missingParam("file_byte");
        }
        if (file.bytes.length > 2 * 1024 * 1024) {
            throw ApiError.business("isv.file-too-large", "文件过大，请重新选择");
        }
        String name = file.filename.isEmpty() ? "file" : file.filename;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "";
        Store.Rec r = new Store.Rec();
        r.data.addProperty("name", name);
        r.data.addProperty("bytes", Base64.getEncoder().encodeToString(file.bytes));
        c.store.table("files").add(r);
        String url = c.origin + "/files/upload/" + r.id + ext;
        r.data.addProperty("url", url);
        List<JsonElement> urls = new ArrayList<>();
        urls.add(J.val(url));
        return J.response("file_result_response", J.obj("file_urls", J.obj("file_url", J.arr(urls))));
    }

    /** The bytes of an uploaded file by the name its URL ends with ("<id>.<ext>"), null when unknown. */
    static byte[] uploaded(Store store, String name) {
        String id = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        synchronized (store) {
            Store.Rec r = store.table("files").get(id);
            return r == null ? null : Base64.getDecoder().decode(J.str(r.data, "bytes"));
        }
    }

    // ---------------------------------------------------------------- platform data

    private static JsonObject itemcatDetail(Call c) throws ApiError {
        c.user();
        String id = c.required("item_cat_id");
        JsonObject cat = null;
        int children = 0;
        for (JsonObject x : c.data.categories()) {
            if (J.str(x, "id").equals(id)) cat = x;
            if (J.str(x, "parent_id").equals(id)) children++;
        }
        if (cat == null) {
            throw ApiError.notFound("类目");
        }
        int items = 0;
        for (Store.Rec r : c.store.table("goods").all()) {
            if (J.str(r.data, "item_cats").contains("\"" + id + "\"")) items++;
        }
        List<JsonObject> props = new ArrayList<>();
        for (JsonObject p : c.data.list("itemprops.json")) {
            if (!J.str(p, "item_cat_id").equals(id)) continue;
            List<JsonObject> vals = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("values")) {
                JsonObject v = e.getAsJsonObject();
                vals.add(J.obj("has_child", "false", "id", J.str(v, "id"), "value", J.str(v, "value")));
            }
            props.add(J.obj("name", J.str(p, "name"),
                    "is_required", J.str(p, "is_required"),
                    "has_multi_values", J.str(p, "has_multi_values"),
                    "can_custom_value", J.str(p, "can_custom_value"),
                    "values", J.wrap("value", vals)));
        }
        return J.response("get_itemcat_detail_response", J.obj(
                "item_cat", J.obj("id", id, "name", J.str(cat, "name"), "parent_id", J.str(cat, "parent_id"),
                        "display", "true", "sort", "0", "item_count", items, "next_level_count", children, "sku_count", "0"),
                "item_props", J.wrap("item_prop", props),
                "item_specs", null));
    }

    /** Activities (time-limited sales, group buying) that hold the item: rows of table("promotions") whose item_ids name it. */
    private static JsonObject promotions(Call c) throws ApiError {
        c.user();
        String id = c.required("item_id");
        List<JsonObject> found = new ArrayList<>();
        for (Store.Rec r : c.store.table("promotions").all()) {
            for (String itemId : J.str(r.data, "item_ids").split(",")) {
                if (itemId.trim().equals(id)) {
                    found.add(J.obj("id", String.valueOf(r.id), "name", J.str(r.data, "name"),
                            "start_time", J.str(r.data, "start_time"), "end_time", J.str(r.data, "end_time")));
                    break;
                }
            }
        }
        return J.response("get_item_promotions_response", J.obj("activities", J.wrap("activity", found)));
    }

    private static JsonObject childApps(Call c) throws ApiError {
        c.user();
        List<JsonObject> apps = new ArrayList<>();
        for (JsonObject p : c.data.platforms()) {
            if ("false".equals(J.str(p, "display"))) continue;
            apps.add(J.obj("id", J.str(p, "id"), "app_name", J.str(p, "app_name"), "remark", J.str(p, "remark"),
                    "icon", J.str(p, "icon"), "web_url", BackendServer.link(c, J.str(p, "web_url")), "notify_url", J.str(p, "notify_url")));
        }
        return J.response("get_child_appinfo_response", J.obj("app_infos", J.wrap("app_info", apps)));
    }

    private static JsonObject integralTypes(Call c) throws ApiError {
        c.user();
        List<JsonObject> all = c.data.list("integraltypes.json");
        return J.response("find_integral_type_response", J.obj(
                "total_item", all.size(),
                "integral_types", J.wrap("integral_type", c.page(all))));
    }

    /** The site setting; its value goes out as JSON text, the way the app parses it a second time. */
    private static JsonObject siteConfig(Call c) throws ApiError {
        c.user();
        JsonObject s = c.data.object("siteconfig.json");
        List<JsonObject> rows = new ArrayList<>();
        rows.add(J.obj("key", J.str(s, "key"), "value", s.get("value").toString()));
        return J.response("get_websetting_response", J.obj("settings", J.wrap("setting", rows)));
    }
}
