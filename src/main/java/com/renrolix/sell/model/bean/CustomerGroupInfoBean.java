/*
 * Holds one customer service group from the group get reply: its name and its work days. The
 * nesting matches the group list, but there is no id or account_num. Days are plain strings in
 * WorkTimeBean entries, so a caller walks getWord_time_list().getWork_time() and reads getDay() on
 * each, checking for null at each step.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.permission.customerservice.group.get.
 */
public class CustomerGroupInfoBean {

    private GetCustomerServiceGroupResponseBean get_customer_service_group_response;

    public GetCustomerServiceGroupResponseBean getGet_customer_service_group_response() {
        return get_customer_service_group_response;
    }

    public static class GetCustomerServiceGroupResponseBean {

        private CustomerServiceGroupBean customer_service_group;

        public CustomerServiceGroupBean getCustomer_service_group() {
            return customer_service_group;
        }

        public static class CustomerServiceGroupBean {

            private String name;
            private WordTimeListBean word_time_list;

            public String getName() {
                return name;
            }

            public WordTimeListBean getWord_time_list() {
                return word_time_list;
            }

            public static class WordTimeListBean {

                private List<WorkTimeBean> work_time;

                public List<WorkTimeBean> getWork_time() {
                    return work_time;
                }

                public static class WorkTimeBean {

                    /**
                     * The day is stored as given, with no parsing or check on its value.
                     */
                    private String day;

                    public String getDay() {
                        return day;
                    }
                }
            }
        }
    }
}
