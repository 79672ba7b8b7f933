/*
 * Holds a reply listing promotion activities, nested as a response, a holder and a List of
 * activities; each activity models only its end time, as a String.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.item.promotion.get.
 */
public class GoodsPromotionBean {

    private GetItemPromotionsResponseBean get_item_promotions_response;

    public GetItemPromotionsResponseBean getGet_item_promotions_response() {
        return get_item_promotions_response;
    }

    public static class GetItemPromotionsResponseBean {

        private ActivitiesBean activities;

        public ActivitiesBean getActivities() {
            return activities;
        }

        public static class ActivitiesBean {

            private List<ActivityBean> activity;

            public List<ActivityBean> getActivity() {
                return activity;
            }

            public static class ActivityBean {

                /**
                 * Only field of an activity, so no start time or id can be read from this class.
                 */
                private String end_time;

                public String getEnd_time() {
                    return end_time;
                }
            }
        }
    }
}
