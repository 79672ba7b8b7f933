/*
 * Maps the store-list reply as wrappers down to a list of short store records, each with id, name,
 * contacts and telephone. The fields are only read here, so each level is null unless filled from
 * outside, and the list itself may be null as well as empty. Callers step through
 * get_store_list_response, stores and store with null checks before iterating.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.erp.basis.store.list.
 */
public class StoreListBean {

    private GetStoreListResponseBean get_store_list_response;

    public GetStoreListResponseBean getGet_store_list_response() {
        return get_store_list_response;
    }

    public static class GetStoreListResponseBean {

        private StoresBean stores;

        public StoresBean getStores() {
            return stores;
        }

        public static class StoresBean {

            private List<StoreBean> store;

            public List<StoreBean> getStore() {
                return store;
            }

            public static class StoreBean {

                private String contacts;
                private String id;
                private String store_name;
                private String telephone;

                public String getContacts() {
                    return contacts;
                }

                public String getId() {
                    return id;
                }

                public String getStore_name() {
                    return store_name;
                }

                public String getTelephone() {
                    return telephone;
                }
            }
        }
    }
}
