/*
 * Maps the withdrawal-list reply: the response carries a total count and wrappers ending in a list
 * of withdrawal records, each with a bank, a time, an amount and a status. The count and the list
 * are separate fields.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.pay.withdrawals.list.get.
 */
public class TakeMoneyBean {

    private GetWithdrawalsDetailListResponseBean get_withdrawals_detail_list_response;

    public GetWithdrawalsDetailListResponseBean getGet_withdrawals_detail_list_response() {
        return get_withdrawals_detail_list_response;
    }

    public static class GetWithdrawalsDetailListResponseBean {

        /**
         * Held as text, so paging code must parse it; Integer.parseInt throws
         * NumberFormatException on null or non-numeric input.
         */
        private String total_item;
        private WithdrawalsDetailsBean withdrawals_details;

        public String getTotal_item() {
            return total_item;
        }

        public WithdrawalsDetailsBean getWithdrawals_details() {
            return withdrawals_details;
        }

        public static class WithdrawalsDetailsBean {

            private List<WithdrawalsDetailBean> withdrawals_detail;

            public List<WithdrawalsDetailBean> getWithdrawals_detail() {
                return withdrawals_detail;
            }

            public static class WithdrawalsDetailBean {

                private String bank_account;
                private String bank_name;
                private String create_time;
                /**
                 * A String taken from the reply without rounding or parsing. Arithmetic on it
                 * needs a conversion: new BigDecimal("0.10").add(new BigDecimal("0.20")) gives
                 * exactly 0.30, while 0.1 + 0.2 as doubles gives 0.30000000000000004.
                 */
                private String money;
                private String status;

                public String getBank_account() {
                    return bank_account;
                }

                public String getBank_name() {
                    return bank_name;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getMoney() {
                    return money;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
