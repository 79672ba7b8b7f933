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

        private String decrease_amount;
        private String discount_rate;
        private boolean _decrease_money;
        private boolean _discount;

        public String getDecrease_amount() {
            return decrease_amount;
        }

        public String getDiscount_rate() {
            return discount_rate;
        }

        public boolean is_decrease_money() {
            return _decrease_money;
        }

        public boolean is_discount() {
            return _discount;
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
