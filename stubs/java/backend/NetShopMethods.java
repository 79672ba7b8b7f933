/*
 * Stand-in for the platform API server (router/rest): net shop: create, switch, the physical store's
 * certification, the seller id of a shop (the seller's real-name check is in MoneyMethods), shop
 * addresses, freight templates, the shop's own goods categories (update / delete; list and add are in GoodsManageMethods), commonly used express
 * companies (delete; list and add are in OrderMethods) and the lease deposit.
 *
 * Tables (plain JSON rows, see Store.table):
 * "sellers": seller ids (contenttype, associatedaccountid) - a row id is the seller id.
 * "addresses": addresses (owner, address_type, name, mobile, province(_id), city(_id), area(_id),
 *   town(_id), detail, is_default "true" / "false" as the app reads it); owner is the seller id the app sends, else "u" + user id.
 * "freight_templates": as GoodsManageMethods reads them (FreightTempBean shape plus shop_id).
 * "shop_item_categories": as GoodsManageMethods keeps them.
 * "common_express": as OrderMethods keeps them.
 * "lease_deposits": per shop_id the deposit settings.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class NetShopMethods {
    private NetShopMethods() {
    }

    static final String SELLERS = "sellers";
    static final String ADDRESSES = "addresses";
    static final String FREIGHT = "freight_templates";
    static final String SHOP_CATS = "shop_item_categories";
    static final String EXPRESS = "common_express";
    static final String DEPOSITS = "lease_deposits";

    static void register(Methods m) {
        // the h5 page where the signed-in user uploads (status 0) or lists (1) the shops to claim
        m.session("apptoh5.getuploadshopurl", NetShopMethods::claimPageUrl);
        m.session("chenggou.shop.add", NetShopMethods::addShop);
        m.session("chenggou.shops.switch.list", NetShopMethods::switchList);
        m.session("chenggou.user.analogshoplogin", NetShopMethods::switchShop);
        m.session("renrolix.shop.certification", NetShopMethods::certify);
        m.session("yun.user.uniqueseller.id.get", NetShopMethods::sellerId);
        m.session("chenggou.user.addresses.get", NetShopMethods::addresses);
        m.session("chenggou.user.address.get", NetShopMethods::address);
        m.session("chenggou.user.address.save", NetShopMethods::saveAddress);
        m.session("chenggou.user.address.delete", NetShopMethods::deleteAddress);
        m.session("chenggou.delivery.template.add", NetShopMethods::addTemplate);
        m.session("chenggou.delivery.template.update", NetShopMethods::updateTemplate);
        m.session("chenggou.delivery.template.delete", NetShopMethods::deleteTemplate);
        m.session("yun.logistics.template.default.set", NetShopMethods::defaultTemplate);
        m.session("chenggou.shop.item.category.update", NetShopMethods::updateCategory);
        m.session("chenggou.shop.item.category.delete", NetShopMethods::deleteCategory);
        m.session("yun.logistics.commonlyused.express.delete", NetShopMethods::deleteExpress);
        m.session("yun.trade.lease.deposit.paymentmethod.get", NetShopMethods::deposit);
        m.session("yun.trade.lease.deposit.paymentmethod.set", NetShopMethods::setDeposit);
    }

    // ---------------------------------------------------------------- shops

    /** A net shop of the signed-in account; it becomes the account's shop when it has none. */
    private static JsonObject addShop(Call c) throws ApiError {
        Store.User u = c.user();
        Store.User owner = c.store.owner(u);
        String name = c.required("name");
        checkNameFree(c, name, null);
        Store.Shop s = new Store.Shop();
        s.title = name;
        s.picture = c.param("picture");
        s.banner = c.param("banner");
        s.phone = c.param("phone");
        s.mainCategoryId = c.param("maincategoryid");
        s.virtualCategory = c.param("virtualcategory");
        if (c.has("shoptype")) {
            s.shopType = c.param("shoptype");
        }
        s.createrId = u.id;
        s.boundUserId = owner.id;
        c.store.shops.add(s);
        ShopMethods.attach(owner, s);
        return J.numberResult(s.id);
    }

    /** A shop name is held by one shop at most (the settings screen reads a refusal so). */
    static void checkNameFree(Call c, String name, Store.Shop self) throws ApiError {
        for (Store.Shop other : c.store.shops.all()) {
            if (other != self && other.title.equals(name)) {
                throw ApiError.business("isv.shop-name-exist", "该名称已被占用");
            }
        }
    }

    /** The shops the account may switch between: its company's and the ones it created. */
    private static JsonObject switchList(Call c) throws ApiError {
        Store.User u = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Shop s : shopsOf(c, u)) {
            rows.add(ShopMethods.shopJson(c, s));
        }
        return J.response("search_shop_response", J.obj(
                "total_item", rows.size(),
                "shops", J.wrap("shop", c.page(rows))));
    }

    private static List<Store.Shop> shopsOf(Call c, Store.User u) {
        Store.User owner = c.store.owner(u);
        List<Store.Shop> out = new ArrayList<>();
        for (Store.Shop s : c.store.shops.all()) {
            boolean company = owner.companyId != 0 && s.companyId == owner.companyId;
            if (company || s.createrId == u.id || s.boundUserId == owner.id) {
                out.add(s);
            }
        }
        return out;
    }

    /** Acts as the keeper of another shop of the account. */
    private static JsonObject switchShop(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Shop s = ShopMethods.shop(c, c.required("shopid"));
        if (!shopsOf(c, u).contains(s)) {
            throw ApiError.business("isv.permission-denied", "无权切换到该店铺");
        }
        if (!u.isSub()) {
            u.shopId = s.id;
        }
        return J.response("analog_shopkeeper_login_response", J.obj("result", s.id));
    }

    /** The physical store's details for certification; the shop waits for review ("1"). */
    private static JsonObject certify(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Shop s = ShopMethods.shop(c, c.required("shopid"));
        if (!shopsOf(c, u).contains(s)) {
            throw ApiError.business("isv.permission-denied", "无权修改该店铺");
        }
        s.address = c.required("address");
        s.certifiedPhotos = c.required("certifiedphotos");
        s.hours = c.param("hours");
        s.subTitle = c.param("subtitle");
        s.businessLicense = c.param("businesslicense");
        if (c.has("coordinate")) s.coordinate = c.param("coordinate");
        s.certificationStatus = "1";
        return J.boolResult(true);
    }

    // ---------------------------------------------------------------- seller id

    /** The seller id of a shop (or another account kind), handed out once per pair. */
    private static JsonObject sellerId(Call c) throws ApiError {
        c.user();
        String account = c.required("associatedaccountid");
        String type = c.has("contenttype") ? c.param("contenttype") : "SHOP";
        if ("SHOP".equals(type)) {
            ShopMethods.shop(c, account);
        }
        Table<Store.Rec> t = c.store.table(SELLERS);
        Store.Rec r = t.first(x -> account.equals(J.str(x.data, "account")) && type.equals(J.str(x.data, "type")));
        if (r == null) {
            r = t.add(new Store.Rec());
            r.data.addProperty("account", account);
            r.data.addProperty("type", type);
        }
        return J.response("get_unique_seller_id_response", J.obj("seller_id", r.id));
    }

    /** Whose record a seller-scoped call reads: the seller id sent, else the signed-in account. */
    private static String ownerKey(Call c, String sellerParam) throws ApiError {
        String seller = c.param(sellerParam);
        return seller.isEmpty() ? "u" + c.store.owner(c.user()).id : seller;
    }

    // ---------------------------------------------------------------- addresses

    private static List<Store.Rec> addressesOf(Call c, String owner, String type) {
        return c.store.table(ADDRESSES).where(r -> owner.equals(J.str(r.data, "owner"))
                && (type.isEmpty() || type.equals(J.str(r.data, "address_type"))));
    }

    /** The default address first, then the newest. */
    private static JsonObject addresses(Call c) throws ApiError {
        String owner = ownerKey(c, "uniquesellerid");
        List<Store.Rec> found = addressesOf(c, owner, c.param("addresstype"));
        if (found.isEmpty()) {
            throw new ApiError("40", "用户地址不存在", "isv.address-not-exist", "用户地址不存在");
        }
        found.sort((a, b) -> {
            int d = Boolean.compare("true".equals(J.str(b.data, "is_default")), "true".equals(J.str(a.data, "is_default")));
            return d != 0 ? d : Long.compare(b.id, a.id);
        });
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : found) {
            rows.add(addressJson(r));
        }
        return J.response("get_addresses_response", J.obj(
                "total_item", rows.size(),
                "addresses", J.wrap("address", rows)));
    }

    private static JsonObject addressJson(Store.Rec r) {
        JsonObject a = J.obj("id", r.id);
        for (String k : new String[]{"name", "mobile", "province", "province_id", "city", "city_id",
                "area", "area_id", "town", "town_id", "detail", "street", "zipcode", "is_default",
                "address_type"}) {
            a.addProperty(k, J.str(r.data, k));
        }
        return a;
    }

    private static Store.Rec ownAddress(Call c, String id) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        Store.Rec r = c.store.table(ADDRESSES).get(id);
        if (r == null || owner.id != Long.parseLong(J.str(r.data, "user_id"))) {
            throw ApiError.notFound("地址");
        }
        return r;
    }

    private static JsonObject address(Call c) throws ApiError {
        Store.Rec r = ownAddress(c, c.required("id"));
        return J.response("get_address_response", J.obj("address", addressJson(r)));
    }

    /** Adds (no id) or changes (id) an address; a default one clears the others' default. */
    private static JsonObject saveAddress(Call c) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        String name = c.required("name");
        String mobile = c.required("mobile");
        if (!mobile.matches("[0-9+\\- ]{5,20}")) {
            throw ApiError.business("isv.invalid-parameter:mobile", "联系电话格式不正确");
        }
        String province = c.required("province");
        String city = c.required("city");
        String detail = c.anyParam("detail", "street");
        if (detail.isEmpty()) {
            throw ApiError.missingParam("detail");
        }
        Store.Rec r;
        if (c.has("id")) {
            r = ownAddress(c, c.param("id"));
        } else {
            r = c.store.table(ADDRESSES).add(new Store.Rec());
            r.data.addProperty("owner", ownerKey(c, "uniquesellerid"));
            r.data.addProperty("user_id", String.valueOf(owner.id));
            r.data.addProperty("address_type", c.has("addresstype") ? c.param("addresstype") : "1");
        }
        r.data.addProperty("name", name);
        r.data.addProperty("mobile", mobile);
        r.data.addProperty("province", province);
        r.data.addProperty("city", city);
        r.data.addProperty("area", c.param("area"));
        r.data.addProperty("town", c.param("town"));
        r.data.addProperty("province_id", c.param("provinceid"));
        r.data.addProperty("city_id", c.param("cityid"));
        r.data.addProperty("area_id", c.param("areaid"));
        r.data.addProperty("town_id", c.param("townid"));
        r.data.addProperty("detail", detail);
        r.data.addProperty("street", c.has("street") ? c.param("street") : detail);
        r.data.addProperty("zipcode", c.param("zipcode"));
        boolean isDefault = "1".equals(c.param("isdefault")) || "true".equals(c.param("isdefault"));
        String owned = J.str(r.data, "owner");
        String type = J.str(r.data, "address_type");
        if (isDefault) {
            for (Store.Rec other : addressesOf(c, owned, type)) {
                other.data.addProperty("is_default", "false");
            }
        }
        r.data.addProperty("is_default", isDefault ? "true" : "false");
        return J.boolResult(true);
    }

    private static JsonObject deleteAddress(Call c) throws ApiError {
        Store.Rec r = ownAddress(c, c.required("id"));
        c.store.table(ADDRESSES).remove(r.id);
        return J.boolResult(true);
    }

    // ---------------------------------------------------------------- freight templates

    private static JsonObject addTemplate(Call c) throws ApiError {
        c.user();
        Store.Shop shop = ShopMethods.shop(c, c.required("shopid"));
        String title = c.required("title");
        String shopId = String.valueOf(shop.id);
        if (c.store.table(FREIGHT).first(r -> shopId.equals(J.str(r.data, "shop_id"))
                && title.equals(J.str(r.data, "name"))) != null) {
            throw ApiError.business("isv.template-exist", "运费模板名称已存在");
        }
        Store.Rec r = new Store.Rec();
        r.data.addProperty("shop_id", shopId);
        fillTemplate(c, r.data, title);
        boolean isDefault = "true".equals(c.param("isdefault"));
        c.store.table(FREIGHT).add(r);
        if (isDefault) {
            makeDefault(c, r);
        } else {
            r.data.addProperty("is_default", "false");
        }
        return J.numberResult(r.id);
    }

    private static JsonObject updateTemplate(Call c) throws ApiError {
        c.user();
        Store.Rec r = template(c, c.required("id"));
        String title = c.required("title");
        fillTemplate(c, r.data, title);
        if ("true".equals(c.param("is_default"))) {
            makeDefault(c, r);
        }
        return J.boolResult(true);
    }

    /**
     * farefree "-1" means the seller pays all freight; otherwise logisticsprice is a JSON list of
     * {deliveryid, basequantity, baseprice, addquantity, addprice, cityid[]} (the first row is the
     * default for all other areas) and farefreestrategy a JSON list of {deliveryid, freetype,
     * price | preferential, cityid[]}.
     */
    private static void fillTemplate(Call c, JsonObject t, String title) throws ApiError {
        String fareFree = c.has("farefree") ? c.param("farefree") : "0";
        t.addProperty("name", title);
        t.addProperty("fare_free", fareFree);
        t.addProperty("price_type", c.param("pricetype"));
        JsonArray freights = new JsonArray();
        JsonArray conditions = new JsonArray();
        if (!"-1".equals(fareFree)) {
            JsonArray rows = jsonList(c, "logisticsprice");
            JsonArray free = jsonList(c, "farefreestrategy");
            if (rows.size() == 0 && free.size() == 0) {
                throw ApiError.business("isv.missing-parameter:logisticsprice", "请填写运费");
            }
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                double base = number(row, "baseprice");
                double add = number(row, "addprice");
                if (base < 0 || add < 0) {
                    throw ApiError.business("isv.invalid-parameter:logisticsprice", "运费不能小于0");
                }
                JsonArray cities = cities(c, row);
                if (i > 0 && cities.size() == 0) {
                    throw ApiError.business("isv.invalid-parameter:logisticsprice", "指定地区的运费需选择城市");
                }
                freights.add(J.obj(
                        "base_quantity", (long) number(row, "basequantity"),
                        "base_price", money(base),
                        "add_quantity", (long) number(row, "addquantity"),
                        "add_price", money(add),
                        "cities", J.obj("city", cities)));
            }
            for (JsonElement e : free) {
                JsonObject row = e.getAsJsonObject();
                JsonArray cities = cities(c, row);
                if (cities.size() == 0) {
                    throw ApiError.business("isv.invalid-parameter:farefreestrategy", "包邮条件需选择城市");
                }
                String type = String.valueOf((long) number(row, "freetype"));
                conditions.add(J.obj(
                        "free_type", type,
                        "price", "1".equals(type) ? money(number(row, "price")) : "",
                        "preferential", "0".equals(type) ? String.valueOf((long) number(row, "preferential")) : "",
                        "cities", J.obj("city", cities)));
            }
        }
        t.add("freights", J.obj("freight", freights));
        t.add("fare_free_conditions", J.obj("fare_free_condition", conditions));
    }

    private static JsonArray jsonList(Call c, String name) throws ApiError {
        String v = c.param(name);
        if (v.isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonElement e = new JsonParser().parse(v);
            if (!e.isJsonArray()) {
                throw ApiError.invalidParam(name);
            }
            return e.getAsJsonArray();
        } catch (JsonSyntaxException | IllegalStateException e) {
            throw ApiError.invalidParam(name);
        }
    }

    private static double number(JsonObject o, String key) throws ApiError {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException ex) {
            throw ApiError.invalidParam(key);
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The cityid list of a row as {key: id, value: area name}. */
    private static JsonArray cities(Call c, JsonObject row) {
        JsonArray out = new JsonArray();
        JsonElement ids = row.get("cityid");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                String key = id.getAsString();
                out.add(J.obj("key", key, "value", c.data.areaName(key)));
            }
        }
        return out;
    }

    private static Store.Rec template(Call c, String id) throws ApiError {
        Store.Rec r = c.store.table(FREIGHT).get(id);
        Store.Shop shop = r == null ? null : c.store.shops.get(J.str(r.data, "shop_id"));
        if (shop == null || !shopsOf(c, c.user()).contains(shop)) {
            throw ApiError.notFound("运费模板");
        }
        return r;
    }

    private static void makeDefault(Call c, Store.Rec r) {
        String shop = J.str(r.data, "shop_id");
        for (Store.Rec other : c.store.table(FREIGHT).where(x -> shop.equals(J.str(x.data, "shop_id")))) {
            other.data.addProperty("is_default", "false");
        }
        r.data.addProperty("is_default", "true");
    }

    /** Goods that used the template move to the shop's default one. */
    private static JsonObject deleteTemplate(Call c) throws ApiError {
        Store.Rec r = template(c, c.required("id"));
        if ("true".equals(J.str(r.data, "is_default"))) {
            throw ApiError.business("isv.template-default", "默认运费模板不能删除");
        }
        String shop = J.str(r.data, "shop_id");
        c.store.table(FREIGHT).remove(r.id);
        Store.Rec def = c.store.table(FREIGHT).first(x -> shop.equals(J.str(x.data, "shop_id"))
                && "true".equals(J.str(x.data, "is_default")));
        String gone = String.valueOf(r.id);
        for (Store.Rec g : c.store.table("goods").where(x -> gone.equals(J.str(x.data, "freight_template_id")))) {
            g.data.addProperty("freight_template_id", def == null ? "" : String.valueOf(def.id));
        }
        return J.boolResult(true);
    }

    private static JsonObject defaultTemplate(Call c) throws ApiError {
        Store.Rec r = template(c, c.required("id"));
        if ("true".equals(c.param("isdefault"))) {
            makeDefault(c, r);
        } else {
            r.data.addProperty("is_default", "false");
        }
        return J.numberResult(1);
    }

    // ---------------------------------------------------------------- shop goods categories

    private static Store.Rec category(Call c, String id) throws ApiError {
        Store.User u = c.user();
        Store.Rec r = c.store.table(SHOP_CATS).get(id);
        Store.Shop shop = r == null ? null : c.store.shops.get(J.str(r.data, "shop_id"));
        if (shop == null || !shopsOf(c, u).contains(shop)) {
            throw ApiError.notFound("分类");
        }
        return r;
    }

    private static JsonObject updateCategory(Call c) throws ApiError {
        Store.Rec r = category(c, c.required("id"));
        if (c.has("title")) {
            String title = c.param("title");
            String shop = J.str(r.data, "shop_id");
            String parent = J.str(r.data, "parent_id");
            if (c.store.table(SHOP_CATS).first(x -> x.id != r.id && shop.equals(J.str(x.data, "shop_id"))
                    && parent.equals(J.str(x.data, "parent_id")) && title.equals(J.str(x.data, "title"))) != null) {
                throw ApiError.business("isv.category-exist", "分类名称已存在");
            }
            r.data.addProperty("title", title);
        }
        if (c.has("display")) r.data.addProperty("display", c.param("display"));
        if (c.has("sort")) r.data.addProperty("sort", c.param("sort"));
        return J.boolResult(true);
    }

    /** Deletes the category with its sub-categories. */
    private static JsonObject deleteCategory(Call c) throws ApiError {
        Store.Rec r = category(c, c.required("id"));
        Table<Store.Rec> t = c.store.table(SHOP_CATS);
        String id = String.valueOf(r.id);
        for (Store.Rec child : t.where(x -> id.equals(J.str(x.data, "parent_id")))) {
            t.remove(child.id);
        }
        t.remove(r.id);
        return J.boolResult(true);
    }

    // ---------------------------------------------------------------- express companies

    /** Removes commonly used express companies (ids separated by commas) of the shop. */
    private static JsonObject deleteExpress(Call c) throws ApiError {
        c.user();
        String shop = c.required("shopid");
        Set<Long> ids = c.store.idSet(c.required("id"));
        Table<Store.Rec> t = c.store.table(EXPRESS);
        int n = 0;
        for (long id : ids) {
            Store.Rec r = t.get(id);
            if (r != null && shop.equals(J.str(r.data, "shop_id"))) {
                t.remove(id);
                n++;
            }
        }
        if (n == 0) {
            throw ApiError.notFound("常用快递");
        }
        return J.numberResult(n);
    }

    // ---------------------------------------------------------------- lease deposit

    private static JsonObject deposit(Call c) throws ApiError {
        c.user();
        Store.Shop shop = ShopMethods.shop(c, c.required("shopid"));
        String id = String.valueOf(shop.id);
        Store.Rec r = c.store.table(DEPOSITS).first(x -> id.equals(J.str(x.data, "shop_id")));
        JsonObject body = new JsonObject();
        if (r != null) {
            JsonObject d = r.data.deepCopy();
            d.addProperty("create_time", J.time(r.createTime));
            body.add("deposit_payment_method", d);
        }
        return J.response("get_deposit_payment_method_response", body);
    }

    private static JsonObject setDeposit(Call c) throws ApiError {
        c.user();
        Store.Shop shop = ShopMethods.shop(c, c.required("shopid"));
        String amount = c.param("deposit_amount");
        if (!amount.isEmpty()) {
            try {
                if (Double.parseDouble(amount) < 0) {
                    throw ApiError.invalidParam("deposit_amount");
                }
            } catch (NumberFormatException e) {
                throw ApiError.invalidParam("deposit_amount");
            }
        }
        String id = String.valueOf(shop.id);
        Table<Store.Rec> t = c.store.table(DEPOSITS);
        Store.Rec r = t.first(x -> id.equals(J.str(x.data, "shop_id")));
        if (r == null) {
            r = t.add(new Store.Rec());
            r.data.addProperty("shop_id", id);
        }
        r.data.addProperty("deposit_amount", amount);
        r.data.addProperty("type", c.param("type"));
        r.data.addProperty("credit_auth_type", c.param("credit_auth_type"));
        r.data.addProperty("credit_auth_value", c.param("credit_auth_value"));
        r.data.addProperty("deposit_payment_type", c.param("deposit_payment_type"));
        return J.numberResult(r.id);
    }

    private static JsonObject claimPageUrl(Call c) throws ApiError {
        Store.User user = c.user();
        JsonObject answer = new JsonObject();
        answer.addProperty("url", c.origin + "/h5/claimshop?userid=" + user.id + "&status=" + c.required("status"));
        return answer;
    }
}
