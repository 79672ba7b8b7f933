/*
 * Holds a list of promotions attached to an item, each with an activity type plus start and end
 * times kept as strings. Nothing here parses or compares the times, so deciding whether a
 * promotion applies now falls to callers.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class PurchalGoodListBean {

    private List<PromotionInItemBean> promotion_in_item;

    public List<PromotionInItemBean> getPromotion_in_item() {
        return promotion_in_item;
    }

    public static class PromotionInItemBean {

        private String activity_type;
        private String end_time;
        private String start_time;

        public String getActivity_type() {
            return activity_type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
