/*
 * Stand-in for the platform API server (router/rest): shopping-guide articles of a shop - add,
 * update, detail and delete, kept in table("articles") under the field names HomeMethods lists
 * them by (shop_id, title, summary, thumb, visits, tags.tag[].value,
 * goods_summary_list.goods_summary[].item_id, create_time); the list (chenggou.archives.get) is
 * answered by HomeMethods.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ArticleMethods {
    private ArticleMethods() {
    }

    static void register(Methods m) {
        m.session("chenggou.archive.add", ArticleMethods::add);
        m.session("chenggou.archive.update", ArticleMethods::update);
        m.session("chenggou.archive.get", ArticleMethods::get);
        m.session("chenggou.archive.delete", ArticleMethods::delete);
    }

    private static JsonObject add(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Shop shop = shopOf(c, u, c.required("shop_id"));
        Store.Rec r = new Store.Rec();
        r.data.addProperty("shop_id", String.valueOf(shop.id));
        r.data.addProperty("visits", "0");
        fill(c, r.data);
        c.store.table("articles").add(r);
        r.data.addProperty("create_time", J.time(r.createTime));
        return J.numberResult(r.id);
    }

    private static JsonObject update(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Rec r = article(c, u);
        if (c.has("shop_id") && !J.str(r.data, "shop_id").equals(c.param("shop_id"))) {
            throw ApiError.notFound("文章");
        }
        fill(c, r.data);
        return J.boolResult(true);
    }

    private static JsonObject get(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Rec r = article(c, u);
        JsonObject a = r.data.deepCopy();
        a.addProperty("id", String.valueOf(r.id));
        return J.response("get_article_response", J.obj("article", a));
    }

    private static JsonObject delete(Call c) throws ApiError {
        Store.User u = c.user();
        Store.Rec r = article(c, u);
        return J.boolResult(c.store.table("articles").remove(r.id));
    }

    /** Checks and copies what the article form sends: a title is needed, tags and goods are comma lists. */
    private static void fill(Call c, JsonObject a) throws ApiError {
        String title = c.param("title");
        if (title.isEmpty()) {
            throw ApiError.business("isv.missing-parameter:title", "文章标题不能为空");
        }
        a.addProperty("title", title);
        a.addProperty("detail", c.param("detail"));
        a.addProperty("summary", c.param("summary"));
        a.addProperty("thumb", c.param("thumb"));
        a.addProperty("status", c.param("status"));
        a.addProperty("custom_type", c.param("custom_type"));
        List<JsonObject> tags = new ArrayList<>();
        for (String t : split(c.param("tags"))) {
            tags.add(J.obj("value", t));
        }
        a.add("tags", J.wrap("tag", tags));
        List<JsonObject> goods = new ArrayList<>();
        for (String id : split(c.param("goods_id"))) {
            goods.add(J.obj("item_id", id));
        }
        a.add("goods_summary_list", J.wrap("goods_summary", goods));
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** A shop of the account: its own, created, bound or claimed by it, or of its company. */
    private static Store.Shop shopOf(Call c, Store.User u, String shopId) throws ApiError {
        Store.Shop s = c.store.shops.get(shopId);
        Store.User owner = c.store.owner(u);
        if (s == null || !(s.id == owner.shopId || (owner.companyId != 0 && s.companyId == owner.companyId)
                || s.createrId == owner.id || s.createrId == u.id || s.boundUserId == owner.id
                || s.claimUserId == owner.id)) {
            throw ApiError.notFound("店铺");
        }
        return s;
    }

    /** The article named by id, if it belongs to a shop of the user's company. */
    private static Store.Rec article(Call c, Store.User u) throws ApiError {
        Store.Rec r = c.store.table("articles").get(c.required("id"));
        if (r == null) {
            throw ApiError.notFound("文章");
        }
        shopOf(c, u, J.str(r.data, "shop_id"));
        return r;
    }
}
