/*
 * Maps the single-store reply into nested classes: the response wrapper holds one store, and the
 * store holds contact and region fields plus one nested warehouse with its own contact fields. The
 * fields have no setters and nothing here assigns them, so any part the reply leaves out stays
 * null. A caller reaches the data through get_store_response, then store, then warehouse, checking
 * each one for null.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of yun.erp.basis.store.get.
 */
public class StoreDetailBean {

    private GetStoreResponseBean get_store_response;

    public GetStoreResponseBean getGet_store_response() {
        return get_store_response;
    }

    public static class GetStoreResponseBean {

        private StoreBean store;

        public StoreBean getStore() {
            return store;
        }

        /**
         * Shares its name with the top-level StoreBean but is a different type, so code that
         * imports both must qualify this one as StoreDetailBean.GetStoreResponseBean.StoreBean.
         */
        public static class StoreBean {

            private String address;
            private String area;
            private String city;
            private String contacts;
            private String email;
            /**
             * Kept as a String, not a boolean, so callers compare the raw value the reply carries
             * instead of testing a flag.
             */
            private String is_enabled;
            private String province;
            private String qq;
            private String store_name;
            private String store_number;
            private String telephone;
            private String town;
            /**
             * A nested object rather than an id, so warehouse details arrive in the same reply; it
             * reads as null when the reply has none.
             */
            private WarehouseBean warehouse;
            private String weixin;

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public String getCity() {
                return city;
            }

            public String getContacts() {
                return contacts;
            }

            public String getEmail() {
                return email;
            }

            public String getIs_enabled() {
                return is_enabled;
            }

            public String getProvince() {
                return province;
            }

            public String getQq() {
                return qq;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_number() {
                return store_number;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getTown() {
                return town;
            }

            public WarehouseBean getWarehouse() {
                return warehouse;
            }

            public String getWeixin() {
                return weixin;
            }

            /**
             * Repeats the store's contact fields for the warehouse, and its is_enabled is separate
             * from the store's own, so each must be read from its own level.
             */
            public static class WarehouseBean {

                private String contacts;
                private String email;
                private String is_enabled;
                private String qq;
                private String telephone;
                private String warehouse_name;
                private String warehouse_number;
                private String weixin;

                public String getContacts() {
                    return contacts;
                }

                public String getEmail() {
                    return email;
                }

                public String getIs_enabled() {
                    return is_enabled;
                }

                public String getQq() {
                    return qq;
                }

                public String getTelephone() {
                    return telephone;
                }

                public String getWarehouse_name() {
                    return warehouse_name;
                }

                public String getWarehouse_number() {
                    return warehouse_number;
                }

                public String getWeixin() {
                    return weixin;
                }
            }
        }
    }
}
