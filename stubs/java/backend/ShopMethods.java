/*
 * Stand-in for the platform API server (router/rest): shops of the account - add a shop (it stays
 * unclaimed until someone claims it), search/list, get one, update, claim, delete unclaimed ones,
 * and the physical stores a sub-account is assigned to.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class ShopMethods {
    private ShopMethods() {
    }

    static void register(Methods m) {
        m.session("yun.shop.unclaimed.add", ShopMethods::add);
        m.session("chenggou.shops.search", ShopMethods::search);
        m.session("chenggou.shop.get", ShopMethods::get);
        m.session("chenggou.shop.update", ShopMethods::update);
        m.session("chenggou.shop.claim", ShopMethods::claim);
        m.session("yun.shop.unbound.delete", ShopMethods::deleteUnbound);
        m.session("yun.shop.offline.store.find", ShopMethods::storesOfSubAccount);
    }

    private static JsonObject add(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Shop s = new Store.Shop();
        s.title = c.required("name");
        s.phone = c.required("phone");
        s.address = c.required("address");
        s.province = c.param("province");
        s.city = c.param("city");
        s.area = c.param("area");
        s.town = c.param("town");
        s.coordinate = c.param("coordinate");
        s.mainCategoryId = c.param("maincategoryid");
        s.virtualCategory = c.param("virtualcategory");
        s.createrId = u.id;
        c.store.shops.add(s);
        return J.numberResult(s.id);
    }

    /**
     * Filters: shopname / shop_name (part of the title), createrid, companyid / company_id,
     * shoptype / shop_type, province, city, area, shopids, isenabled, isopen, and bounduserid /
     * claimuserid where "0" means none, "-1" means anyone and another value that user.
     */
    private static JsonObject search(Call c) throws ApiError {
        c.user();
        String name = c.anyParam("shopname", "shop_name");
        String creater = c.param("createrid");
        String company = c.anyParam("companyid", "company_id");
        String type = c.anyParam("shoptype", "shop_type");
        String bound = c.param("bounduserid");
        String claim = c.param("claimuserid");
        Set<Long> ids = c.store.idSet(c.param("shopids"));
        List<Store.Shop> found = new ArrayList<>();
        for (Store.Shop s : c.store.shops.all()) {
            if (!name.isEmpty() && !s.title.contains(name)) continue;
            if (!creater.isEmpty() && !creater.equals(String.valueOf(s.createrId))) continue;
            if (!company.isEmpty() && !company.equals(String.valueOf(s.companyId))) continue;
            if (!type.isEmpty() && !type.equals(s.shopType)) continue;
            if (!matchUser(bound, s.boundUserId)) continue;
            if (!matchUser(claim, s.claimUserId)) continue;
            if (!ids.isEmpty() && !ids.contains(s.id)) continue;
            if (c.has("province") && !sameArea(c, c.param("province"), s.province)) continue;
            if (c.has("city") && !sameArea(c, c.param("city"), s.city)) continue;
            if (c.has("area") && !sameArea(c, c.param("area"), s.area)) continue;
            if (c.has("isenabled") && !c.param("isenabled").equals(s.isEnabled)) continue;
            if (c.has("isopen") && !c.param("isopen").equals(s.isOpen)) continue;
            found.add(s);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Shop s : c.page(found)) {
            rows.add(shopJson(c, s));
        }
        return J.response("search_shop_response", J.obj(
                "total_item", found.size(),
                "shops", J.wrap("shop", rows)));
    }

    /** A place filter names the shop's area by id or by name (the located screens send names). */
    private static boolean sameArea(Call c, String filter, String stored) {
        return filter.equals(stored) || filter.equals(c.data.areaName(stored));
    }

    private static boolean matchUser(String filter, long userId) {
        if (filter.isEmpty()) return true;
        if ("0".equals(filter)) return userId == 0;
        if ("-1".equals(filter)) return userId != 0;
        return filter.equals(String.valueOf(userId));
    }

    private static JsonObject get(Call c) throws ApiError {
        c.user();
        Store.Shop s = shop(c, c.required("shopid"));
        JsonObject shop = shopJson(c, s);
        Store.User keeper = c.store.users.get(s.boundUserId != 0 ? s.boundUserId : s.createrId);
        shop.add("shopkeeper_detail", keeper == null ? J.obj() : UserMethods.userJson(c.store, keeper));
        shop.add("customer_services", J.wrap("customer_service", new ArrayList<JsonObject>()));
        return J.response("get_shop_response", J.obj(
                "shop", shop,
                "user_association", J.obj("collected_time", "")));
    }

    /** Changes what the request carries; allowed to the shop's creator and to its company. */
    private static JsonObject update(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Shop s = shop(c, c.required("shopid"));
        Store.User owner = c.store.owner(u);
        boolean mine = s.createrId == u.id || (s.companyId != 0 && s.companyId == owner.companyId);
        if (!mine) {
            throw ApiError.business("isv.permission-denied", "无权修改该店铺");
        }
        if (c.has("title")) {
            NetShopMethods.checkNameFree(c, c.param("title"), s);
            s.title = c.param("title");
        }
        if (c.has("maincategoryid")) s.mainCategoryId = c.param("maincategoryid");
        if (c.has("phone")) s.phone = c.param("phone");
        if (c.has("address")) s.address = c.param("address");
        if (c.has("virtualcategory")) s.virtualCategory = c.param("virtualcategory");
        if (c.has("province")) s.province = c.param("province");
        if (c.has("city")) s.city = c.param("city");
        if (c.has("area")) s.area = c.param("area");
        if (c.has("town")) s.town = c.param("town");
        String coordinate = c.anyParam("coordinate", "location");
        if (!coordinate.isEmpty()) s.coordinate = coordinate;
        if (c.has("picture")) s.picture = c.param("picture");
        if (c.has("banner")) s.banner = c.param("banner");
        if (c.has("summary")) s.summary = c.param("summary");
        if (c.has("bulletin")) s.bulletin = c.param("bulletin");
        if (c.has("contacts")) s.contacts = c.param("contacts");
        if (c.has("allowinvoice")) s.allowInvoice = c.param("allowinvoice");
        if (c.has("businesslicense")) s.businessLicense = c.param("businesslicense");
        if (c.has("certifiedphotos")) s.certifiedPhotos = c.param("certifiedphotos");
        return J.boolResult(true);
    }

    /** The signed-in account claims an unclaimed shop; it joins the account's company. */
    private static JsonObject claim(Call c) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        Store.Shop s = shop(c, c.required("shopid"));
        if (s.claimUserId != 0 || s.boundUserId != 0) {
            throw ApiError.business("isv.shop-claimed", "该店铺已被认领");
        }
        s.claimUserId = owner.id;
        s.boundUserId = owner.id;
        s.claimTime = System.currentTimeMillis();
        attach(owner, s);
        c.store.notify(owner.id, "1", "1", "店铺认领成功", "您已认领店铺 " + s.title);
        if (s.createrId != owner.id && s.createrId != 0) {
            c.store.notify(s.createrId, "1", "1", "店铺已被认领", "您添加的店铺 " + s.title + " 已被认领");
        }
        return J.numberResult(s.id);
    }

    /** Puts a shop into the account's company, giving the account a company and a shop if it has none. */
    static void attach(Store.User owner, Store.Shop s) {
        if (owner.companyId == 0) {
            owner.companyId = owner.id;
        }
        s.companyId = owner.companyId;
        if (owner.shopId == 0) {
            owner.shopId = s.id;
        }
    }

    /** Deletes shops the user added that nobody has claimed. */
    private static JsonObject deleteUnbound(Call c) throws ApiError {
        Store.User u = c.user();
        Set<Long> ids = c.store.idSet(c.required("ids"));
        if (ids.isEmpty()) {
            throw ApiError.invalidParam("ids");
        }
        for (long id : ids) {
            Store.Shop s = c.store.shops.get(id);
            if (s == null) {
                throw ApiError.notFound("店铺 " + id);
            }
            if (s.createrId != u.id || s.boundUserId != 0) {
                throw ApiError.business("isv.shop-cannot-delete", "店铺 " + s.title + " 已被认领或不是您添加的，不能删除");
            }
        }
        for (long id : ids) {
            c.store.shops.remove(id);
        }
        return J.numberResult(ids.size());
    }

    /** The stores (shops) a sub-account of the signed-in account is assigned to. */
    private static JsonObject storesOfSubAccount(Call c) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        Store.User sub = c.store.users.get(c.required("sub_account_id"));
        if (sub == null || sub.parentId != owner.id) {
            throw ApiError.notFound("子账号");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (long id : c.store.idSet(sub.storeIds)) {
            Store.Shop s = c.store.shops.get(id);
            if (s != null) {
                rows.add(J.obj("id", s.id, "title", s.title, "address", s.address));
            }
        }
        return J.response("find_offline_store_response", J.obj(
                "total_item", rows.size(),
                "offline_store", J.obj("offline_stores", J.arr(c.page(rows)))));
    }

    static Store.Shop shop(Call c, String id) throws ApiError {
        Store.Shop s = c.store.shops.get(id);
        if (s == null) {
            throw ApiError.notFound("店铺");
        }
        return s;
    }

    /** A shop with every field the shop beans read (empty text where nothing is stored). */
    static JsonObject shopJson(Call c, Store.Shop s) {
        List<JsonObject> cats = new ArrayList<>();
        for (JsonObject cat : c.data.categoryPath(s.mainCategoryId)) {
            cats.add(J.obj("cat_id", J.str(cat, "id"), "cat_name", J.str(cat, "name")));
        }
        return J.obj(
                "id", s.id,
                "title", s.title,
                "sub_title", s.subTitle,
                "picture", s.picture,
                "banner", s.banner,
                "summary", s.summary,
                "bulletin", s.bulletin,
                "contacts", s.contacts,
                "hours", s.hours,
                "business_license", s.businessLicense,
                "certified_photos", s.certifiedPhotos,
                "phone", s.phone,
                "address", s.address,
                "province", c.data.areaName(s.province),
                "city", c.data.areaName(s.city),
                "area", c.data.areaName(s.area),
                "town", c.data.areaName(s.town),
                "coordinate", s.coordinate,
                "location", s.coordinate,
                "cat_id", s.mainCategoryId,
                "main_item_cats", J.wrap("main_item_cat", cats),
                "virtual_category", s.virtualCategory,
                "shop_type", s.shopType,
                "user_id", s.boundUserId == 0 ? s.createrId : s.boundUserId,
                "shopkeeper_id", s.boundUserId,
                "company_id", s.companyId,
                "child_shop_id", "",
                "is_open", s.isOpen,
                "is_enabled", s.isEnabled,
                "is_display", "true",
                "allow_invoice", s.allowInvoice,
                "certification_status", s.certificationStatus,
                "create_time", J.time(s.createTime),
                "claim_time", s.claimTime == 0 ? "" : J.time(s.claimTime),
                "legal_id", "",
                "pay_account_id", "",
                "delivery_time", "",
                "goods_count", c.store.table("goods").where(r -> J.str(r.data, "shop_id").equals(String.valueOf(s.id))).size(),
                "article_count", "0",
                "praise_quantity", "0",
                "medium_quantity", "0",
                "bad_quantity", "0",
                "feed_back", J.obj("total_num", "0", "good_num", "0", "score", "0"),
                "score", J.obj("avg_score", "0", "description", "0", "logistics_delivery", "0",
                        "seller_delivery", "0", "service", "0"));
    }
}
