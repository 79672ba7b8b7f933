/*
 * Holds the reply to a default-shop lookup: one wrapper field whose nested object carries the shop
 * id, a request id and the server's current time, all as strings. Getters return whatever was
 * stored, so a value never set is null rather than an empty string.
 */
package com.renrolix.sell.model.bean;

/**
 * 获取默认店铺返回的bean
 */

public class GetDefaultShopidBean {

    private GetUserDefaultResponseBean get_user_default_response;

    public GetUserDefaultResponseBean getGet_user_default_response() {
        return get_user_default_response;
    }

    public void setGet_user_default_response(GetUserDefaultResponseBean get_user_default_response) {
        this.get_user_default_response = get_user_default_response;
    }

    public static class GetUserDefaultResponseBean {

        private String request_id;
        private String server_now_time;
        /**
         * Kept as a string, so a caller that needs a number must parse it.
         */
        private String shop_id;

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

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }
    }
}
