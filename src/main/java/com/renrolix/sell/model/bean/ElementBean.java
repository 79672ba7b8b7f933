/*
 * Holds a parsed custom-type list reply as nested beans: the wrapper field leads to custom_types,
 * whose custom_type list holds entries of five string fields, with a request id and server time
 * beside it. Nothing here builds or checks values, so any level left unset stays null, and a
 * caller must check each step before reading an entry.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class ElementBean {

    /**
     * The underscore spelling also appears in the getter and setter names, so any mapping that
     * matches by name depends on this exact spelling.
     */
    private GetCustomTypeListResponseBean get_custom_type_list_response;

    public GetCustomTypeListResponseBean getGet_custom_type_list_response() {
        return get_custom_type_list_response;
    }

    public void setGet_custom_type_list_response(GetCustomTypeListResponseBean get_custom_type_list_response) {
        this.get_custom_type_list_response = get_custom_type_list_response;
    }

    public static class GetCustomTypeListResponseBean {

        private CustomTypesBean custom_types;
        private String request_id;
        private String server_now_time;

        public CustomTypesBean getCustom_types() {
            return custom_types;
        }

        public void setCustom_types(CustomTypesBean custom_types) {
            this.custom_types = custom_types;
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
         * A middle layer whose only content is the list; if the list is never set it stays null
         * rather than empty.
         */
        public static class CustomTypesBean {
            private List<CustomTypeBean> custom_type;

            /**
             * Returns the stored list itself, not a copy, so adding to or removing from it changes
             * this bean.
             */
            public List<CustomTypeBean> getCustom_type() {
                return custom_type;
            }

            public void setCustom_type(List<CustomTypeBean> custom_type) {
                this.custom_type = custom_type;
            }

            public static class CustomTypeBean {

                private String cat;
                /**
                 * Kept as a string; no parsing or time zone handling happens here.
                 */
                private String create_time;
                private String custom_key;
                private String id;
                private String name;

                public String getCat() {
                    return cat;
                }

                public void setCat(String cat) {
                    this.cat = cat;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getCustom_key() {
                    return custom_key;
                }

                public void setCustom_key(String custom_key) {
                    this.custom_key = custom_key;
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
            }
        }
    }
}
