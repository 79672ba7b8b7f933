/*
 * Holds a parsed seller customer-service listing. The top bean, which also inherits whatever
 * PackResponse declares, wraps one response object with a total count, request id, server time and
 * a holder whose list has one entry per service agent. Each agent entry groups its role list, its
 * group list, a sub-account profile, a user profile and a shunting state, and each of those lists
 * is wrapped in its own holder. All types only store values: fields start null and lists are
 * returned without copying. A caller must therefore null-check every layer while walking down from
 * getGet_seller_customer_service_response().
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class CustomerBean extends PackResponse{

    /**
     * Null until set, in which case every path into the agent list fails at its first dereference.
     */
    private GetSellerCustomerServiceResponseBean get_seller_customer_service_response;

    public GetSellerCustomerServiceResponseBean getGet_seller_customer_service_response() {
        return get_seller_customer_service_response;
    }

    public void setGet_seller_customer_service_response(GetSellerCustomerServiceResponseBean get_seller_customer_service_response) {
        this.get_seller_customer_service_response = get_seller_customer_service_response;
    }

    public static class GetSellerCustomerServiceResponseBean {

        private SellerCustomerServiceListBean seller_customer_service_list;
        /**
         * total_item and server_now_time are kept as text. A caller needing a count or time must
         * parse them, and null or malformed text fails at that parse rather than here.
         */
        private String total_item;
        private String request_id;
        private String server_now_time;

        public SellerCustomerServiceListBean getSeller_customer_service_list() {
            return seller_customer_service_list;
        }

        public void setSeller_customer_service_list(SellerCustomerServiceListBean seller_customer_service_list) {
            this.seller_customer_service_list = seller_customer_service_list;
        }

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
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

        public static class SellerCustomerServiceListBean {
            /**
             * The getter below hands out this same list object, so changes made by a caller are
             * visible through the bean.
             */
            private List<SellerCustomerServiceBean> seller_customer_service;

            public List<SellerCustomerServiceBean> getSeller_customer_service() {
                return seller_customer_service;
            }

            public void setSeller_customer_service(List<SellerCustomerServiceBean> seller_customer_service) {
                this.seller_customer_service = seller_customer_service;
            }

            /**
             * One service agent. Its roles and groups are each reached through a holder object and
             * then a list, so both the holder and the list can independently be null.
             */
            public static class SellerCustomerServiceBean {

                private RoleSummaryListBean role_summary_list;
                /**
                 * Stored as text with no defined values in this class, so comparisons must use
                 * equals on the exact string.
                 */
                private String shunting_state;
                private SubAccountProfileBean sub_account_profile;
                private UserProfileBean user_profile;
                private CustomerServiceGroupSummaryListBean customer_service_group_summary_list;

                /**
                 * sub_account_profile can be read here, but no method in this class assigns it, so
                 * it stays null unless the field is written without going through a setter.
                 */
                public SubAccountProfileBean getSub_account_profile() {
                    return sub_account_profile;
                }

                public UserProfileBean getUser_profile() {
                    return user_profile;
                }

                public void setUser_profile(UserProfileBean user_profile) {
                    this.user_profile = user_profile;
                }

                public String getShunting_state() {
                    return shunting_state;
                }

                public void setShunting_state(String shunting_state) {
                    this.shunting_state = shunting_state;
                }

                public RoleSummaryListBean getRole_summary_list() {
                    return role_summary_list;
                }

                public void setRole_summary_list(RoleSummaryListBean role_summary_list) {
                    this.role_summary_list = role_summary_list;
                }

                public CustomerServiceGroupSummaryListBean getCustomer_service_group_summary_list() {
                    return customer_service_group_summary_list;
                }

                public void setCustomer_service_group_summary_list(CustomerServiceGroupSummaryListBean customer_service_group_summary_list) {
                    this.customer_service_group_summary_list = customer_service_group_summary_list;
                }

                /**
                 * Wrapper whose only content is the role list. getRole_summary returns the live
                 * list, or null when it was never set.
                 */
                public static class RoleSummaryListBean {
                    private List<RoleSummaryBean> role_summary;

                    public List<RoleSummaryBean> getRole_summary() {
                        return role_summary;
                    }

                    public void setRole_summary(List<RoleSummaryBean> role_summary) {
                        this.role_summary = role_summary;
                    }

                    /**
                     * Role id and role name are independent strings. Nothing ensures ids are
                     * unique or that a name matches an id.
                     */
                    public static class RoleSummaryBean {

                        private String role_id;
                        private String role_name;

                        public String getRole_id() {
                            return role_id;
                        }

                        public void setRole_id(String role_id) {
                            this.role_id = role_id;
                        }

                        public String getRole_name() {
                            return role_name;
                        }

                        public void setRole_name(String role_name) {
                            this.role_name = role_name;
                        }
                    }
                }

                /**
                 * mobile and other_name are public fields without accessors, while realname and
                 * sub_account_id are private behind getters and setters. Code that reads only
                 * through accessors therefore sees two of the four values.
                 */
                public static class SubAccountProfileBean {
                    public String mobile;
                    private String realname;
                    private String sub_account_id;
                    public String other_name;

                    public String getSub_account_id() {
                        return sub_account_id;
                    }

                    public void setSub_account_id(String sub_account_id) {
                        this.sub_account_id = sub_account_id;
                    }

                    public String getRealname() {
                        return realname;
                    }

                    public void setRealname(String realname) {
                        this.realname = realname;
                    }
                }

                /**
                 * Same split as the sub-account profile: mobile is a bare public field and the
                 * rest go through accessors. This class is distinct from the same-named nested
                 * class in CustomerUserBean, so an instance of one cannot be passed where the
                 * other is expected.
                 */
                public static class UserProfileBean {
                    public String mobile;
                    private String realname;
                    private String user_id;
                    private String username;

                    public String getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(String user_id) {
                        this.user_id = user_id;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public String getRealname() {
                        return realname;
                    }

                    public void setRealname(String realname) {
                        this.realname = realname;
                    }
                }

                /**
                 * Wrapper whose only content is the group list. The getter returns that list
                 * directly, not a copy.
                 */
                public static class CustomerServiceGroupSummaryListBean {
                    private List<CustomerServiceGroupSummaryBean> customer_service_group_summary;

                    public List<CustomerServiceGroupSummaryBean> getCustomer_service_group_summary() {
                        return customer_service_group_summary;
                    }

                    public void setCustomer_service_group_summary(List<CustomerServiceGroupSummaryBean> customer_service_group_summary) {
                        this.customer_service_group_summary = customer_service_group_summary;
                    }

                    /**
                     * Group id and group name are kept as separate unchecked strings, so an agent
                     * may list the same group more than once without any error here.
                     */
                    public static class CustomerServiceGroupSummaryBean {

                        private String group_id;
                        private String group_name;

                        public String getGroup_id() {
                            return group_id;
                        }

                        public void setGroup_id(String group_id) {
                            this.group_id = group_id;
                        }

                        public String getGroup_name() {
                            return group_name;
                        }

                        public void setGroup_name(String group_name) {
                            this.group_name = group_name;
                        }
                    }
                }
            }
        }
    }
}
