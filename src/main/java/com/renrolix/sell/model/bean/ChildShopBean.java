/*
 * Holds a list of offline stores three levels deep: find_offline_store_response contains
 * offline_store, which contains offline_stores, and each entry has a title and an address. Every
 * level implements Serializable, so a filled tree can go through Java serialization as a whole.
 * Nothing initializes any level, so callers must null-check each one before descending.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from each class's structure, so changing
 * members breaks reading previously serialized forms.
 */
public class ChildShopBean implements Serializable {

    private FindOfflineStoreResponseEntity find_offline_store_response;

    public void setFind_offline_store_response(FindOfflineStoreResponseEntity find_offline_store_response) {
        this.find_offline_store_response = find_offline_store_response;
    }

    public FindOfflineStoreResponseEntity getFind_offline_store_response() {
        return find_offline_store_response;
    }

    public static class FindOfflineStoreResponseEntity implements Serializable {
        private OfflineStoreEntity offline_store;

        public void setOffline_store(OfflineStoreEntity offline_store) {
            this.offline_store = offline_store;
        }

        public OfflineStoreEntity getOffline_store() {
            return offline_store;
        }

        public static class OfflineStoreEntity implements Serializable {
            private List<OfflineStoresEntity> offline_stores;

            /**
             * Stores the given list reference itself, so later changes to that list show through
             * getOffline_stores.
             */
            public void setOffline_stores(List<OfflineStoresEntity> offline_stores) {
                this.offline_stores = offline_stores;
            }

            public List<OfflineStoresEntity> getOffline_stores() {
                return offline_stores;
            }

            public static class OfflineStoresEntity implements Serializable {
                private String title;
                private String address;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getTitle() {
                    return title;
                }

                public String getAddress() {
                    return address;
                }
            }
        }
    }
}
