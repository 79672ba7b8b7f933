/*
 * Holds a reply carrying a list of evaluations, nested as a response, a holder and a List of
 * entries, with a public error_response String beside the normal response. Callers reach entries
 * through the getter chain. Nothing here assigns any field, so every link may be null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.trade.evaluates.get and yun.buyer.traderate.add.
 */
public class GetEvaluatesBean {

    private GetEvaluatesRecordResponseBean get_evaluates_record_response;
    /**
     * Public and read directly with no getter, unlike the private response field above; it is
     * typed as a plain String rather than a nested object.
     */
    public String error_response;

    public GetEvaluatesRecordResponseBean getGet_evaluates_record_response() {
        return get_evaluates_record_response;
    }

    public static class GetEvaluatesRecordResponseBean {

        private EvaluatesBean evaluates;

        public EvaluatesBean getEvaluates() {
            return evaluates;
        }

        public static class EvaluatesBean {

            private List<EvaluateBean> evaluate;

            public List<EvaluateBean> getEvaluate() {
                return evaluate;
            }

            public static class EvaluateBean {

                private DynamicRatingsBean dynamic_ratings;
                /**
                 * Shares its name with the list in EvaluatesBean, but here it is a single String.
                 */
                private String evaluate;
                private String evaluate_imgs;
                private String evaluate_time;
                private String id;
                private String nick;
                private String price;
                private String product;
                private String quantity;
                private String seller_evaluate_time;
                private String user_avatar;
                /**
                 * These two fields are public and have no getters, so they are read directly,
                 * while the private fields above are read through getters.
                 */
                public String item_image;
                public String seller_evaluate;

                public DynamicRatingsBean getDynamic_ratings() {
                    return dynamic_ratings;
                }

                public String getEvaluate() {
                    return evaluate;
                }

                public String getEvaluate_imgs() {
                    return evaluate_imgs;
                }

                public String getEvaluate_time() {
                    return evaluate_time;
                }

                public String getId() {
                    return id;
                }

                public String getNick() {
                    return nick;
                }

                public String getPrice() {
                    return price;
                }

                public String getProduct() {
                    return product;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getSeller_evaluate_time() {
                    return seller_evaluate_time;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                /**
                 * Holds only description; no other rating field is modeled here.
                 */
                public static class DynamicRatingsBean {

                    private String description;

                    public String getDescription() {
                        return description;
                    }
                }
            }
        }
    }
}
