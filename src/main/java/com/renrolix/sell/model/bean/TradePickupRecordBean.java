/*
 * Maps the pickup-record reply into one record holding the pickup code and time, the store's name
 * and address, and a nested operator profile with mobile and real name. Nothing here sets a field,
 * so each part the reply omits reads as null, including the operator profile, and must be checked
 * before use.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of yun.trade.pickup.record.get.
 */
public class TradePickupRecordBean {

    private GetPickUpRecordResponseBean get_pick_up_record_response;

    public GetPickUpRecordResponseBean getGet_pick_up_record_response() {
        return get_pick_up_record_response;
    }

    public static class GetPickUpRecordResponseBean {

        private PickUpRecordBean pick_up_record;

        public PickUpRecordBean getPick_up_record() {
            return pick_up_record;
        }

        public static class PickUpRecordBean {

            /**
             * A nested object, so reading the operator's mobile needs two null checks: one on the
             * record and one on the profile.
             */
            private OperatorProfileBean operator_profile;
            private String pick_up_code;
            private String pick_up_time;
            private String store_address;
            private String store_name;

            public OperatorProfileBean getOperator_profile() {
                return operator_profile;
            }

            public String getPick_up_code() {
                return pick_up_code;
            }

            public String getPick_up_time() {
                return pick_up_time;
            }

            public String getStore_address() {
                return store_address;
            }

            public String getStore_name() {
                return store_name;
            }

            public static class OperatorProfileBean {

                private String mobile;
                private String realname;

                public String getMobile() {
                    return mobile;
                }

                public String getRealname() {
                    return realname;
                }
            }
        }
    }
}
