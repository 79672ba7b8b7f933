/*
 * Holds parsed deposit statistics. The top bean wraps one response whose holder lists deposit
 * summaries, and each summary pairs an income/pay account profile with its own list of
 * money-and-status entries. Data goes in only through setters and comes out through getters.
 * Nothing computes totals, converts amounts or copies lists, and every field starts null. Reaching
 * a single money value therefore crosses seven nested getters, each of which can return null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class DepositMoneyType {

    private GetDepositStatisticsResponseBean get_deposit_statistics_response;

    public GetDepositStatisticsResponseBean getGet_deposit_statistics_response() {
        return get_deposit_statistics_response;
    }

    public void setGet_deposit_statistics_response(GetDepositStatisticsResponseBean get_deposit_statistics_response) {
        this.get_deposit_statistics_response = get_deposit_statistics_response;
    }

    public static class GetDepositStatisticsResponseBean {

        /**
         * Null until set, in which case no summary can be reached.
         */
        private DepositSummaryListBean deposit_summary_list;
        private String request_id;
        private String server_now_time;

        public DepositSummaryListBean getDeposit_summary_list() {
            return deposit_summary_list;
        }

        public void setDeposit_summary_list(DepositSummaryListBean deposit_summary_list) {
            this.deposit_summary_list = deposit_summary_list;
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

        public static class DepositSummaryListBean {
            /**
             * Returned as the same list object by the getter, so caller changes affect this bean.
             */
            private List<DepositSummaryBean> deposit_summary;

            public List<DepositSummaryBean> getDeposit_summary() {
                return deposit_summary;
            }

            public void setDeposit_summary(List<DepositSummaryBean> deposit_summary) {
                this.deposit_summary = deposit_summary;
            }

            /**
             * One summary. Its statistics list and its account profile are set independently, so
             * either can be present without the other.
             */
            public static class DepositSummaryBean {

                private DepositStatisticsListBean deposit_statistics_list;
                private IncomePayAccountProfileBean income_pay_account_profile;

                public DepositStatisticsListBean getDeposit_statistics_list() {
                    return deposit_statistics_list;
                }

                public void setDeposit_statistics_list(DepositStatisticsListBean deposit_statistics_list) {
                    this.deposit_statistics_list = deposit_statistics_list;
                }

                public IncomePayAccountProfileBean getIncome_pay_account_profile() {
                    return income_pay_account_profile;
                }

                public void setIncome_pay_account_profile(IncomePayAccountProfileBean income_pay_account_profile) {
                    this.income_pay_account_profile = income_pay_account_profile;
                }

                public static class DepositStatisticsListBean {
                    /**
                     * Each summary owns its own statistics list. Nothing here merges or totals
                     * entries across summaries.
                     */
                    private List<DepositStatisticsBean> deposit_statistics;

                    public List<DepositStatisticsBean> getDeposit_statistics() {
                        return deposit_statistics;
                    }

                    public void setDeposit_statistics(List<DepositStatisticsBean> deposit_statistics) {
                        this.deposit_statistics = deposit_statistics;
                    }

                    /**
                     * money and status are separate strings. To sum amounts, parse each money
                     * value first: "150" plus "50" concatenated as strings gives "15050", while
                     * parsed they give 200. This class does not state the unit of money.
                     */
                    public static class DepositStatisticsBean {

                        private String money;
                        /**
                         * Text with no defined set of values here, so grouping by status depends
                         * on exact string equality.
                         */
                        private String status;

                        public String getMoney() {
                            return money;
                        }

                        public void setMoney(String money) {
                            this.money = money;
                        }

                        public String getStatus() {
                            return status;
                        }

                        public void setStatus(String status) {
                            this.status = status;
                        }
                    }
                }

                /**
                 * Display data for the account behind a summary, stored exactly as supplied with
                 * no format checks.
                 */
                public static class IncomePayAccountProfileBean {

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
            }
        }
    }
}
