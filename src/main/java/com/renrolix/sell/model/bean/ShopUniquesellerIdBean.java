/*
 * Holds the response to a unique seller id request. An outer wrapper points to one response object
 * carrying a request id, a seller id and a server time, all Strings that stay null until set.
 * Nothing validates or transforms them, so callers must null-check the wrapper field before
 * reading the nested values.
 */
package com.renrolix.sell.model.bean;

public class ShopUniquesellerIdBean {

    private GetUniqueSellerIdResponseBean get_unique_seller_id_response;

    public GetUniqueSellerIdResponseBean getGet_unique_seller_id_response() {
        return get_unique_seller_id_response;
    }

    public void setGet_unique_seller_id_response(GetUniqueSellerIdResponseBean get_unique_seller_id_response) {
        this.get_unique_seller_id_response = get_unique_seller_id_response;
    }

    public static class GetUniqueSellerIdResponseBean {

        private String request_id;
        private String seller_id;
        private String server_now_time;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }
    }
}
