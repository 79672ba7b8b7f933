/*
 * Models a list of shops in which customer service is active. An outer wrapper holds one response,
 * which carries a total item count, a request ID, a server time and a container of shop entries.
 * Each shop entry pairs a shop profile with a list of service group summaries and a shunting state
 * text. A caller walks getGet_customer_service_in_service_shop_list_response,
 * getIn_service_shop_list and getIn_service_shop, then uses getCustomer_service_group_summary_list
 * and getCustomer_service_group_summary for each shop, checking each step for null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * 接待设置列表
 */

public class ReceptionSettingBean {

    /**
     * get_customer_service_in_service_shop_list_response : {"in_service_shop_list":{"in_service_shop":[{"customer_service_group_summary_list":{"customer_service_group_summary":[{"group_id":"分组ID","group_name":"XXX小组"},{"group_id":"分组ID","group_name":"XXX"}]},"shop_profile":{"icon":"图标","id":"商家唯一ID","name":"商家名称"},"shunting_state":"分流奖励进行中"},{"customer_service_group_summary_list":{"customer_service_group_summary":[{"group_id":"分组ID","group_name":"XXX"}]},"shop_profile":{"icon":"图标","shopkeeper_id":"abcdefghigkety","id":"商家唯一ID","name":"商家名称"},"shunting_state":"分流规则进行中"}]},"total_item":"123","request_id":"ee90d1e4325bb60c","server_now_time":"2018-12-25 12:34:56"}
     */

    private GetCustomerServiceInServiceShopListResponseBean get_customer_service_in_service_shop_list_response;

    /**
     * Entry point for every read; it returns null until the setter has run.
     */
    public GetCustomerServiceInServiceShopListResponseBean getGet_customer_service_in_service_shop_list_response() {
        return get_customer_service_in_service_shop_list_response;
    }

    public void setGet_customer_service_in_service_shop_list_response(GetCustomerServiceInServiceShopListResponseBean get_customer_service_in_service_shop_list_response) {
        this.get_customer_service_in_service_shop_list_response = get_customer_service_in_service_shop_list_response;
    }

    /**
     * Response level: the shop container plus three text metadata fields, total_item, request_id
     * and server_now_time.
     */
    public static class GetCustomerServiceInServiceShopListResponseBean {
        /**
         * in_service_shop_list : {"in_service_shop":[{"customer_service_group_summary_list":{"customer_service_group_summary":[{"group_id":"分组ID","group_name":"XXX小组"},{"group_id":"分组ID","group_name":"XXX"}]},"shop_profile":{"icon":"图标","id":"商家唯一ID","name":"商家名称"},"shunting_state":"分流奖励进行中"},{"customer_service_group_summary_list":{"customer_service_group_summary":[{"group_id":"分组ID","group_name":"XXX"}]},"shop_profile":{"icon":"图标","shopkeeper_id":"abcdefghigkety","id":"商家唯一ID","name":"商家名称"},"shunting_state":"分流规则进行中"}]}
         * total_item : 123
         * request_id : ee90d1e4325bb60c
         * server_now_time : 2018-12-25 12:34:56
         */

        private InServiceShopListBean in_service_shop_list;
        /**
         * Count held as text; parse it before any arithmetic or any comparison with the list size.
         */
        private String total_item;
        private String request_id;
        private String server_now_time;

        public InServiceShopListBean getIn_service_shop_list() {
            return in_service_shop_list;
        }

        public void setIn_service_shop_list(InServiceShopListBean in_service_shop_list) {
            this.in_service_shop_list = in_service_shop_list;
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

        /**
         * Container object whose only job is to hold the shop list one level below the response.
         */
        public static class InServiceShopListBean {
            private List<InServiceShopBean> in_service_shop;

            /**
             * Returns the stored list itself, so changes made through it are seen by every holder
             * of this bean; it is null until set.
             */
            public List<InServiceShopBean> getIn_service_shop() {
                return in_service_shop;
            }

            public void setIn_service_shop(List<InServiceShopBean> in_service_shop) {
                this.in_service_shop = in_service_shop;
            }

            /**
             * One shop entry. Its group summaries sit two levels down: inside
             * customer_service_group_summary_list, then in its customer_service_group_summary
             * list.
             */
            public static class InServiceShopBean {
                /**
                 * customer_service_group_summary_list : {"customer_service_group_summary":[{"group_id":"分组ID","group_name":"XXX小组"},{"group_id":"分组ID","group_name":"XXX"}]}
                 * shop_profile : {"icon":"图标","id":"商家唯一ID","name":"商家名称"}
                 * shunting_state : 分流奖励进行中
                 */

                private CustomerServiceGroupSummaryListBean customer_service_group_summary_list;
                /**
                 * The profile object. When it is null, a caller has no shop ID or name for this
                 * entry.
                 */
                private ShopProfileBean shop_profile;
                /**
                 * Free text as received. The sample shows it can differ per shop, and nothing here
                 * restricts its values.
                 */
                private String shunting_state;

                public String getShunting_state() {
                    return shunting_state;
                }

                public void setShunting_state(String shunting_state) {
                    this.shunting_state = shunting_state;
                }

                public CustomerServiceGroupSummaryListBean getCustomer_service_group_summary_list() {
                    return customer_service_group_summary_list;
                }

                public void setCustomer_service_group_summary_list(CustomerServiceGroupSummaryListBean customer_service_group_summary_list) {
                    this.customer_service_group_summary_list = customer_service_group_summary_list;
                }

                public ShopProfileBean getShop_profile() {
                    return shop_profile;
                }

                public void setShop_profile(ShopProfileBean shop_profile) {
                    this.shop_profile = shop_profile;
                }

                /**
                 * Shop profile with icon, ID and name behind accessors. shopkeeper_id appears only
                 * in some sample entries; it is a public field with no accessors and stays null
                 * when never set.
                 */
                public static class ShopProfileBean {
                    /**
                     * icon : 图标
                     * shopkeeper_id : abcdefghigkety
                     * id : 商家唯一ID
                     * name : 商家名称
                     */

                    private String icon;
                    private String id;
                    /**
                     * Read and written directly as a field, since it has no getter or setter.
                     */
                    public String shopkeeper_id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }


                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Wrapper around the group list for one shop. Nothing guarantees that the wrapper
                 * or its list is set, so check both for null.
                 */
                public static class CustomerServiceGroupSummaryListBean {
                    private List<CustomerServiceGroupSummaryBean> customer_service_group_summary;

                    /**
                     * Returns the stored list, not a copy; it is null until set.
                     */
                    public List<CustomerServiceGroupSummaryBean> getCustomer_service_group_summary() {
                        return customer_service_group_summary;
                    }

                    public void setCustomer_service_group_summary(List<CustomerServiceGroupSummaryBean> customer_service_group_summary) {
                        this.customer_service_group_summary = customer_service_group_summary;
                    }

                    /**
                     * One service group, identified by group_id, with a display name in
                     * group_name. Both are Strings and either can be null.
                     */
                    public static class CustomerServiceGroupSummaryBean {
                        /**
                         * group_id : 分组ID
                         * group_name : XXX小组
                         */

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
