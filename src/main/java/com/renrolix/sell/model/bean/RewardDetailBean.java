/*
 * Mirrors the get_reward_gift_response JSON tree. The path runs from the response to the
 * promotion, then through a wrapper object to a list of reward tiers. Each tier leads through
 * another wrapper to a list of gifts, and each gift carries a goods summary. Every value is a
 * String, including numbers and the "1"/"0" flags, and every class is Serializable, so the whole
 * tree can be passed on as one Serializable object. A reader must null-check each level, since a
 * missing key leaves that field and everything below it unset.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the response wrapper is held, and this root does not extend PackResponse, unlike
 * RewardBean.
 */
public class RewardDetailBean implements Serializable {

    /**
     * get_reward_gift_response : {"reward_gift_promotion":{"id":"25","user_id":"2","company_id":"1","shop_id":"1","name":"满减活动","start_time":"2017-06-06 14:25:00","end_time":"2017-06-21 14:25:00","participate_range":"0","participate_range_id":"","items":"","ext":"","child_rewardgifts":{"child_rewardgift":[{"is_item_count_over":"1","item_count":"2","is_amount_over":"0","total_price":"30.00","is_discount":"0","discount_rate":"","is_decrease_money":"0","decrease_amount":"","is_amount_multiple":"0","is_item_multiple":"0","is_send_gift":"1","gifts":{"gift":[{"gift_id":"73","gift_count":"1","gift_description":"","gift_title":"旧皱黑色","gift_price":"44.42","gift_url":"http://static.shop.example/goods/pic/6450e2',, for key 'PRIMARY',","goods_summary":{"title":"旧皱黑色","price":"44.42","thumb":"http://static.shop.example/goods/pic/6450e2_x.gif"}}]},"is_free_post":"0"},{"is_item_count_over":"0","item_count":"","is_amount_over":"1","total_price":"20.00","is_discount":"1","discount_rate":"80%","is_decrease_money":"1","decrease_amount":"50.00","is_amount_multiple":"1","is_item_multiple":"","is_send_gift":"0","gifts":{"gift":[{"gift_id":"72","gift_count":"1","gift_description":"","gift_title":"播放","gift_price":"2.22","gift_url":"ttps://z.jd.',, for key 'PRIMARY',","goods_summary":{"title":"播放","price":"2.22","thumb":"ttps://z.jd.',, for key 'PRIMARY',"}}]},"is_free_post":"1"}]}}
     * server_now_time : 2017-07-14 17:53:44
     * request_id : req_14f3d4b1956546ccb0fd1
     */

    public GetRewardGiftResponseBean get_reward_gift_response;

    /**
     * Beside the promotion it carries the server clock and the request id as text; server_now_time
     * uses the same "yyyy-MM-dd HH:mm:ss" pattern as the promotion times.
     */
    public static class GetRewardGiftResponseBean implements Serializable{
        /**
         * reward_gift_promotion : {"id":"25","user_id":"2","company_id":"1","shop_id":"1","name":"满减活动","start_time":"2017-06-06 14:25:00","end_time":"2017-06-21 14:25:00","participate_range":"0","participate_range_id":"","items":"","ext":"","child_rewardgifts":{"child_rewardgift":[{"is_item_count_over":"1","item_count":"2","is_amount_over":"0","total_price":"30.00","is_discount":"0","discount_rate":"","is_decrease_money":"0","decrease_amount":"","is_amount_multiple":"0","is_item_multiple":"0","is_send_gift":"1","gifts":{"gift":[{"gift_id":"73","gift_count":"1","gift_description":"","gift_title":"旧皱黑色","gift_price":"44.42","gift_url":"http://static.shop.example/goods/pic/6450e2',, for key 'PRIMARY',","goods_summary":{"title":"旧皱黑色","price":"44.42","thumb":"http://static.shop.example/goods/pic/6450e2_x.gif"}}]},"is_free_post":"0"},{"is_item_count_over":"0","item_count":"","is_amount_over":"1","total_price":"20.00","is_discount":"1","discount_rate":"80%","is_decrease_money":"1","decrease_amount":"50.00","is_amount_multiple":"1","is_item_multiple":"","is_send_gift":"0","gifts":{"gift":[{"gift_id":"72","gift_count":"1","gift_description":"","gift_title":"播放","gift_price":"2.22","gift_url":"ttps://z.jd.',, for key 'PRIMARY',","goods_summary":{"title":"播放","price":"2.22","thumb":"ttps://z.jd.',, for key 'PRIMARY',"}}]},"is_free_post":"1"}]}}
         * server_now_time : 2017-07-14 17:53:44
         * request_id : req_14f3d4b1956546ccb0fd1
         */

        public RewardGiftPromotionBean reward_gift_promotion;
        public String server_now_time;
        public String request_id;

