/*
 * Carries a coupon id and the overuder string. Unlike the reply beans, its fields are camelCase.
 */
package com.renrolix.sell.model.bean;

public class CouponH5Bean {

    private String couponId;
    private String overuder;

    public String getCouponId() {
        return couponId;
    }

    public String getOveruder() {
        return overuder;
    }
}
