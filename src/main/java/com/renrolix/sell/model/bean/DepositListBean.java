/*
 * Holds the deposits from the deposit list reply. Each deposit has its id, trade_no, money, status
 * and timestamps as strings, and the payer's real_name under expenditure_pay_account_profile.
 * Under payment_situation it also has the online payment's out_trade_no and payment_code.
 * apply_redeem_time and payment_situation are public without getters, so code reads them directly,
 * while the other fields go through getters.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.pay.deposit.list.find.
 */
public class DepositListBean {

    private FindDepositListResponseBean find_deposit_list_response;

    public FindDepositListResponseBean getFind_deposit_list_response() {
        return find_deposit_list_response;
    }

    public static class FindDepositListResponseBean {

        private DepositsBean deposits;

        public DepositsBean getDeposits() {
            return deposits;
        }

        public static class DepositsBean {

            private List<DepositBean> deposit;

            public List<DepositBean> getDeposit() {
                return deposit;
            }

            public static class DepositBean {

                private String create_time;
                private ExpenditurePayAccountProfileBean expenditure_pay_account_profile;
                private String id;
                private String last_modify_time;
                /**
                 * An amount kept as text. Parse it before summing or comparing, because "10.5"
                 * sorts before "9" as a string.
                 */
                private String money;
                /**
                 * A status as a string code. Its values are not mapped to anything here.
                 */
                private String status;
                /**
                 * trade_no belongs to the deposit itself, while out_trade_no sits under the online
                 * payment. They are separate fields.
                 */
                private String trade_no;
                public String apply_redeem_time;
                /**
                 * This can be null, and so can online_payment inside it, so check both before
                 * reading out_trade_no or payment_code.
                 */
                public PaymentSituationBean payment_situation;

                public String getCreate_time() {
                    return create_time;
                }

                public ExpenditurePayAccountProfileBean getExpenditure_pay_account_profile() {
                    return expenditure_pay_account_profile;
                }

                public String getId() {
                    return id;
                }

                public String getLast_modify_time() {
                    return last_modify_time;
                }

                public String getMoney() {
                    return money;
                }

                public String getStatus() {
                    return status;
                }

                public String getTrade_no() {
                    return trade_no;
                }

                public static class ExpenditurePayAccountProfileBean {

                    /**
                     * Only the payer's real name is kept from the account profile.
                     */
                    private String real_name;

                    public String getReal_name() {
                        return real_name;
                    }
                }

                public static class PaymentSituationBean {

                    private OnlinePaymentBean online_payment;

                    public OnlinePaymentBean getOnline_payment() {
                        return online_payment;
                    }

                    public static class OnlinePaymentBean {

                        private String out_trade_no;
                        private String payment_code;

                        public String getOut_trade_no() {
                            return out_trade_no;
                        }

                        public String getPayment_code() {
                            return payment_code;
                        }
                    }
                }
            }
        }
    }
}
