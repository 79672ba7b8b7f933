/*
 * Mirrors the nested reply of a single refund lookup: a response wrapper holds one refund. The
 * refund carries its identifiers, status and times, a summary of the ordered item, a history of
 * actions, a return address and logistics records for returned goods. Lists sit inside
 * single-field wrappers as the reply nests them, so reaching the history takes
 * getRefund_histories().getRefund_history(). No constructor or setter exists, so fields are filled
 * only from outside by reflection-based deserialization, and each field left without a key stays
 * null. Unlike the trade reply bean, none of these classes implements Serializable, so this tree
 * cannot go through Java serialization.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.trade.refund.get.
 */
public class RefundDetailsBean {

    /**
     * Null when the reply has no such key; check it before calling getRefund().
     */
    private GetRefundDetailResponseBean get_refund_detail_response;

    public GetRefundDetailResponseBean getGet_refund_detail_response() {
        return get_refund_detail_response;
    }

    public static class GetRefundDetailResponseBean {

        private RefundBean refund;

        public RefundBean getRefund() {
            return refund;
        }

        /**
         * Times and quantities stay strings as received, so comparing create_time with end_time or
         * using refund_quantity as a number needs parsing first.
         */
        public static class RefundBean {

            private String create_time;
            private String end_time;
            /**
             * Kept as raw text; this class neither checks nor maps its values.
             */
            private String external_intervention_state;
            private String id;
            private String order_id;
            /**
             * Summary of the refunded item with title, price, thumbnail, variant values and total
             * refunded money; order_id beside it is only an identifier string.
             */
            private OrderInfoBean order_info;
            private String reason;
            /**
             * Wrapper around the action history; its list is reached through getRefund_history().
             */
            private RefundHistoriesBean refund_histories;
            private String refund_quantity;
            private String refund_type;
            /**
             * Address for sending goods back; null when the reply has no such object.
             */
            private ReturnGoodsAddressBean return_goods_address;
            /**
             * Wrapper around return shipment records, each with a carrier name, a tracking number
             * and a time.
             */
            private ReturnGoodsLogisticsRecordsBean return_goods_logistics_records;
            private String status;
            private String trade_id;

            public String getCreate_time() {
                return create_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getExternal_intervention_state() {
                return external_intervention_state;
            }

            public String getId() {
                return id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public OrderInfoBean getOrder_info() {
                return order_info;
            }

            public String getReason() {
                return reason;
            }

            public RefundHistoriesBean getRefund_histories() {
                return refund_histories;
            }

            public String getRefund_quantity() {
                return refund_quantity;
            }

            public String getRefund_type() {
                return refund_type;
            }

            public ReturnGoodsAddressBean getReturn_goods_address() {
                return return_goods_address;
            }

            public ReturnGoodsLogisticsRecordsBean getReturn_goods_logistics_records() {
                return return_goods_logistics_records;
            }

            public String getStatus() {
                return status;
            }

            public String getTrade_id() {
                return trade_id;
            }

            /**
             * Returns the stored list reference; it is null when the key is missing.
             */
            public static class RefundHistoriesBean {

                private List<RefundHistoryBean> refund_history;

                public List<RefundHistoryBean> getRefund_history() {
                    return refund_history;
                }

                /**
                 * One action on the refund, with its time, actor, remark, status and images; the
                 * creator profile gives the actor's name and avatar.
                 */
                public static class RefundHistoryBean {

                    private String create_time;
                    private String creator_id;
                    private CreatorProfileBean creator_profile;
                    /**
                     * Held as one string rather than a list, so this bean never separates
                     * individual images.
                     */
                    private String images;
                    /**
                     * Flag kept as a string, so callers compare its text instead of reading a
                     * boolean.
                     */
                    private String is_system;
                    private String remark;
                    private String status;

                    public String getCreate_time() {
                        return create_time;
                    }

                    public String getCreator_id() {
                        return creator_id;
                    }

                    public CreatorProfileBean getCreator_profile() {
                        return creator_profile;
                    }

                    public String getImages() {
                        return images;
                    }

                    public String getIs_system() {
                        return is_system;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public String getStatus() {
                        return status;
                    }

                    /**
                     * Profile of whoever made the history entry, with name, user id and avatar as
                     * strings.
                     */
                    public static class CreatorProfileBean {

                        private String realname;
                        private String user_id;
                        private String avatar;

                        public String getRealname() {
                            return realname;
                        }

                        public String getUser_id() {
                            return user_id;
                        }

                        public String getAvatar() {
                            return avatar;
                        }
                    }
                }
            }

            /**
             * Wrapper around the list of return shipments; null when the key is absent.
             */
            public static class ReturnGoodsLogisticsRecordsBean {

                private List<ReturnGoodsLogisticsRecordBean> return_goods_logistics_record;

                public List<ReturnGoodsLogisticsRecordBean> getReturn_goods_logistics_record() {
                    return return_goods_logistics_record;
                }

                /**
                 * One return shipment record: carrier name, tracking number and creation time, all
                 * strings.
                 */
                public static class ReturnGoodsLogisticsRecordBean {

                    private String delivery_name;
                    private String tracking_number;
                    private String create_time;

                    public String getDelivery_name() {
                        return delivery_name;
                    }

                    public String getTracking_number() {
                        return tracking_number;
                    }

                    public String getCreate_time() {
                        return create_time;
                    }
                }
            }

            /**
             * Unlike the order info in the seller refund list reply, this one has no quantity, so
             * the refund's own refund_quantity is the only count in this reply.
             */
            public static class OrderInfoBean {

                private String item_title;
                private String price;
                /**
                 * Wrapper holding only the total refunded money string.
                 */
                private RefundStatisticsBean refund_statistics;
                private SkuNamesBean sku_names;
                private String thumb;

                public String getItem_title() {
                    return item_title;
                }

                public String getPrice() {
                    return price;
                }

                public RefundStatisticsBean getRefund_statistics() {
                    return refund_statistics;
                }

                public SkuNamesBean getSku_names() {
                    return sku_names;
                }

                public String getThumb() {
                    return thumb;
                }

                /**
                 * Total refunded money as a string; parse it before comparing it with price.
                 */
                public static class RefundStatisticsBean {

                    private String refund_total_money;

                    public String getRefund_total_money() {
                        return refund_total_money;
                    }
                }

                /**
                 * Keeps only a value for each variant attribute, unlike the trade bean whose
                 * entries also carry a key.
                 */
                public static class SkuNamesBean {

                    private List<SkuNameBean> sku_name;

                    public List<SkuNameBean> getSku_name() {
                        return sku_name;
                    }

                    public static class SkuNameBean {

                        private String value;

                        public String getValue() {
                            return value;
                        }
                    }
                }
            }

            /**
             * Return address with recipient name and mobile, each a plain string.
             */
            public static class ReturnGoodsAddressBean {

                private String address;
                private String mobile;
                private String realname;

                public String getAddress() {
                    return address;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getRealname() {
                    return realname;
                }
            }
        }
    }
}
