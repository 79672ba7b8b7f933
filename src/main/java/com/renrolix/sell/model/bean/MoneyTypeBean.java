/*
 * Inherits whatever PackResponse declares and adds one nested response.
 * FindIntegralTypeResponseBean holds request metadata, a total count and an IntegralTypesBean.
 * That bean's list holds IntegralTypeBean entries with an id, name, flag and creation time. All
 * fields are private Strings or nested beans with plain accessors. Nothing is validated, so any
 * level can be null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class MoneyTypeBean extends PackResponse{


    /**
     * This field is null until set. The chain
     * getFind_integral_type_response().getIntegral_types().getIntegral_type() needs a null check
     * at each step.
     */
    private FindIntegralTypeResponseBean find_integral_type_response;

    public FindIntegralTypeResponseBean getFind_integral_type_response() {
        return find_integral_type_response;
    }

    public void setFind_integral_type_response(FindIntegralTypeResponseBean find_integral_type_response) {
        this.find_integral_type_response = find_integral_type_response;
    }

    public static class FindIntegralTypeResponseBean {

        private IntegralTypesBean integral_types;
        private String request_id;
        private String server_now_time;
        /**
         * The count is text and is not tied to the list. Nothing here checks that parsing it
         * matches integral_type.size(), so a total of "25" can sit beside a list of 10 entries.
         */
        private String total_item;

        public IntegralTypesBean getIntegral_types() {
            return integral_types;
        }

        public void setIntegral_types(IntegralTypesBean integral_types) {
            this.integral_types = integral_types;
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

        public static class IntegralTypesBean {
            /**
             * The list is returned directly, without copying. Edits through the getter change this
             * bean's contents.
             */
            private List<IntegralTypeBean> integral_type;

            public List<IntegralTypeBean> getIntegral_type() {
                return integral_type;
            }

            public void setIntegral_type(List<IntegralTypeBean> integral_type) {
                this.integral_type = integral_type;
            }

            public static class IntegralTypeBean {

                /**
                 * The timestamp is text with no enforced format. Sorting by it as a string matches
                 * time order only if every value uses the same fixed-width format.
                 */
                private String create_time;
                private String id;
                private String name;
                /**
                 * The flag is text, so compare it with equals, since == compares String references
                 * rather than contents.
                 */
                private String type_flag;

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType_flag() {
                    return type_flag;
                }

                public void setType_flag(String type_flag) {
                    this.type_flag = type_flag;
                }
            }
        }
    }
}
