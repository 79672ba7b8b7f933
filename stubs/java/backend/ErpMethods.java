/*
 * Stand-in for the platform API server (router/rest): physical stores and ERP.
 *
 * What the server keeps, per main account (owner_id): table "erp_stores" (the account's physical stores) and
 * table "erp_warehouses" (storehouses: warehouse_type "0" belongs to a store and is made with it,
 * "1" stands on its own). Store names and numbers, and storehouse numbers, are unique within an account.
 * Roles and the functions each grants are platform data (roles.json, menus.json).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ErpMethods {
    private ErpMethods() {
    }

    static void register(Methods m) {
        m.session("yun.erp.basis.store.list", ErpMethods::storeList);
        m.session("yun.erp.basis.store.get", ErpMethods::storeGet);
        m.session("yun.erp.basis.store.add", ErpMethods::storeAdd);
        m.session("yun.erp.basis.store.update", ErpMethods::storeUpdate);
        m.session("yun.erp.basis.store.delete", ErpMethods::storeDelete);
        m.session("yun.erp.basis.warehouse.list", ErpMethods::warehouseList);
        m.session("yun.erp.basis.warehouse.add", ErpMethods::warehouseAdd);
        m.session("chenggou.permission.roles.get", ErpMethods::roles);
        m.session("chenggou.permission.role.functions.get", ErpMethods::roleFunctions);
    }

    private static final String[] STORE_FIELDS = {"store_name", "store_number", "address", "province", "city",
            "town", "area", "contacts", "telephone", "email", "q_q", "weixin", "is_enabled", "is_sys_level",
            "is_open_warehouse"};
    private static final String[] WAREHOUSE_FIELDS = {"warehouse_name", "warehouse_number", "contacts",
            "telephone", "email", "q_q", "weixin", "is_enabled"};

    private static String owner(Call c) throws ApiError {
        return String.valueOf(c.store.owner(c.user()).id);
    }

    private static List<Store.Rec> mine(Call c, String table) throws ApiError {
        String o = owner(c);
        return c.store.table(table).where(r -> o.equals(J.str(r.data, "owner_id")));
    }

    private static Store.Rec myStore(Call c) throws ApiError {
        Store.Rec r = c.store.table("erp_stores").get(c.required("store_id"));
        if (r == null || !owner(c).equals(J.str(r.data, "owner_id"))) {
            throw ApiError.notFound("门店");
        }
        return r;
    }

    private static boolean contains(String value, String part) {
        return part.isEmpty() || value.contains(part);
    }

    private static void unique(Call c, String table, String field, String value, long except, String what) throws ApiError {
        if (value.isEmpty()) {
            return;
        }
        for (Store.Rec r : mine(c, table)) {
            if (r.id != except && value.equals(J.str(r.data, field))) {
                throw ApiError.business("isv.duplicate:" + field, what + "已存在");
            }
        }
    }

    // ------------------------------------------------------------------ stores

    private static JsonObject storeList(Call c) throws ApiError {
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : mine(c, "erp_stores")) {
            if (contains(J.str(r.data, "store_name"), c.param("store_name"))
                    && contains(J.str(r.data, "contacts"), c.param("contacts"))
                    && contains(J.str(r.data, "telephone"), c.param("telephone"))) {
                found.add(r);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            page.add(J.obj("id", r.id,
                    "store_name", J.str(r.data, "store_name"),
                    "store_number", J.str(r.data, "store_number"),
                    "contacts", J.str(r.data, "contacts"),
                    "telephone", J.str(r.data, "telephone")));
        }
        return J.listResponse("get_store_list_response", found.size(), "stores", "store", page);
    }

    private static Store.Rec warehouseOf(Call c, Store.Rec store) throws ApiError {
        for (Store.Rec w : mine(c, "erp_warehouses")) {
            if (String.valueOf(store.id).equals(J.str(w.data, "store_id")) && "0".equals(J.str(w.data, "warehouse_type"))) {
                return w;
            }
        }
        return null;
    }

    private static JsonObject storeGet(Call c) throws ApiError {
        Store.Rec r = myStore(c);
        JsonObject s = J.obj("id", r.id);
        for (String f : STORE_FIELDS) {
            s.addProperty("q_q".equals(f) ? "qq" : f, J.str(r.data, f));
        }
        Store.Rec w = warehouseOf(c, r);
        if (w != null) {
            JsonObject wj = J.obj("id", w.id);
            for (String f : WAREHOUSE_FIELDS) {
                wj.addProperty("q_q".equals(f) ? "qq" : f, J.str(w.data, f));
            }
            s.add("warehouse", wj);
        }
        return J.response("get_store_response", J.obj("store", s));
    }

    private static void copyStore(Call c, Store.Rec r) {
        for (String f : STORE_FIELDS) {
            if (c.params.containsKey(f)) {
                r.data.addProperty(f, c.param(f));
            }
        }
    }

    /** The store's own storehouse, when is_open_warehouse is true: warehouse_* fields. */
    private static void storeWarehouse(Call c, Store.Rec store) throws ApiError {
        if (!"true".equals(c.param("is_open_warehouse"))) {
            return;
        }
        Store.Rec w = warehouseOf(c, store);
        boolean isNew = w == null;
        if (isNew) {
            w = new Store.Rec();
            w.data.addProperty("owner_id", owner(c));
            w.data.addProperty("store_id", String.valueOf(store.id));
            w.data.addProperty("warehouse_type", "0");
        }
        unique(c, "erp_warehouses", "warehouse_number", c.param("warehouse_number"), isNew ? -1 : w.id, "仓库编号");
        for (String f : WAREHOUSE_FIELDS) {
            w.data.addProperty(f, c.param(f.startsWith("warehouse_") ? f : "warehouse_" + f));
        }
        if (isNew) {
            c.store.table("erp_warehouses").add(w);
        }
    }

    private static JsonObject storeAdd(Call c) throws ApiError {
        String name = c.required("store_name");
        c.required("store_number");
        unique(c, "erp_stores", "store_name", name, -1, "门店名称");
        unique(c, "erp_stores", "store_number", c.param("store_number"), -1, "门店编号");
        if ("true".equals(c.param("is_open_warehouse"))) {
            c.required("warehouse_name");
            c.required("warehouse_number");
        }
        Store.Rec r = new Store.Rec();
        r.data.addProperty("owner_id", owner(c));
        copyStore(c, r);
        c.store.table("erp_stores").add(r);
        storeWarehouse(c, r);
        return J.response("add_store_response", J.obj("store_result", r.id));
    }

    private static JsonObject storeUpdate(Call c) throws ApiError {
        Store.Rec r = myStore(c);
        unique(c, "erp_stores", "store_name", c.param("store_name"), r.id, "门店名称");
        unique(c, "erp_stores", "store_number", c.param("store_number"), r.id, "门店编号");
        copyStore(c, r);
        storeWarehouse(c, r);
        return J.response("update_store_response", J.obj("update_store_result", 1));
    }

    /** Deletes the store and its own storehouse. */
    private static JsonObject storeDelete(Call c) throws ApiError {
        Store.Rec r = myStore(c);
        Store.Rec w = warehouseOf(c, r);
        if (w != null) {
            c.store.table("erp_warehouses").remove(w.id);
        }
        c.store.table("erp_stores").remove(r.id);
        return J.response("delete_store_response", J.obj("delete_store_result", 1));
    }

    // ------------------------------------------------------------------ storehouses

    private static JsonObject warehouseList(Call c) throws ApiError {
        String type = c.param("warehouse_type");
        List<Store.Rec> found = new ArrayList<>();
        for (Store.Rec r : mine(c, "erp_warehouses")) {
            if ((type.isEmpty() || type.equals(J.str(r.data, "warehouse_type")))
                    && contains(J.str(r.data, "warehouse_name"), c.param("warehouse_name"))
                    && contains(J.str(r.data, "contacts"), c.param("contacts"))
                    && contains(J.str(r.data, "telephone"), c.param("telephone"))) {
                found.add(r);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (Store.Rec r : c.page(found)) {
            page.add(J.obj("id", r.id,
                    "warehouse_name", J.str(r.data, "warehouse_name"),
                    "warehouse_number", J.str(r.data, "warehouse_number"),
                    "contacts", J.str(r.data, "contacts"),
                    "telephone", J.str(r.data, "telephone")));
        }
        return J.listResponse("get_warehouse_list_response", found.size(), "warehouses", "warehouse", page);
    }

    /** A storehouse on its own (warehouse_type "1"), or of a store of the account (store_id). */
    private static JsonObject warehouseAdd(Call c) throws ApiError {
        String name = c.required("warehouse_name");
        String number = c.required("warehouse_number");
        unique(c, "erp_warehouses", "warehouse_number", number, -1, "仓库编号");
        if (c.has("store_id")) {
            myStore(c);
        }
        Store.Rec w = new Store.Rec();
        w.data.addProperty("owner_id", owner(c));
        w.data.addProperty("store_id", c.param("store_id"));
        w.data.addProperty("warehouse_type", c.has("warehouse_type") ? c.param("warehouse_type") : "1");
        for (String f : WAREHOUSE_FIELDS) {
            w.data.addProperty(f, c.param(f));
        }
        w.data.addProperty("warehouse_name", name);
        c.store.table("erp_warehouses").add(w);
        return J.response("add_warehouse_response", J.obj("warehouse_result", w.id));
    }

    // ------------------------------------------------------------------ roles

    /** The platform's roles of a system (sysid), role type and level type. */
    private static JsonObject roles(Call c) throws ApiError {
        c.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : c.data.list("roles.json")) {
            if ((!c.has("sysid") || c.param("sysid").equals(J.str(r, "sys_id")))
                    && (!c.has("roletype") || c.param("roletype").equals(J.str(r, "role_type")))
                    && (!c.has("leveltype") || c.param("leveltype").equals(J.str(r, "level_type")))) {
                out.add(J.obj("id", J.str(r, "id"), "name", J.str(r, "name")));
            }
        }
        return J.response("get_roles_response", J.obj("total_item", out.size(), "roles", J.wrap("role", out)));
    }

    /** The functions (menus.json) the roles (roleids, comma separated) grant. */
    private static JsonObject roleFunctions(Call c) throws ApiError {
        c.user();
        Set<String> wanted = new HashSet<>();
        for (String id : c.required("roleids").split(",")) {
            wanted.add(id.trim());
        }
        Set<String> granted = new HashSet<>();
        boolean any = false;
        for (JsonObject r : c.data.list("roles.json")) {
            if (wanted.contains(J.str(r, "id"))) {
                any = true;
                for (JsonElement f : r.getAsJsonArray("function_ids")) {
                    granted.add(f.getAsString());
                }
            }
        }
        if (!any) {
            throw ApiError.notFound("角色");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : c.data.list("menus.json")) {
            if (granted.contains(J.str(f, "id"))) {
                List<JsonObject> ops = new ArrayList<>();
                ops.add(J.obj("operate_name", "查看"));
                out.add(J.obj("id", J.str(f, "id"), "name", J.str(f, "name"), "parent_id", J.str(f, "parent_id"),
                        "function_operates", J.wrap("function_operate", ops)));
            }
        }
        return J.response("get_functions_response", J.obj("functions", J.wrap("function", out)));
    }
}
