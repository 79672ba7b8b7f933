/*
 * Holds one group-buy activity as a tree of plain getter/setter holders. The top object wraps a
 * response holder carrying a request id and a server time. That holder wraps the activity, which
 * wraps a list of per-item entries, and each entry has its own list of discount tiers. No method
 * computes anything: every getter returns exactly the reference or string last set, and every
 * field stays null until set. Nearly every value, including amounts, counts and times, is a
 * String, so callers must parse them. Each item's goods summary is typed with the class nested in
 * GroupItemBean, which ties the two files together.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Extends PackResponse, so whatever that base declares travels with this object. The only field
 * added here is the response wrapper, and it is null until set.
 */
public class GroupDetailBean extends PackResponse {

    /**
     * Single entry point into the tree. Code walking down to items must null-check here and at
     * each level below, since nothing fills any level by default.
     */
    private GetGroupBuyResponseBean get_group_buy_response;

    public GetGroupBuyResponseBean getGet_group_buy_response() {
        return get_group_buy_response;
    }

    public void setGet_group_buy_response(GetGroupBuyResponseBean get_group_buy_response) {
        this.get_group_buy_response = get_group_buy_response;
    }

    /**
     * Wrapper level that pairs the activity with a request id and a server time. Both are kept as
     * raw strings, with no parsing or format check.
     */
    public static class GetGroupBuyResponseBean {

        private GroupBuyBean group_buy;
        private String request_id;
        /**
         * Stored exactly as given. Any comparison with the activity's start_time or end_time has
         * to be done by the caller after parsing, since no method here does it.
         */
        private String server_now_time;

        public GroupBuyBean getGroup_buy() {
            return group_buy;
        }

        public void setGroup_buy(GroupBuyBean group_buy) {
            this.group_buy = group_buy;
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
         * Activity-level record. Its fields match GroupItemBean's GroupBuyPromotionBean name for
         * name, but the two are separate types: one cannot be assigned to the other, and values
         * must be copied field by field.
         */
        public static class GroupBuyBean {

            private String activity_id;
            private String company_id;
            private String description;
            private String end_time;
            /**
             * Kept as a string. Nothing here ties it to the size of the list inside
             * items_groupbuy, so the two can disagree.
             */
            private String item_num;
            /**
             * Holds the item list one level down. Reaching an item is
             * getItems_groupbuy().getItem_groupbuy().get(i), and each step may return null.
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

            /**
             * Wraps the list only. The setter stores the given list reference itself, so later
             * changes to that list show through the getter, and the reverse.
             */
            public static class ItemsGroupbuyBean {
                private List<ItemGroupbuyBean> item_groupbuy;

                public List<ItemGroupbuyBean> getItem_groupbuy() {
                    return item_groupbuy;
                }

                public void setItem_groupbuy(List<ItemGroupbuyBean> item_groupbuy) {
                    this.item_groupbuy = item_groupbuy;
                }

                /**
                 * Per-item entry with every scalar kept as a String, unlike GroupInfoBean, where
                 * deposit, type, item_id and similar fields are int. Moving data between the two
                 * needs parsing, and Integer.parseInt throws NumberFormatException on non-numeric
                 * text.
                 */
                public static class ItemGroupbuyBean {

                    private String buyer_number;
                    private String deposit;
                    private String discount_type;
                    private String end_time;
                    private String group_buy_id;
                    /**
                     * Discount tiers for this item, one list level deeper. The value is null when
                     * unset, which is not the same as an empty tier list.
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
                     * Typed with GroupItemBean's nested class, not with the GoodsOriginalSummary
                     * declared later in this class. A summary taken from a list-response item can
                     * therefore be set here directly.
                     */
                    private GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean.ItemsGroupbuyBean.ItemGroupbuyBean.GoodsOriginalSummary goods_original_summary;
                    /**
                     * Public and without accessors, unlike the other fields here. Reading or
                     * writing them needs direct field access, and JavaBeans introspection, which
                     * finds properties through getters and setters, reports no property for them.
                     */
                    public String ext;
                    public String item_description;

                    /**
                     * Returns the stored summary reference, or null; no copy is made.
                     */
                    public GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean.ItemsGroupbuyBean.ItemGroupbuyBean.GoodsOriginalSummary getGoods_original_summary() {
                        return goods_original_summary;
                    }

                    public void setGoods_original_summary(GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean.ItemsGroupbuyBean.ItemGroupbuyBean.GoodsOriginalSummary goods_original_summary) {
                        this.goods_original_summary = goods_original_summary;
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
                     * One-field wrapper around the tier list, the same pattern used for the item
                     * list above.
                     */
                    public static class GroupPurchaseDiscountsBean {
                        private List<GroupPurchaseDiscountBean> group_purchase_discount;

                        public List<GroupPurchaseDiscountBean> getGroup_purchase_discount() {
                            return group_purchase_discount;
                        }

                        public void setGroup_purchase_discount(List<GroupPurchaseDiscountBean> group_purchase_discount) {
                            this.group_purchase_discount = group_purchase_discount;
                        }

                        /**
                         * One tier holding a line and a discount_price, both strings.
                         * GroupInfoBean holds the same pair as int and double, so converting means
                         * parsing each one; for example, "3" becomes 3 and "9.90" becomes 9.9.
                         */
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
                     * Has the same three string fields as GroupItemBean's GoodsOriginalSummary but
                     * is a distinct type. The summary field above is declared with that other
                     * class, so instances of this one cannot be stored there.
                     */
                    public static class GoodsOriginalSummary {
                        private String title;
                        private String thumb;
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
