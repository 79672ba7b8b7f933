/*
 * Holds a list of group-buy activities. The top object wraps a list response carrying a request
 * id, a server time and a total_item count. Its promotions wrapper holds a list of activities,
 * each activity holds a list of item entries, and each item holds a list of discount tiers. Every
 * level is a plain getter/setter holder that stores exactly what it is given, with all scalars as
 * Strings and every field null until set. GroupDetailBean mirrors the activity and item levels and
 * reuses this file's GoodsOriginalSummary type, so changing that class also changes the detail
 * response.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Unlike GroupDetailBean, it extends nothing, so the response wrapper is its only state.
 */
public class GroupItemBean {

    /**
     * Entry point to the tree. Reaching an item goes through getGet_group_buy_list_response,
     * getGroup_buy_promotions, getGroup_buy_promotion, a list index, getItems_groupbuy,
     * getItem_groupbuy and a second index, and any of these can yield null.
     */
    private GetGroupBuyListResponseBean get_group_buy_list_response;

    public GetGroupBuyListResponseBean getGet_group_buy_list_response() {
        return get_group_buy_list_response;
    }

    public void setGet_group_buy_list_response(GetGroupBuyListResponseBean get_group_buy_list_response) {
        this.get_group_buy_list_response = get_group_buy_list_response;
    }

    public static class GetGroupBuyListResponseBean {

        private GroupBuyPromotionsBean group_buy_promotions;
        private String request_id;
        private String server_now_time;
        /**
         * Kept as a string. Nothing here ties it to the size of the promotions list, so the two
         * may differ, and it must be parsed before any arithmetic.
         */
        private String total_item;

        public GroupBuyPromotionsBean getGroup_buy_promotions() {
            return group_buy_promotions;
        }

