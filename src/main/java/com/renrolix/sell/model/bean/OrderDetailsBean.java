/*
 * Mirrors the nested reply of a trade lookup as a tree of static nested beans. The top object
 * holds a response wrapper, which holds one trade, which in turn holds its line items, payment
 * stages and payment records. Each list sits inside its own single-field wrapper object, matching
 * the nesting of the reply. No constructor or setter assigns any field, so values arrive only from
 * outside through reflection-based deserialization keyed on the snake_case field names, and
 * callers walk the tree through getters or, for the few public fields, directly. Every class in
 * the tree implements Serializable, so a filled trade can travel whole through Java serialization.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of chenggou.trade.get.
 */
public class OrderDetailsBean implements Serializable {

    /**
     * Stays null when the reply lacks this key. Each step of
     * getGet_trade_response().getTrade().getOrders().getOrder() can yield null, so chaining the
     * calls without checks throws NullPointerException.
     */
    private GetTradeResponseBean get_trade_response;

    public GetTradeResponseBean getGet_trade_response() {
        return get_trade_response;
    }

    /**
     * Implements Serializable like every nested class here; if any class in the chain dropped it,
     * serializing the outer bean would throw NotSerializableException.
     */
    public static class GetTradeResponseBean implements Serializable {

        private TradeBean trade;

        public TradeBean getTrade() {
            return trade;
        }

        public static class TradeBean implements Serializable {

            /**
             * Amounts, quantities and times below are plain strings as received, so callers parse
             * them before arithmetic or comparison, and a key absent from the reply leaves its
             * field null.
             */
            private String address;
            private String cash_coupon;
            private String confirm_time;
            private String create_time;
            private String delivery_name;
            private String delivery_time;
            private String fare;
            private String id;
            private String invoice_title;
            private String mobile;
            private String money;
            /**
             * Wrapper whose only member is the list of line items, following the reply's
             * object-around-list nesting; null when the trade has no orders key.
             */
            private OrdersBean orders;
            private String pay_time;
            private String quantity;
            private String real_name;
            private String remark;
            private String shipping_type;
            /**
             * Payment stages, wrapped the same way as orders; null when the reply has no
             * stage_payments key.
             */
            private StagePaymentsBean stage_payments;
            private String total_funds;
            private String tracking_number;
            private String trade_status;
            private String user_id;
            /**
             * Public and without a getter, unlike the neighbouring fields, so callers read it
             * directly; deserialization fills it by name just like the private ones.
             */
            public String integral_deduction_price;
            /**
             * Public like integral_deduction_price; leads to the payment records whose online pay
             * results carry the out trade number and pay code.
             */
            public PaymentInformationesBean payment_informationes;

            public String getAddress() {
                return address;
            }

            public String getCash_coupon() {
                return cash_coupon;
            }

            public String getConfirm_time() {
                return confirm_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDelivery_name() {
                return delivery_name;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public String getFare() {
                return fare;
            }

            public String getId() {
                return id;
            }

            public String getInvoice_title() {
                return invoice_title;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMoney() {
                return money;
            }

            /**
             * Returns the wrapper rather than the list; call getOrder() on it to reach the line
             * items.
             */
            public OrdersBean getOrders() {
                return orders;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getRemark() {
                return remark;
            }

            public String getShipping_type() {
                return shipping_type;
            }

            /**
             * Returns the wrapper; getStage_payment() on it yields the list of stages.
             */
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

            /**
             * Holds the trade's line items; nothing initialises the list, so it can be null as
             * well as empty, and loops over getOrder() need a check.
             */
            public static class OrdersBean implements Serializable {

                private List<OrderBean> order;

                /**
                 * Returns the stored list reference itself, so changes made through it show up in
                 * this bean.
                 */
                public List<OrderBean> getOrder() {
                    return order;
                }

                /**
                 * One line item of the trade; price and quantity are separate strings, so a line
                 * total needs both parsed, e.g. "12.50" and "2" give 25.00.
                 */
                public static class OrderBean implements Serializable {

                    private String id;
                    private String item_id;
                    private String item_title;
                    private String price;
                    private String quantity;
                    /**
                     * Selected variant attributes as key/value pairs, wrapped like the other
                     * lists.
                     */
                    private SkuNamesBean sku_names;
                    private String thumb;
                    /**
                     * Public and without a getter, so callers read it directly.
                     */
                    public String deposit;
                    private String distribution_template_id;
                    private String refund_status;

                    public String getId() {
                        return id;
                    }

                    public String getItem_id() {
                        return item_id;
                    }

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

                    public String getDistribution_template_id() {
                        return distribution_template_id;
                    }

                    public String getRefund_status() {
                        return refund_status;
                    }

                    /**
                     * Wrapper around the variant list; each entry pairs an attribute key with its
                     * chosen value.
                     */
                    public static class SkuNamesBean implements Serializable {

                        private List<SkuNameBean> sku_name;

                        public List<SkuNameBean> getSku_name() {
                            return sku_name;
                        }

                        /**
                         * One attribute/value pair of the item's variant, both strings.
                         */
                        public static class SkuNameBean implements Serializable {

                            private String key;
                            private String value;

                            public String getKey() {
                                return key;
                            }

                            public String getValue() {
                                return value;
                            }
                        }
                    }
                }
            }

            /**
             * Wrapper around the list of payment records; it is reached through the public
             * payment_informationes field rather than through a getter.
             */
            public static class PaymentInformationesBean implements Serializable {

                private List<PaymentInformationeBean> payment_informatione;

                public List<PaymentInformationeBean> getPayment_informatione() {
                    return payment_informatione;
                }

                /**
                 * Holds one payment record through its public online_pay_result field, which stays
                 * null when the record has no such key.
                 */
                public static class PaymentInformationeBean implements Serializable {

                    public OnlinePayResultBean online_pay_result;

                    /**
                     * The out trade number and pay code are public strings read directly, each
                     * null when the record lacks it.
                     */
                    public static class OnlinePayResultBean implements Serializable {

                        public String out_trade_no;
                        public String pay_code;
                    }
                }
            }

            /**
             * Wrapper around the list of payment stages; the list is null when the key is absent.
             */
            public static class StagePaymentsBean implements Serializable {

                private List<StagePaymentBean> stage_payment;

                public List<StagePaymentBean> getStage_payment() {
                    return stage_payment;
                }

                /**
                 * One payment stage with its amount, payment time and status, all strings; this
                 * class neither checks nor maps the status values.
                 */
                public static class StagePaymentBean implements Serializable {

                    private String money;
                    private String pay_time;
                    private String status;

                    public String getMoney() {
                        return money;
                    }

                    public String getPay_time() {
                        return pay_time;
                    }

                    public String getStatus() {
                        return status;
                    }
                }
            }
        }
    }
}
