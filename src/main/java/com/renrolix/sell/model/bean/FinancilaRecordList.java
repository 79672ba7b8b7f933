/*
 * Holds a nested reply in four levels: the outer object holds one response object, which holds one
 * list holder, which holds a List of records whose fields are all Strings. Callers reach the
 * records by chaining the three getters. Nothing here assigns any field, so each getter returns
 * null until the object is filled from outside, and every link of the chain needs a null check.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.shop.financial.record.list.
 */
public class FinancilaRecordList {

    private FindShopFinanceRecordResponseBean find_shop_finance_record_response;

    public FindShopFinanceRecordResponseBean getFind_shop_finance_record_response() {
        return find_shop_finance_record_response;
    }

    public static class FindShopFinanceRecordResponseBean {

        private ShopFinanceRecordListBean shop_finance_record_list;

        public ShopFinanceRecordListBean getShop_finance_record_list() {
            return shop_finance_record_list;
        }

        public static class ShopFinanceRecordListBean {

            private List<ShopFinanceRecordBean> shop_finance_record;

            public List<ShopFinanceRecordBean> getShop_finance_record() {
                return shop_finance_record;
            }

            public static class ShopFinanceRecordBean {

                private String create_time;
                private String merchant_teade_no;
                /**
                 * Kept as a String like every other field, so any arithmetic needs parsing first.
                 */
                private String money;
                private String record_type;
                private String total_amount;

                public String getCreate_time() {
                    return create_time;
                }

                public String getMerchant_teade_no() {
                    return merchant_teade_no;
                }

                public String getMoney() {
                    return money;
                }

                public String getRecord_type() {
                    return record_type;
                }

                public String getTotal_amount() {
                    return total_amount;
                }
            }
        }
    }
}
