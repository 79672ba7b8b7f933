/*
 * Holds one coupon category three levels deep: get_cash_coupon_category_response wraps
 * cashcoupon_cateogry plus request_id, and the innermost class carries seventeen coupon
 * attributes. Every attribute is a String, so times, amounts and counts are neither parsed nor
 * checked here. All three classes implement Serializable, so a filled instance can be serialized
 * whole.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID, Java derives one from each class's structure, so adding or removing a
 * field makes older serialized forms unreadable.
 */
public class CouponDetailBean implements Serializable {

    private GetCashCouponCategoryResponseBean get_cash_coupon_category_response;

    public GetCashCouponCategoryResponseBean getGet_cash_coupon_category_response() {
        return get_cash_coupon_category_response;
    }

    public void setGet_cash_coupon_category_response(GetCashCouponCategoryResponseBean get_cash_coupon_category_response) {
        this.get_cash_coupon_category_response = get_cash_coupon_category_response;
    }

    /**
     * Static nested, so it can exist without an enclosing CouponDetailBean.
     */
    public static class GetCashCouponCategoryResponseBean implements Serializable {
        private CashcouponCateogryBean cashcoupon_cateogry;
        private String request_id;

        public CashcouponCateogryBean getCashcoupon_cateogry() {
            return cashcoupon_cateogry;
        }

        public void setCashcoupon_cateogry(CashcouponCateogryBean cashcoupon_cateogry) {
            this.cashcoupon_cateogry = cashcoupon_cateogry;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        /**
         * Declaring only the twelve-argument constructor removes the implicit no-argument one, so
         * every instance made with new must pass all twelve values.
         */
        public static class CashcouponCateogryBean implements Serializable {
            /**
             * These five are not taken by the constructor and stay null until their setters run.
             */
            private String has_bind;
            private String has_used;
            /**
             * per_user_max_quantity is text, so it must be parsed before use as a number.
             */
            private String per_user_max_quantity;
            private String status;
            private String use_custom;
            private String type;
            private String id;
            /**
             * begin_time and end_time are plain strings; nothing here checks that the begin comes
             * before the end.
             */
            private String begin_time;
            private String coupon_type;
            /**
             * credit and min_price are text, so comparing them as amounts needs parsing by the
             * caller; as strings, "10" sorts before "9".
             */
            private String credit;
            private String display_position;
            private String end_time;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Assigns arguments by position, and all twelve are Strings, so swapped arguments
             * still compile: new CashcouponCateogryBean("1", "42", ...) sets type to "1" and id to
             * "42", and swapping the first two would quietly store id "1".
             */
            public CashcouponCateogryBean(String type,String id, String begin_time, String coupon_type, String credit, String display_position, String end_time, String min_price, String name, String quantity, String range, String relate_object_id) {
                // No argument is checked, so null or empty text is stored as given.
                this.type=type;
                this.id = id;
                this.begin_time = begin_time;
                this.coupon_type = coupon_type;
                this.credit = credit;
                this.display_position = display_position;
                this.end_time = end_time;
                this.min_price = min_price;
                this.name = name;
                this.quantity = quantity;
                this.range = range;
                this.relate_object_id = relate_object_id;
            }

            /**
             * Getters and setters read and write the fields directly, with no conversion or
             * validation.
             */
            public String getRelate_object_id() {
                return relate_object_id;
            }

            public void setRelate_object_id(String relate_object_id) {
                this.relate_object_id = relate_object_id;
            }


            /**
             * Declared after the constructor that assigns them; Java allows this, and with no
             * initializers the textual order changes nothing at run time.
             */
            private String min_price;
            private String name;
            private String quantity;
            private String range;
            private String relate_object_id;

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public String getDisplay_position() {
                return display_position;
            }

            public void setDisplay_position(String display_position) {
                this.display_position = display_position;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getHas_bind() {
                return has_bind;
            }

            public void setHas_bind(String has_bind) {
                this.has_bind = has_bind;
            }

            public String getHas_used() {
                return has_used;
            }

            public void setHas_used(String has_used) {
                this.has_used = has_used;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPer_user_max_quantity() {
                return per_user_max_quantity;
            }

            public void setPer_user_max_quantity(String per_user_max_quantity) {
                this.per_user_max_quantity = per_user_max_quantity;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUse_custom() {
                return use_custom;
            }

            public void setUse_custom(String use_custom) {
                this.use_custom = use_custom;
            }
        }
    }
}
