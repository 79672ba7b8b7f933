/*
 * Models a pay-account lookup result as three nested levels. An outer wrapper's single field holds
 * the response, which carries a request ID, a server time and the account record. The account
 * record gives the creation time, whether a pay password is set, and the account ID. Every value
 * is a String reached through plain getters and setters, so a caller walks
 * getGet_pay_account_response and then getPayaccount, checking each step for null.
 */
package com.renrolix.sell.model.bean;

public class PayAccountInfoBean {

    private GetPayAccountResponseBean get_pay_account_response;

    public GetPayAccountResponseBean getGet_pay_account_response() {
        return get_pay_account_response;
    }

    public void setGet_pay_account_response(GetPayAccountResponseBean get_pay_account_response) {
        this.get_pay_account_response = get_pay_account_response;
    }

    public static class GetPayAccountResponseBean {

        private PayaccountBean payaccount;
        private String request_id;
        private String server_now_time;

        public PayaccountBean getPayaccount() {
            return payaccount;
        }

        public void setPayaccount(PayaccountBean payaccount) {
            this.payaccount = payaccount;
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

        public static class PayaccountBean {

            private String create_time;
            /**
             * Held as text rather than boolean, so a caller compares the string itself; null means
             * the value was never set.
             */
            private String is_set_paypassword;
            private String pay_account_id;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getIs_set_paypassword() {
                return is_set_paypassword;
            }

            public void setIs_set_paypassword(String is_set_paypassword) {
                this.is_set_paypassword = is_set_paypassword;
            }

            public String getPay_account_id() {
                return pay_account_id;
            }

            public void setPay_account_id(String pay_account_id) {
                this.pay_account_id = pay_account_id;
            }
        }
    }
}
