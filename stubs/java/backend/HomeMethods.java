/*
 * Stand-in for the platform API server (router/rest): the signed-in home - banners and the
 * function menu (platform data), the shop's figures and counts (computed from what the store
 * holds: trades, goods, articles; zero while nothing is there), the article list, the goods list
 * and the pay account id of a shop.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class HomeMethods {
    private HomeMethods() {
    }

    static void register(Methods m) {
        m.session("chenggou.site.element.getimagetexts", HomeMethods::banners);
        m.session("chenggou.permission.functions.get", HomeMethods::menus);
        m.session("yun.pay.payaccount.id.get", HomeMethods::payAccountId);
        m.session("chenggou.seller.trade.count", HomeMethods::tradeCount);
        m.session("yun.shop.datastatistics.summary.get", HomeMethods::shopFigures);
        m.session("yun.shop.statistical.summary.data.get", HomeMethods::summaryData);
        m.session("chenggou.archives.get", HomeMethods::articles);
        // The goods area is expected to register its own chenggou.items.get over this one.
        m.session("chenggou.items.get", HomeMethods::items);
    }

    private static JsonObject banners(Call c) {
        String module = c.param("moduleflag");
        int num = c.intParam("num", 100);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : c.data.list("banners.json")) {
            if (!module.isEmpty() && !module.equals(J.str(b, "moduleflag"))) continue;
            if (rows.size() >= num) break;
            String image = J.str(b, "image");
            rows.add(J.obj("title", J.str(b, "title"),
                    "image", image.startsWith("/") ? c.origin + image : image,
                    "hyper_link", BackendServer.link(c, J.str(b, "hyper_link"))));
        }
        return J.response("get_image_texts_response", J.obj(
                "total_item", rows.size(),
                "image_texts", J.wrap("image_text", rows)));
    }

    /**
     * The function menu. The app asks function_type and function_model_type "0" (functions of every
     * type; menus.json holds no others); only_show_display filters it, and a sub-account gets only
     * the functions its roles grant (roles.json).
     */
    private static JsonObject menus(Call c) throws ApiError {
        Store.User u = c.user();
        boolean onlyShown = "true".equals(c.param("only_show_display"));
        java.util.Set<String> granted = new java.util.HashSet<>();
        for (JsonObject r : c.data.list("roles.json")) {
            if (java.util.Arrays.asList(u.roleIds.split("\\s*,\\s*")).contains(J.str(r, "id"))) {
                for (com.google.gson.JsonElement e : r.getAsJsonArray("function_ids")) granted.add(e.getAsString());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : c.data.list("menus.json")) {
            if (onlyShown && !"true".equals(J.str(f, "is_display"))) continue;
            if (u.isSub() && !granted.contains(J.str(f, "id"))) continue;
            List<JsonObject> ops = new ArrayList<>();
            if (f.has("operates")) {
                for (com.google.gson.JsonElement e : f.getAsJsonArray("operates")) {
                    JsonObject o = e.getAsJsonObject();
                    ops.add(J.obj("identify", J.str(o, "identify"), "is_display", J.str(o, "is_display")));
                }
            }
            rows.add(J.obj(
                    "id", J.str(f, "id"),
                    "parent_id", J.str(f, "parent_id"),
                    "name", J.str(f, "name"),
                    "identify", J.str(f, "identify"),
                    "url", BackendServer.link(c, J.str(f, "url")),
                    "sort", J.str(f, "sort"),
                    "is_display", J.str(f, "is_display"),
                    "allow_block", "false",
                    "description", J.str(f, "description"),
                    "company_id", c.store.owner(u).companyId,
                    "creator", "", "creator_id", "0", "modify_user", "", "modify_user_id", "0",
                    "create_time", "",
                    "function_operates", J.wrap("function_operate", ops)));
        }
        return J.response("get_functions_response", J.obj(
                "total_item", rows.size(),
                "functions", J.wrap("function", rows)));
    }

    /** A shop's pay account id: the shop id once the shop belongs to a company, otherwise 0. */
    private static JsonObject payAccountId(Call c) throws ApiError {
        c.user();
        Store.Shop s = c.store.shops.get(c.param("associatedaccountid"));
        return J.numberResult(s != null && s.companyId != 0 ? s.id : 0);
    }

    private static List<Store.Rec> rowsOfShop(Call c, String table, String shopId) {
        return c.store.table(table).where(r -> J.str(r.data, "shop_id").equals(shopId));
    }

    private static final String[] COUNTS = {"IN_SALE_ITEM_COUNT", "WAIT_SELLER_SEND_GOODS", "REFUNDING"};

    /** The shop's goods on sale, trades to ship or after-sales under way (one of COUNTS). */
    private static int count(Call c, String shop, String status) {
        int n = 0;
        if ("IN_SALE_ITEM_COUNT".equals(status)) {
            for (Store.Rec r : rowsOfShop(c, "goods", shop)) {
                if ("onsale".equalsIgnoreCase(J.str(r.data, "item_state")) || "1".equals(J.str(r.data, "item_state"))) n++;
            }
        } else if ("REFUNDING".equals(status)) {
            // after-sales under way: refunds (RefundMethods) and cancel requests on trades
            n = RefundMethods.openCount(c, shop);
        } else {
            for (Store.Rec r : rowsOfShop(c, "trades", shop)) {
                if (status.equals(J.str(r.data, "status"))) n++;
            }
        }
        return n;
    }

    private static JsonObject tradeCount(Call c) throws ApiError {
        c.user();
        String shop = c.param("shopid");
        List<JsonObject> rows = new ArrayList<>();
        for (String status : COUNTS) {
            rows.add(J.obj("status", status, "trade_count", count(c, shop, status), "goods_type", ""));
        }
        return J.response("get_trade_count_response", J.obj("trade_counts", J.wrap("trade_count", rows)));
    }

    /** Figures of one day: paid trades, their total, views, articles. */
    private static List<JsonObject> figures(Call c, String shop, String day) {
        double total = 0;
        int paid = 0;
        for (Store.Rec r : rowsOfShop(c, "trades", shop)) {
            if (J.str(r.data, "pay_time").startsWith(day)) {
                paid++;
                try {
                    total += Double.parseDouble(J.str(r.data, "payment"));
                } catch (NumberFormatException ignored) {
                    // no amount
                }
            }
        }
        int views = 0;
        for (Store.Rec r : rowsOfShop(c, "shop_views", shop)) {
            if (J.str(r.data, "time").startsWith(day)) views++;
        }
        int articles = rowsOfShop(c, "articles", shop).size();
        List<JsonObject> out = new ArrayList<>();
        out.add(J.obj("data_name", "TOTAL_PAYMENT", "data_value", String.format("%.2f", total)));
        out.add(J.obj("data_name", "PAID_TRADES_COUNT", "data_value", paid));
        out.add(J.obj("data_name", "VIEW_COUNT", "data_value", views));
        out.add(J.obj("data_name", "ARTICLE_TOTAL_COUNT", "data_value", articles));
        out.add(J.obj("data_name", "ARTICLE_READED_RANKING", "data_value", ""));
        return out;
    }

    private static String day(int daysBack) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysBack * 86400_000L));
    }

    private static JsonObject summaryData(Call c) throws ApiError {
        c.user();
        String shop = c.param("shop_id");
        return J.response("get_shop_statistical_summary_data_response", J.obj(
                "today_datas", J.wrap("today_data", figures(c, shop, day(0))),
                "yesterday_datas", J.wrap("yesterday_data", figures(c, shop, day(1)))));
    }

    private static JsonObject shopFigures(Call c) throws ApiError {
        c.user();
        String shop = c.param("shopid");
        List<JsonObject> projects = new ArrayList<>();
        double asset = 0;
        for (Store.Rec r : rowsOfShop(c, "trades", shop)) {
            try {
                asset += Double.parseDouble(J.str(r.data, "payment"));
            } catch (NumberFormatException ignored) {
                // no amount
            }
        }
        projects.add(J.obj("name", "TOTAL_ASSET", "value", String.format("%.2f", asset)));
        for (String status : COUNTS) {
            projects.add(J.obj("name", status, "value", count(c, shop, status)));
        }
        String[][] days = {{"NOW_", day(0)}, {"YESTERDAY_", day(1)}};
        for (String[] d : days) {
            for (JsonObject f : figures(c, shop, d[1])) {
                String name = J.str(f, "data_name");
                if ("VIEW_COUNT".equals(name)) name = "SHOP_VIEW_COUNT";
                projects.add(J.obj("name", d[0] + name, "value", J.str(f, "data_value")));
            }
        }
        return J.response("get_shop_data_statistics_response", J.obj("projects", J.wrap("project", projects)));
    }

    private static JsonObject articles(Call c) throws ApiError {
        c.user();
        List<Store.Rec> found = rowsOfShop(c, "articles", c.param("shop_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            JsonObject a = r.data.deepCopy();
            a.addProperty("id", String.valueOf(r.id));
            if (!a.has("goods_summary_list")) a.add("goods_summary_list", J.wrap("goods_summary", new ArrayList<JsonObject>()));
            if (!a.has("tags")) a.add("tags", J.wrap("tag", new ArrayList<JsonObject>()));
            if (!a.has("create_time")) a.addProperty("create_time", J.time(r.createTime));
            rows.add(a);
        }
        return J.response("get_articles_response", J.obj(
                "total_item", found.size(),
                "articles", J.wrap("article", rows)));
    }

    private static JsonObject items(Call c) throws ApiError {
        c.user();
        String state = c.param("itemstate");
        java.util.Set<Long> ids = c.store.idSet(c.param("ids"));
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : rowsOfShop(c, "goods", c.param("shopid"))) {
            if (!state.isEmpty() && !state.equals(J.str(r.data, "item_state"))) continue;
            if (!ids.isEmpty() && !ids.contains(r.id)) continue;
            found.add(r);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            JsonObject g = r.data.deepCopy();
            g.addProperty("id", String.valueOf(r.id));
            rows.add(g);
        }
        return J.response("get_items_response", J.obj(
                "total_item", found.size(),
                "items", J.wrap("item", rows)));
    }
}
