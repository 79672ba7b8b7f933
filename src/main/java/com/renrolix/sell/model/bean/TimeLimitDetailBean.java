/*
 * Holds the details of one limit-discount promotion. The outer object leads to a response bean,
 * then to the promotion, then to a holder whose only field is the list of per-item discounts. Each
 * class implements Serializable, so the whole tree can go through Java serialization.
 * TimeLimitAddItemBean uses booleans, an int and Doubles for the same per-item settings, but every
 * field here is a String. A caller that turns a fetched promotion back into add-item entries must
 * parse each field, for example "true" with Boolean.parseBoolean and "1" with Double.parseDouble.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

public class TimeLimitDetailBean implements Serializable {

    private GetLimitDiscountResponseBean get_limit_discount_response;

    public GetLimitDiscountResponseBean getGet_limit_discount_response() {
        return get_limit_discount_response;
    }

    public void setGet_limit_discount_response(GetLimitDiscountResponseBean get_limit_discount_response) {
        this.get_limit_discount_response = get_limit_discount_response;
    }

    /**
     * request_id and server_now_time are stored as received text.
     */
    public static class GetLimitDiscountResponseBean implements Serializable{

        private LimitDiscountPromotionBean limit_discount_promotion;
        private String request_id;
        private String server_now_time;

        public LimitDiscountPromotionBean getLimit_discount_promotion() {
            return limit_discount_promotion;
        }

        public void setLimit_discount_promotion(LimitDiscountPromotionBean limit_discount_promotion) {
            this.limit_discount_promotion = limit_discount_promotion;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        /**
         * Promotion header. start_time and end_time are plain strings that nothing here parses or
         * compares, so their order is not checked in this class.
         */
        public static class LimitDiscountPromotionBean implements Serializable{

            private String company_id;
            /**
             * description is typed Object, so it may hold any value type or null; check the type
             * before casting.
             */
            private Object description;
            private String end_time;
            private String id;
            /**
             * item_num is stored apart from items_discount, so it is not kept equal to the size of
             * the per-item list.
             */
            private String item_num;
            private ItemsDiscountBean items_discount;
            private String name;
            /**
             * participate_range is opaque text whose allowed values are not defined in this class.
             */
            private String participate_range;
            private String shop_id;
            private String start_time;
            private String user_id;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItem_num() {
                return item_num;
            }

            public void setItem_num(String item_num) {
                this.item_num = item_num;
            }

            public ItemsDiscountBean getItems_discount() {
                return items_discount;
            }

            public void setItems_discount(ItemsDiscountBean items_discount) {
                this.items_discount = items_discount;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParticipate_range() {
                return participate_range;
            }

            public void setParticipate_range(String participate_range) {
                this.participate_range = participate_range;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Holder whose only field is the per-item list; it is null, not empty, until set.
             */
            public static class ItemsDiscountBean implements Serializable {
                private List<ItemDiscountBean> item_discount;

                public List<ItemDiscountBean> getItem_discount() {
                    return item_discount;
                }

                public void setItem_discount(List<ItemDiscountBean> item_discount) {
                    this.item_discount = item_discount;
                }

                /**
                 * Per-item discount settings. The flags are text, so
                 * Boolean.parseBoolean(getIs_discount()) gives true only for "true" in any case
                 * and false for null or any other text.
                 */
                public static class ItemDiscountBean implements Serializable{
                    /**
                     * decrease_amount : 0
                     * discount_rate : 1
                     * is_decrease_money : true
                     * is_discount : true
                     * item_id : 1
                     */

                    private String decrease_amount;
                    private String discount_rate;
                    private String is_decrease_money;
                    private String is_discount;
                    /**
                     * item_id is a String here but an int in TimeLimitAddItemBean, so matching the
                     * two needs Integer.parseInt or String.valueOf.
                     */
                    private String item_id;

                    public String getDecrease_amount() {
                        return decrease_amount;
                    }

                    public void setDecrease_amount(String decrease_amount) {
                        this.decrease_amount = decrease_amount;
                    }

                    public String getDiscount_rate() {
                        return discount_rate;
                    }

                    public void setDiscount_rate(String discount_rate) {
                        this.discount_rate = discount_rate;
                    }

                    public String getIs_decrease_money() {
                        return is_decrease_money;
                    }

                    public void setIs_decrease_money(String is_decrease_money) {
                        this.is_decrease_money = is_decrease_money;
                    }

                    public String getIs_discount() {
                        return is_discount;
                    }

                    public void setIs_discount(String is_discount) {
                        this.is_discount = is_discount;
                    }

                    public String getItem_id() {
                        return item_id;
                    }

                    public void setItem_id(String item_id) {
                        this.item_id = item_id;
                    }
                }
            }
        }
    }
}
