/*
 * Models a list of payment trade records as nested response objects. The outer wrapper holds one
 * response, which carries the record container, a request ID, a server time and a total item
 * count; the container holds the record list. Each record describes a transfer between an
 * expenditure account and an income account, with amounts, trade numbers, status, type and a
 * profile for each side. A caller reaches the records through getGet_payment_orders_response,
 * getPayment_trade_records and getPayment_trade_record in turn, checking each result for null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * 获取兑换订单列表
 */

public class PaymentMoneyListBean {

    /**
     * The only field of the outer class. It stays null until set, so every path into the records
     * starts with a null check here.
     */
    private GetPaymentOrdersResponseBean get_payment_orders_response;

    public GetPaymentOrdersResponseBean getGet_payment_orders_response() {
        return get_payment_orders_response;
    }

    public void setGet_payment_orders_response(GetPaymentOrdersResponseBean get_payment_orders_response) {
        this.get_payment_orders_response = get_payment_orders_response;
    }

    /**
     * Response level: alongside the record container it keeps request_id, server_now_time and
     * total_item, all as text.
     */
    public static class GetPaymentOrdersResponseBean {

        private PaymentTradeRecordsBean payment_trade_records;
        private String request_id;
        private String server_now_time;
        /**
         * A count held as text; parse it, for example with Integer.parseInt, before comparing it
         * with the list size.
         */
        private String total_item;

        public PaymentTradeRecordsBean getPayment_trade_records() {
            return payment_trade_records;
        }

        public void setPayment_trade_records(PaymentTradeRecordsBean payment_trade_records) {
            this.payment_trade_records = payment_trade_records;
        }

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

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        /**
         * Extra layer between the response and the list: the records sit one level further down
         * inside payment_trade_record, not directly on the response.
         */
        public static class PaymentTradeRecordsBean {
            /**
             * May be null when no list was set, so iterate only after checking it. The getter
             * returns this same list object, not a copy.
             */
            private List<PaymentTradeRecordBean> payment_trade_record;

            public List<PaymentTradeRecordBean> getPayment_trade_record() {
                return payment_trade_record;
            }

            public void setPayment_trade_record(List<PaymentTradeRecordBean> payment_trade_record) {
                this.payment_trade_record = payment_trade_record;
            }

            /**
             * One trade record. The money fields are all Strings, so summing them needs parsing
             * first; joining them with + would concatenate text instead of adding.
             */
            public static class PaymentTradeRecordBean {

                /**
                 * cash, credit, prepaid_card and recharge are separate amount fields, and this
                 * class never computes total_amount from them.
                 */
                private String cash;
                private String create_time;
                private String credit;
                private String description;
                /**
                 * direction is free text with no check here; callers interpret its values
                 * themselves.
                 */
                private String direction;
                /**
                 * The expenditure side is described twice: by this ID string and by the profile
                 * object below. The profile can be null even when the ID is set.
                 */
                private String expenditure_pay_account_id;
                private ExpenditurePayAccountProfileBean expenditure_pay_account_profile;
                private String id;
                /**
                 * Same pairing for the income side, whose profile carries only a unique name.
                 */
                private String income_pay_account_id;
                private IncomePayAccountProfileBean income_pay_account_profile;
                /**
                 * merchant_trade_no and out_trade_no are two separate reference numbers kept side
                 * by side; neither is checked against or derived from the other.
                 */
                private String merchant_trade_no;
                /**
                 * Typed as Object, so its runtime type depends on whatever code calls the setter.
                 * A reader must test it with instanceof before casting.
                 */
                private Object online_pay_type;
                private String out_trade_no;
                private String prepaid_card;
                private String recharge;
                private String service_fee;
                /**
                 * status and trade_type are plain strings, and no set of allowed values is
                 * enforced here.
                 */
                private String status;
                private String total_amount;
                private String trade_type;

                public String getCash() {
                    return cash;
                }

                public void setCash(String cash) {
                    this.cash = cash;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getCredit() {
                    return credit;
                }

                public void setCredit(String credit) {
                    this.credit = credit;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getDirection() {
                    return direction;
                }

                public void setDirection(String direction) {
                    this.direction = direction;
                }

                public String getExpenditure_pay_account_id() {
                    return expenditure_pay_account_id;
                }

                public void setExpenditure_pay_account_id(String expenditure_pay_account_id) {
                    this.expenditure_pay_account_id = expenditure_pay_account_id;
                }

                public ExpenditurePayAccountProfileBean getExpenditure_pay_account_profile() {
                    return expenditure_pay_account_profile;
                }

                public void setExpenditure_pay_account_profile(ExpenditurePayAccountProfileBean expenditure_pay_account_profile) {
                    this.expenditure_pay_account_profile = expenditure_pay_account_profile;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIncome_pay_account_id() {
                    return income_pay_account_id;
                }

                public void setIncome_pay_account_id(String income_pay_account_id) {
                    this.income_pay_account_id = income_pay_account_id;
                }

                public IncomePayAccountProfileBean getIncome_pay_account_profile() {
                    return income_pay_account_profile;
                }

                public void setIncome_pay_account_profile(IncomePayAccountProfileBean income_pay_account_profile) {
                    this.income_pay_account_profile = income_pay_account_profile;
                }

                public String getMerchant_trade_no() {
                    return merchant_trade_no;
                }

                public void setMerchant_trade_no(String merchant_trade_no) {
                    this.merchant_trade_no = merchant_trade_no;
                }

                /**
                 * Returns the stored Object without conversion, so casting it straight to a
                 * specific type can throw ClassCastException.
                 */
                public Object getOnline_pay_type() {
                    return online_pay_type;
                }

                public void setOnline_pay_type(Object online_pay_type) {
                    this.online_pay_type = online_pay_type;
                }

                public String getOut_trade_no() {
                    return out_trade_no;
                }

                public void setOut_trade_no(String out_trade_no) {
                    this.out_trade_no = out_trade_no;
                }

                public String getPrepaid_card() {
                    return prepaid_card;
                }

                public void setPrepaid_card(String prepaid_card) {
                    this.prepaid_card = prepaid_card;
                }

                public String getRecharge() {
                    return recharge;
                }

                public void setRecharge(String recharge) {
                    this.recharge = recharge;
                }

                public String getService_fee() {
                    return service_fee;
                }

                public void setService_fee(String service_fee) {
                    this.service_fee = service_fee;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTotal_amount() {
                    return total_amount;
                }

                public void setTotal_amount(String total_amount) {
                    this.total_amount = total_amount;
                }

                public String getTrade_type() {
                    return trade_type;
                }

                public void setTrade_type(String trade_type) {
                    this.trade_type = trade_type;
                }

                /**
                 * Profile of the paying account with icon, real name and unique name; each of the
                 * three can be null on its own.
                 */
                public static class ExpenditurePayAccountProfileBean {

                    private String icon;
                    private String real_name;
                    private String unique_name;

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getReal_name() {
                        return real_name;
                    }

                    public void setReal_name(String real_name) {
                        this.real_name = real_name;
                    }

                    public String getUnique_name() {
                        return unique_name;
                    }

                    public void setUnique_name(String unique_name) {
                        this.unique_name = unique_name;
                    }
                }

                /**
                 * Profile of the receiving account. It holds only a unique name, so it cannot
                 * supply the icon or real name that the expenditure profile has.
                 */
                public static class IncomePayAccountProfileBean {

                    private String unique_name;

                    public String getUnique_name() {
                        return unique_name;
                    }

                    public void setUnique_name(String unique_name) {
                        this.unique_name = unique_name;
                    }
                }
            }
        }
    }
}
