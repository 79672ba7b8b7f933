/*
 * Wraps one nested bool_result_response object holding bool_result and request_id, reached through
 * getters.
 */
package com.renrolix.sell.model.bean;

public class BooleanResultBean {

    private BoolResultResponseBean bool_result_response;

    public BoolResultResponseBean getBool_result_response() {
        return bool_result_response;
    }

    public void setBool_result_response(BoolResultResponseBean bool_result_response) {
        this.bool_result_response = bool_result_response;
    }

    public static class BoolResultResponseBean {
        /**
         * Stored as a String, not a boolean, so callers compare text and get null when the value
         * was never set.
         */
        private String bool_result;
        private String request_id;

        public String getBool_result() {
            return bool_result;
        }

        public void setBool_result(String bool_result) {
            this.bool_result = bool_result;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }
    }
}
