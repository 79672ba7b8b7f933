/*
 * Stand-in for the platform API server (router/rest): sub-accounts (employees) of the signed-in
 * main account. A sub-account is a user of its own (it signs in with its mobile number by SMS
 * code) that acts for the main account's company.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SubAccountMethods {
    private SubAccountMethods() {
    }

    static void register(Methods m) {
        m.session("chenggou.permission.users.get", SubAccountMethods::list);
        m.session("chenggou.permission.user.get", SubAccountMethods::get);
        m.session("chenggou.permission.organization.user.add", SubAccountMethods::add);
        m.session("chenggou.permission.organization.user.update", SubAccountMethods::update);
    }

    private static JsonObject list(Call c) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        List<Store.User> subs = c.store.users.where(u -> u.parentId == owner.id);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User u : c.page(subs)) {
            rows.add(J.obj(
                    "id", u.id,
                    "user_name", u.mobile,
                    "other_name", u.otherName,
                    "display_name", u.displayName,
                    "role_name", u.roleName,
                    "is_enabled", u.isEnabled,
                    "is_female", u.isFemale,
                    "authorized_stores_count", c.store.idSet(u.storeIds).size()));
        }
        return J.response("get_employees_response", J.obj(
                "total_item", subs.size(),
                "employees", J.wrap("employee", rows)));
    }

    private static JsonObject get(Call c) throws ApiError {
        Store.User u = sub(c, c.required("id"));
        List<JsonObject> stores = new ArrayList<>();
        for (long id : c.store.idSet(u.storeIds)) {
            Store.Shop s = c.store.shops.get(id);
            stores.add(J.obj("store_id", id, "store_name", s == null ? "" : s.title));
        }
        List<JsonObject> roles = new ArrayList<>();
        for (String key : u.roleIds.split(",")) {
            if (!key.trim().isEmpty()) {
                roles.add(J.obj("key", key.trim(), "value", u.roleName));
            }
        }
        return J.response("get_employee_response", J.obj("employee", J.obj(
                "id", u.id,
                "user_name", u.mobile,
                "other_name", u.otherName,
                "display_name", u.displayName,
                "phone", u.phone,
                "qq", u.qq,
                "weixin", u.weixin,
                "is_female", u.isFemale,
                "is_enabled", u.isEnabled,
                "role_name", u.roleName,
                "roles", J.wrap("role", roles),
                "stores", J.wrap("store", stores))));
    }

    private static JsonObject add(Call c) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        if (c.user().isSub()) {
            throw ApiError.business("isv.permission-denied", "子账号不能新建子账号");
        }
        String mobile = c.required("mobile");
        if (c.store.userByMobile(mobile) != null) {
            throw ApiError.business("isv.user-exist", "该手机号已注册，不能作为子账号");
        }
        Store.User u = new Store.User();
        u.parentId = owner.id;
        u.mobile = mobile;
        fill(c, u);
        c.store.users.add(u);
        c.store.notify(owner.id, "1", "1", "子账号已新建", "子账号 " + u.otherName + "（" + u.mobile + "）已新建");
        return J.numberResult(u.id);
    }

    private static JsonObject update(Call c) throws ApiError {
        Store.User u = sub(c, c.required("id"));
        String mobile = c.param("mobile");
        if (!mobile.isEmpty() && !mobile.equals(u.mobile)) {
            if (c.store.userByMobile(mobile) != null) {
                throw ApiError.business("isv.user-exist", "该手机号已注册，不能作为子账号");
            }
            u.mobile = mobile;
        }
        fill(c, u);
        return J.numberResult(1);
    }

    private static void fill(Call c, Store.User u) {
        u.otherName = c.param("other_name");
        u.realName = u.otherName;
        u.nick = u.otherName;
        u.displayName = c.param("display_name");
        u.phone = c.param("phone");
        u.isFemale = truth(c.param("is_female"));
        u.sex = "true".equals(u.isFemale) ? "女" : "男";
        u.qq = c.param("q_q");
        u.weixin = c.param("wei_xin");
        u.isEnabled = c.has("is_enabled") ? truth(c.param("is_enabled")) : "true";
        u.storeIds = c.param("store_ids");
        u.roleIds = c.param("role_ids");
        u.roleName = c.param("role_name");
    }

    private static String truth(String v) {
        return String.valueOf("true".equalsIgnoreCase(v) || "1".equals(v));
    }

    private static Store.User sub(Call c, String id) throws ApiError {
        Store.User owner = c.store.owner(c.user());
        Store.User u = c.store.users.get(id);
        if (u == null || u.parentId != owner.id) {
            throw ApiError.notFound("子账号");
        }
        return u;
    }
}
