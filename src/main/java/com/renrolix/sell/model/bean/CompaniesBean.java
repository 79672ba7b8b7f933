/*
 * Holds two unrelated results side by side: a public-field get_commonly_used_express_response
 * tree, and a private get_logistics_company_name_response tree reached by getters and setters.
 * Each tree ends in a list of small records, and a single instance may have either, both or
 * neither filled.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class CompaniesBean {

    /**
     * Public and not wrapped by accessors, so callers read nested fields directly and must
     * null-check each level.
     */
    public GetCommonlyUsedExpressResponseBean get_commonly_used_express_response;

    public static class GetCommonlyUsedExpressResponseBean {

        public CommonlyUsedExpressesBean commonly_used_expresses;

        public String request_id;

        public static class CommonlyUsedExpressesBean {

            public List<CommonlyUsedExpressBean> commonly_used_express;

            public static class CommonlyUsedExpressBean {
                public String create_time;
                public String id;
                public String name;
                public String shop_id;
                /**
                 * An int, so it reads 0 when never set rather than null, and a record with no sort
                 * cannot be told apart from one sorted at 0.
                 */
                public int sort;
            }
        }
    }

    /**
     * Independent of get_commonly_used_express_response; setting one leaves the other as it was.
     */
    private GetLogisticsCompanyNameResponseBean get_logistics_company_name_response;

    public GetLogisticsCompanyNameResponseBean getGet_logistics_company_name_response() {
        return get_logistics_company_name_response;
    }

    public void setGet_logistics_company_name_response(GetLogisticsCompanyNameResponseBean get_logistics_company_name_response) {
        this.get_logistics_company_name_response = get_logistics_company_name_response;
    }

    public static class GetLogisticsCompanyNameResponseBean {
        private LogisticsCompanyNamesBean logistics_company_names;
        private String request_id;

        public LogisticsCompanyNamesBean getLogistics_company_names() {
            return logistics_company_names;
        }

        public void setLogistics_company_names(LogisticsCompanyNamesBean logistics_company_names) {
            this.logistics_company_names = logistics_company_names;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public static class LogisticsCompanyNamesBean {
            /**
             * Null until set; the setter keeps the caller's list reference rather than a copy.
             */
            private List<LogisticsCompanyNameBean> logistics_company_name;

            public List<LogisticsCompanyNameBean> getLogistics_company_name() {
                return logistics_company_name;
            }

            public void setLogistics_company_name(List<LogisticsCompanyNameBean> logistics_company_name) {
                this.logistics_company_name = logistics_company_name;
            }

            public static class LogisticsCompanyNameBean {
                /**
                 * Sets both names directly; no check rejects null or empty values.
                 */
                public LogisticsCompanyNameBean(String cn_name, String en_name) {
                    this.cn_name = cn_name;
                    this.en_name = en_name;
                }

                /**
                 * Leaves en_name null, so callers that show en_name must handle its absence.
                 */
                public LogisticsCompanyNameBean(String cn_name) {
                    this.cn_name = cn_name;
                }

                /**
                 * Leaves both names null until the setters run.
                 */
                public LogisticsCompanyNameBean() {
                }

                private String cn_name;
                private String en_name;

                public String getCn_name() {
                    return cn_name;
                }

                public void setCn_name(String cn_name) {
                    this.cn_name = cn_name;
                }

                public String getEn_name() {
                    return en_name;
                }

                public void setEn_name(String en_name) {
                    this.en_name = en_name;
                }
            }
        }
    }
}
