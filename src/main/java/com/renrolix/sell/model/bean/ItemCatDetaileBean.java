/*
 * Holds a category detail response as nested beans. The outer object wraps one
 * GetItemcatDetailResponseBean, which pairs an ItemCatBean with an attribute chain (ItemPropsBean
 * to ItemPropBean to ValuesBean to ValueBean) plus request metadata. Links run only downward,
 * since no class refers back to its parent. Code that needs to get from a value to its attribute
 * must keep that pairing itself. Besides the received fields, ValueBean carries a boolean flag
 * that callers set and read, and a two-argument constructor for building values in code.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class ItemCatDetaileBean {


    /**
     * This field is null until set. Every getter chain that starts here needs a null check at each
     * level.
     */
    private GetItemcatDetailResponseBean get_itemcat_detail_response;

    public GetItemcatDetailResponseBean getGet_itemcat_detail_response() {
        return get_itemcat_detail_response;
    }

    public void setGet_itemcat_detail_response(GetItemcatDetailResponseBean get_itemcat_detail_response) {
        this.get_itemcat_detail_response = get_itemcat_detail_response;
    }

    public static class GetItemcatDetailResponseBean {

        /**
         * This nested ItemCatBean is a separate class from ItemsCatsBean's nested ItemCatBean,
         * even though the fields match. One cannot be assigned to the other without copying field
         * by field.
         */
        private ItemCatBean item_cat;
        private ItemPropsBean item_props;
        /**
         * The field is typed as Object, so whatever structure is assigned is kept as is. Callers
         * must check its runtime type with instanceof before casting, or a ClassCastException
         * follows.
         */
        private Object item_specs;
        private String request_id;
        private String server_now_time;

        public ItemCatBean getItem_cat() {
            return item_cat;
        }

        public void setItem_cat(ItemCatBean item_cat) {
            this.item_cat = item_cat;
        }

        public ItemPropsBean getItem_props() {
            return item_props;
        }

        public void setItem_props(ItemPropsBean item_props) {
            this.item_props = item_props;
        }

        public Object getItem_specs() {
            return item_specs;
        }

        public void setItem_specs(Object item_specs) {
            this.item_specs = item_specs;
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

        public static class ItemCatBean {

            private String display;
            private String id;
            /**
             * Counts are stored as text. Integer.parseInt("12") gives 12, but null or an empty
             * string throws, so callers must guard before converting.
             */
            private String item_count;
            private String name;
            private String next_level_count;
            private String parent_id;
            private String sku_count;
            /**
             * Sort order is stored as text. Compared as strings, "10" comes before "2", so parse
             * it to an int before ordering categories.
             */
            private String sort;

            public String getDisplay() {
                return display;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItem_count() {
                return item_count;
            }

            public void setItem_count(String item_count) {
                this.item_count = item_count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNext_level_count() {
                return next_level_count;
            }

            public void setNext_level_count(String next_level_count) {
                this.next_level_count = next_level_count;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getSku_count() {
                return sku_count;
            }

            public void setSku_count(String sku_count) {
                this.sku_count = sku_count;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }

        public static class ItemPropsBean {
            /**
             * The list is returned directly, without copying. If it was never set it is null, so
             * an absent attribute list needs a null check while an empty one simply has size 0.
             */
            private List<ItemPropBean> item_prop;

            public List<ItemPropBean> getItem_prop() {
                return item_prop;
            }

            public void setItem_prop(List<ItemPropBean> item_prop) {
                this.item_prop = item_prop;
            }

            public static class ItemPropBean {

                /**
                 * These flags are held as text, so tests must compare string contents with equals.
                 * The code here does not fix which strings stand for yes or no.
                 */
                private String can_custom_value;
                private String has_multi_values;
                private String is_required;
                private String name;
                /**
                 * The entries sit inside a ValuesBean rather than a bare list. Reaching them takes
                 * getValues().getValue(), with a null check at each step.
                 */
                private ValuesBean values;

                public String getCan_custom_value() {
                    return can_custom_value;
                }

                public void setCan_custom_value(String can_custom_value) {
                    this.can_custom_value = can_custom_value;
                }

                public String getHas_multi_values() {
                    return has_multi_values;
                }

                public void setHas_multi_values(String has_multi_values) {
                    this.has_multi_values = has_multi_values;
                }

                public String getIs_required() {
                    return is_required;
                }

                public void setIs_required(String is_required) {
                    this.is_required = is_required;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public ValuesBean getValues() {
                    return values;
                }

                public void setValues(ValuesBean values) {
                    this.values = values;
                }

                public static class ValuesBean {
                    private List<ValueBean> value;

                    public List<ValueBean> getValue() {
                        return value;
                    }

                    public void setValue(List<ValueBean> value) {
                        this.value = value;
                    }

                    public static class ValueBean {

                        private String has_child;
                        private String id;
                        private String value;
                        /**
                         * The flag is package-private and has no snake_case accessor like the
                         * other fields. It is false on each new ValueBean, including ones built by
                         * the two-argument constructor, until setChecked(true) is called.
                         */
                        boolean isChecked;

                        /**
                         * Declaring the two-argument constructor removes Java's implicit default
                         * one. This empty constructor is what keeps new ValueBean() available.
                         */
                        public ValueBean() {
                        }

                        /**
                         * The name argument comes first and lands in the value field. For example,
                         * new ValueBean("Red", "7") gives getId() "7" and getValue() "Red", and
                         * swapping the arguments silently swaps them. has_child stays null.
                         */
                        public ValueBean(String name, String id) {
                            this.id = id;
                            value = name;
                        }

                        /**
                         * This accessor pair follows the isX/setX pattern, so bean-style tools see
                         * a property named checked, not isChecked.
                         */
                        public boolean isChecked() {
                            return isChecked;
                        }

                        public void setChecked(boolean checked) {
                            isChecked = checked;
                        }

                        public String getHas_child() {
                            return has_child;
                        }

                        public void setHas_child(String has_child) {
                            this.has_child = has_child;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }
                    }
                }
            }
        }
    }
}
