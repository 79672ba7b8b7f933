package com.renrolix.sell.model.bean;

public class OrderRefundListBean {

    public static class GetApplyRefundListResponseBean {

        public static class ApplyrefundsBean {

            public static class ApplyrefundBean {
            }
        }
    }
}
