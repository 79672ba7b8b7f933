/*
 * Holds a parsed list of candidate customer-service accounts. It is shaped like CustomerBean's
 * agent list but uses its own nested classes. The top bean wraps one response object with a total
 * count, request id, server time and a holder listing one entry per candidate. Each candidate
 * carries a creator flag, roles, group memberships, a sub-account profile and a user profile, and
 * here that profile also has an avatar and mobile accessors. Nothing validates or copies. Every
 * field starts null, so each level needs a null check when walking down from
 * getGet_candidates_customer_service_list_response().
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Unlike CustomerBean, this class does not extend PackResponse, so the field below is all it
 * holds.
 */
public class CustomerUserBean {

    private GetCandidatesCustomerServiceListResponseBean get_candidates_customer_service_list_response;

    public GetCandidatesCustomerServiceListResponseBean getGet_candidates_customer_service_list_response() {
        return get_candidates_customer_service_list_response;
    }

    public void setGet_candidates_customer_service_list_response(GetCandidatesCustomerServiceListResponseBean get_candidates_customer_service_list_response) {
        this.get_candidates_customer_service_list_response = get_candidates_customer_service_list_response;
    }

    public static class GetCandidatesCustomerServiceListResponseBean {

        private CandidatesCustomerServiceListBean candidates_customer_service_list;
        /**
         * The count and server time are strings and must be parsed before any numeric use.
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String total_item;
        private String request_id;
        private String server_now_time;

        public CandidatesCustomerServiceListBean getCandidates_customer_service_list() {
            return candidates_customer_service_list;
        }

        public void setCandidates_customer_service_list(CandidatesCustomerServiceListBean candidates_customer_service_list) {
            this.candidates_customer_service_list = candidates_customer_service_list;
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

        public static class CandidatesCustomerServiceListBean {
            /**
             * The getter returns this list object itself, so callers share it with the bean.
             */
            private List<CandidatesCustomerServiceBean> candidates_customer_service;

            public List<CandidatesCustomerServiceBean> getCandidates_customer_service() {
                return candidates_customer_service;
            }

            public void setCandidates_customer_service(List<CandidatesCustomerServiceBean> candidates_customer_service) {
                this.candidates_customer_service = candidates_customer_service;
            }

            /**
             * One candidate account. Unlike CustomerBean's agent entry, it has a creator flag
             * instead of a shunting state, and its sub-account profile has both a getter and a
             * setter.
             */
            public static class CandidatesCustomerServiceBean {

                /**
                 * A flag kept as text, so test it with equals on the exact string. This class does
                 * not define its allowed values.
                 */
                private String is_creator;
                private RoleSummaryListBean role_summary_list;
                private SubAccountProfileBean sub_account_profile;
                private UserProfileBean user_profile;
                private CustomerServiceGroupSummaryListBean customer_service_group_summary_list;

                public UserProfileBean getUser_profile() {
                    return user_profile;
                }

                public void setUser_profile(UserProfileBean user_profile) {
                    this.user_profile = user_profile;
                }

                public String getIs_creator() {
                    return is_creator;
                }

                public void setIs_creator(String is_creator) {
                    this.is_creator = is_creator;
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

                public SubAccountProfileBean getSub_account_profile() {
                    return sub_account_profile;
                }

                public void setSub_account_profile(SubAccountProfileBean sub_account_profile) {
                    this.sub_account_profile = sub_account_profile;
                }

                /**
                 * mobile and other_name are public fields with no accessors, while realname and
                 * sub_account_id sit behind getters and setters. Only those two appear to
                 * accessor-based code.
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
                 * The element type is a wildcard, so elements come back as Object and each one
                 * must be checked and cast. The only value that can be added through this type is
                 * null. Unlike CustomerBean's group holder, no element class is defined.
                 */
                public static class CustomerServiceGroupSummaryListBean {
                    private List<?> customer_service_group_summary;

                    public List<?> getCustomer_service_group_summary() {
                        return customer_service_group_summary;
                    }

                    public void setCustomer_service_group_summary(List<?> customer_service_group_summary) {
                        this.customer_service_group_summary = customer_service_group_summary;
                    }
                }

                /**
                 * Holds the candidate's role list. The getter returns the live list, or null when
                 * it was never set.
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
                     * Separate from CustomerBean's RoleSummaryBean despite the identical fields,
                     * so instances do not convert between the two.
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
                 * mobile is public yet also wrapped by getMobile and setMobile, so direct field
                 * writes and setter calls change the same value. avatar exists here but not in
                 * CustomerBean's UserProfileBean.
                 */
                public static class UserProfileBean {

                    private String realname;
                    private String user_id;
                    public String mobile;
                    private String username;
                    private String avatar;

                    public String getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(String user_id) {
                        this.user_id = user_id;
                    }

                    /**
                     * Returned exactly as stored, without any format or emptiness check.
                     */
                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public String getMobile() {
                        return mobile;
                    }

                    public void setMobile(String mobile) {
                        this.mobile = mobile;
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
            }
        }
    }
}
