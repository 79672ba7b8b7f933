/*
 * Reply holder that inherits the flat error fields of ErrorResponseBean and adds a nested
 * error_response plus number_result_response, whose only content is a number_result string, so a
 * caller can check either error form or the result.
 */
package com.renrolix.sell.model.bean;

public class GoodsAddBean extends ErrorResponseBean {

    private NumberResultResponseBean number_result_response;
    public PackResponse.ErrorResponse error_response;

    public NumberResultResponseBean getNumber_result_response() {
        return number_result_response;
    }

    public void setNumber_result_response(NumberResultResponseBean number_result_response) {
        this.number_result_response = number_result_response;
    }

    public static class NumberResultResponseBean {

        private String number_result;

        public String getNumber_result() {
            return number_result;
        }

        public void setNumber_result(String number_result) {
            this.number_result = number_result;
        }
    }
}
