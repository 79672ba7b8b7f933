/*
 * Holds the cash coupons from the coupon find reply. Each coupon keeps its code, bind_time and
 * order_id as strings, which tie a coupon to an order. Reach the list through three getters and
 * null-check each one.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.cashcoupon.find.
 */
public class CouponUseBean {

    private FindCashCouponResponseBean find_cash_coupon_response;

    public FindCashCouponResponseBean getFind_cash_coupon_response() {
        return find_cash_coupon_response;
    }

    public static class FindCashCouponResponseBean {

        private CashCouponsBean cash_coupons;

        public CashCouponsBean getCash_coupons() {
            return cash_coupons;
        }

        public static class CashCouponsBean {

            private List<CashCouponBean> cash_coupon;

            public List<CashCouponBean> getCash_coupon() {
                return cash_coupon;
            }

            public static class CashCouponBean {

                /**
                 * Kept as text in whatever form the reply sends. Parse it before comparing times.
                 */
                private String bind_time;
                private String code;
                private String order_id;

                public String getBind_time() {
                    return bind_time;
                }

                public String getCode() {
                    return code;
                }

                public String getOrder_id() {
                    return order_id;
                }
            }
        }
    }
}
