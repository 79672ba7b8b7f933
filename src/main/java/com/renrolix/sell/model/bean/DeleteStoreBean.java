/*
 * Holds the parsed result of a store deletion call: one response object carrying the outcome, a
 * request id and the server time, all as unchecked strings that start null.
 */
package com.renrolix.sell.model.bean;

public class DeleteStoreBean {

    /**
     * Null until set, so read the outcome only after checking this layer.
     */
    private DeleteStoreResponseBean delete_store_response;

    public DeleteStoreResponseBean getDelete_store_response() {
        return delete_store_response;
    }

    public void setDelete_store_response(DeleteStoreResponseBean delete_store_response) {
        this.delete_store_response = delete_store_response;
    }

    public static class DeleteStoreResponseBean {

        /**
         * The outcome is text, not a boolean. Callers must compare it with equals, and its
         * possible values are not fixed here.
         */
        private String delete_store_result;
        private String request_id;
        private String server_now_time;

        public String getDelete_store_result() {
            return delete_store_result;
        }

        public void setDelete_store_result(String delete_store_result) {
            this.delete_store_result = delete_store_result;
        }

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
    }
}
