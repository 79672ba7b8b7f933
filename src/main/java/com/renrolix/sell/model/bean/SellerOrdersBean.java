/*
 * Models the get_trade_count_response reply: per-status order counts under a nested wrapper,
 * reached only through getters and setters. The path is getGet_trade_count_response(), then
 * getTrade_counts(), then getTrade_count(), and any step may return null if the key was missing.
 * Each count arrives as text paired with a status string such as "wait_ship", so a caller loops
 * the list, matches the status and parses the count.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Extends PackResponse like RewardBean. The getter name getGet_trade_count_response keeps the JSON
 * key after the get prefix.
 */
public class SellerOrdersBean extends PackResponse {


    /**
     * server_now_time : 2017-04-24 10:44:50
     * request_id : req_902581039f9b486496d9
     * trade_counts : {"trade_count":[{"status":"wait_ship","trade_count":"10"},{"status":"trade_finished","trade_count":"4"},{"status":"trade_closed","trade_count":"0"},{"status":"wait_buyer_pay","trade_count":"6"},{"status":"wait_buyer_receive","trade_count":"4"},{"status":"wait_seller_open","trade_count":"2"},{"status":"wait_seller_receive","trade_count":"0"}]}
     */

    private GetTradeCountResponseBean get_trade_count_response;

    public GetTradeCountResponseBean getGet_trade_count_response() {
        return get_trade_count_response;
    }

    public void setGet_trade_count_response(GetTradeCountResponseBean get_trade_count_response) {
        this.get_trade_count_response = get_trade_count_response;
    }

    /**
     * Besides the counts, it carries the server clock and the request id as text.
     */
    public static class GetTradeCountResponseBean {

        /**
         * server_now_time : 2017-04-24 10:44:50
         * request_id : req_902581039f9b486496d9
         * trade_counts : {"trade_count":[{"status":"wait_ship","trade_count":"10"},{"status":"trade_finished","trade_count":"4"},{"status":"trade_closed","trade_count":"0"},{"status":"wait_buyer_pay","trade_count":"6"},{"status":"wait_buyer_receive","trade_count":"4"},{"status":"wait_seller_open","trade_count":"2"},{"status":"wait_seller_receive","trade_count":"0"}]}
         */

        private String server_now_time;
        private String request_id;
        private TradeCountsBean trade_counts;

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public TradeCountsBean getTrade_counts() {
            return trade_counts;
        }

        public void setTrade_counts(TradeCountsBean trade_counts) {
            this.trade_counts = trade_counts;
        }

        /**
         * Wrapper whose only key holds the list, matching the JSON's extra nesting level.
         */
        public static class TradeCountsBean {

            private List<TradeCountBean> trade_count;

            /**
             * Returns the stored list itself, not a copy, so changes made by the caller show up in
             * the bean.
             */
            public List<TradeCountBean> getTrade_count() {
                return trade_count;
            }

            public void setTrade_count(List<TradeCountBean> trade_count) {
                this.trade_count = trade_count;
            }

            /**
             * One status and its count. For example, the entry with status "wait_ship" and
             * trade_count "10" gives Integer.parseInt("10") = 10 orders. The sample lists seven
             * statuses, including zero counts such as "trade_closed" with "0".
             */
            public static class TradeCountBean {
                /**
                 * status : wait_ship
                 * trade_count : 10
                 */

                private String status;
                /**
                 * Count as text. Parse it before arithmetic, and expect null if the key is
                 * missing.
                 */
                private String trade_count;
                /**
                 * Not present in the sample reply, so it stays null unless the server sends it.
                 */
                private String goods_type;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTrade_count() {
                    return trade_count;
                }

                public void setTrade_count(String trade_count) {
                    this.trade_count = trade_count;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }
            }
        }
    }

}
