/*
 * Holds a reply describing one lease record: a response object wraps a single lease info object
 * rather than a list. The lease info keeps ids, status, shipping details and return-delivery
 * details as Strings, plus two small profile objects that each carry only a name. Nothing here
 * assigns any field, so each getter may return null.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of yun.trade.lease.info.get.
 */
public class LeaseGoodsInfoBean {

    private GetLeaseInfoResponseBean get_lease_info_response;

    public GetLeaseInfoResponseBean getGet_lease_info_response() {
        return get_lease_info_response;
    }

    public static class GetLeaseInfoResponseBean {

        private LeaseInfoBean lease_info;

        public LeaseInfoBean getLease_info() {
            return lease_info;
        }

        public static class LeaseInfoBean {

            private String back_delivery_name;
            private String back_tracking_number;
            private String create_time;
            private String id;
            private LessorProfileBean lessor_profile;
            private OwnerProfileBean owner_profile;
            private String shipping_type;
            private String status;
            private String trade_id;
            /**
             * billing_time and end_time are public and have no getters, unlike the private fields
             * above, so callers read them directly.
             */
            public String billing_time;
            public String end_time;

            public String getBack_delivery_name() {
                return back_delivery_name;
            }

            public String getBack_tracking_number() {
                return back_tracking_number;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public LessorProfileBean getLessor_profile() {
                return lessor_profile;
            }

            public OwnerProfileBean getOwner_profile() {
                return owner_profile;
            }

            public String getShipping_type() {
                return shipping_type;
            }

            public String getStatus() {
                return status;
            }

            public String getTrade_id() {
                return trade_id;
            }

            /**
             * LessorProfileBean and OwnerProfileBean have the same shape but are separate types,
             * so code written for one cannot take the other directly; only the name from getName
             * carries across.
             */
            public static class LessorProfileBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class OwnerProfileBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
