/*
 * Holds a parsed deposit payment method. The top bean wraps one response carrying a request id,
 * the server time and a single method object rather than a list. That method object stores its
 * creation time, payment kind, credit authorization kind and limit, amount and type, all as
 * strings. The meaning of the codes is given only in the comments beside their getters, and
 * nothing here checks that a stored code is one of them.
 */
package com.renrolix.sell.model.bean;

public class DespositBean {

    private GetDepositPaymentMethodResponseBean get_deposit_payment_method_response;

    public GetDepositPaymentMethodResponseBean getGet_deposit_payment_method_response() {
        return get_deposit_payment_method_response;
    }

    public void setGet_deposit_payment_method_response(GetDepositPaymentMethodResponseBean get_deposit_payment_method_response) {
        this.get_deposit_payment_method_response = get_deposit_payment_method_response;
    }

    public static class GetDepositPaymentMethodResponseBean {

        /**
         * A single object, not a list, so each response describes exactly one payment method or
         * none when this is null.
         */
        private DepositPaymentMethodBean deposit_payment_method;
        private String request_id;
        private String server_now_time;

        public DepositPaymentMethodBean getDeposit_payment_method() {
            return deposit_payment_method;
        }

        public void setDeposit_payment_method(DepositPaymentMethodBean deposit_payment_method) {
            this.deposit_payment_method = deposit_payment_method;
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

        /**
         * All six values are independent strings. Nothing cross-checks, for example, that a credit
         * limit is present when the payment kind calls for one.
         */
        public static class DepositPaymentMethodBean {

            private String create_time;
            private String credit_auth_type;
            private String credit_auth_value;
            private String deposit_payment_type;
            private String deposit_amount;
            private String type;

            //deposit_payment_type; 缴纳方式:1 线上 2 线下 3找回款
            public String getDeposit_payment_type() {
                // Codes are strings, so test them with equals("1") and not ==. An unlisted code
                // such as "4" is stored and returned unchanged.
                return deposit_payment_type;
            }

            public void setDeposit_payment_type(String deposit_payment_type) {
                this.deposit_payment_type = deposit_payment_type;
            }

            //credit_auth_type; 信用缴纳 1 不需要人工审核 2 需要人工审核
            public String getCredit_auth_type() {
                // Only the code is stored. Nothing links it to credit_auth_value or requires a
                // value there for either code.
                return credit_auth_type;
            }

            public void setCredit_auth_type(String credit_auth_type) {
                this.credit_auth_type = credit_auth_type;
            }

            //credit_auth_value; 信用额度
            public String getCredit_auth_value() {
                // Kept as text and not parsed here. The limit's unit is not stated in this class.
                return credit_auth_value;
            }

            public void setCredit_auth_value(String credit_auth_value) {
                this.credit_auth_value = credit_auth_value;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            //deposit_amount; 保证金金额,单位(分)
            public String getDeposit_amount() {
                // The value is in fen, so "12345" means 123.45 once parsed and divided by 100.
                // Integer division of 12345 by 100 would drop the .45, so use a decimal type for
                // the division.
                return deposit_amount;
            }

            public void setDeposit_amount(String deposit_amount) {
                this.deposit_amount = deposit_amount;
            }

            /**
             * type is separate from deposit_payment_type, and this class documents no codes for
             * it.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
