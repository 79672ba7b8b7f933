/*
 * Maps the limit-discount activity list into wrappers ending in a list of activities, each with
 * start and end times, an item count and an additional String. Separately, AdditionalBean models
 * an activity's discount settings with boxed amounts and two boolean flags. It is not referenced
 * from the reply tree, so reading the list never produces one.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.promotionmisc.limitdiscount.activity.list.get.
 */
public class TimeLimitListBean {

    private GetLimitDiscountListResponseBean get_limit_discount_list_response;

    public GetLimitDiscountListResponseBean getGet_limit_discount_list_response() {
        return get_limit_discount_list_response;
    }

    public static class AdditionalBean {

        /**
         * The activity's discount as the app sends it in ext (TimeLimitAddItemBean): numbers and
         * booleans under these keys.
         */
        private Double decrease_amount;
        /**
         * Boxed like decrease_amount, so it reads as null when the key is absent, and unboxing it
         * into a double throws NullPointerException in that case.
         */
        private Double discount_rate;
        /**
         * Primitive, unlike the amounts, so an absent key reads as false rather than null.
         */
        private boolean is_decrease_money;
        private boolean is_discount;

        public Double getDecrease_amount() {
            return decrease_amount;
        }

        public Double getDiscount_rate() {
            return discount_rate;
        }

        public boolean is_decrease_money() {
            return is_decrease_money;
        }

        public boolean is_discount() {
            return is_discount;
        }
    }

    public static class GetLimitDiscountListResponseBean {

        private LimitDiscountPromotionsBean limit_discount_promotions;

        public LimitDiscountPromotionsBean getLimit_discount_promotions() {
            return limit_discount_promotions;
        }

        public static class LimitDiscountPromotionsBean {

            private List<LimitDiscountDromotionBean> limit_discount_dromotion;

            public List<LimitDiscountDromotionBean> getLimit_discount_dromotion() {
                return limit_discount_dromotion;
            }

            public static class LimitDiscountDromotionBean {

                /**
                 * Kept as the raw String the reply gives; this class does not turn it into an
                 * AdditionalBean.
                 */
                private String additional;
                private String end_time;
                private String id;
                private String item_num;
                private String name;
                private String start_time;

                public String getAdditional() {
                    return additional;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getId() {
                    return id;
                }

                public String getItem_num() {
                    return item_num;
                }

                public String getName() {
                    return name;
                }

                public String getStart_time() {
                    return start_time;
                }
            }
        }
    }
}
