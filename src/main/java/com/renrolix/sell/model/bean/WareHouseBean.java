/*
 * Holds a parsed warehouse list reply nested as get_warehouse_list_response, warehouses and a
 * warehouse list, where each entry has an id, a name, a contact and a telephone.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.erp.basis.warehouse.list.
 */
public class WareHouseBean {

    private GetWarehouseListResponseBean get_warehouse_list_response;

    /**
     * Getters at each level return null until their field is set, so code reaching a warehouse
     * entry must check every step.
     */
    public GetWarehouseListResponseBean getGet_warehouse_list_response() {
        return get_warehouse_list_response;
    }

    public static class GetWarehouseListResponseBean {

        private WarehousesBean warehouses;

        public WarehousesBean getWarehouses() {
            return warehouses;
        }

        public static class WarehousesBean {

            private List<WarehouseBean> warehouse;

            /**
             * Returns the stored list itself, not a copy; null until the field is set.
             */
            public List<WarehouseBean> getWarehouse() {
                return warehouse;
            }

            /**
             * All four fields are Strings, telephone included, so no number parsing happens here.
             */
            public static class WarehouseBean {

                private String contacts;
                private String id;
                private String telephone;
                private String warehouse_name;

                public String getContacts() {
                    return contacts;
                }

                public String getId() {
                    return id;
                }

                public String getTelephone() {
                    return telephone;
                }

                public String getWarehouse_name() {
                    return warehouse_name;
                }
            }
        }
    }
}
