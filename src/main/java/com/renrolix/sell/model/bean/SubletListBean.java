/*
 * Holds a distribution-level list response as a chain of nested classes: the outer object holds
 * one response bean, which holds a holder whose only field is the list of level entries. Each
 * class in the chain implements Serializable, so the whole tree can go through Java serialization,
 * as long as the list set into it is itself serializable, otherwise writing it throws
 * NotSerializableException. Each level field is a String, including ids, counts and the
 * proportion, so any numeric use needs parsing by the caller.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

public class SubletListBean implements Serializable {

    private GetDistributionLevelListResponseBean get_distribution_level_list_response;

    public GetDistributionLevelListResponseBean getGet_distribution_level_list_response() {
        return get_distribution_level_list_response;
    }

    public void setGet_distribution_level_list_response(GetDistributionLevelListResponseBean get_distribution_level_list_response) {
        this.get_distribution_level_list_response = get_distribution_level_list_response;
    }

    /**
     * Besides the level list it carries request_id and server_now_time as plain text; nothing here
     * parses the time.
     */
    public static class GetDistributionLevelListResponseBean implements Serializable {

        private DistributionLevelsBean distribution_levels;
        private String request_id;
        private String server_now_time;

        public DistributionLevelsBean getDistribution_levels() {
            return distribution_levels;
        }

        public void setDistribution_levels(DistributionLevelsBean distribution_levels) {
            this.distribution_levels = distribution_levels;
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

        public static class DistributionLevelsBean implements Serializable {
            private List<DistributionLevelBean> distribution_level;

            public List<DistributionLevelBean> getDistribution_level() {
                return distribution_level;
            }

            public void setDistribution_level(List<DistributionLevelBean> distribution_level) {
                this.distribution_level = distribution_level;
            }

            /**
             * One level template. proportion keeps the text as delivered, and the sample above
             * includes a percent sign, so that sign has to be stripped before the value can go
             * through Double.parseDouble.
             */
            public static class DistributionLevelBean implements Serializable {
                /**
                 * id : 1
                 * shop_id : 29
                 * template_id : 1
                 * template_name : 模板名称
                 * proportion : 50%
                 */

                private String id;
                private String shop_id;
                private String template_id;
                private String template_name;
                private String proportion;
                /**
                 * is_default and item_count are text as well, so a check on them depends on how
                 * the caller compares or parses the string.
                 */
                private String is_default;
                private String item_count;

                /**
                 * Lets an entry be created empty and filled through the setters; every field
                 * starts as null.
                 */
                public DistributionLevelBean() {
                }

                /**
                 * Sets only the template fields and is_default; id, shop_id and item_count stay
                 * null, so an entry built this way has no id until setId is called.
                 */
                public DistributionLevelBean(String template_id, String template_name, String proportion, String is_default) {
                    this.template_id = template_id;
                    this.template_name = template_name;
                    this.proportion = proportion;
                    this.is_default = is_default;
                }

                public String getItem_count() {
                    return item_count;
                }

                public void setItem_count(String item_count) {
                    this.item_count = item_count;
                }

                public String getIs_default() {
                    return is_default;
                }

                public void setIs_default(String is_default) {
                    this.is_default = is_default;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProportion() {
                    return proportion;
                }

                public void setProportion(String proportion) {
                    this.proportion = proportion;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public String getTemplate_id() {
                    return template_id;
                }

                public void setTemplate_id(String template_id) {
                    this.template_id = template_id;
                }

                public String getTemplate_name() {
                    return template_name;
                }

                public void setTemplate_name(String template_name) {
                    this.template_name = template_name;
                }
            }
        }
    }
}