        /**
         * Header of one promotion. All ids are strings, and start_time and end_time are text in
         * the "yyyy-MM-dd HH:mm:ss" pattern, so parse them before comparing with each other or
         * with server_now_time.
         */
        public static class RewardGiftPromotionBean implements Serializable{
            /**
             * id : 25
             * user_id : 2
             * company_id : 1
             * shop_id : 1
             * name : 满减活动
             * start_time : 2017-06-06 14:25:00
             * end_time : 2017-06-21 14:25:00
             * participate_range : 0
             * participate_range_id :
             * items :
             * ext :
             * child_rewardgifts : {"child_rewardgift":[{"is_item_count_over":"1","item_count":"2","is_amount_over":"0","total_price":"30.00","is_discount":"0","discount_rate":"","is_decrease_money":"0","decrease_amount":"","is_amount_multiple":"0","is_item_multiple":"0","is_send_gift":"1","gifts":{"gift":[{"gift_id":"73","gift_count":"1","gift_description":"","gift_title":"旧皱黑色","gift_price":"44.42","gift_url":"http://static.shop.example/goods/pic/6450e2',, for key 'PRIMARY',","goods_summary":{"title":"旧皱黑色","price":"44.42","thumb":"http://static.shop.example/goods/pic/6450e2_x.gif"}}]},"is_free_post":"0"},{"is_item_count_over":"0","item_count":"","is_amount_over":"1","total_price":"20.00","is_discount":"1","discount_rate":"80%","is_decrease_money":"1","decrease_amount":"50.00","is_amount_multiple":"1","is_item_multiple":"","is_send_gift":"0","gifts":{"gift":[{"gift_id":"72","gift_count":"1","gift_description":"","gift_title":"播放","gift_price":"2.22","gift_url":"ttps://z.jd.',, for key 'PRIMARY',","goods_summary":{"title":"播放","price":"2.22","thumb":"ttps://z.jd.',, for key 'PRIMARY',"}}]},"is_free_post":"1"}]}
             */

            public String id;
            public String user_id;
            public String company_id;
            public String shop_id;
            public String name;
            public String start_time;
            public String end_time;
            public String participate_range;
            public String participate_range_id;
            public String items;
            public String ext;
            /**
             * The JSON nests the tier list one level deeper under its own key. The full path is
             * promotion.child_rewardgifts.child_rewardgift, and either step may be null.
             */
            public ChildRewardgiftsBean child_rewardgifts;

            public static class ChildRewardgiftsBean implements Serializable{
                public List<ChildRewardgiftBean> child_rewardgift;

                /**
                 * One reward tier. Its flags are "1" or "0" strings, and one can even be ""
                 * (is_item_multiple in the sample's second tier), so test with "1".equals(flag);
                 * Boolean.parseBoolean("1") returns false. In the sample, the first tier sets
                 * is_item_count_over "1" with item_count "2" and is_send_gift "1". The second sets
                 * is_amount_over, is_discount and is_decrease_money with total_price "20.00",
                 * discount_rate "80%" and decrease_amount "50.00".
                 */
                public static class ChildRewardgiftBean implements Serializable{
                    /**
                     * is_item_count_over : 1
                     * item_count : 2
                     * is_amount_over : 0
                     * total_price : 30.00
                     * is_discount : 0
                     * discount_rate :
                     * is_decrease_money : 0
                     * decrease_amount :
                     * is_amount_multiple : 0
                     * is_item_multiple : 0
                     * is_send_gift : 1
                     * gifts : {"gift":[{"gift_id":"73","gift_count":"1","gift_description":"","gift_title":"旧皱黑色","gift_price":"44.42","gift_url":"http://static.shop.example/goods/pic/6450e2',, for key 'PRIMARY',","goods_summary":{"title":"旧皱黑色","price":"44.42","thumb":"http://static.shop.example/goods/pic/6450e2_x.gif"}}]}
                     * is_free_post : 0
                     */

                    public String is_item_count_over;
                    public String item_count;
                    public String is_amount_over;
                    /**
                     * Amounts are decimal text, e.g. "30.00". Unused amounts can be "", and
                     * Double.parseDouble("") throws NumberFormatException, so check for empty
                     * before parsing.
                     */
                    public String total_price;
                    public String is_discount;
                    public String discount_rate;
                    public String is_decrease_money;
                    public String decrease_amount;
                    public String is_amount_multiple;
                    public String is_item_multiple;
                    public String is_send_gift;
                    /**
                     * Like child_rewardgifts, the gift list sits one level down, so the path is
                     * gifts.gift.
                     */
                    public GiftsBean gifts;
                    public String is_free_post;

                    public static class GiftsBean implements Serializable{
                        public List<GiftBean> gift;

                        /**
                         * One gift in a tier. gift_count and gift_price are text such as "1" and
                         * "44.42" and need parsing before arithmetic.
                         */
                        public static class GiftBean implements Serializable{
                            /**
                             * gift_id : 73
                             * gift_count : 1
                             * gift_description :
                             * gift_title : 旧皱黑色
                             * gift_price : 44.42
                             * gift_url : http://static.shop.example/goods/pic/6450e2',, for key 'PRIMARY',
                             * goods_summary : {"title":"旧皱黑色","price":"44.42","thumb":"http://static.shop.example/goods/pic/6450e2_x.gif"}
                             */

                            public String gift_id;
                            public String gift_count;
                            public String gift_description;
                            public String gift_title;
                            public String gift_price;
                            public String gift_url;
                            /**
                             * A nested summary of the goods, with title, price and thumbnail. In
                             * the sample its title and price repeat gift_title and gift_price.
                             */
                            public GoodsSummary goods_summary;

                            /**
                             * thumb holds an image URL as text; price is decimal text like
                             * gift_price.
                             */
                            public static class GoodsSummary implements Serializable{
                                /**
                                 * title : 旧皱黑色
                                 * price : 44.42
                                 * thumb : http://static.shop.example/goods/pic/6450e2_x.gif
                                 */

                                public String title;
                                public String price;
                                public String thumb;
                            }
                        }
                    }
                }
            }
        }
    }
}
