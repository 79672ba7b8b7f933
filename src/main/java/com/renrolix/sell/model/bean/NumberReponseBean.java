/*
 * Wraps one NumberResultResponseBean carrying a request id and a result, both kept as strings with
 * plain accessors.
 */
package com.renrolix.sell.model.bean;

public class NumberReponseBean {


    private NumberResultResponseBean number_result_response;

    public NumberResultResponseBean getNumber_result_response() {
        return number_result_response;
    }

    public void setNumber_result_response(NumberResultResponseBean number_result_response) {
        this.number_result_response = number_result_response;
    }

    public static class NumberResultResponseBean {

        /**
         * The numeric result is text. Long.parseLong("42") gives 42, while null or an empty string
         * throws, so callers must check before converting.
         */
        private String number_result;
        private String request_id;

        public String getNumber_result() {
            return number_result;
        }

        public void setNumber_result(String number_result) {
            this.number_result = number_result;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }
    }
}
