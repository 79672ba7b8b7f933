/*
 * Holds a parsed cash-coupon category query result as a chain of plain data objects. The top bean
 * wraps one response object, which carries a request id, a total count and a holder whose list has
 * one object per coupon category. Every type here only stores and returns values. None of them
 * validates, converts or copies anything, and all fields start as null. A caller reaches a coupon
 * by walking getFind_cashcoupon_categories_response(), getCashcoupon_cateogries() and
 * getCashcoupon_cateogry(), then indexing the list, with a null check at each step because any
 * layer may be unset.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class CouponListBean {

    /**
     * The single entry point to the data. It stays null until the setter runs, and in that case
     * every nested read below starts from a null reference.
     */
    private FindCashcouponCategoriesResponseBean find_cashcoupon_categories_response;

    public FindCashcouponCategoriesResponseBean getFind_cashcoupon_categories_response() {
        return find_cashcoupon_categories_response;
    }

    public void setFind_cashcoupon_categories_response(FindCashcouponCategoriesResponseBean find_cashcoupon_categories_response) {
        this.find_cashcoupon_categories_response = find_cashcoupon_categories_response;
    }

    /**
     * Response level, pairing the category holder with request metadata. Field and accessor names,
     * including their spelling, are used exactly as written by every caller.
     */
    public static class FindCashcouponCategoriesResponseBean {

        private CashcouponCateogriesBean cashcoupon_cateogries;
        private String request_id;
        /**
         * Kept as text even though it reads as a count, so a caller must parse it. For example,
         * Integer.parseInt("25") gives 25, while null or non-numeric text makes parseInt throw
         * NumberFormatException.
         */
        private String total_item;

        public CashcouponCateogriesBean getCashcoupon_cateogries() {
            return cashcoupon_cateogries;
        }

        public void setCashcoupon_cateogries(CashcouponCateogriesBean cashcoupon_cateogries) {
            this.cashcoupon_cateogries = cashcoupon_cateogries;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        /**
         * Extra layer whose only content is the list, placing the list one level below the
         * response object rather than directly in it.
         */
        public static class CashcouponCateogriesBean {
            private List<CashcouponCateogryBean> cashcoupon_cateogry;

            /**
             * Returns the stored list itself, not a copy, so adding or removing elements through
             * the result changes this bean. It returns null when the list was never set.
             */
            public List<CashcouponCateogryBean> getCashcoupon_cateogry() {
                return cashcoupon_cateogry;
            }

            public void setCashcoupon_cateogry(List<CashcouponCateogryBean> cashcoupon_cateogry) {
                this.cashcoupon_cateogry = cashcoupon_cateogry;
            }

            /**
             * One coupon category. Every attribute, including times, prices, quantities and flags,
             * is a String with no parsing or checking here, so units, formats and allowed values
             * depend entirely on whoever fills the object.
             */
            public static class CashcouponCateogryBean {

                /**
                 * begin_time and end_time are independent strings. Nothing here checks that one
                 * precedes the other or that either parses as a time.
                 */
                private String begin_time;
                private String coupon_type;
                private String credit;
                private String display_position;
                private String end_time;
                /**
                 * has_bind and has_used are flags stored as text, so a check must compare strings
                 * with equals rather than treat them as booleans. This class does not fix their
                 * accepted values.
                 */
                private String has_bind;
                private String has_used;
                private String id;
                private String min_price;
                private String name;
                /**
                 * per_user_max_quantity and quantity are unrelated strings here, and nothing
                 * enforces that the per-user limit stays at or below the total quantity.
                 */
                private String per_user_max_quantity;
                private String quantity;
                private String range;
                private String relate_object_id;
                private String status;
                private String use_custom;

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

                /**
                 * Compared as text, "100" sorts before "20", so parse the value before any numeric
                 * comparison or arithmetic.
                 */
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

                public String getRelate_object_id() {
                    return relate_object_id;
                }

                public void setRelate_object_id(String relate_object_id) {
                    this.relate_object_id = relate_object_id;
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
}
