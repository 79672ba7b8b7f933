/*
 * Holds a reply with per-shop customer statistics: one response object, one holder, and a List
 * with one entry per shop giving a buy count, last buy time, shop id and name, and trade volume.
 * Every value is a String and nothing here assigns any field. Callers walk the three getters with
 * a null check at each step and parse numbers themselves.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.multiple.shop.customer.data.statistics.get.
 */
public class GetStaticInfoBean {

    private GetMultipleShopCustomerDataStatisticsResponseBean get_multiple_shop_customer_data_statistics_response;

    public GetMultipleShopCustomerDataStatisticsResponseBean getGet_multiple_shop_customer_data_statistics_response() {
        return get_multiple_shop_customer_data_statistics_response;
    }

    public static class GetMultipleShopCustomerDataStatisticsResponseBean {

        private MultipleShopCustomerDataStatisticsBean multiple_shop_customer_data_statistics;

        public MultipleShopCustomerDataStatisticsBean getMultiple_shop_customer_data_statistics() {
            return multiple_shop_customer_data_statistics;
        }

        public static class MultipleShopCustomerDataStatisticsBean {

            private List<MultipleShopCustomerDataStatisticsListBean> multiple_shop_customer_data_statistics_list;

            public List<MultipleShopCustomerDataStatisticsListBean> getMultiple_shop_customer_data_statistics_list() {
                return multiple_shop_customer_data_statistics_list;
            }

            public static class MultipleShopCustomerDataStatisticsListBean {

                /**
                 * buy_count is a String, so a total over shops, such as "3" plus "5" giving 8,
                 * needs each value parsed first; concatenating them would give "35".
                 */
                private String buy_count;
                private String last_buy_time;
                private String shop_id;
                private String shop_name;
                private String volume_of_trade;

                public String getBuy_count() {
                    return buy_count;
                }

                public String getLast_buy_time() {
                    return last_buy_time;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public String getVolume_of_trade() {
                    return volume_of_trade;
                }
            }
        }
    }
}
