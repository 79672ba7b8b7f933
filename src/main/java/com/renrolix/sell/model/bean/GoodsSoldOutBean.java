/*
 * Wraps one response object whose only field is a boolean-like result kept as text.
 */
package com.renrolix.sell.model.bean;

public class GoodsSoldOutBean {

    private BoolResultResponseBean bool_result_response;

    public BoolResultResponseBean getBool_result_response() {
        return bool_result_response;
    }

    public void setBool_result_response(BoolResultResponseBean bool_result_response) {
        this.bool_result_response = bool_result_response;
    }

    public static class BoolResultResponseBean {

        /**
         * A String rather than a boolean, so callers compare its text; an unset value is null, not
         * false.
         */
        private String bool_result;

        public String getBool_result() {
            return bool_result;
        }

        public void setBool_result(String bool_result) {
            this.bool_result = bool_result;
        }
    }
}
