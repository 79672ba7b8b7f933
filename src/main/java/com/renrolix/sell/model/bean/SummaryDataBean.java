/*
 * Holds shop statistical summary data. It extends PackResponse, so it also carries whatever that
 * base class declares, and adds one response bean with today's and yesterday's figures. Each day's
 * figures are a holder whose only field is a list of name/value pairs, so the set of metrics is
 * not fixed by the class and a caller finds a metric by scanning data_name. Values are kept as
 * strings and must be parsed before arithmetic, so text that is not a number fails at that parse
 * step, not while the bean is filled. The today and yesterday classes have the same shape but are
 * separate types, so code handling both needs two paths or a conversion.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class SummaryDataBean extends PackResponse {

    private GetShopStatisticalSummaryDataResponseBean get_shop_statistical_summary_data_response;

    public GetShopStatisticalSummaryDataResponseBean getGet_shop_statistical_summary_data_response() {
        return get_shop_statistical_summary_data_response;
    }

    public void setGet_shop_statistical_summary_data_response(GetShopStatisticalSummaryDataResponseBean get_shop_statistical_summary_data_response) {
        this.get_shop_statistical_summary_data_response = get_shop_statistical_summary_data_response;
    }

    /**
     * request_id and server_now_time are stored as plain text; nothing here parses them.
     */
    public static class GetShopStatisticalSummaryDataResponseBean {

        private TodayDatasBean today_datas;
        private YesterdayDatasBean yesterday_datas;

        private String request_id;
        private String server_now_time;

        public TodayDatasBean getToday_datas() {
            return today_datas;
        }

        public void setToday_datas(TodayDatasBean today_datas) {
            this.today_datas = today_datas;
        }

        public YesterdayDatasBean getYesterday_datas() {
            return yesterday_datas;
        }

        public void setYesterday_datas(YesterdayDatasBean yesterday_datas) {
            this.yesterday_datas = yesterday_datas;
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

        public static class TodayDatasBean {
            private List<TodayDataBean> today_data;

            public List<TodayDataBean> getToday_data() {
                return today_data;
            }

            public void setToday_data(List<TodayDataBean> today_data) {
                this.today_data = today_data;
            }

            /**
             * One metric for today. Matching it with yesterday's figure has to go by data_name,
             * because the two lists are independent and nothing here checks that their orders line
             * up.
             */
            public static class TodayDataBean {
                /**
                 * data_name : 今日下单数
                 * data_value : 10
                 */

                private String data_name;
                /**
                 * data_value is a String even for counts, so a value such as "10" must go through
                 * Integer.parseInt before it can be compared with yesterday's; null or non-numeric
                 * text throws NumberFormatException there.
                 */
                private String data_value;

                public String getData_name() {
                    return data_name;
                }

                public void setData_name(String data_name) {
                    this.data_name = data_name;
                }

                public String getData_value() {
                    return data_value;
                }

                public void setData_value(String data_value) {
                    this.data_value = data_value;
                }
            }
        }

        public static class YesterdayDatasBean {
            private List<YesterdayDataBean> yesterday_data;

            public List<YesterdayDataBean> getYesterday_data() {
                return yesterday_data;
            }

            public void setYesterday_data(List<YesterdayDataBean> yesterday_data) {
                this.yesterday_data = yesterday_data;
            }

            /**
             * The same name/value shape as TodayDataBean, kept as its own class.
             */
            public static class YesterdayDataBean {
                /**
                 * data_name : 昨日下单数
                 * data_value : 50
                 */

                private String data_name;
                private String data_value;

                public String getData_name() {
                    return data_name;
                }

                public void setData_name(String data_name) {
                    this.data_name = data_name;
                }

                public String getData_value() {
                    return data_value;
                }

                public void setData_value(String data_value) {
                    this.data_value = data_value;
                }
            }
        }
    }
}
