/*
 * Holds a reply listing promotions. One response object carries a total_item count and a holder
 * whose List gives each promotion's id, name, ext, start time and end time, all as Strings. A
 * public error_response String sits beside the response and is read directly rather than through a
 * getter. None of the fields is assigned here, so each level of the getter chain may be null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.promotionmisc.mjs.activity.list.get.
 */
public class GetRewardListBean {

    private GetRewardGiftsListResponseBean get_reward_gifts_list_response;
    public String error_response;

    public GetRewardGiftsListResponseBean getGet_reward_gifts_list_response() {
        return get_reward_gifts_list_response;
    }

    public static class GetRewardGiftsListResponseBean {

        private RewardGiftPromotionBean reward_gift_promotion;
        /**
         * A String, not a number, and kept beside the list rather than derived from it, so it can
         * differ from the size of reward_gift_promotions.
         */
        private String total_item;

        public RewardGiftPromotionBean getReward_gift_promotion() {
            return reward_gift_promotion;
        }

        public String getTotal_item() {
            return total_item;
        }

        public static class RewardGiftPromotionBean {

            private List<RewardGiftPromotionsBean> reward_gift_promotions;

            public List<RewardGiftPromotionsBean> getReward_gift_promotions() {
                return reward_gift_promotions;
            }

            public static class RewardGiftPromotionsBean {

                private String end_time;
                private String ext;
                private String id;
                private String name;
                private String start_time;

                public String getEnd_time() {
                    return end_time;
                }

                public String getExt() {
                    return ext;
                }

                public String getId() {
                    return id;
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
