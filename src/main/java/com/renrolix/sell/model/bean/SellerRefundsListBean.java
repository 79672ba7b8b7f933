/*
 * Mirrors a reply that lists the seller's refunds: a response wrapper holds a refunds wrapper,
 * whose list has one entry per refund with its id, status, end time, intervention state and an
 * order summary. The summary carries item title, price, quantity, thumbnail, variant values and
 * total refunded money, all as strings. The class comment names two request methods, and a field
 * absent from either reply simply stays null when that reply is read. No setter exists, so fields
 * come only from reflection-based filling, and a key missing at any level leaves null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.trade.sellerrefunds.get and yun.refund.remark.add.
 */
public class SellerRefundsListBean {

    /**
     * Null when the reply lacks this key; check it before calling getRefunds().
     */
    private GetRefundsResponseBean get_refunds_response;

    public GetRefundsResponseBean getGet_refunds_response() {
        return get_refunds_response;
    }

    public static class GetRefundsResponseBean {

        private RefundsBean refunds;

        public RefundsBean getRefunds() {
            return refunds;
        }

        public static class RefundsBean {

            /**
             * Null when the reply has no refund array.
             */
            private List<RefundBean> refund;

            public List<RefundBean> getRefund() {
                return refund;
            }

            /**
             * One refund row; status and external_intervention_state are raw strings, so mapping
             * them to labels happens outside this class.
             */
            public static class RefundBean {

                private String end_time;
                private String external_intervention_state;
                private String id;
                private OrderInfoBean order_info;
                private String status;

                public String getEnd_time() {
                    return end_time;
                }

                public String getExternal_intervention_state() {
                    return external_intervention_state;
                }

                public String getId() {
                    return id;
                }

                public OrderInfoBean getOrder_info() {
                    return order_info;
                }

                public String getStatus() {
                    return status;
                }

                /**
                 * Unlike the detail reply's order info, this one carries quantity, so a line total
                 * needs price and quantity parsed, e.g. "9.90" and "3" give 29.70.
                 */
                public static class OrderInfoBean {

                    private String item_title;
                    private String price;
                    private String quantity;
                    private RefundStatisticsBean refund_statistics;
                    private SkuNamesBean sku_names;
                    private String thumb;

                    public String getItem_title() {
                        return item_title;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getQuantity() {
                        return quantity;
                    }

                    public RefundStatisticsBean getRefund_statistics() {
                        return refund_statistics;
                    }

                    public SkuNamesBean getSku_names() {
                        return sku_names;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    /**
                     * Holds only the total refunded amount, as a string.
                     */
                    public static class RefundStatisticsBean {

                        private String refund_total_money;

                        public String getRefund_total_money() {
                            return refund_total_money;
                        }
                    }

                    /**
                     * Variant values without keys, one string per selected attribute.
                     */
                    public static class SkuNamesBean {

                        private List<SkuNameBean> sku_name;

                        public List<SkuNameBean> getSku_name() {
                            return sku_name;
                        }

                        public static class SkuNameBean {

                            private String value;

                            public String getValue() {
                                return value;
                            }
                        }
                    }
                }
            }
        }
    }
}
