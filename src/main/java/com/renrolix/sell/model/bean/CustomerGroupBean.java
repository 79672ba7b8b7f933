/*
 * Holds the list of customer service groups. Each group has an id, a name, account_num as a string
 * count, and its work days. The days nest as word_time_list, then work_time, then WorkTimeBean
 * entries that each hold a single day string. Every level comes through a getter and may be null,
 * so reading one group's days takes four null-checked steps.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class CustomerGroupBean {

    private GetCustomerServiceGroupListResponseBean get_customer_service_group_list_response;

    public GetCustomerServiceGroupListResponseBean getGet_customer_service_group_list_response() {
        return get_customer_service_group_list_response;
    }

    public static class GetCustomerServiceGroupListResponseBean {

        private CustomerServiceListBean customer_service_list;

        public CustomerServiceListBean getCustomer_service_list() {
            return customer_service_list;
        }

        public static class CustomerServiceListBean {

            private List<CustomerServiceGroupBean> customer_service_group;

            public List<CustomerServiceGroupBean> getCustomer_service_group() {
                return customer_service_group;
            }

            public static class CustomerServiceGroupBean {

                /**
                 * A number kept as text. Parse it before any arithmetic.
                 */
                private String account_num;
                private String id;
                private String name;
                private WordTimeListBean word_time_list;

                public String getAccount_num() {
                    return account_num;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public WordTimeListBean getWord_time_list() {
                    return word_time_list;
                }

                /**
                 * These types are distinct from the same-named ones in CustomerGroupInfoBean, so a
                 * day list cannot be moved between the two without copying.
                 */
                public static class WordTimeListBean {

                    private List<WorkTimeBean> work_time;

                    public List<WorkTimeBean> getWork_time() {
                        return work_time;
                    }

                    public static class WorkTimeBean {

                        private String day;

                        public String getDay() {
                            return day;
                        }
                    }
                }
            }
        }
    }
}
