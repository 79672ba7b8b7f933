/*
 * Stand-in for the platform API server (router/rest): customer-service teams of the signed-in
 * account's company - teams with their working days, which accounts (the main account or its
 * sub-accounts) serve in which team, and each serving account's online/offline (shunting) state
 * per shop.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CustomerServiceMethods {
    private CustomerServiceMethods() {
    }

    static void register(Methods m) {
        m.session("yun.permission.customerservice.group.add", CustomerServiceMethods::addGroup);
        m.session("yun.permission.customerservice.group.update", CustomerServiceMethods::updateGroup);
        m.session("yun.permission.customerservice.group.get", CustomerServiceMethods::getGroup);
        m.session("yun.permission.customerservice.group.delete", CustomerServiceMethods::deleteGroup);
        m.session("yun.permission.customerservice.group.list.get", CustomerServiceMethods::listGroups);
        m.session("yun.permission.customerservice.candidates.list.get", CustomerServiceMethods::candidates);
        m.session("yun.permission.seller.customservice.get", CustomerServiceMethods::servingAccounts);
        m.session("yun.permission.customerservice.group.relation.save", CustomerServiceMethods::saveRelation);
        m.session("yun.permission.customerservice.inservice.shop.list", CustomerServiceMethods::inServiceShops);
        m.session("yun.permission.customerservice.shunting.update", CustomerServiceMethods::shunting);
    }

    private static Store.User owner(Call c) throws ApiError {
        return c.store.owner(c.user());
    }

    private static JsonObject addGroup(Call c) throws ApiError {
        Store.User owner = owner(c);
        Store.CustomerGroup g = new Store.CustomerGroup();
        g.companyId = owner.companyId;
        g.shopId = owner.shopId;
        g.name = c.required("group_name");
        g.workTimeSetting = c.param("work_time_setting");
        c.store.customerGroups.add(g);
        return J.numberResult(g.id);
    }

    private static Store.CustomerGroup group(Call c, String id) throws ApiError {
        Store.User owner = owner(c);
        Store.CustomerGroup g = c.store.customerGroups.get(id);
        if (g == null || g.companyId != owner.companyId) {
            throw ApiError.notFound("客服组");
        }
        return g;
    }

    private static JsonObject updateGroup(Call c) throws ApiError {
        Store.CustomerGroup g = group(c, c.required("group_id"));
        if (c.has("group_name")) g.name = c.param("group_name");
        if (c.has("work_time_setting")) g.workTimeSetting = c.param("work_time_setting");
        return J.numberResult(1);
    }

    private static JsonObject deleteGroup(Call c) throws ApiError {
        Store.CustomerGroup g = group(c, c.required("group_id"));
        c.store.customerGroups.remove(g.id);
        return J.numberResult(1);
    }

    /** The group's working days as the app sent them (a JSON array of {"day":n}). */
    private static JsonObject workTimes(Store.CustomerGroup g) {
        List<JsonObject> days = new ArrayList<>();
        try {
            JsonElement e = JsonParser.parseString(g.workTimeSetting);
            if (e.isJsonArray()) {
                for (JsonElement d : e.getAsJsonArray()) {
                    if (d.isJsonObject()) {
                        days.add(J.obj("day", J.str(d.getAsJsonObject(), "day")));
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: no days
        }
        return J.wrap("work_time", days);
    }

    private static JsonObject groupJson(Store.CustomerGroup g) {
        return J.obj("id", g.id, "name", g.name, "account_num", g.members.size(),
                "word_time_list", workTimes(g));
    }

    private static JsonObject getGroup(Call c) throws ApiError {
        Store.CustomerGroup g = group(c, c.required("group_id"));
        return J.response("get_customer_service_group_response", J.obj("customer_service_group", groupJson(g)));
    }

    private static List<Store.CustomerGroup> groupsOf(Call c, long companyId) {
        return c.store.customerGroups.where(g -> g.companyId == companyId);
    }

    private static JsonObject listGroups(Call c) throws ApiError {
        List<Store.CustomerGroup> groups = groupsOf(c, owner(c).companyId);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.CustomerGroup g : c.page(groups)) {
            rows.add(groupJson(g));
        }
        return J.response("get_customer_service_group_list_response", J.obj(
                "total_item", groups.size(),
                "customer_service_list", J.wrap("customer_service_group", rows)));
    }

    /** The accounts that can serve: the main account itself and its sub-accounts. */
    private static List<Store.User> accounts(Call c, Store.User owner) {
        List<Store.User> out = new ArrayList<>();
        out.add(owner);
        out.addAll(c.store.users.where(u -> u.parentId == owner.id));
        return out;
    }

    private static JsonObject groupSummary(Call c, Store.User owner, long accountId) {
        List<JsonObject> rows = new ArrayList<>();
        for (Store.CustomerGroup g : groupsOf(c, owner.companyId)) {
            if (g.members.containsKey(accountId)) {
                rows.add(J.obj("group_id", g.id, "group_name", g.name));
            }
        }
        return J.wrap("customer_service_group_summary", rows);
    }

    /** A sub-account carries its sub_account_profile; the main account has none (the app shows and sends its user). */
    private static JsonObject accountJson(Call c, Store.User owner, Store.User a) {
        JsonObject o = J.obj(
                "is_creator", a.id == owner.id,
                "shunting_state", state(c, a.id, owner.shopId),
                "role_summary_list", J.wrap("role_summary", a.roleIds.isEmpty()
                        ? new ArrayList<JsonObject>()
                        : java.util.Collections.singletonList(J.obj("role_id", a.roleIds, "role_name", a.roleName)))
                ,
                "user_profile", J.obj(
                        "user_id", owner.id,
                        "mobile", owner.mobile,
                        "realname", owner.realName,
                        "username", owner.mobile,
                        "avatar", owner.avatar),
                "customer_service_group_summary_list", groupSummary(c, owner, a.id));
        if (a.isSub()) {
            o.add("sub_account_profile", J.obj(
                    "sub_account_id", String.valueOf(a.id),
                    "mobile", a.mobile,
                    "realname", a.realName,
                    "other_name", a.otherName));
        }
        return o;
    }

    private static String state(Call c, long userId, long shopId) {
        String s = c.store.shunting.get(userId + ":" + shopId);
        return s == null ? "1" : s;
    }

    /** The asked page of the accounts as a list answer (total_item and the wrapped list). */
    private static JsonObject accountsPage(Call c, Store.User owner, List<Store.User> accounts, String response,
                                           String listName, String itemName) {
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User a : c.page(accounts)) {
            rows.add(accountJson(c, owner, a));
        }
        return J.response(response, J.obj(
                "total_item", accounts.size(),
                listName, J.wrap(itemName, rows)));
    }

    private static JsonObject candidates(Call c) throws ApiError {
        Store.User owner = owner(c);
        List<Store.User> all = accounts(c, owner);
        return accountsPage(c, owner, all, "get_candidates_customer_service_list_response",
                "candidates_customer_service_list", "candidates_customer_service");
    }

    private static JsonObject servingAccounts(Call c) throws ApiError {
        Store.User owner = owner(c);
        List<Store.User> serving = new ArrayList<>();
        for (Store.User a : accounts(c, owner)) {
            for (Store.CustomerGroup g : groupsOf(c, owner.companyId)) {
                if (g.members.containsKey(a.id)) {
                    serving.add(a);
                    break;
                }
            }
        }
        return accountsPage(c, owner, serving, "get_seller_customer_service_response",
                "seller_customer_service_list", "seller_customer_service");
    }

    /**
     * sub_account_id_unique "false": the accounts listed become the one group's members.
     * "true": the one account listed serves in exactly the groups listed (none when empty).
     */
    private static JsonObject saveRelation(Call c) throws ApiError {
        Store.User owner = owner(c);
        JsonArray list;
        try {
            list = JsonParser.parseString(c.required("customer_service_account_info")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.invalidParam("customer_service_account_info");
        }
        Set<Long> accountIds = new LinkedHashSet<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            String sub = J.str(o, "sub_account_id");
            long id;
            try {
                // no sub-account (empty, or "0" as the app sends it for the main account): the user itself
                id = Long.parseLong(sub.isEmpty() || "0".equals(sub) ? J.str(o, "user_id") : sub);
            } catch (NumberFormatException ex) {
                throw ApiError.invalidParam("customer_service_account_info");
            }
            Store.User a = c.store.users.get(id);
            if (a == null || (a.id != owner.id && a.parentId != owner.id)) {
                throw ApiError.notFound("账号 " + id);
            }
            accountIds.add(id);
        }
        if ("true".equals(c.param("sub_account_id_unique"))) {
            Set<Long> groups = c.store.idSet(c.param("group_id"));
            for (Store.CustomerGroup g : groupsOf(c, owner.companyId)) {
                for (long id : accountIds) {
                    if (groups.contains(g.id)) {
                        g.members.put(id, "");
                    } else {
                        g.members.remove(id);
                    }
                }
            }
        } else {
            Store.CustomerGroup g = group(c, c.required("group_id"));
            g.members.clear();
            for (long id : accountIds) {
                g.members.put(id, "");
            }
        }
        return J.numberResult(accountIds.size() == 0 ? 1 : accountIds.size());
    }

    /** Shops where the signed-in account serves in some team, with its state there. */
    private static JsonObject inServiceShops(Call c) throws ApiError {
        Store.User me = c.user();
        Store.User owner = c.store.owner(me);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> groups = new ArrayList<>();
        for (Store.CustomerGroup g : groupsOf(c, owner.companyId)) {
            if (g.members.containsKey(me.id)) {
                groups.add(J.obj("group_id", g.id, "group_name", g.name));
            }
        }
        if (!groups.isEmpty()) {
            for (Store.Shop s : c.store.shopsOfCompany(owner.companyId)) {
                rows.add(J.obj(
                        "shop_profile", J.obj("id", s.id, "name", s.title, "icon", "", "shopkeeper_id", owner.id),
                        "shunting_state", state(c, me.id, s.id),
                        "customer_service_group_summary_list", J.wrap("customer_service_group_summary", groups)));
            }
        }
        return J.response("get_customer_service_in_service_shop_list_response", J.obj(
                "total_item", rows.size(),
                "in_service_shop_list", J.wrap("in_service_shop", c.page(rows))));
    }

    private static JsonObject shunting(Call c) throws ApiError {
        Store.User me = c.user();
        String state = c.required("state");
        if (!"1".equals(state) && !"2".equals(state)) {
            throw ApiError.invalidParam("state");
        }
        Store.Shop s = ShopMethods.shop(c, c.required("shop_id"));
        c.store.shunting.put(me.id + ":" + s.id, state);
        return J.numberResult(1);
    }
}
