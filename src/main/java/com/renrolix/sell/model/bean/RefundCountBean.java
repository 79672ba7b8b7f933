/*
 * Mirrors a reply that counts refunds per status: the response wrapper holds a states wrapper,
 * whose list gives one count per status. Counts arrive as strings, so callers parse them before
 * summing, e.g. "3" and "2" give 5. Any level is null when its key is missing.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.trade.refundtype.count.
 */
public class RefundCountBean {

    private GetRefundingCountResponseBean get_refunding_count_response;

    public GetRefundingCountResponseBean getGet_refunding_count_response() {
        return get_refunding_count_response;
    }

    public static class GetRefundingCountResponseBean {

        private RefundStatesCountBean refund_states_count;

        public RefundStatesCountBean getRefund_states_count() {
            return refund_states_count;
        }

        public static class RefundStatesCountBean {

            private List<RefundStateCountBean> refund_state_count;

            public List<RefundStateCountBean> getRefund_state_count() {
                return refund_state_count;
            }

            /**
             * One status with its count. A status missing from the list sets nothing here, so
             * callers choose the default for it, such as zero.
             */
            public static class RefundStateCountBean {

                private String count;
                private String status;

                public String getCount() {
                    return count;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
