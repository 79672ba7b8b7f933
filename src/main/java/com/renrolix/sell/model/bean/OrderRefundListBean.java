/*
 * Mirrors the nesting of a refund-list reply with three levels of nested classes that declare no
 * members.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of oodsoecommerce.trade.applyrefund.list.
 */
public class OrderRefundListBean {

    public static class GetApplyRefundListResponseBean {

        public static class ApplyrefundsBean {

            public static class ApplyrefundBean {
            }
        }
    }
}
