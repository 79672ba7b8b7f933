/*
 * Extends PackResponse with one nested add_store_response object whose three values, request_id,
 * server_now_time and store_result, are kept as strings.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;

public class AddStoreBean extends PackResponse implements Serializable {
    private AddStoreResponseBean add_store_response;

    public AddStoreResponseBean getAdd_store_response() {
        return add_store_response;
    }

    public void setAdd_store_response(AddStoreResponseBean add_store_response) {
        this.add_store_response = add_store_response;
    }

    /**
     * Static, so it can be created without an enclosing AddStoreBean; getters return null for
     * values never set.
     */
    public static class AddStoreResponseBean {
        private String request_id;
        private String server_now_time;
        /**
         * No conversion happens here: server_now_time and store_result stay as whatever text was
         * set.
         */
        private String store_result;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public String getStore_result() {
            return store_result;
        }

        public void setStore_result(String store_result) {
            this.store_result = store_result;
        }
    }
}
