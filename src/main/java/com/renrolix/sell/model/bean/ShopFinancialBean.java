/*
 * Holds a shop's financial summary as a tree of mutable holders. An outer wrapper points to one
 * response object that carries a request id, a server time string and the summary. The summary
 * carries two amount strings and a group of financial types. Each type has a name and a group of
 * detail entries, and each entry pairs an amount with a detail type. Every level is a public
 * static nested class with only the implicit no-argument constructor and plain getter and setter
 * pairs, so instances start empty and are filled field by field. No method validates, parses or
 * computes anything, and every field is null until it is set.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class ShopFinancialBean {

    /**
     * Null until the setter runs. Nothing here creates the nested objects, so a caller walking
     * down the tree must null-check each level before reading below it.
     */
    private GetShopFinancialSummaryResponseBean get_shop_financial_summary_response;

    public GetShopFinancialSummaryResponseBean getGet_shop_financial_summary_response() {
        return get_shop_financial_summary_response;
    }

    public void setGet_shop_financial_summary_response(GetShopFinancialSummaryResponseBean get_shop_financial_summary_response) {
        this.get_shop_financial_summary_response = get_shop_financial_summary_response;
    }

    public static class GetShopFinancialSummaryResponseBean {

        private String request_id;
        /**
         * Server time is kept as the raw text given; no format is enforced and nothing parses it.
         */
        private String server_now_time;
        private ShopFinancialSummaryBean shop_financial_summary;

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

        public ShopFinancialSummaryBean getShop_financial_summary() {
            return shop_financial_summary;
        }

        public void setShop_financial_summary(ShopFinancialSummaryBean shop_financial_summary) {
            this.shop_financial_summary = shop_financial_summary;
        }

        public static class ShopFinancialSummaryBean {

            private FinancialTypesBean financial_types;
            /**
             * Both amounts are Strings, not numbers, so any arithmetic needs parsing by the
             * caller. A missing amount stays null rather than becoming 0.
             */
            private String total_balance;
            private String trading_amount;

            public FinancialTypesBean getFinancial_types() {
                return financial_types;
            }

            public void setFinancial_types(FinancialTypesBean financial_types) {
                this.financial_types = financial_types;
            }

            public String getTotal_balance() {
                return total_balance;
            }

            public void setTotal_balance(String total_balance) {
                this.total_balance = total_balance;
            }

            public String getTrading_amount() {
                return trading_amount;
            }

            public void setTrading_amount(String trading_amount) {
                this.trading_amount = trading_amount;
            }

            public static class FinancialTypesBean {
                /**
                 * The list is stored and returned by reference, not copied, so editing the list
                 * obtained from the getter changes this bean. Readers must handle both null and an
                 * empty list.
                 */
                private List<FinancialTypeBean> financial_type;

                public List<FinancialTypeBean> getFinancial_type() {
                    return financial_type;
                }

                public void setFinancial_type(List<FinancialTypeBean> financial_type) {
                    this.financial_type = financial_type;
                }

                /**
                 * Each entry pairs a name with its own details group. Nothing here enforces unique
                 * names, so the same name can appear in more than one entry.
                 */
                public static class FinancialTypeBean {

                    private FinancialTypeDetailsBean financial_type_details;
                    private String financial_type_name;

                    public FinancialTypeDetailsBean getFinancial_type_details() {
                        return financial_type_details;
                    }

                    public void setFinancial_type_details(FinancialTypeDetailsBean financial_type_details) {
                        this.financial_type_details = financial_type_details;
                    }

                    public String getFinancial_type_name() {
                        return financial_type_name;
                    }

                    public void setFinancial_type_name(String financial_type_name) {
                        this.financial_type_name = financial_type_name;
                    }

                    public static class FinancialTypeDetailsBean {
                        private List<FinancialTypeDetailBean> financial_type_detail;

                        public List<FinancialTypeDetailBean> getFinancial_type_detail() {
                            return financial_type_detail;
                        }

                        public void setFinancial_type_detail(List<FinancialTypeDetailBean> financial_type_detail) {
                            this.financial_type_detail = financial_type_detail;
                        }

                        public static class FinancialTypeDetailBean {

                            /**
                             * Kept as text like the summary amounts. Summing two entries such as
                             * "1.50" and "2.25" needs parsing first to get 3.75; adding the
                             * Strings would concatenate them.
                             */
                            private String amount_money;
                            private String detail_type;

                            public String getAmount_money() {
                                return amount_money;
                            }

                            public void setAmount_money(String amount_money) {
                                this.amount_money = amount_money;
                            }

                            public String getDetail_type() {
                                return detail_type;
                            }

                            public void setDetail_type(String detail_type) {
                                this.detail_type = detail_type;
                            }
                        }
                    }
                }
            }
        }
    }
}
