/*
 * Holds Serializable models for a reward-and-gift promotion rule. AddRewardGiftJson carries one
 * rule's thresholds, typed flags and a nested GiftJson list. Test is a separate plain holder with
 * no behaviour.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

public class RewardBean extends PackResponse implements Serializable{

    /**
     * Fields mirror the JSON keys one to one. item_count, total_price and the flags are typed,
     * while the remaining values are kept as text.
     */
    public static class AddRewardGiftJson implements Serializable{


        /**
         * item_count : 3
         * total_price : 100.99
         * discount_rate : 80%
         * decrease_amount : 100
         * is_amount_over : true
         * is_item_count_over : true
         * is_discount : true
         * is_decrease_money : true
         * is_amount_multiple : true
         * is_item_multiple : true
         * is_send_gift : true
         * is_free_post : false
         * exclude_items : 1,2,3,4
         * exclude_area : 010000
         * gift_jsons : [{"gift_id":1,"gift_title":"dsfasf","gift_count":3,"gift_price":300,"gift_description":"dasfsdafcasdfas","gift_url":"fasdfasdfasdfasdfasdf","is_internal_goods":true}]
         */

        public int item_count;
        public double total_price;
        /**
         * Holds the rate as text with a percent sign, e.g. "80%", so strip the sign before any
         * numeric use.
         */
        public String discount_rate;
        public String decrease_amount;
        public boolean is_amount_over;
        public boolean is_item_count_over;
        public boolean is_discount;
        public boolean is_decrease_money;
        public boolean is_amount_multiple;
        public boolean is_item_multiple;
        public boolean is_send_gift;
        /**
         * Unlike the other flags this is a String, so it holds raw text such as "false" and must
         * be compared as text.
         */
        public String is_free_post;
        /**
         * A comma-separated id list, e.g. "1,2,3,4"; split on commas to get the single ids.
         */
        public String exclude_items;
        public String exclude_area;
        /**
         * GiftJson also implements Serializable; otherwise serializing an AddRewardGiftJson with a
         * non-null list would throw NotSerializableException.
         */
        public List<GiftJson> gift_jsons;

        public static class GiftJson implements Serializable{
            /**
             * gift_id : 1
             * gift_title : dsfasf
             * gift_count : 3
             * gift_price : 300.0
             * gift_description : dasfsdafcasdfas
             * gift_url : fasdfasdfasdfasdfasdf
             * is_internal_goods : true
             */

            public int gift_id;
            public String gift_title;
            public int gift_count;
            public double gift_price;
            public String gift_description;
            public String gift_url;
            public boolean is_internal_goods;
        }
    }

    /**
     * Not Serializable and not nested in any serialized field.
     */
    public static class Test{
        public String id;
        public String name;
        public String sex;
        public List<String> testStr;
    }
}