        public void setGroup_buy_promotions(GroupBuyPromotionsBean group_buy_promotions) {
            this.group_buy_promotions = group_buy_promotions;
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

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        /**
         * Extra wrapper level whose only content is the list. The setter keeps the caller's list
         * reference, so edits to that list show through the getter.
         */
        public static class GroupBuyPromotionsBean {
            private List<GroupBuyPromotionBean> group_buy_promotion;

            public List<GroupBuyPromotionBean> getGroup_buy_promotion() {
                return group_buy_promotion;
            }

            public void setGroup_buy_promotion(List<GroupBuyPromotionBean> group_buy_promotion) {
                this.group_buy_promotion = group_buy_promotion;
            }

            /**
             * Has the same eleven fields as GroupDetailBean's GroupBuyBean but is a separate type.
             * Converting between a list entry and a detail record means copying field by field.
             */
            public static class GroupBuyPromotionBean {

                private String activity_id;
                private String company_id;
                private String description;
                private String end_time;
                private String item_num;
                /**
                 * Holds this activity's item list one wrapper level down. It is null until set, so
                 * check it before calling getItem_groupbuy.
                 */
                private ItemsGroupbuyBean items_groupbuy;
                private String name;
                private String participate_range;
                private String shop_id;
                private String start_time;
                private String user_id;

                public String getActivity_id() {
                    return activity_id;
                }

                public void setActivity_id(String activity_id) {
                    this.activity_id = activity_id;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getItem_num() {
                    return item_num;
                }

                public void setItem_num(String item_num) {
                    this.item_num = item_num;
                }

                public ItemsGroupbuyBean getItems_groupbuy() {
                    return items_groupbuy;
                }

                public void setItems_groupbuy(ItemsGroupbuyBean items_groupbuy) {
                    this.items_groupbuy = items_groupbuy;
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

                public static class ItemsGroupbuyBean {
                    private List<ItemGroupbuyBean> item_groupbuy;

                    public List<ItemGroupbuyBean> getItem_groupbuy() {
                        return item_groupbuy;
                    }

                    public void setItem_groupbuy(List<ItemGroupbuyBean> item_groupbuy) {
                        this.item_groupbuy = item_groupbuy;
                    }

                    /**
                     * Item entry that shares most field names with GroupDetailBean's
                     * ItemGroupbuyBean. Here ext is private with accessors and there is no
                     * item_description, while the detail version exposes both as public fields.
                     */
                    public static class ItemGroupbuyBean {

                        private String buyer_number;
                        private String deposit;
                        private String end_time;
                        private String group_buy_id;
                        /**
                         * Tier wrapper for this item. It is null when unset, so a missing wrapper
                         * and an empty tier list have to be told apart by the caller.
                         */
                        private GroupPurchaseDiscountsBean group_purchase_discounts;
                        private String item_id;
                        private String item_images;
                        private String item_title;
                        private String leader_payment_money;
                        private String passed_unit;
                        private String passed_unit_content;
                        private String start_time;
                        private String trade_amount;
                        private String type;
                        /**
                         * Kept as a string, while GroupInfoBean stores a value of the same name as
                         * an int. Moving it there needs Integer.parseInt, which throws
                         * NumberFormatException on non-numeric text.
                         */
                        private String discount_type;
                        /**
                         * Its class is declared below and is also the field type GroupDetailBean
                         * uses, so edits to that class reach both responses.
                         */
                        private GoodsOriginalSummary goods_original_summary;
                        /**
                         * A String here but an Object in GroupInfoBean, so any value moved into
                         * this field must already be text.
                         */
                        private String ext;


                        public GoodsOriginalSummary getGoods_original_summary() {
                            return goods_original_summary;
                        }

                        public void setGoods_original_summary(GoodsOriginalSummary goods_original_summary) {
                            this.goods_original_summary = goods_original_summary;
                        }

                        public String getExt() {
                            return ext;
                        }

                        public void setExt(String ext) {
                            this.ext = ext;
                        }

                        public String getBuyer_number() {
                            return buyer_number;
                        }

                        public void setBuyer_number(String buyer_number) {
                            this.buyer_number = buyer_number;
                        }

                        public String getDeposit() {
                            return deposit;
                        }

                        public void setDeposit(String deposit) {
                            this.deposit = deposit;
                        }

                        public String getDiscount_type() {
                            return discount_type;
                        }

                        public void setDiscount_type(String discount_type) {
                            this.discount_type = discount_type;
                        }

                        public String getEnd_time() {
                            return end_time;
                        }

                        public void setEnd_time(String end_time) {
                            this.end_time = end_time;
                        }

                        public String getGroup_buy_id() {
                            return group_buy_id;
                        }

                        public void setGroup_buy_id(String group_buy_id) {
                            this.group_buy_id = group_buy_id;
                        }

                        public GroupPurchaseDiscountsBean getGroup_purchase_discounts() {
                            return group_purchase_discounts;
                        }

                        public void setGroup_purchase_discounts(GroupPurchaseDiscountsBean group_purchase_discounts) {
                            this.group_purchase_discounts = group_purchase_discounts;
                        }

                        public String getItem_id() {
                            return item_id;
                        }

                        public void setItem_id(String item_id) {
                            this.item_id = item_id;
                        }

                        public String getItem_images() {
                            return item_images;
                        }

                        public void setItem_images(String item_images) {
                            this.item_images = item_images;
                        }

                        public String getItem_title() {
                            return item_title;
                        }

                        public void setItem_title(String item_title) {
                            this.item_title = item_title;
                        }

                        public String getLeader_payment_money() {
                            return leader_payment_money;
                        }

                        public void setLeader_payment_money(String leader_payment_money) {
                            this.leader_payment_money = leader_payment_money;
                        }

                        public String getPassed_unit() {
                            return passed_unit;
                        }

                        public void setPassed_unit(String passed_unit) {
                            this.passed_unit = passed_unit;
                        }

                        public String getPassed_unit_content() {
                            return passed_unit_content;
                        }

                        public void setPassed_unit_content(String passed_unit_content) {
                            this.passed_unit_content = passed_unit_content;
                        }

                        public String getStart_time() {
                            return start_time;
                        }

                        public void setStart_time(String start_time) {
                            this.start_time = start_time;
                        }

                        public String getTrade_amount() {
                            return trade_amount;
                        }

                        public void setTrade_amount(String trade_amount) {
                            this.trade_amount = trade_amount;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        /**
                         * Wrapper holding the tier list. No default list is created, so null and
                         * empty stay distinct.
                         */
                        public static class GroupPurchaseDiscountsBean {
                            private List<GroupPurchaseDiscountBean> group_purchase_discount;

                            public List<GroupPurchaseDiscountBean> getGroup_purchase_discount() {
                                return group_purchase_discount;
                            }

                            public void setGroup_purchase_discount(List<GroupPurchaseDiscountBean> group_purchase_discount) {
                                this.group_purchase_discount = group_purchase_discount;
                            }

                            public static class GroupPurchaseDiscountBean {

                                private String discount_price;
                                private String line;

                                public String getDiscount_price() {
                                    return discount_price;
                                }

                                public void setDiscount_price(String discount_price) {
                                    this.discount_price = discount_price;
                                }

                                public String getLine() {
                                    return line;
                                }

                                public void setLine(String line) {
                                    this.line = line;
                                }
                            }

                        }

                        /**
                         * Shared summary type: GroupDetailBean's item entries declare their
                         * summary field with this class by its full nested path. Renaming or
                         * moving it therefore breaks that file's compilation too.
                         */
                        public static class GoodsOriginalSummary {
                            private String title;
                            private String thumb;
                            /**
                             * A string like the other two fields, so any arithmetic on the price
                             * starts with parsing.
                             */
                            private String price;

                            public String getTitle() {
                                return title;
                            }

                            public void setTitle(String title) {
                                this.title = title;
                            }

                            public String getThumb() {
                                return thumb;
                            }

                            public void setThumb(String thumb) {
                                this.thumb = thumb;
                            }

                            public String getPrice() {
                                return price;
                            }

                            public void setPrice(String price) {
                                this.price = price;
                            }
                        }
                    }
                }
            }
        }
    }

}
