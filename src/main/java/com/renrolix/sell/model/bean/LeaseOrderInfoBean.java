/*
 * Holds a reply listing lease orders, nested as a response, a holder and a List of lease entries.
 * Each entry carries ids, item title and image, quantity, rent and status as Strings. It also
 * holds a renter profile with a real name and user id, and a holder whose list gives SKU values.
 * Nothing here assigns any field, so callers walk the getter chain with null checks and parse
 * quantity or rent before any arithmetic.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.trade.lease.info.find.
 */
public class LeaseOrderInfoBean {

    private GetLeaseListResponseBean get_lease_list_response;

    public GetLeaseListResponseBean getGet_lease_list_response() {
        return get_lease_list_response;
    }

    public static class GetLeaseListResponseBean {

        private LeaseInfoListBean lease_info_list;

        public LeaseInfoListBean getLease_info_list() {
            return lease_info_list;
        }

        public static class LeaseInfoListBean {

            private List<LeaseInfoBean> lease_info;

            public List<LeaseInfoBean> getLease_info() {
                return lease_info;
            }

            /**
             * Not the same type as LeaseGoodsInfoBean's LeaseInfoBean, despite the shared name.
             * They are separate nested types with different fields, so imports must name the
             * enclosing class to pick the right one.
             */
            public static class LeaseInfoBean {

                private String id;
                private String item_image;
                private String item_title;
                private String order_id;
                private String quantity;
                /**
                 * rent and quantity are both Strings, so multiplying them, say "20" and "3" to get
                 * 60, needs both parsed first.
                 */
                private String rent;
                /**
                 * A nested object rather than flat fields; it may be null even when the entry
                 * itself is present.
                 */
                private RenterProfileBean renter_profile;
                private SkuNamesBean sku_names;
                private String status;
                private String trade_id;

                public String getId() {
                    return id;
                }

                public String getItem_image() {
                    return item_image;
                }

                public String getItem_title() {
                    return item_title;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getRent() {
                    return rent;
                }

                public RenterProfileBean getRenter_profile() {
                    return renter_profile;
                }

                public SkuNamesBean getSku_names() {
                    return sku_names;
                }

                public String getStatus() {
                    return status;
                }

                public String getTrade_id() {
                    return trade_id;
                }

                public static class RenterProfileBean {

                    private String realname;
                    private String user_id;

                    public String getRealname() {
                        return realname;
                    }

                    public String getUser_id() {
                        return user_id;
                    }
                }

                public static class SkuNamesBean {

                    private List<SkuNameBean> sku_name;

                    public List<SkuNameBean> getSku_name() {
                        return sku_name;
                    }

                    /**
                     * Each SKU entry models only sku_value; joining the values for display means
                     * iterating the list in SkuNamesBean.
                     */
                    public static class SkuNameBean {

                        private String sku_value;

                        public String getSku_value() {
                            return sku_value;
                        }
                    }
                }
            }
        }
    }
}
