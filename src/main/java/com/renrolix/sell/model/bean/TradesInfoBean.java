/*
 * Maps a list of trades into nested classes: the response carries a total count and a list of
 * trades. Each trade carries its buyer profile, a list of ordered items with their SKU names, and
 * a list of staged payments. Every money and count value is a String, so display code can show it
 * directly but arithmetic needs parsing. Fields are read-only here, so any branch the reply omits
 * is null, and each list wrapper (orders, sku_names, stage_payments) needs a null check before its
 * list is iterated.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.trades.sold.get and renrolix.trades.lease.sold.list.get.
 */
public class TradesInfoBean {

    private GetTradesResponseBean get_trades_response;

    public GetTradesResponseBean getGet_trades_response() {
        return get_trades_response;
    }

    public static class GetTradesResponseBean {

        /**
         * Held as text, so paging code must parse it; Integer.parseInt throws
         * NumberFormatException on null or non-numeric input.
         */
        private String total_item;
        private TradesBean trades;

        public String getTotal_item() {
            return total_item;
        }

        public TradesBean getTrades() {
            return trades;
        }

        public static class TradesBean {

            private List<TradeBean> trade;

            public List<TradeBean> getTrade() {
                return trade;
            }

            public static class TradeBean {

                private String address;
                private BuyerProfileBean buyer_profile;
                private String create_time;
                private String delivery_name;
                private String end_time;
                private String id;
                /**
                 * money and total_funds are two separate Strings and nothing here relates them, so
                 * code showing an amount must pick the one it needs.
                 */
                private String money;
                /**
                 * Wrapped in OrdersBean, so the item list is trade.getOrders().getOrder(), with a
                 * null check at both steps.
                 */
                private OrdersBean orders;
                private String quantity;
                /**
                 * A raw value from the reply; this class maps no codes to labels, so any switch
                 * over shipping or trade status values lives with the caller.
                 */
                private String shipping_type;
                /**
                 * Null when the reply has no staged payments; when present, each StagePaymentBean
                 * has its own time window and status.
                 */
                private StagePaymentsBean stage_payments;
                private String total_funds;
                private String tracking_number;
                private String trade_status;
                private String user_id;
                /**
                 * Public, with no getter, and false on each new object. Callers set it directly,
                 * and nothing here keeps it in step with the address field, so changing one does
                 * not update the other.
                 */
                public boolean hasAddress;

                public String getAddress() {
                    return address;
                }

                public BuyerProfileBean getBuyer_profile() {
                    return buyer_profile;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getDelivery_name() {
                    return delivery_name;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getId() {
                    return id;
                }

                public String getMoney() {
                    return money;
                }

                public OrdersBean getOrders() {
                    return orders;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getShipping_type() {
                    return shipping_type;
                }

                public StagePaymentsBean getStage_payments() {
                    return stage_payments;
                }

                public String getTotal_funds() {
                    return total_funds;
                }

                public String getTracking_number() {
                    return tracking_number;
                }

                public String getTrade_status() {
                    return trade_status;
                }

                public String getUser_id() {
                    return user_id;
                }

                public static class OrdersBean {

                    private List<OrderBean> order;

                    public List<OrderBean> getOrder() {
                        return order;
                    }

                    public static class OrderBean {

                        private String item_title;
                        private String price;
                        /**
                         * The per-item count, separate from the trade's own quantity; the two are
                         * neither summed nor checked against each other here.
                         */
                        private String quantity;
                        private SkuNamesBean sku_names;
                        private String thumb;
                        /**
                         * Kept per item, so one trade can hold items with different refund states;
                         * the value is passed through unchanged.
                         */
                        private String refund_status;

                        public String getItem_title() {
                            return item_title;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public String getQuantity() {
                            return quantity;
                        }

                        public SkuNamesBean getSku_names() {
                            return sku_names;
                        }

                        public String getThumb() {
                            return thumb;
                        }

                        public String getRefund_status() {
                            return refund_status;
                        }

                        public static class SkuNamesBean {

                            /**
                             * Each SkuNameBean holds one value, so a caller building a label joins
                             * the values in list order: for [Red, XL] joined with " / " that gives
                             * "Red / XL".
                             */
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

                public static class StagePaymentsBean {

                    private List<StagePaymentBean> stage_payment;

                    public List<StagePaymentBean> getStage_payment() {
                        return stage_payment;
                    }

                    public static class StagePaymentBean {

                        private String end_time;
                        private String money;
                        private String start_time;
                        /**
                         * Each stage has its own status, which can differ from the trade_status of
                         * the trade that holds it.
                         */
                        private String status;

                        public String getEnd_time() {
                            return end_time;
                        }

                        public String getMoney() {
                            return money;
                        }

                        public String getStart_time() {
                            return start_time;
                        }

                        public String getStatus() {
                            return status;
                        }
                    }
                }

                public static class BuyerProfileBean {

                    /**
                     * The only buyer detail kept from the profile.
                     */
                    private String avatar;

                    public String getAvatar() {
                        return avatar;
                    }
                }
            }
        }
    }
}
