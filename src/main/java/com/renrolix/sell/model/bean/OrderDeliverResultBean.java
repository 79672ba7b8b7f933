/*
 * Wraps one StringResultResponseBean holding a request id and a string result, each level null
 * until set.
 */
package com.renrolix.sell.model.bean;

public class OrderDeliverResultBean {


    private StringResultResponseBean string_result_response;

    public StringResultResponseBean getString_result_response() {
        return string_result_response;
    }

    public void setString_result_response(StringResultResponseBean string_result_response) {
        this.string_result_response = string_result_response;
    }

    public static class StringResultResponseBean {

        private String request_id;
        /**
         * The result is kept as raw text. Compare it with equals rather than ==, since == compares
         * references and can fail for equal content.
         */
        private String string_result;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getString_result() {
            return string_result;
        }

        public void setString_result(String string_result) {
            this.string_result = string_result;
        }
    }
}
